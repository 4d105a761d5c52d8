/*
 * Plain holder for a row's display text and its index string.
 */
package com.lanbero.operator.common.adapter;

public class TextVO {
    public String text;
    public String index;
}
