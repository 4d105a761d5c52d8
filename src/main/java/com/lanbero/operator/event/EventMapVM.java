package com.lanbero.operator.event;

import android.os.Bundle;

import com.lanbero.solrotra_rx.core.SolrotraEvent;
import com.lanbero.operator.common.map.AMapMarkerVO;
import com.lanbero.operator.common.map.BaseMapVM;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.LatLng;

import io.reactivex.Observable;

/**
 * Map VM for one event, read from the "solrotraEvent" argument: its detail for the bottom panel
 * and its marker at the event's point.
 */
public class EventMapVM extends BaseMapVM implements IEventMapVM {
    SolrotraEvent solrotraEvent;

    public EventMapVM(Bundle bundle) throws Exception {
        this.solrotraEvent = (SolrotraEvent) bundle.getSerializable("solrotraEvent");
    }

    @Override
    public SolrotraEvent getSolrotraEvent() {
        return solrotraEvent;
    }

    @Override
    public Observable<EventMapVO> loadDetail() {
        return Observable.just(new EventMapVO(solrotraEvent));
    }

    /**
     * Draws the event with the default marker icon, labelled with its name, and centres on it.
     */
    @Override
    public void initEventMarker() {
        drawMarker(new AMapMarkerVO(solrotraEvent));
        moveEventPosition();
    }

    @Override
    public void moveEventPosition() {
        LatLng latLng = new LatLng(solrotraEvent.getGeometry().getSolrotraPoint().getLat(),
                solrotraEvent.getGeometry().getSolrotraPoint().getLng());
        aMap.moveCamera(CameraUpdateFactory.newLatLng(latLng));
    }
}
