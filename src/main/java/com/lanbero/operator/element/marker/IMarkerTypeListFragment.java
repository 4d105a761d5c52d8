/*
 * Contract for a marker type list fragment that shows its list and reports item clicks to a
 * listener given through setItemClickListener.
 */
package com.lanbero.operator.element.marker;

import com.lanbero.base.MyItemClickListener;
import com.lanbero.solrotra_rx.core.SolrotraMarkerType;

public interface IMarkerTypeListFragment {
    void showList();

    void setItemClickListener(MyItemClickListener<SolrotraMarkerType> itemClickListener);
}
