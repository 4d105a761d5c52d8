/*
 * Submits a new event to the server for the current user. `report` rejects a missing type, an
 * empty title or a missing location by returning an Observable that errors with a message when
 * subscribed. Validation failures therefore reach the caller through `onError`, not as thrown
 * exceptions. Otherwise it waits for the user from `MyApplication`, asks that user to create the
 * event with photos converted by `getPictures`, and maps the result to true.
 */
package com.lanbero.operator.event;

import android.util.Log;

import com.lanbero.solrotra_rx.core.SolrotraEventType;
import com.lanbero.solrotra_rx.core.SolrotraUser;
import com.lanbero.solrotra_rx.util.edit.EditItem;
import com.lanbero.operator.common.MyApplication;
import com.lanbero.util.DateTimeUtil;
import com.lanbero.util.EmptyUtil;
import com.amap.api.maps.model.LatLng;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import java.util.List;

/**
 * 上报事件VM
 */
public class ReportVM extends BaseEditEventVM implements IReportEventVM {
    public ReportVM() {
        super(null);
    }

    @Override
    public Observable<Boolean> report(String title, String desc, SolrotraEventType eventType, List<String> imgPathList, LatLng latLng) {
        // The checks run type, title, location in that order. A missing type together with an
        // empty title yields only the type error.
        if(eventType == null){
            return Observable.create(new ObservableOnSubscribe<Boolean>() {
                @Override
                public void subscribe(ObservableEmitter<Boolean> e) throws Exception {
                    e.onError(new Exception("请选择事件类型"));
                }
            });
        }
        if(EmptyUtil.isEmpty(title)){
            return Observable.create(new ObservableOnSubscribe<Boolean>() {
                @Override
                public void subscribe(ObservableEmitter<Boolean> e) throws Exception {
                    e.onError(new Exception("请填写标题"));
                }
            });
        }
        if(latLng == null){
            return Observable.create(new ObservableOnSubscribe<Boolean>() {
                @Override
                public void subscribe(ObservableEmitter<Boolean> e) throws Exception {
                    e.onError(new Exception("获取不到定位信息"));
                }
            });
        }
        Log.d("Operator.Event.Report","going to report event...");
        // Nothing is sent until the result is subscribed. `getUser_2` supplies the user, and
        // `flatMap` chains the creation request onto it.
        return MyApplication.getInstance().getUser_2().flatMap(new Function<SolrotraUser, ObservableSource<EditItem>>() {
            @Override
            public ObservableSource<EditItem> apply(SolrotraUser solrotraUser) throws Exception {
                // Latitude is passed before longitude here, and the image paths are converted by
                // the base view model.
                return solrotraUser.createEvent(eventType,title, desc,
                        latLng.latitude, latLng.longitude, DateTimeUtil.getCurrentTimeStamp()
                        ,getPictures(imgPathList));
            }
        }).map(new Function<EditItem, Boolean>() {
            @Override
            public Boolean apply(EditItem editItem) throws Exception {
                // Any emitted `EditItem` counts as success; a failure arrives only as an error.
                return true;
            }
        });
    }


}
