/*
 * Shows the elements of one layer on an AMap map and reports marker taps to subscribers. The
 * constructor reads the layer from the Bundle. drawElement then loads a default icon bitmap and
 * the layer's elements off the main thread and combines them. It turns the elements that match the
 * layer's geometry type into map value objects and draws them on the main thread through the base
 * class's drawMarker, drawLine and drawPolygon. While elements are converted, FenceLocManager
 * turns one element's position into a camera target and moves the map there once; moveToDefaultLoc
 * repeats that move. Taps on markers are pushed into a PublishSubject exposed by onMarkerClick,
 * which is completed and dropped in onDestory.
 */
package com.lanbero.operator.thematic;

import android.graphics.Bitmap;
import android.os.Bundle;

import com.lanbero.solrotra_rx.core.SolrotraLayer;
import com.lanbero.solrotra_rx.core.SolrotraLine;
import com.lanbero.solrotra_rx.core.SolrotraMarker;
import com.lanbero.solrotra_rx.core.SolrotraObj;
import com.lanbero.solrotra_rx.core.SolrotraPolygon;
import com.lanbero.solrotra_rx.core.SolrotraType;
import com.lanbero.solrotra_rx.core.GeoPoint;
import com.lanbero.operator.R;
import com.lanbero.operator.common.IconBitmapManager;
import com.lanbero.operator.common.MyApplication;
import com.lanbero.operator.common.MyBitMapUtil;
import com.lanbero.operator.common.data.ResDataManager;
import com.lanbero.operator.common.map.AMapMarkerVO;
import com.lanbero.operator.common.map.AMapPolygonVO;
import com.lanbero.operator.common.map.AMapPolylineVO;
import com.lanbero.operator.common.map.BaseMapVM;
import com.lanbero.util.BitmapUtil;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.Polygon;
import com.amap.api.maps.model.Polyline;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.BiFunction;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.List;

public class LayerMapVM extends BaseMapVM implements ILayerMapVM {


    /**
     * Set once in the constructor and read for the title, the default icon style, the geometry
     * type and the element query.
     */
    SolrotraLayer solrotraLayer;
    /**
     * A PublishSubject delivers only to current subscribers, so a tap made before anyone
     * subscribes to onMarkerClick is not replayed later.
     */
    PublishSubject<SolrotraMarker> solrotraMarkerPublishSubject;

    /**
     * Needs a serializable SolrotraLayer under the key "solrotraLayer". Later methods read it with
     * no null check.
     */
    public LayerMapVM(Bundle args) throws Exception {
        //对传递过来的数据进行反序列化
        this.solrotraLayer = (SolrotraLayer) args.getSerializable("solrotraLayer");
        // The field declared further down has no initializer, so drawElement and moveToDefaultLoc
        // depend on this assignment.
        fenceLocManager = new FenceLocManager();
        solrotraMarkerPublishSubject = PublishSubject.create();
    }


    /**
     * Completes the subject first, so subscribers receive onComplete, then clears it; the null
     * check makes a second call do nothing.
     */
    @Override
    public void onDestory() {
        super.onDestory();
        if (solrotraMarkerPublishSubject != null) {
            solrotraMarkerPublishSubject.onComplete();
            solrotraMarkerPublishSubject = null;
        }
    }

    @Override
    protected void afterSetAMap() {
        super.afterSetAMap();
        // Registered only once the base class has set aMap. Returning true marks the click as
        // consumed, so the map skips its own default marker handling.
        aMap.setOnMarkerClickListener(new AMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                // The object is the SolrotraMarker attached when the marker was drawn in
                // drawElement.
                SolrotraMarker solrotraMarker = (SolrotraMarker) marker.getObject();
                solrotraMarkerPublishSubject.onNext(solrotraMarker);
                return true;
            }
        });
    }

    @Override
    public String getTitle() {
        // The layer name serves as the screen title.
        return solrotraLayer.getName();
    }

    FenceLocManager fenceLocManager;

    //用于保存定位点
    class FenceLocManager {
        /**
         * Hold the first marker and the first line seen. Once either is set, later elements of
         * that kind are skipped, even if building a target from the first one failed.
         */
        SolrotraMarker marker = null;
        SolrotraLine polyline = null;
        /**
         * The pending camera target. The confirm flag stops any later element from replacing it
         * once a move has been requested.
         */
        CameraUpdate fenceLocCameraUpdate;
        boolean isCameraUpdateConfirm = false;

        /**
         * The flag and the camera target change together inside the lock; the move itself runs on
         * the main thread.
         */
        public void confirmCameraUpdate() {
            // The lock is the class object, so it is shared by every FenceLocManager instance
            // rather than held per object.
            synchronized (FenceLocManager.class) {
                isCameraUpdateConfirm = true;
                move();
            }
        }

        /**
         * Centres on the first marker with newLatLng, which keeps the current zoom. If reading its
         * point throws, the flag is reset, but this.marker stays set, so no later marker is tried.
         */
        public void onElememtAdd(SolrotraMarker marker) {
            synchronized (FenceLocManager.class) {
                if (isCameraUpdateConfirm == true) return;
                if (this.marker == null) {
                    this.marker = marker;
                    try {
                        GeoPoint geoPoint = marker.getGeometry().getSolrotraPoint();
                        fenceLocCameraUpdate = CameraUpdateFactory.newLatLng(
                                new LatLng(geoPoint.getLat(), geoPoint.getLng()));
                        confirmCameraUpdate();
                    } catch (Exception e) {
                        // The target assigned before the failure is not cleared, so a later
                        // moveToDefaultLoc can still use it.
                        isCameraUpdateConfirm = false;
                    }
                }
            }
        }

        /**
         * Fits the map to every point of the first sub-line, keeping 20 pixels of padding. For
         * example, points (30, 120) and (31, 121) give bounds from (30, 120) southwest to (31,
         * 121) northeast.
         */
        public synchronized void onElememtAdd(SolrotraLine polyline) {
            synchronized (FenceLocManager.class) {
                if (isCameraUpdateConfirm == true) return;
                if (this.polyline == null) {
                    this.polyline = polyline;
                    LatLngBounds.Builder builder = new LatLngBounds.Builder();
                    for (GeoPoint geoPoint : polyline.getGeometry().getSolrotraPolylineList().get(0).getGeoPoints()) {
                        builder.include(new LatLng(geoPoint.getLat(), geoPoint.getLng()));
                    }
                    fenceLocCameraUpdate =
                            CameraUpdateFactory.newLatLngBounds(builder.build(), 20);
                    confirmCameraUpdate();
                }
            }
        }

        /**
         * Unlike the marker and line cases, no polygon is remembered, so each polygon is tried
         * until one yields a target. Only the first ring in the geometry's polygon list sets the
         * bounds.
         */
        public void onElememtAdd(SolrotraPolygon polygon) {
            synchronized (ThematicMapVM.FenceLocManager.class) {
                if (isCameraUpdateConfirm == true) return;
                try {
                    LatLngBounds.Builder builder = new LatLngBounds.Builder();
                    for (GeoPoint geoPoint : polygon.getGeometry().getSolrotraPolygonList().get(0).getGeoPoints()) {
                        builder.include(new LatLng(geoPoint.getLat(), geoPoint.getLng()));
                    }
                    fenceLocCameraUpdate =
                            CameraUpdateFactory.newLatLngBounds(builder.build(), 20);
                    confirmCameraUpdate();
                } catch (Exception e) {
                    isCameraUpdateConfirm = false;
                }
            }
        }

        /**
         * Does nothing until some element has produced a target. The lambda captures the target as
         * it stands now, so a later reassignment does not change a move that is already scheduled.
         */
        public void move() {
            if (fenceLocCameraUpdate != null) {
                // Elements are added on the layer's io thread, so the move is handed to the main
                // thread, where the map is driven.
                CameraUpdate cameraUpdate = fenceLocCameraUpdate;
                AndroidSchedulers.mainThread().scheduleDirect(() -> aMap.moveCamera(cameraUpdate));
            }
        }
    }


    //移动到定位点
    @Override
    public void moveToDefaultLoc() {
        // Re-applies the same stored target. Before any element has been added, nothing happens.
        fenceLocManager.move();
    }

    /**
     * Pairs the marker options with their source element, so that once the marker is drawn the
     * element can be attached to it for the click listener.
     */
    private class RxMarkerObject {
        AMapMarkerVO aMapMarkerVO;
        SolrotraMarker solrotraMarker;

        public RxMarkerObject(AMapMarkerVO aMapMarkerVO, SolrotraMarker solrotraMarker) {
            this.aMapMarkerVO = aMapMarkerVO;
            this.solrotraMarker = solrotraMarker;
        }
    }

    @Override
    public void drawElement() {

        // Emits one bitmap on the io scheduler and completes. It uses the layer style's icon, or
        // the default marker drawable when the style gives none, scaled to a square of
        // map_common_marker_width pixels.
        Observable<Bitmap> defaultBitmapOb = Observable.create(
                new ObservableOnSubscribe<Bitmap>() {
                    @Override
                    public void subscribe(ObservableEmitter<Bitmap> emitter) throws Exception {
                        try {
                            Bitmap bitmap = IconBitmapManager.drawBitmapBySolrotraElementStyle(
                                    solrotraLayer.getStyle());
                            if (bitmap == null) {
                                bitmap = MyBitMapUtil.getBitmapFromDrawable(
                                        MyApplication.getInstance().getApplicationContext(),
                                        R.drawable.ic_map_default_marker);
                            }
                            int size = MyApplication.getInstance().getResources()
                                    .getDimensionPixelSize(R.dimen.map_common_marker_width);
                            emitter.onNext(
                                    BitmapUtil.scaleBitmap(bitmap, size, size, false)

                                    );
                            emitter.onComplete();
                        } catch (Exception e) {
                            emitter.onError(e);
                        }
                    }
                }
        ).subscribeOn(Schedulers.io());

        // Runs on the main thread because of observeOn. Each batch from apply is drawn in full.
        Observer<List<RxMarkerObject>> markerObserver = new Observer<List<RxMarkerObject>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(List<RxMarkerObject> rxMarkerObjects) {
                for (RxMarkerObject rxMarkerObject : rxMarkerObjects) {
                    Marker marker = drawMarker(rxMarkerObject.aMapMarkerVO);
                    // This attached object is what the marker click listener casts back to a
                    // SolrotraMarker.
                    marker.setObject(rxMarkerObject.solrotraMarker);
                    List<Marker> markerList = new ArrayList<>();
                    markerList.add(marker);
                }
            }

            // An error from either source or from apply ends the stream here, and nothing further
            // is drawn.
            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        };

        // Draws each polyline value object on the main thread, one batch per emitted list.
        Observer<List<AMapPolylineVO>> lineObserver = new Observer<List<AMapPolylineVO>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(List<AMapPolylineVO> aMapPolylineVOList) {
                for (AMapPolylineVO aMapPolylineVO : aMapPolylineVOList) {
                    Polyline polyline = drawLine(aMapPolylineVO);
                    List<Polyline> polylineList = new ArrayList<>();
                    polylineList.add(polyline);
                }
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        };

        // Draws each polygon value object on the main thread, one batch per emitted list.
        Observer<List<AMapPolygonVO>> polygOnObserver = new Observer<List<AMapPolygonVO>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(List<AMapPolygonVO> aMapPolygonVOList) {
                for (AMapPolygonVO aMapPolygonVO : aMapPolygonVOList) {
                    Polygon polygon = drawPolygon(aMapPolygonVO);
                    List<Polygon> polygonList = new ArrayList<>();
                    polygonList.add(polygon);
                }
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        };

        // Geometry type 0 draws markers, 1 draws lines and 2 draws polygons. Any other value draws
        // nothing. Each branch keeps only elements of the matching SolrotraType.
        if (solrotraLayer.getGeometry_type() == 0) {
            //点
            Observable.combineLatest(defaultBitmapOb,
                    ResDataManager.Layer.loadElement(solrotraLayer),
                    new BiFunction<Bitmap, List<? extends SolrotraObj>, List<RxMarkerObject>>() {
                        // After both sources have emitted, combineLatest calls apply whenever
                        // either source emits. Since the bitmap source emits once, each element
                        // list from loadElement produces one call.
                        @Override
                        public List<RxMarkerObject> apply(Bitmap defaultMarker,
                                                          List<? extends SolrotraObj> solrotraObjList) throws Exception {
                            List<RxMarkerObject> amapMarkerVOList = new ArrayList<>();
                            int size = MyApplication.getInstance().getResources()
                                    .getDimensionPixelSize(R.dimen.map_common_marker_width);
                            defaultMarker = BitmapUtil.scaleBitmap(defaultMarker, size, size,
                                    false);
                            BitmapDescriptor defaultDes = BitmapDescriptorFactory.fromBitmap(
                                    defaultMarker);
                            // A null list yields an empty batch, so nothing is drawn and no camera
                            // target is set.
                            if (solrotraObjList != null) {
                                for (SolrotraObj solrotraObj : solrotraObjList) {
                                    if (solrotraObj.getSolrotraType() == SolrotraType.Marker) {
                                        SolrotraMarker solrotraMarker = (SolrotraMarker) solrotraObj;
                                        // Feeds the element to the camera logic before it is
                                        // drawn. The resulting move is scheduled on the main
                                        // thread on its own, independent of the drawing.
                                        fenceLocManager.onElememtAdd(solrotraMarker);
                                        RxMarkerObject aMapMarkerVO = new RxMarkerObject(
                                                new AMapMarkerVO(solrotraMarker, defaultDes),
                                                solrotraMarker);
                                        amapMarkerVOList.add(aMapMarkerVO);
                                    }
                                }
                            }
                            return amapMarkerVOList;
                        }
                    }).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(markerObserver);
        } else if (solrotraLayer.getGeometry_type() == 1) {
            //线
            Observable.combineLatest(defaultBitmapOb,
                    ResDataManager.Layer.loadElement(solrotraLayer),
                    new BiFunction<Bitmap, List<? extends SolrotraObj>, List<AMapPolylineVO>>() {
                        @Override
                        public List<AMapPolylineVO> apply(Bitmap defaultMarker,
                                                          List<? extends SolrotraObj> solrotraObjList) throws Exception {
                            List<AMapPolylineVO> polyLineList = new ArrayList<>();
                            BitmapDescriptor defaultDes = BitmapDescriptorFactory.fromBitmap(
                                    defaultMarker);
                            if (solrotraObjList != null) {
                                for (SolrotraObj solrotraObj : solrotraObjList) {
                                    if (solrotraObj.getSolrotraType() == SolrotraType.Line) {
                                        SolrotraLine solrotraLine = (SolrotraLine) solrotraObj;
                                        // An exception thrown here escapes apply and ends the
                                        // stream for the whole line layer.
                                        fenceLocManager.onElememtAdd(solrotraLine);
                                        AMapPolylineVO polyline = new AMapPolylineVO(solrotraLine);
                                        polyLineList.add(polyline);
                                    }
                                }
                            }
                            return polyLineList;
                        }
                    }).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(lineObserver);
        } else if (solrotraLayer.getGeometry_type() == 2) {
            //面
            Observable.combineLatest(defaultBitmapOb,
                    ResDataManager.Layer.loadElement(solrotraLayer),
                    new BiFunction<Bitmap, List<? extends SolrotraObj>, List<AMapPolygonVO>>() {

                        @Override
                        public List<AMapPolygonVO> apply(Bitmap defaultMarker,
                                                         List<? extends SolrotraObj> solrotraObjList) throws Exception {
                            List<AMapPolygonVO> polygonList = new ArrayList<>();
                            BitmapDescriptor defaultDes = BitmapDescriptorFactory.fromBitmap(
                                    defaultMarker);
                            if (solrotraObjList != null) {
                                for (SolrotraObj solrotraObj : solrotraObjList) {
                                    if (solrotraObj.getSolrotraType() == SolrotraType.Polygon) {
                                        SolrotraPolygon solrotraPolygon = (SolrotraPolygon) solrotraObj;
                                        // A polygon whose geometry cannot be read only resets the
                                        // flag inside the manager, and it is still converted and
                                        // drawn.
                                        fenceLocManager.onElememtAdd(solrotraPolygon);
                                        AMapPolygonVO aMapPolygonVO = new AMapPolygonVO(
                                                solrotraPolygon);
                                        polygonList.add(aMapPolygonVO);
                                    }
                                }
                            }
                            return polygonList;
                        }
                    }).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(polygOnObserver);
        }

    }


    /**
     * Returns the same subject on every call, and null once onDestory has run.
     */
    @Override
    public PublishSubject<SolrotraMarker> onMarkerClick() {
        return solrotraMarkerPublishSubject;
    }
}
