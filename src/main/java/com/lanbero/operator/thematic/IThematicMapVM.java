/*
 * View model for a thematic map: title, fence-location recentring, marker taps, and its layers,
 * whose visibility is toggled by index through onLayerVisibleChange, which emits a Boolean result.
 */
package com.lanbero.operator.thematic;

import com.lanbero.solrotra_rx.core.SolrotraMarker;
import com.lanbero.operator.common.map.IBaseMapVM;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

import java.util.List;

public interface IThematicMapVM extends IBaseMapVM {

    void moveToFenceLoc();

    String getTitle();

    PublishSubject<SolrotraMarker> onMarkerClick();

    Observable<List<ThematicItemVO>> loadLayers();

    Observable<Boolean> onLayerVisibleChange(int layerIndex, boolean visible);

}
