/*
 * Map view-model contract that extends IBaseMapVM with showing a single marker.
 */
package com.lanbero.operator.element.marker;

import com.lanbero.solrotra_rx.core.SolrotraMarker;
import com.lanbero.operator.common.map.IBaseMapVM;

public interface IMarkerManagerVM extends IBaseMapVM {
    void showMarker(SolrotraMarker solrotraMarker);

}
