/*
 * Base row model that adds selection hooks on top of IconVO. Subclasses override the two empty
 * hooks to react when a row is selected or deselected, and read the two theme colors to style it.
 */
package com.lanbero.operator.common.adapter;

import com.lanbero.solrotra_rx.core.SolrotraElementStyle;
import com.lanbero.operator.R;
import com.lanbero.operator.common.MyApplication;
import com.lanbero.operator.common.widget.IconVO;

public class BaseSelectedVO extends IconVO {

    /**
     * The color is looked up through the application singleton on every call, so the row never
     * holds a Context.
     */
    protected int getSelectedColor() {
        return MyApplication.getInstance().getApplicationContext().getColor(R.color.common_seablue);
    }

    protected int getUnSelectedColor() {
        return MyApplication.getInstance().getApplicationContext().getColor(R.color.common_content);
    }

    public BaseSelectedVO() {

    }

    public BaseSelectedVO(SolrotraElementStyle solrotraElementStyle){
        super(solrotraElementStyle);
    }

    /**
     * Empty hooks that subclasses override; cancleSelect is the deselect counterpart.
     */
    protected void onSelect() {

    }

    protected void cancleSelect() {
    }

}
