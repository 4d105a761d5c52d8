/*
 * Display entry for a color grid: index, label and parsed int color.
 */
package com.lanbero.operator.common.color;

import com.lanbero.util.ColorUtil;

public class ColorVO {
    public String index;
    public String text;
    public int color;

    public ColorVO() {
    }

    /**
     * The bean name is kept as index so the main grid can find the bean again; if parsing throws,
     * color stays 0.
     */
    public ColorVO(ColorBean bean) {
        this.index = bean.getName();
        this.text = bean.getText();
        try {
            this.color = ColorUtil.parseColor(bean.getPrimary(),1);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
