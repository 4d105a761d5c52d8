/*
 * Builds a thematic row from a map's name, id and style, starting unselected. Selecting or
 * clearing the row switches its text colour, and switches its background between the blue stroke
 * drawable and the white rounded rectangle.
 */
package com.lanbero.operator.common.map.sidebar;

import android.graphics.drawable.Drawable;

import com.lanbero.solrotra_rx.core.SolrotraMap;
import com.lanbero.operator.R;
import com.lanbero.operator.common.MyApplication;

/**
 * Row state for one thematic map, built from a SolrotraMap. The icon style comes from the map
 * options.
 */
public class SelectThematicVO extends BaseSelectedVO {

    /**
     * Holds the map id, not the row position in the adapter.
     */
    public int index;
    public String thematicName;

    public Drawable strokeBgDrawable;
    public int txtColor;

    public SelectThematicVO(SolrotraMap map) {
        super(map.getOptions().getStyle());
        strokeBgDrawable = MyApplication.getInstance().getApplicationContext().getDrawable(R.drawable.bg_round_rect_white);
        txtColor = getUnSelectedColor();
        thematicName = map.getName();
        index = map.getId();
    }

    @Override
    protected void onSelect() {
        super.onSelect();
        txtColor = getSelectedColor();
        // A new drawable is fetched from the application context on each call.
        strokeBgDrawable = MyApplication.getInstance().getApplicationContext().getDrawable(R.drawable.bg_storke_rect_blue);
    }

    @Override
    protected void cancleSelect() {
        super.cancleSelect();
        txtColor = getUnSelectedColor();
        strokeBgDrawable = MyApplication.getInstance().getApplicationContext().getDrawable(R.drawable.bg_round_rect_white);
    }
}
