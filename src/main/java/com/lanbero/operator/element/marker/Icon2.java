/*
 * Wraps a SolrotraIcon as a QMUI section item. The same-item and same-content checks both compare
 * only icon ids, so wrappers of two icons with equal ids count as unchanged even if other fields
 * differ. cloneForDiff wraps the same SolrotraIcon object.
 */
package com.lanbero.operator.element.marker;

import com.lanbero.solrotra_rx.core.SolrotraIcon;
import com.qmuiteam.qmui.widget.section.QMUISection;

import java.io.Serializable;

public class Icon2 implements QMUISection.Model<Icon2>, Serializable {
    SolrotraIcon solrotraIcon;

    public Icon2(SolrotraIcon icon) {
        solrotraIcon = icon;
    }

    @Override
    public Icon2 cloneForDiff() {
        return new Icon2(solrotraIcon);
    }

    @Override
    public boolean isSameItem(Icon2 icon) {
        return icon.solrotraIcon.getId() == solrotraIcon.getId();
    }

    @Override
    public boolean isSameContent(Icon2 icon) {
        return icon.solrotraIcon.getId() == solrotraIcon.getId();
    }
}
