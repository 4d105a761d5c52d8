/*
 * Single-method contract for creating an event from form input and a location, emitting a Boolean.
 */
package com.lanbero.operator.app;

import com.lanbero.solrotra_rx.core.SolrotraEventType;
import com.amap.api.maps.model.LatLng;

import io.reactivex.Observable;

import java.util.List;

public interface ICreateEventInAppVM {
    Observable<Boolean> addEvent(String name, String description, SolrotraEventType solrotraEventType, List<String> pictures,LatLng currentLocation);
}
