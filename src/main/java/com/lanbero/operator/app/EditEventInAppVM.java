/*
 * View model for editing an existing event. The event comes through the BaseEditEventVM
 * constructor, which receives the fragment arguments. updateEvent first turns the photo paths into
 * UploadItems, then sends the edited fields with them as the event's new information.
 */
package com.lanbero.operator.app;

import android.os.Bundle;

import com.lanbero.solrotra_rx.core.SolrotraEvent;
import com.lanbero.solrotra_rx.core.SolrotraEventType;
import com.lanbero.solrotra_rx.util.edit.EditItem;
import com.lanbero.solrotra_rx.util.upload.UploadItem;
import com.lanbero.operator.event.BaseEditEventVM;
import com.lanbero.util.DateTimeUtil;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import java.util.List;

/**
 * 编辑事件信息VM
 */

public class EditEventInAppVM extends BaseEditEventVM {


    public EditEventInAppVM(Bundle bundle) {
        super(bundle);
    }

    public SolrotraEvent getSolrotraEvent(){
        return solrotraEvent;
    }

    public Observable<Boolean> updateEvent(String name, String description, SolrotraEventType solrotraEventType, Double currentLatitude, Double currentLongitude, List<String> listImg){
        // uploadListPoto must emit before updateInfo runs, because the update takes the
        // List<UploadItem> it produces, and flatMap chains the two. The time stamp is read when
        // the update step starts, not when updateEvent is called. Every EditItem maps to true.
        return uploadListPoto(listImg)
                .flatMap(new Function<List<UploadItem>, ObservableSource<EditItem>>() {
                    @Override
                    public ObservableSource<EditItem> apply(List<UploadItem> uploadItems) throws Exception {
                        return  solrotraEvent.updateInfo(solrotraEventType,name,description,currentLatitude,currentLongitude, DateTimeUtil.getCurrentTimeStamp(),uploadItems);
                    }
                })
                .map(new Function<EditItem, Boolean>() {
                    @Override
                    public Boolean apply(EditItem editItem) throws Exception {
                        return true;
                    }
                });
    }
}
