/*
 * List item model for a font icon in QMUI sections. Two items count as the same when fontClass
 * matches, and their content counts as unchanged when the icon strings match. cloneForDiff copies
 * both strings into a new Icon.
 */
package com.lanbero.operator.element.marker;

import com.qmuiteam.qmui.widget.section.QMUISection;

import java.io.Serializable;

public class Icon implements QMUISection.Model<Icon>, Serializable {
    public String fontClass;
    public String icon;

    public Icon(String fontClass, String icon) {
        this.fontClass = fontClass;
        this.icon = icon;
    }

    @Override
    public Icon cloneForDiff() {
        return new Icon(fontClass, icon);
    }

    @Override
    public boolean isSameItem(Icon icon) {
        return fontClass.equals(icon.fontClass);
    }

    @Override
    public boolean isSameContent(Icon icon) {
        return this.icon.equals(icon.icon);
    }
}
