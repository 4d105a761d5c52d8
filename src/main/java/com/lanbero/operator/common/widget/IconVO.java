/*
 * Plain holder of icon display data built from an element style: glyph id, fill colour, SVG path
 * data, and a drawable that both constructors set to the data-error picture.
 */
package com.lanbero.operator.common.widget;

import android.graphics.drawable.Drawable;

import com.lanbero.solrotra_rx.core.SolrotraElementStyle;
import com.lanbero.operator.R;
import com.lanbero.operator.common.MyApplication;
import com.lanbero.util.ColorUtil;

public class IconVO {

    public int iconId;
    public int iconColor;
    public Drawable drawable;
    public String svgPath;

    public IconVO() {
        drawable = MyApplication.getInstance().getDrawable(R.drawable.picture_icon_data_error);
    }

    public IconVO(SolrotraElementStyle style) {
        iconId = style.getIconId();
        try {
            // Any exception from parsing the fill colour and opacity falls back to the
            // common_seablue colour resource.
            iconColor = ColorUtil.parseColor(style.getFillColor(),style.getFillOpacity());
        } catch (Exception e) {
            iconColor = MyApplication.getInstance().getColor(R.color.common_seablue);
        }
        svgPath = style.getData();
        drawable = MyApplication.getInstance().getDrawable(R.drawable.picture_icon_data_error);
    }

}
