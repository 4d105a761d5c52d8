/*
 * Grid settings for an Apartment: spanCount becomes the GridLayoutManager column count, which must
 * be at least 1, and dividerHeight in pixels is the spacing used when it is above zero.
 */
package com.lanbero.operator.common.map.sidebar2;

public class GridTemplate extends Template {
    private int dividerHeight;
    private int spanCount;

    public GridTemplate(int dividerHeight, int spanCount) {
        super(TYPE_GRID);
        this.dividerHeight = dividerHeight;
        this.spanCount = spanCount;
    }

    public int getSpanCount() {
        return spanCount;
    }

    public int getDividerHeight() {
        return dividerHeight;
    }
}
