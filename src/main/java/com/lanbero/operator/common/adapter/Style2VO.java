package com.lanbero.operator.common.adapter;

/**
 * Plain row data for Style2Adapter; the package-private constructor limits creation to this
 * package, such as Style2VOFactory.
 */
public class Style2VO {

    public String index;
    public String icon;
    public int iconColor;
    public int iconBgColor;
    public String title;
    public String goText;
    public boolean showGoIcon = true;
    /**
     * Defaults to 1. The factories set 2 where the icon comes from IconFontUtil.getMapIcon.
     */
    public int iconFamily = 1;

    Style2VO() {

    }
}
