/*
 * Map view model contract for one event. It exposes the event, loads its detail for display, and
 * places and centres the event's marker.
 */
package com.lanbero.operator.event;

import com.lanbero.solrotra_rx.core.SolrotraEvent;
import com.lanbero.operator.common.map.IBaseMapVM;

import io.reactivex.Observable;

public interface IEventMapVM extends IBaseMapVM {
    SolrotraEvent getSolrotraEvent();
    Observable<EventMapVO> loadDetail();
    void initEventMarker();
    void moveEventPosition();
}
