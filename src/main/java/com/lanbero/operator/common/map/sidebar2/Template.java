/*
 * Base for the template kinds; the subclass fixes type at construction, and Apartment reads it in
 * this package to pick a layout manager.
 */
package com.lanbero.operator.common.map.sidebar2;

/**
 * recycleView模板
 */
public abstract class Template {
    public static final int TYPE_LIST = 0;
    public static final int TYPE_GRID = 1;

    protected int type;

    public Template(int type) {
        this.type = type;
    }
}
