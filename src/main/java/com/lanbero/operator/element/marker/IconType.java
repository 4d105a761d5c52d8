/*
 * Section header model for IconSelectFragment that holds a group name; diffing treats two headers
 * as the same item with the same content exactly when their names are equal.
 */
package com.lanbero.operator.element.marker;

import com.qmuiteam.qmui.widget.section.QMUISection;

public class IconType implements QMUISection.Model<IconType> {

    String name;

    public IconType(String name) {
        this.name = name;
    }

    @Override
    public IconType cloneForDiff() {
        return new IconType(name);
    }

    @Override
    public boolean isSameItem(IconType other) {
        return this.name.equals(other.name);
    }

    @Override
    public boolean isSameContent(IconType other) {
        return this.name.equals(other.name);
    }
}
