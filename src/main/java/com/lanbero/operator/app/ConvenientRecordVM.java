/*
 * Holds one SolrotraApp read from a Bundle and turns its events into map markers and sidebar rows.
 * loadEventList clears existing markers and the map. It then maps the loaded events into
 * CommonItemVO rows, keeping the raw list for position lookups and starting one marker draw per
 * event. Each draw renders and scales an icon on an io thread and adds the marker on the main
 * thread, tagged with its event. A marker click can then emit that event through a PublishSubject.
 * onDestory cancels pending draws and completes that subject.
 */
package com.lanbero.operator.app;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;

import com.lanbero.solrotra_rx.core.SolrotraApp;
import com.lanbero.solrotra_rx.core.SolrotraEvent;
import com.lanbero.solrotra_rx.core.GeoPoint;
import com.lanbero.operator.R;
import com.lanbero.operator.common.CommonItemVO;
import com.lanbero.operator.common.IconBitmapManager;
import com.lanbero.operator.common.MyApplication;
import com.lanbero.operator.common.MyBitMapUtil;
import com.lanbero.operator.common.data.ResDataManager;
import com.lanbero.operator.common.map.AMapMarkerVO;
import com.lanbero.operator.common.map.BaseMapVM;
import com.lanbero.util.BitmapUtil;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.List;

/**
 * 便捷记录应用的数据加载vm
 */
public class ConvenientRecordVM extends BaseMapVM implements IConvenientRecordVM {
    /**
     * solrotraEventList stays null until loadEventList emits. After that it is replaced on every
     * load.
     */
    SolrotraApp solrotraApp;
    List<SolrotraEvent> solrotraEventList;
    PublishSubject<SolrotraEvent> onEventMarkerClicked;
    /**
     * Collects the pending icon draws so loadEventList and onDestory can cancel those still
     * running.
     */
    CompositeDisposable markerDisposables = new CompositeDisposable();
    /**
     * Throws if the bundle is null. A missing value leaves the app null, and a value of another
     * type makes the cast throw.
     */
    public ConvenientRecordVM(Bundle bundle) throws Exception{
        solrotraApp = (SolrotraApp) bundle.getSerializable("solrotraApp");
        onEventMarkerClicked = PublishSubject.create();
    }

    @Override
    protected void afterSetAMap() {
        super.afterSetAMap();
        // A marker click centers the camera on the marker and publishes its attached event.
        aMap.setOnMarkerClickListener(new AMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                try{
                    //在地图中心显示该元素
                    aMap.moveCamera(CameraUpdateFactory.newLatLng(marker.getOptions().getPosition()));
                    // A marker with no SolrotraEvent object makes the cast or the null emission
                    // throw. That is swallowed, and the click is still consumed.
                    SolrotraEvent event = (SolrotraEvent) marker.getObject();
                    onEventMarkerClicked.onNext(event);
                }catch (Exception ex){
                }
                // Returning true marks the click as handled by this listener.
                return true;
            }
        });
        //初始化到app默认的中心点
        moveAppDefaultPosition();
    }

    @Override
    public void onDestory() {
        super.onDestory();
        // Cancels icon draws still in flight, so none adds a marker after teardown.
        markerDisposables.dispose();
        if(onEventMarkerClicked!=null){
            // Completing the subject ends subscribers such as the fragment's click observer before
            // the reference is dropped.
            onEventMarkerClicked.onComplete();
            onEventMarkerClicked = null;
        }
    }

    @Override
    public String getTitle() {
        return solrotraApp.getName();
    }

    @Override
    public Observable<List<CommonItemVO>> loadEventList() {
        //load element by app config
        //refresh map
        markerDisposables.clear();
        aMap.clear();
        return ResDataManager.GpEvent.Event.loadFromSolrotraApp(solrotraApp).map(new Function<List<SolrotraEvent>, List<CommonItemVO>>() {
            @Override
            public List<CommonItemVO> apply(List<SolrotraEvent> solrotraEvents) throws Exception {
                // The raw list is kept so row positions map back to events. Rows are built in the
                // same order, so row 2 is event 2. A null result gives an empty row list and a
                // null event list.
                solrotraEventList = solrotraEvents;
                List<CommonItemVO> list = new ArrayList<>();
                if (solrotraEvents != null) {
                    for (SolrotraEvent ele : solrotraEvents) {
                        list.add(new CommonItemVO(ele));
                        // Each marker is drawn asynchronously, so the row list is returned without
                        // waiting for markers.
                        drawEventElement(ele);
                    }
                }
                return list;
            }
        });
    }

    public void drawEventElement(final SolrotraEvent solrotraEvent){
        Observable.create(new ObservableOnSubscribe<Bitmap>() {
            @Override
            public void subscribe(ObservableEmitter<Bitmap> emitter) throws Exception {
                try{
                    // Falls back to the default marker drawable when the style yields no icon,
                    // then scales it to a square map_common_marker_width pixels wide.
                    Bitmap bitmap = IconBitmapManager.drawBitmapBySolrotraElementStyle(solrotraEvent.getStyle());
                    if (bitmap == null) {
                        bitmap = MyBitMapUtil.getBitmapFromDrawable(MyApplication.getInstance().getApplicationContext(), R.drawable.ic_map_default_marker);
                    }
                    int defaultWidth = MyApplication.getInstance().getResources().getDimensionPixelSize(R.dimen.map_common_marker_width);
                    emitter.onNext(BitmapUtil.scaleBitmap(bitmap, defaultWidth, defaultWidth, false));
                    emitter.onComplete();
                }catch(Exception ex){
                    emitter.onError(ex);
                }
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Bitmap>() {
            @Override
            public void onSubscribe(Disposable d) {
                markerDisposables.add(d);
            }

            @Override
            public void onNext(Bitmap bitmap) {
                BitmapDescriptor bitmapDescriptor = BitmapDescriptorFactory.fromBitmap(bitmap);
                // Attaching the event to the marker is what lets the click listener read it back
                // with getObject.
                drawMarker(new AMapMarkerVO(solrotraEvent,bitmapDescriptor)).setObject(solrotraEvent);
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });
    }
    @Override
    public void moveAppDefaultPosition() {
        SolrotraApp.OptionsBean options = solrotraApp.getOptions();
        try {
            // The center is read as latitude at index 0 and longitude at index 1. Missing options
            // or center raise NullPointerException, which is caught and leaves the camera where it
            // is.
            int zoom = options.getZoom();
            double lat = options.getCenter().getDouble(0);
            double lng = options.getCenter().getDouble(1);
            aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(lat, lng), zoom));
        } catch (NullPointerException ex) {

        }
    }

    @Override
    public void moveCameraToEvent(int position) {
        try{
            // Any failure, such as no list loaded yet or a position out of range, is logged as a
            // warning and the camera stays put.
            GeoPoint locGeoPoint = solrotraEventList.get(position).getGeometry().getSolrotraPoint();
            aMap.moveCamera(CameraUpdateFactory.newLatLng(new LatLng(locGeoPoint.getLat(), locGeoPoint.getLng())));
        }catch (Exception ex){
            Log.w("Operator.App", "ConvenientRecordVM->moveCameraToEvent:" + ex.getMessage());
        }
    }

    @Override
    public SolrotraEvent getSolrotraEvent(int position) {
        // Throws if called before the first load or with a position outside the list.
        return solrotraEventList.get(position);
    }

    @Override
    public PublishSubject<SolrotraEvent> onMarkerClick() {
        return onEventMarkerClicked;
    }

    @Override
    public SolrotraApp getSolrotraApp() {
        return solrotraApp;
    }
}
