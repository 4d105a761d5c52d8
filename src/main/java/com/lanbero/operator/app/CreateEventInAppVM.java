/*
 * View model behind the create-event form. It keeps the SolrotraApp passed in the fragment
 * arguments. It turns a form submission into a call that creates the event and associates it with
 * that app, then reduces the outcome to a Boolean for the fragment.
 */
package com.lanbero.operator.app;

import android.os.Bundle;

import com.lanbero.solrotra_rx.core.SolrotraApp;
import com.lanbero.solrotra_rx.core.SolrotraEventType;
import com.lanbero.solrotra_rx.util.edit.EditItem;
import com.lanbero.operator.event.ReportVM;
import com.lanbero.util.DateTimeUtil;
import com.amap.api.maps.model.LatLng;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import java.util.List;

/**
 * 上报/共享操作VM
 */

public class CreateEventInAppVM extends ReportVM implements ICreateEventInAppVM {
    SolrotraApp solrotraApp;


    /**
     * This throws if the bundle lacks a usable "solrotraApp" entry. The fragment catches that and
     * finishes the activity.
     */
    public CreateEventInAppVM(Bundle bundle) throws Exception {
        super();
        solrotraApp = (SolrotraApp) bundle.getSerializable("solrotraApp");
    }

    @Override
    public Observable<Boolean> addEvent(String name, String description, SolrotraEventType solrotraEventType, List<String> photoList, LatLng currentLocation) {
        // Photo paths pass through getPictures from ReportVM first, and the current time stamp
        // becomes the event time. Each emitted EditItem maps to true, and failures reach the
        // subscriber's onError instead.
        return solrotraApp.createEventAndAssociate(solrotraEventType,name,description,currentLocation.latitude,currentLocation.longitude, DateTimeUtil.getCurrentTimeStamp(),getPictures(photoList))
                .map(new Function<EditItem, Boolean>() {
                    @Override
                    public Boolean apply(EditItem item) throws Exception {
                        return true;
                    }
                });
    }
}
