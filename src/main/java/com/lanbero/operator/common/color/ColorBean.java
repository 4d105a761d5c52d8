/*
 * Plain holder for one colour entry, with a getter and setter per field. No value is checked or
 * defaulted, so a field that is never set stays null. getValues returns the list it was given, not
 * a copy.
 */
package com.lanbero.operator.common.color;

import java.util.List;

/**
 * One main colour of assets/color/color.json: its name, label, primary value and shades.
 */
public class ColorBean {
    private String name;
    private String text;
    private String primary;
    private List<String> values;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getPrimary() {
        return primary;
    }

    public void setPrimary(String primary) {
        this.primary = primary;
    }

    public List<String> getValues() {
        return values;
    }

    public void setValues(List<String> values) {
        this.values = values;
    }
}
