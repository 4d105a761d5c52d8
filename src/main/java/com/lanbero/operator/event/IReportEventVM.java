/*
 * Contract for submitting an event with a title, description, type, media file paths and an AMap
 * coordinate. The returned Observable emits the outcome as a Boolean.
 */
package com.lanbero.operator.event;

import com.lanbero.solrotra_rx.core.SolrotraEventType;
import com.amap.api.maps.model.LatLng;

import io.reactivex.Observable;

import java.util.List;

public interface IReportEventVM{
    Observable<Boolean> report(String eventName,String description,SolrotraEventType eventType, List<String> mediaPathList, LatLng latLng);

}
