/*
 * Data operations for markers: adding a marker or a marker type, and loading the lists of each,
 * all returned as Observables. Note that addMarker takes longitude before latitude.
 */
package com.lanbero.operator.element.marker;

import com.lanbero.solrotra_rx.core.SolrotraMarker;
import com.lanbero.solrotra_rx.core.SolrotraMarkerType;

import io.reactivex.Observable;

import java.util.List;

public interface IMarkerManagerDO {
    Observable<Boolean> addMarker(String markerName, int markerTypeId, double longitude, double latitude, boolean elecFence, String desc, int tipsType);

    Observable<Boolean> addMarkerType(String name, String description);

    Observable<List<SolrotraMarkerType>> getMarkerTypes();

    Observable<List<SolrotraMarker>> getMarkers();

}
