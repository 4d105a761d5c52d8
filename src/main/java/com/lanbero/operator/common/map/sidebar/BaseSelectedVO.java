/*
 * Base row state for selectable sidebar items: it supplies the selected and unselected text
 * colours from the application context, plus empty onSelect and cancleSelect hooks that subclasses
 * override to switch their own display fields.
 */
package com.lanbero.operator.common.map.sidebar;

import com.lanbero.solrotra_rx.core.SolrotraElementStyle;
import com.lanbero.operator.R;
import com.lanbero.operator.common.MyApplication;
import com.lanbero.operator.common.widget.IconVO;

public class BaseSelectedVO extends IconVO {
    protected int getSelectedColor() {
        return MyApplication.getInstance().getApplicationContext().getColor(R.color.common_seablue);
    }

    protected int getUnSelectedColor() {
        return MyApplication.getInstance().getApplicationContext().getColor(R.color.common_content);
    }

    public BaseSelectedVO() {
        super();
    }

    public BaseSelectedVO(SolrotraElementStyle style) {
        super(style);
    }

    protected void onSelect(){

    }

    protected void cancleSelect(){

    }
}
