/*
 * Adapts a SolrotraGroup into a row view model. The group's style goes to the IconVO base for the
 * icon, and its name and description become name and subTitle. The style-only constructor leaves
 * both texts null.
 */
package com.lanbero.operator.member;

import com.lanbero.solrotra_rx.core.SolrotraElementStyle;
import com.lanbero.solrotra_rx.core.SolrotraGroup;
import com.lanbero.operator.common.widget.IconVO;

public class GroupItemVO extends IconVO {
    public String name;
    public String subTitle;
    public GroupItemVO(SolrotraGroup group) {
        super(group.getStyle());
        this.name = group.getName();
        this.subTitle = group.getDescription();
    }

    public GroupItemVO(SolrotraElementStyle elementStyle) {
        super(elementStyle);
    }


}
