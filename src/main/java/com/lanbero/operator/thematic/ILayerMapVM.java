/*
 * View model for a single-layer map: supplies the title, draws the layer's elements, recentres on
 * its default location and publishes marker taps.
 */
package com.lanbero.operator.thematic;

import com.lanbero.solrotra_rx.core.SolrotraMarker;
import com.lanbero.operator.common.map.IBaseMapVM;

import io.reactivex.subjects.PublishSubject;

public interface ILayerMapVM extends IBaseMapVM {

    PublishSubject<SolrotraMarker> onMarkerClick();

    void moveToDefaultLoc();

    String getTitle();

    void drawElement();

}
