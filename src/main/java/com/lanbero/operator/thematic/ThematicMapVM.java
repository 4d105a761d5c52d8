/*
 * Draws a serialized thematic map onto an AMap view and lets the caller toggle its layers and
 * react to marker clicks. loadLayers turns the map's layer list into one list item per layer and,
 * as a side effect, starts drawLayer for each layer. drawLayer pairs a style icon, built on an io
 * thread, with the layer's elements and draws markers, lines or polygons on the main thread. Each
 * drawn object is recorded per layer id, so showMapElement can hide or show a layer later.
 * FenceLocManager picks a camera target from elements as they arrive and moves the camera there,
 * and marker clicks reach subscribers through a PublishSubject.
 */
package com.lanbero.operator.thematic;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.SparseArray;

import com.lanbero.solrotra_rx.core.SolrotraLine;
import com.lanbero.solrotra_rx.core.SolrotraMap;
import com.lanbero.solrotra_rx.core.SolrotraMapLayer;
import com.lanbero.solrotra_rx.core.SolrotraMarker;
import com.lanbero.solrotra_rx.core.SolrotraObj;
import com.lanbero.solrotra_rx.core.SolrotraPolygon;
import com.lanbero.solrotra_rx.core.SolrotraType;
import com.lanbero.solrotra_rx.core.GeoPoint;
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
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能：专题图 VM
 */
public class ThematicMapVM extends BaseMapVM implements IThematicMapVM {
    /**
     * Read from the bundle in the constructor; it supplies the title, the initial center and zoom,
     * and the layer list.
     */
    private SolrotraMap solrotraMap;

    public SolrotraMap getSolrotraMap() {
        return solrotraMap;
    }


    /**
     * 地图元素映射
     */
    private SparseArray<List<Marker>> markersMap;
    /**
     * Like markersMap, these are keyed by layer id and hold every drawn object of that kind; the
     * drawLayer observers append to them on the main thread, and showMapElement reads them.
     */
    private SparseArray<List<Polyline>> polylinesMap;
    private SparseArray<List<Polygon>> polygonsMap;

    /**
     * Derives one camera target from the elements being drawn. Until a target is confirmed, the
     * first marker and the first line each set it, so a line arriving after a marker replaces the
     * marker's target. The first polygon that succeeds sets the target, confirms it and moves the
     * camera, after which all three onElememtAdd methods do nothing.
     */
    class FenceLocManager {
        CameraUpdate fenceLocCameraUpdate;

        SolrotraMarker marker = null;
        SolrotraLine polyline = null;

        /**
         * Set true only by confirmCameraUpdate; once set, no later element changes
         * fenceLocCameraUpdate.
         */
        boolean isCameraUpdateConfirm = false;

        /**
         * Freezes the current target and moves the camera to it right away.
         */
        public void confirmCameraUpdate() {
            synchronized (FenceLocManager.class) {
                isCameraUpdateConfirm = true;
                move();
            }
        }

        /**
         * Only the first marker is considered, because this.marker is set before the point is
         * read. newLatLng centers on the point and keeps the current zoom.
         */
        public void onElememtAdd(SolrotraMarker marker) {
            synchronized (FenceLocManager.class) {
                if (!isCameraUpdateConfirm && this.marker == null) {
                    this.marker = marker;
                    try {
                        GeoPoint mark = marker.getGeometry().getSolrotraPoint();
                        fenceLocCameraUpdate = CameraUpdateFactory.newLatLng(
                                new LatLng(mark.getLat(), mark.getLng()));
                    } catch (Exception e) {
                        // The flag stays false, so a later line or polygon can still supply the
                        // target even if this marker's point could not be read.
                        isCameraUpdateConfirm = false;
                    }
                }
            }
        }

        /**
         * Fits the camera to the points of the first part of the first line. Because this.polyline
         * is then set, later lines are ignored.
         */
        public synchronized void onElememtAdd(SolrotraLine polyline) {
            synchronized (FenceLocManager.class) {
                if (!isCameraUpdateConfirm && this.polyline == null) {
                    this.polyline = polyline;
                    LatLngBounds.Builder builder = new LatLngBounds.Builder();
                    for (GeoPoint geoPoint : polyline.getGeometry().getSolrotraPolylineList().get(0).getGeoPoints()) {
                        builder.include(new LatLng(geoPoint.getLat(), geoPoint.getLng()));
                    }

                    // The 20 is padding in pixels between the bounds and the map edge.
                    fenceLocCameraUpdate = CameraUpdateFactory.newLatLngBounds(builder.build(), 20);
                }
            }
        }

        /**
         * No field records a polygon, so each unconfirmed polygon is tried; the first one whose
         * bounds build without error confirms, overriding any target set by a marker or line.
         */
        public void onElememtAdd(SolrotraPolygon polygon) {
            synchronized (FenceLocManager.class) {
                if (!isCameraUpdateConfirm) {
                    try {
                        LatLngBounds.Builder builder = new LatLngBounds.Builder();
                        for (GeoPoint geoPoint : polygon.getGeometry().getSolrotraPolygonList().get(0).getGeoPoints()) {
                            builder.include(new LatLng(geoPoint.getLat(), geoPoint.getLng()));
                        }
                        // Only the first ring's points form the bounds, so the view fits that ring
                        // plus 20 px padding.
                        fenceLocCameraUpdate = CameraUpdateFactory.newLatLngBounds(builder.build(), 20);
                        confirmCameraUpdate();
                    } catch (Exception e) {
                        isCameraUpdateConfirm = false;
                    }
                }
            }
        }

        public void move() {
            // No move happens while no element has produced a target.
            if (fenceLocCameraUpdate != null) {
                // Elements are added on the layer's io thread, so the move is handed to the main
                // thread, where the map is driven.
                CameraUpdate cameraUpdate = fenceLocCameraUpdate;
                AndroidSchedulers.mainThread().scheduleDirect(() -> aMap.moveCamera(cameraUpdate));
            }
        }
    }

    /**
     * A single instance is shared by all layers, so the target comes from whichever layer's
     * elements arrive first.
     */
    FenceLocManager fenceLocManager;

    /**
     * Stored by loadLayers in the same order as the returned items, so a list position in
     * onLayerVisibleChange maps to the same layer; it is null until loadLayers has emitted.
     */
    private List<SolrotraMapLayer> solrotraMapLayers;

    /**
     * The click subject is created here, so onMarkerClick can be subscribed to before the map is
     * ready.
     */
    public ThematicMapVM(Bundle bundle) throws Exception {

        solrotraMap = (SolrotraMap) bundle.getSerializable("solrotraMap");

        markersMap = new SparseArray<>();
        polylinesMap = new SparseArray<>();
        polygonsMap = new SparseArray<>();

        fenceLocManager = new FenceLocManager();

        solrotraMarkerPublishSubject = PublishSubject.create();
    }

    /**
     * 高德SDK 地图初始化好之后回调
     */
    @Override
    protected void afterSetAMap() {
        // Runs once aMap is available, which is why the click listener and the initial camera move
        // are set up here and not in the constructor.
        super.afterSetAMap();
        // The marker's object was set to its SolrotraMarker when it was drawn. Clicks are forwarded
        // to subscribers of onMarkerClick().
        aMap.setOnMarkerClickListener(new AMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                SolrotraMarker solrotraMarker = (SolrotraMarker) marker.getObject();
                solrotraMarkerPublishSubject.onNext(solrotraMarker);
                // Returning true tells AMap the click has been handled by this listener.
                return true;
            }
        });

        // Centers on the map's configured center and zoom; an element target may later override
        // this through FenceLocManager.
        moveSolrotraMapCenter();
    }

    @Override
    public void onDestory() {
        // Only the per-layer lookup lists are cleared here, and the objects themselves are left as
        // they are.
        markersMap.clear();
        polylinesMap.clear();
        polygonsMap.clear();

        if (solrotraMarkerPublishSubject != null){
            // Subscribers receive onComplete, and afterwards onMarkerClick returns null.
            solrotraMarkerPublishSubject.onComplete();
            solrotraMarkerPublishSubject = null;
        }


        super.onDestory();
    }

    /**
     * 获取标题
     */
    @Override
    public String getTitle() {
        return solrotraMap.getName();
    }

    /**
     * 加载图层数据
     */
    @Override
    public Observable<List<ThematicItemVO>> loadLayers() {
        // Each emitted layer list yields one ThematicItemVO per layer in the same order. A null
        // list yields an empty item list and leaves solrotraMapLayers null.
        return ResDataManager.GpThematicMap.MapLayer.loadFromSolrotraMap(solrotraMap)
                .map(new Function<List<SolrotraMapLayer>, List<ThematicItemVO>>() {
                    @Override
                    public List<ThematicItemVO> apply(List<SolrotraMapLayer> solrotraMapLayers) throws Exception {

                        // Stored before the null check, so the positions used by
                        // onLayerVisibleChange always refer to the latest emitted list.
                        ThematicMapVM.this.solrotraMapLayers = solrotraMapLayers;

                        List<ThematicItemVO> itemVOs = new ArrayList<>();

                        if (solrotraMapLayers == null) {
                            return itemVOs;
                        }

                        for (SolrotraMapLayer mapLayer : solrotraMapLayers) {
                            itemVOs.add(new ThematicItemVO(mapLayer));

                            // 初始化图层事，同时绘画各图层要素
                            drawLayer(mapLayer);
                        }
                        return itemVOs;
                    }
                });
    }

    /**
     * 显示地图元素
     */
    private void showMapElement(final int layerId, final boolean isShow) {
        // SparseArray.get returns null for a layer with nothing of that kind drawn, and each
        // helper skips null; only objects drawn so far are affected.
        showMapElementMarker(markersMap.get(layerId), isShow);
        showMapElementPolyline(polylinesMap.get(layerId), isShow);
        showMapElementPolygon(polygonsMap.get(layerId), isShow);
    }

    /**
     * 显示 Marker
     */
    private void showMapElementMarker(List<Marker> markers, boolean isShow) {
        if (markers != null) {
            for (Marker marker : markers) {
                marker.setVisible(isShow);
            }
        }
    }

    /**
     * 显示 Polyline
     */
    private void showMapElementPolyline(List<Polyline> polylines, boolean isShow) {
        if (polylines != null) {
            for (Polyline polyline : polylines) {
                polyline.setVisible(isShow);
            }
        }

    }

    /**
     * 显示 Polygon
     */
    private void showMapElementPolygon(List<Polygon> polygons, boolean isShow) {
        if (polygons != null) {
            for (Polygon polygon : polygons) {
                polygon.setVisible(isShow);
            }
        }
    }

    /**
     * 移动地图到专题图中心点
     */
    public void moveSolrotraMapCenter() {
        // 根据专题图配置初始化地图中心点位置
        try {
            // Center holds the latitude at index 0 and the longitude at index 1.
            double latitude = solrotraMap.getOptions().getCenter().getDouble(0);
            double longitude = solrotraMap.getOptions().getCenter().getDouble(1);
            int zoom = solrotraMap.getOptions().getZoom();

            // Zoom is taken directly from the map options as an int level.
            aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(latitude, longitude), zoom));
        } catch (Exception e) {

        }
    }

    /**
     * 绘画专题图图层
     */
    private void drawLayer(final SolrotraMapLayer solrotraMapLayer) {

        // 创建生成 Bitmap 被观察者
        Observable<Bitmap> bitmapObservable = Observable.create(new ObservableOnSubscribe<Bitmap>() {
            // Emits exactly one icon and then completes: the bitmap drawn from the layer style, or
            // the default marker drawable when that returns null. A thrown exception becomes
            // onError, which fails the combined stream for this layer.
            @Override
            public void subscribe(ObservableEmitter<Bitmap> emitter) throws Exception {
                try {
                    Bitmap bitmap = IconBitmapManager.drawBitmapBySolrotraElementStyle(solrotraMapLayer.getStyle());
                    if (bitmap != null) {
                        emitter.onNext(bitmap);
                        emitter.onComplete();
                    } else {
                        Bitmap bitmap2 = MyBitMapUtil.getBitmapFromDrawable(MyApplication.getInstance().getApplicationContext(),
                                com.lanbero.operator.R.drawable.ic_map_default_marker);
                        emitter.onNext(bitmap2);
                        emitter.onComplete();
                    }

                } catch (Exception e) {
                    emitter.onError(e);
                }
            }
        }).subscribeOn(Schedulers.io());

        // Runs on the main thread with each batch of markers. It draws each marker, stacks it by
        // the layer's legend order, attaches its source for the click listener and records it
        // under the layer id.
        Observer markerObserver = new Observer<List<RxMarkerObject>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(List<RxMarkerObject> orignalVOList) {
                // 绘画地图要素
                for (RxMarkerObject rxMarkerObject : orignalVOList) {
                    Marker marker = drawMarker(rxMarkerObject.aMapMarkerVO);
                    // The z index is the legend order, so layers with a higher legend order draw
                    // above lower ones.
                    marker.setZIndex(solrotraMapLayer.getLegend_order());
                    // The click listener in afterSetAMap casts this object back to SolrotraMarker.
                    marker.setObject(rxMarkerObject.solrotraMarker);

                    // The list for a layer is created the first time that layer draws a marker.
                    List<Marker> markerList = markersMap.get(solrotraMapLayer.getLayer_id());
                    if (markerList == null) {
                        markerList = new ArrayList<>();
                        markersMap.put(solrotraMapLayer.getLayer_id(), markerList);
                    }
                    markerList.add(marker);

                }
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        };

        // Same pattern as markerObserver for lines: draw on the main thread, set z index from
        // legend order and append to the layer's entry in polylinesMap.
        Observer polylineObserver = new Observer<List<AMapPolylineVO>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(List<AMapPolylineVO> aMapPolylineVOList) {
                for (AMapPolylineVO aMapPolylineVO : aMapPolylineVOList) {
                    Polyline polyline = drawLine(aMapPolylineVO);
                    polyline.setZIndex(solrotraMapLayer.getLegend_order());

                    List<Polyline> polylineList = polylinesMap.get(solrotraMapLayer.getLayer_id());
                    if (polylineList == null) {
                        polylineList = new ArrayList<>();
                        polylinesMap.put(solrotraMapLayer.getLayer_id(), polylineList);
                    }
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

        // Same pattern for polygons, recorded in polygonsMap under the layer id.
        Observer polygonObserver = new Observer<List<AMapPolygonVO>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(List<AMapPolygonVO> aMapPolygonVOList) {
                for (AMapPolygonVO aMapPolygonVO : aMapPolygonVOList) {
                    Polygon polygon = drawPolygon(aMapPolygonVO);
                    polygon.setZIndex(solrotraMapLayer.getLegend_order());

                    List<Polygon> polygonList = polygonsMap.get(solrotraMapLayer.getLayer_id());
                    if (polygonList == null) {
                        polygonList = new ArrayList<>();
                        polygonsMap.put(solrotraMapLayer.getLayer_id(), polygonList);
                    }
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

        // A geometry type of 0 means markers, 1 means lines and 2 means polygons. Any other value
        // draws nothing. Each branch keeps only elements of the matching SolrotraType.
        if (solrotraMapLayer.getGeometry_type() == 0) {
            // 合并 Bitmap 和图层要素

            Observable.combineLatest(
                    bitmapObservable,
                    ResDataManager.GpThematicMap.MapLayer.loadElement(solrotraMapLayer),
                    new BiFunction<Bitmap, List<? extends SolrotraObj>, List<RxMarkerObject>>() {
                        // combineLatest pairs the single icon with every element list that
                        // loadElement emits. If loadElement emits twice, two batches are drawn and
                        // both are appended to the layer's list.
                        @Override
                        public List<RxMarkerObject> apply(Bitmap bitmap, List<? extends SolrotraObj> accessMarkers)
                                throws Exception {
                            List<RxMarkerObject> rxMarkerObjects = new ArrayList<>();

                            //调整大小
                            int size = MyApplication.getInstance().getResources().getDimensionPixelSize(com.lanbero.operator.R.dimen.map_common_marker_width);

                            bitmap = BitmapUtil.scaleBitmap(bitmap, size, size, false);

                            // One descriptor is built per batch and shared by every marker in it.
                            BitmapDescriptor markerIcon = BitmapDescriptorFactory.fromBitmap(bitmap);

                            if (accessMarkers != null) {
                                for (SolrotraObj cells : accessMarkers) {

                                    if (cells.getSolrotraType() == SolrotraType.Marker) {
                                        SolrotraMarker accessMarker = (SolrotraMarker) cells;
                                        // Each marker is offered to fenceLocManager, but only the
                                        // first one while unconfirmed becomes the target.
                                        fenceLocManager.onElememtAdd(accessMarker);

                                        AMapMarkerVO aMapMarkerVO = new AMapMarkerVO(accessMarker, markerIcon);
                                        RxMarkerObject orignalVO = new RxMarkerObject(aMapMarkerVO, accessMarker);
                                        rxMarkerObjects.add(orignalVO);
                                    }
                                }
                            }

                            return rxMarkerObjects;
                        }
                    }).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(markerObserver);
        } else if (solrotraMapLayer.getGeometry_type() == 1) {
            // 合并 Bitmap 和图层要素

            Observable.combineLatest(
                    bitmapObservable,
                    ResDataManager.GpThematicMap.MapLayer.loadElement(solrotraMapLayer),
                    new BiFunction<Bitmap, List<? extends SolrotraObj>, List<AMapPolylineVO>>() {
                        // Line branch: keeps only Line elements, passes each to fenceLocManager
                        // and styles it from the layer style.
                        @Override
                        public List<AMapPolylineVO> apply(Bitmap bitmap, List<? extends SolrotraObj> accessMarkers)
                                throws Exception {
                            List<AMapPolylineVO> aMapPolylineVOS = new ArrayList<>();
                            BitmapDescriptor markerIcon = BitmapDescriptorFactory.fromBitmap(bitmap);

                            if (accessMarkers != null) {
                                for (SolrotraObj cells : accessMarkers) {

                                    if (cells.getSolrotraType() == SolrotraType.Line) {
                                        SolrotraLine accessMarker = (SolrotraLine) cells;
                                        fenceLocManager.onElememtAdd(accessMarker);

                                        // The line's color and width come from the layer style
                                        // held by AMapPolylineVO; the icon bitmap is not part of
                                        // it.
                                        aMapPolylineVOS.add(new AMapPolylineVO(accessMarker, solrotraMapLayer.getStyle()));
                                    }
                                }
                            }

                            return aMapPolylineVOS;
                        }
                    }).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(polylineObserver);
        } else if (solrotraMapLayer.getGeometry_type() == 2) {
            // 合并 Bitmap 和图层要素

            Observable.combineLatest(
                    bitmapObservable,
                    ResDataManager.GpThematicMap.MapLayer.loadElement(solrotraMapLayer),
                    new BiFunction<Bitmap, List<? extends SolrotraObj>, List<AMapPolygonVO>>() {
                        // Polygon branch: keeps only Polygon elements and styles them from the
                        // layer style.
                        @Override
                        public List<AMapPolygonVO> apply(Bitmap bitmap, List<? extends SolrotraObj> accessMarkers)
                                throws Exception {
                            List<AMapPolygonVO> aMapPolygonVOS = new ArrayList<>();
                            BitmapDescriptor markerIcon = BitmapDescriptorFactory.fromBitmap(bitmap);

                            if (accessMarkers != null) {
                                for (SolrotraObj cells : accessMarkers) {

                                    if (cells.getSolrotraType() == SolrotraType.Polygon) {
                                        SolrotraPolygon accessMarker = (SolrotraPolygon) cells;
                                        // The first polygon here with readable points confirms the
                                        // target and moves the camera while its batch is still
                                        // being prepared.
                                        fenceLocManager.onElememtAdd(accessMarker);

                                        aMapPolygonVOS.add(new AMapPolygonVO(accessMarker, solrotraMapLayer.getStyle()));
                                    }
                                }
                            }
                            return aMapPolygonVOS;
                        }
                    }).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(polygonObserver);
        }
    }

    /**
     * A PublishSubject only delivers clicks that happen after a subscriber joins, with no replay;
     * onDestory completes it and sets it to null.
     */
    PublishSubject<SolrotraMarker> solrotraMarkerPublishSubject;

    @Override
    public PublishSubject<SolrotraMarker> onMarkerClick() {
        return solrotraMarkerPublishSubject;
    }

    @Override
    public Observable<Boolean> onLayerVisibleChange(final int position, final boolean isChecked) {
        return Observable.create(new ObservableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(ObservableEmitter<Boolean> emitter) throws Exception {
                // position indexes the list saved by loadLayers, so it must be subscribed to after
                // loadLayers has emitted.
                showMapElement(solrotraMapLayers.get(position).getLayer_id(), isChecked);
                emitter.onNext(true);
                emitter.onComplete();
            }
        });
    }

    @Override
    public void moveToFenceLoc() {
        // Repeats the move to the stored target; nothing happens if no element has produced one.
        fenceLocManager.move();
    }

    /**
     * Keeps the source SolrotraMarker with its view object, so the drawn marker can carry it for
     * click lookup.
     */
    private class RxMarkerObject {
        /**
         * Built per marker in the marker branch of drawLayer and consumed by markerObserver.
         */
        AMapMarkerVO aMapMarkerVO;
        SolrotraMarker solrotraMarker;

        public RxMarkerObject(AMapMarkerVO aMapMarkerVO, SolrotraMarker solrotraMarker) {
            this.aMapMarkerVO = aMapMarkerVO;
            this.solrotraMarker = solrotraMarker;
        }
    }

}
