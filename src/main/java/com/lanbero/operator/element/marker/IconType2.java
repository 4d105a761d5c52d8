package com.lanbero.operator.element.marker;

import com.lanbero.solrotra_rx.core.SolrotraIconType;
import com.qmuiteam.qmui.widget.section.QMUISection;

/**
 * Section header wrapping a SolrotraIconType. Diffing compares only the id, so a type with the same
 * id but a changed name counts as unchanged. The clone shares the wrapped object.
 */
public class IconType2 implements QMUISection.Model<IconType2> {

    SolrotraIconType solrotraIconType;

    public IconType2(SolrotraIconType solrotraIconType) {
        this.solrotraIconType = solrotraIconType;
    }

    @Override
    public IconType2 cloneForDiff() {
        return new IconType2(solrotraIconType);
    }

    @Override
    public boolean isSameItem(IconType2 other) {
        return this.solrotraIconType.getId() == other.solrotraIconType.getId();
    }

    @Override
    public boolean isSameContent(IconType2 other) {
        return this.solrotraIconType.getId() == other.solrotraIconType.getId();
    }
}
