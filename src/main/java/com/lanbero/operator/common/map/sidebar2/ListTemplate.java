/*
 * List settings for an Apartment; dividerHeight is the pixel gap under each row, and the
 * no-argument form uses 0, which adds no gap.
 */
package com.lanbero.operator.common.map.sidebar2;

public class ListTemplate extends Template {
    private int dividerHeight;

    public ListTemplate() {
        this(0);
    }

    public ListTemplate(int dividerHeight) {
        super(TYPE_LIST);
        this.dividerHeight = dividerHeight;
    }

    public int getDividerHeight() {
        return dividerHeight;
    }
}
