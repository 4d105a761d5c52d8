/*
 * Row data for Style3Adapter: an index, a title and goText, on top of the icon data that IconVO
 * carries.
 */
package com.lanbero.operator.common.adapter;

import com.lanbero.solrotra_rx.core.SolrotraElementStyle;
import com.lanbero.operator.common.widget.IconVO;

public class Style3VO extends IconVO {
    public String index;
    public String title;
    public String goText;

    /**
     * The no-argument form builds the IconVO part through its no-argument constructor.
     */
    Style3VO() {

    }

    /**
     * Package-private, so rows are built through Style3VOFactory.
     */
    Style3VO(SolrotraElementStyle style){
        super(style);
    }


}
