/*
 * Selection state for the three fixed base maps, held in one object with one mask visibility and
 * one text colour per map. onSelected marks one type as chosen, resets the other two and records
 * the choice in type. The constructor starts with the normal map selected.
 */
package com.lanbero.operator.common.map.sidebar;

import android.view.View;

import com.lanbero.operator.R;
import com.lanbero.operator.common.MyApplication;

public class SelectBaseMapVO2 {
    /**
     * Only these three values change the state; onSelected ignores any other value.
     */
    public static final int TYPE_NORMAL = 1;
    public static final int TYPE_SATELLITE = 2;
    public static final int TYPE_WHITE= 3;
    private int type = TYPE_NORMAL;

    public SelectBaseMapVO2() {
        onSelected(TYPE_NORMAL);
    }
    public int getType(){
        return this.type;
    }

    public int normalTxtColor;
    public int normalMaskedVisible;

    public int satelliteTxtColor;
    public int satelliteMaskedVisible;

    public int whiteMaskedVisible;
    public int whiteTxtColor;
    /**
     * Every branch sets all six fields, so exactly one mask is VISIBLE and one colour is the
     * selected colour; for example, onSelected(TYPE_WHITE) shows only the white mask. An unknown
     * type, such as 0, leaves every field and type as they were.
     */
    public void onSelected(int type) {
        switch (type) {
            case TYPE_SATELLITE:
                normalMaskedVisible = View.GONE;
                satelliteMaskedVisible = View.VISIBLE;
                whiteMaskedVisible = View.GONE;

                normalTxtColor = getUnSelectedColor();
                satelliteTxtColor = getSelectedColor();
                whiteTxtColor = getUnSelectedColor();
                this.type = type;
                break;
            case TYPE_NORMAL:
                normalMaskedVisible = View.VISIBLE;
                satelliteMaskedVisible = View.GONE;
                whiteMaskedVisible = View.GONE;

                normalTxtColor = getSelectedColor();
                satelliteTxtColor = getUnSelectedColor();
                whiteTxtColor = getUnSelectedColor();
                this.type = type;
                break;
            case TYPE_WHITE:
                normalMaskedVisible = View.GONE;
                satelliteMaskedVisible = View.GONE;
                whiteMaskedVisible = View.VISIBLE;

                normalTxtColor = getUnSelectedColor();
                satelliteTxtColor = getUnSelectedColor();
                whiteTxtColor = getSelectedColor();
                this.type = type;
                break;
        }
    }

    private int getSelectedColor() {
        return MyApplication.getInstance().getApplicationContext().getColor(R.color.common_seablue);
    }

    private int getUnSelectedColor() {
        return MyApplication.getInstance().getApplicationContext().getColor(R.color.common_content);
    }

}
