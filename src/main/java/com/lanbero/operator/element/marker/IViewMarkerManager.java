/*
 * Callbacks for the marker manager screen: clicks on a type or a marker, the add-type and
 * add-marker actions, and showing a list of markers.
 */
package com.lanbero.operator.element.marker;

import com.lanbero.solrotra_rx.core.SolrotraMarker;
import com.lanbero.solrotra_rx.core.SolrotraMarkerType;

import java.util.List;

public interface IViewMarkerManager {
    void onMarkerTypeClick(SolrotraMarkerType solrotraMarkerType);
    void onMarkerClick(SolrotraMarker solrotraMarker);
    void addMarkerType();
    void addMarker();
    void showMarkerList(List<SolrotraMarker> markers);
}
