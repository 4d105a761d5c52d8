/*
 * A single colour swatch row for SymbolEditAdapter: a colour int and its label text.
 */
package com.lanbero.operator.element.marker;

public class SymbolColorVO {
    public int color;
    public String text;
}
