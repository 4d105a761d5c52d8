/*
 * Lists an app's thematic maps and draws the elements of their layers onto an AMap. loadThematic
 * fetches the maps once and registers one ThematicManager per map id. onThematicSelected hides the
 * previously selected map and asks the chosen map's manager for its layers, drawing them the first
 * time that map becomes selected. Each manager keeps the drawn markers, polylines and polygons per
 * layer id, so later calls only switch visibility. Element loads are RxJava subscriptions gathered
 * in layerDisposables and disposed in onDestory, and a map id needs a manager from loadThematic
 * before it is selected or toggled.
 */
package com.lanbero.operator.app;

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
import com.lanbero.operator.R;
import com.lanbero.operator.common.IconBitmapManager;
import com.lanbero.operator.common.MyApplication;
import com.lanbero.operator.common.MyBitMapUtil;
import com.lanbero.operator.common.data.ResDataManager;
import com.lanbero.operator.common.data.RxLoadListResult;
import com.lanbero.operator.common.map.AMapMarkerVO;
import com.lanbero.operator.common.map.AMapPolygonVO;
import com.lanbero.operator.common.map.AMapPolylineVO;
import com.lanbero.operator.common.map.sidebar.SelectThematicVO;
import com.lanbero.operator.thematic.ThematicItemVO;
import com.lanbero.util.BitmapUtil;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.Polygon;
import com.amap.api.maps.model.Polyline;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.List;

public class MapAppVM extends CommunicatioinAppVM implements IMapAppVM {

    /**
     * Keyed by SolrotraMap id. While it is empty, loadThematic fetches from the server, so a load
     * that returns no maps is retried on the next call.
     */
    SparseArray<ThematicManager> thematicManagerList = new SparseArray<>();

    /**
     * Id of the map whose elements are currently shown, null until the first onThematicSelected
     * call; the != against the int argument unboxes, so ids are compared by value.
     */
    Integer selectMapId;

    /**
     * Handed out by onMarkerClick; onDestory completes it and sets it to null, so subscribers must
     * attach before the view model is destroyed.
     */
    PublishSubject<SolrotraMarker> solrotraMarkerPublishSubject = PublishSubject.create();

    /**
     * Pending layer element loads, disposed in onDestory.
     */
    CompositeDisposable layerDisposables = new CompositeDisposable();

    /**
     * The bundle goes straight to CommunicatioinAppVM, and any exception it throws reaches the
     * caller.
     */
    public MapAppVM(Bundle bundle) throws Exception {
        super(bundle);
    }


    /**
     * The branch is chosen when loadThematic is called, not when its result is subscribed;
     * managers are only created in the map step, so two calls made before the first result arrives
     * both go to the server.
     */
    @Override
    public Observable<List<SelectThematicVO>> loadThematic() {
        if (thematicManagerList.size() == 0) {
            // Each emitted result builds the sidebar list and registers a manager per map; null
            // data gives an empty list and leaves the cache empty, and if two maps share an id
            // both are listed but put keeps only the later manager.
            return ResDataManager.GpThematicMap.LayerGroup.loadFromSolrotraApp(solrotraApp).map(new Function<RxLoadListResult<SolrotraMap>, List<SelectThematicVO>>() {
                @Override
                public List<SelectThematicVO> apply(RxLoadListResult<SolrotraMap> solrotraMapRxLoadListResult) throws Exception {
                    List<SelectThematicVO> result = new ArrayList<>();
                    if (solrotraMapRxLoadListResult.data != null) {
                        for(SolrotraMap solrotraMap : solrotraMapRxLoadListResult.data) {
                            result.add(new SelectThematicVO(solrotraMap));
                            ThematicManager thematicManager = new ThematicManager(solrotraMap);
                            thematicManagerList.put(solrotraMap.getId(), thematicManager);
                        }
                    }
                    return result;
                }
            });
        } else {
            // Cached branch: rebuilds the list from the managers without a server call and emits
            // once; valueAt walks keys in ascending order, so maps that first arrived as ids 7, 3
            // now come back as 3, 7.
            return Observable.create(new ObservableOnSubscribe<List<SelectThematicVO>>() {
                @Override
                public void subscribe(ObservableEmitter<List<SelectThematicVO>> emitter) throws Exception {
                    List<SelectThematicVO> result = new ArrayList<>();
                    for (int i = 0; i < thematicManagerList.size(); i++) {
                        ThematicManager manager = thematicManagerList.valueAt(i);
                        result.add(new SelectThematicVO(manager.solrotraMap));
                    }
                    emitter.onNext(result);
                    emitter.onComplete();
                }
            });
        }
    }

    /**
     * Trace: a first call with 5 sets mapShow, hides nothing and loads map 5 with drawing;
     * repeating 5 leaves mapShow false, so only the list is emitted; then calling with 7 hides
     * every element of map 5 and draws or re-shows map 7.
     */
    @Override
    public Observable<List<ThematicItemVO>> onThematicSelected(int mapid) {
        boolean mapShow = false;
        if (selectMapId == null || selectMapId != mapid) {
            mapShow = true;
        }
        // Hiding also sets the old manager's elementsVisible to false, so its loads still running
        // draw their elements hidden.
        if (mapShow && selectMapId != null) {
            thematicManagerList.get(selectMapId).showAllElement(false);
        }
        // The hide and this assignment happen at call time, while drawing waits for the returned
        // Observable to be subscribed.
        selectMapId = mapid;
        return thematicManagerList.get(mapid).loadLayers(mapShow);
    }

    /**
     * Toggles only elements already drawn for that layer; elements still loading are unaffected
     * and later appear with the map-wide visibility.
     */
    @Override
    public void setLayerVisible(int mapid, int layerId, boolean visible) {
        thematicManagerList.get(mapid).showMapElement(layerId, visible);
    }

    @Override
    protected void afterSetAMap() {
        drawHistoryCOMMMarker();
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    /**
     * Completing the subject before dropping it lets subscribers see onComplete; disposing the
     * composite stops pending layer loads from drawing, and a disposed CompositeDisposable
     * immediately disposes anything added to it later.
     */
    @Override
    public void onDestory() {
        if (solrotraMarkerPublishSubject != null) {
            solrotraMarkerPublishSubject.onComplete();
            solrotraMarkerPublishSubject = null;
        }
        layerDisposables.dispose();
        super.onDestory();
    }

    /**
     * Returns null after onDestory.
     */
    @Override
    public PublishSubject<SolrotraMarker> onMarkerClick() {
        return solrotraMarkerPublishSubject;
    }

    /**
     * Per-map state: caches the layer list after its first successful load and keeps the AMap
     * objects drawn for each layer, keyed by layer id, so reselecting a map or toggling a layer
     * only flips visibility.
     */
    class ThematicManager {

        private SolrotraMap solrotraMap;

        /**
         * Null until a load returns a non-null list; loadLayers uses it to choose between a server
         * load and the cached path.
         */
        private List<SolrotraMapLayer> solrotraMapLayers;

        /**
         * Layer id to drawn markers; a layer's list is created with its first marker and only
         * grows.
         */
        private SparseArray<List<Marker>> markersMap;

        private SparseArray<List<Polyline>> polylinesMap;

        private SparseArray<List<Polygon>> polygonsMap;

        /**
         * Set when drawLayer starts, before any element arrives, so a later reselection shows
         * existing elements instead of drawing the layers a second time, even while earlier loads
         * are running.
         */
        private boolean layersDrawn;

        /**
         * Map-wide visibility last set by showAllElement; the observers read it so elements
         * arriving after the map was deselected are drawn hidden.
         */
        private boolean elementsVisible = true;

        public ThematicManager(SolrotraMap solrotraMap) {
            this.solrotraMap = solrotraMap;
            markersMap = new SparseArray<>();
            polylinesMap = new SparseArray<>();
            polygonsMap = new SparseArray<>();
        }

        public void onCreate() {

        }

        /**
         * isChange is true when the map has just become the selected one; false means only the
         * layer list is wanted and nothing is drawn or shown.
         */
        public Observable<List<ThematicItemVO>> loadLayers(boolean isChange) {
            if (solrotraMapLayers == null) {
                return ResDataManager.GpThematicMap.MapLayer.loadFromSolrotraMap(solrotraMap).map(new Function<List<SolrotraMapLayer>, List<ThematicItemVO>>() {
                    @Override
                    public List<ThematicItemVO> apply(List<SolrotraMapLayer> solrotraMapLayers1) throws Exception {
                        // Cached even when null. A null result leaves solrotraMapLayers null, so
                        // the next call loads again.
                        solrotraMapLayers = solrotraMapLayers1;
                        List<ThematicItemVO> list = new ArrayList<>();
                        if (solrotraMapLayers1 != null) {
                            // Elements already drawn only need to be shown again
                            boolean showAll = layersDrawn || ((markersMap != null && markersMap.size() > 0) || (polylinesMap != null && polylinesMap.size() > 0) || (polygonsMap != null && polygonsMap.size() > 0));
                            for(SolrotraMapLayer solrotraMapLayer : solrotraMapLayers1) {
                                list.add(new ThematicItemVO(solrotraMapLayer));
                                // When isChange is false the layer is still added to the returned
                                // list.
                                if (isChange) {
                                    if (showAll) {
                                        showAllElement(true);
                                    } else {
                                        drawLayer(solrotraMapLayer);
                                    }
                                }
                            }
                        }
                        return list;
                    }
                });
            } else {
                // Cached path: the same list-and-draw logic runs on the stored layers at
                // subscription time, with no server call.
                return Observable.create(new ObservableOnSubscribe<List<ThematicItemVO>>() {
                    @Override
                    public void subscribe(ObservableEmitter<List<ThematicItemVO>> emitter) throws Exception {
                        List<ThematicItemVO> list = new ArrayList<>();
                        if (solrotraMapLayers != null) {
                            boolean showAll = layersDrawn || ((markersMap != null && markersMap.size() > 0) || (polylinesMap != null && polylinesMap.size() > 0) || (polygonsMap != null && polygonsMap.size() > 0));
                            for(SolrotraMapLayer solrotraMapLayer : solrotraMapLayers) {
                                list.add(new ThematicItemVO(solrotraMapLayer));
                                if (isChange) {
                                    if (showAll) {
                                        showAllElement(true);
                                    } else {
                                        drawLayer(solrotraMapLayer);
                                    }
                                }
                            }
                        }
                        emitter.onNext(list);
                        emitter.onComplete();
                    }
                });
            }
        }

        /**
         * Draws one layer by its geometry type: 0 draws markers, 1 polylines, 2 polygons, each
         * keeping only elements whose SolrotraType matches. Elements load asynchronously, are
         * added on the main thread and recorded under the layer id; any other type draws nothing
         * but still sets layersDrawn.
         */
        public void drawLayer(SolrotraMapLayer solrotraMapLayer) {
            layersDrawn = true;
            // Builds the style bitmap on an io thread, falling back to the default marker
            // drawable; the line and polygon branches combine it with the element load, so they
            // emit only once both have produced a value.
            Observable<Bitmap> getBitMap = Observable.create(new ObservableOnSubscribe<Bitmap>() {
                @Override
                public void subscribe(ObservableEmitter<Bitmap> emitter) throws Exception {
                    try {
                        Bitmap bitmap = IconBitmapManager.drawBitmapBySolrotraElementStyle(solrotraMapLayer.getStyle());
                        if (bitmap == null) {
                            //获取默认图标
                            bitmap = MyBitMapUtil.getBitmapFromDrawable(MyApplication.getInstance().getApplicationContext(), R.drawable.ic_map_default_marker);
                        }
                        emitter.onNext(bitmap);
                        emitter.onComplete();
                    } catch (Exception e) {
                        emitter.onError(e);
                    }
                }
            }).subscribeOn(Schedulers.io());

            // Each marker gets the layer's legend order as its z-index. It also carries its
            // SolrotraMarker as the attached object, so that object can be read back from the AMap
            // Marker.
            Observer<List<RxMarkerObject>> markerObserver = new Observer<List<RxMarkerObject>>() {

                @Override
                public void onSubscribe(Disposable d) {
                    // Registering the subscription lets onDestory cancel it.
                    layerDisposables.add(d);
                }

                @Override
                public void onNext(List<RxMarkerObject> rxMarkerObjects) {
                    for (RxMarkerObject rxMarkerObject : rxMarkerObjects) {
                        Marker marker = drawMarker(rxMarkerObject.aMapMarkerVO);
                        //设置层级
                        marker.setZIndex(solrotraMapLayer.getLegend_order());
                        //设置cellsysMarker
                        marker.setObject(rxMarkerObject.solrotraMarker);
                        // Keeps the marker hidden when its map was deselected during the load.
                        if (!elementsVisible) {
                            marker.setVisible(false);
                        }
                        // Grouping by layer id lets setLayerVisible switch one layer; the z-index
                        // is the layer's legend_order, so a layer with order 3 stacks above one
                        // with 1.
                        List<Marker> markers = markersMap.get(solrotraMapLayer.getLayer_id());
                        if (markers == null) {
                            markers = new ArrayList<>();
                            markersMap.put(solrotraMapLayer.getLayer_id(), markers);
                        }
                        markers.add(marker);
                    }
                }

                @Override
                public void onError(Throwable e) {

                }

                @Override
                public void onComplete() {

                }
            };

            // Same grouping, z-index and visibility rules as markerObserver, applied to polylines.
            Observer<List<AMapPolylineVO>> polylineObserver = new Observer<List<AMapPolylineVO>>() {


                @Override
                public void onSubscribe(Disposable d) {
                    layerDisposables.add(d);
                }

                @Override
                public void onNext(List<AMapPolylineVO> aMapPolylineVOS) {
                    for (AMapPolylineVO aMapPolylineVO : aMapPolylineVOS) {
                        Polyline polyline = drawLine(aMapPolylineVO);
                        //设置层级
                        polyline.setZIndex(solrotraMapLayer.getLegend_order());
                        if (!elementsVisible) {
                            polyline.setVisible(false);
                        }
                        List<Polyline> polylines = polylinesMap.get(solrotraMapLayer.getLayer_id());
                        if (polylines == null) {
                            polylines = new ArrayList<>();
                            polylinesMap.put(solrotraMapLayer.getLayer_id(), polylines);
                        }
                        polylines.add(polyline);
                    }
                }

                @Override
                public void onError(Throwable e) {

                }

                @Override
                public void onComplete() {

                }
            };

            // Like markerObserver for polygons, except the z-index is written to the view object
            // before drawPolygon rather than to the drawn shape.
            Observer<List<AMapPolygonVO>> polygonObserver = new Observer<List<AMapPolygonVO>>() {

                @Override
                public void onSubscribe(Disposable d) {
                    layerDisposables.add(d);
                }

                @Override
                public void onNext(List<AMapPolygonVO> aMapPolygonVOS) {
                    for (AMapPolygonVO aMapPolygonVO : aMapPolygonVOS) {
                        //设置层级
                        aMapPolygonVO.setzIndex(solrotraMapLayer.getLegend_order());
                        Polygon polygon = drawPolygon(aMapPolygonVO);
                        if (!elementsVisible) {
                            polygon.setVisible(false);
                        }
                        List<Polygon> polygons = polygonsMap.get(solrotraMapLayer.getLayer_id());
                        if (polygons == null) {
                            polygons = new ArrayList<>();
                            polygonsMap.put(solrotraMapLayer.getLayer_id(), polygons);
                        }
                        polygons.add(polygon);
                    }
                }

                @Override
                public void onError(Throwable e) {

                }

                @Override
                public void onComplete() {

                }
            };

            // Markers build one scaled icon on the calling thread before subscribing, so every
            // marker of the layer shares a single BitmapDescriptor.
            if (solrotraMapLayer.getGeometry_type() == 0) {
                Bitmap bitmap = IconBitmapManager.drawBitmapBySolrotraElementStyle(solrotraMapLayer.getStyle());
                if (bitmap == null) {
                    //获取默认图标
                    bitmap = MyBitMapUtil.getBitmapFromDrawable(MyApplication.getInstance().getApplicationContext(), R.drawable.ic_map_default_marker);
                }
                // The icon is scaled to a square of map_common_marker_width pixels per side,
                // whatever the source bitmap's size.
                int size = MyApplication.getInstance().getResources().getDimensionPixelSize(R.dimen.map_common_marker_width);
                Bitmap scalebitmap = BitmapUtil.scaleBitmap(bitmap, size, size, false);
                BitmapDescriptor bitmapDescriptor = BitmapDescriptorFactory.fromBitmap(scalebitmap);

                // The mapping step only builds view objects; observeOn moves the drawing in
                // markerObserver to the main thread.
                ResDataManager.GpThematicMap.MapLayer.loadElement(solrotraMapLayer).map(new Function<List<? extends SolrotraObj>, List<RxMarkerObject>>() {
                    @Override
                    public List<RxMarkerObject> apply(List<? extends SolrotraObj> solrotraObjs) throws Exception {
                        List<RxMarkerObject> rxMarkerObjects = new ArrayList<>();
                        if (solrotraObjs != null) {
                            for (SolrotraObj solrotraObj : solrotraObjs) {
                                // Objects of other types are skipped, and the cast happens only
                                // after this check.
                                if (solrotraObj.getSolrotraType() == SolrotraType.Marker) {
                                    SolrotraMarker solrotraMarker = (SolrotraMarker) solrotraObj;
                                    RxMarkerObject rxMarkerObject = new RxMarkerObject(new AMapMarkerVO(solrotraMarker, bitmapDescriptor), solrotraMarker);
                                    rxMarkerObjects.add(rxMarkerObject);
                                }
                            }
                        }

                        return rxMarkerObjects;
                    }
                }).observeOn(AndroidSchedulers.mainThread()).subscribe(markerObserver);
            } else if (solrotraMapLayer.getGeometry_type() == 1) {
                //绘制线
                Observable.combineLatest(getBitMap, ResDataManager.GpThematicMap.MapLayer.loadElement(solrotraMapLayer), new BiFunction<Bitmap, List<? extends SolrotraObj>, List<AMapPolylineVO>>() {
                    @Override
                    public List<AMapPolylineVO> apply(Bitmap bitmap, List<? extends SolrotraObj> list) throws Exception {
                        List<AMapPolylineVO> aMapLineVOS = new ArrayList<>();
                        BitmapDescriptor bitmapDescriptor = BitmapDescriptorFactory.fromBitmap(bitmap);
                        if (list != null) {
                            for (SolrotraObj solrotraObj : list) {
                                if (solrotraObj.getSolrotraType() == SolrotraType.Line) {
                                    SolrotraLine solrotraLine = (SolrotraLine) solrotraObj;
                                    // Line appearance comes from the layer style rather than the
                                    // bitmap.
                                    AMapPolylineVO aMapLineVO = new AMapPolylineVO(solrotraLine, solrotraMapLayer.getStyle());
                                    aMapLineVOS.add(aMapLineVO);
                                }
                            }
                        }

                        return aMapLineVOS;
                    }
                }).observeOn(AndroidSchedulers.mainThread()).subscribe(polylineObserver);
            } else if (solrotraMapLayer.getGeometry_type() == 2) {
                // Polygons follow the same path as lines, filtered to SolrotraType.Polygon and
                // styled from the layer.
                Observable.combineLatest(getBitMap, ResDataManager.GpThematicMap.MapLayer.loadElement(solrotraMapLayer), new BiFunction<Bitmap, List<? extends SolrotraObj>, List<AMapPolygonVO>>() {
                    @Override
                    public List<AMapPolygonVO> apply(Bitmap bitmap, List<? extends SolrotraObj> list) throws Exception {
                        List<AMapPolygonVO> aMapPolygonVOS = new ArrayList<>();
                        BitmapDescriptor bitmapDescriptor = BitmapDescriptorFactory.fromBitmap(bitmap);
                        if (list != null) {
                            for (SolrotraObj solrotraObj : list) {
                                if (solrotraObj.getSolrotraType() == SolrotraType.Polygon) {
                                    SolrotraPolygon solrotraPolygon = (SolrotraPolygon) solrotraObj;
                                    AMapPolygonVO aMapPolygonVO = new AMapPolygonVO(solrotraPolygon, solrotraMapLayer.getStyle());
                                    aMapPolygonVOS.add(aMapPolygonVO);
                                }
                            }
                        }

                        return aMapPolygonVOS;
                    }
                }).observeOn(AndroidSchedulers.mainThread()).subscribe(polygonObserver);
            }
        }

        /**
         * Any of the three lists is null when the layer has no element of that kind or none has
         * arrived yet; the helpers skip null.
         */
        private void showMapElement(int layerId, boolean visible) {
            List<Marker> markers = markersMap.get(layerId);
            showMapElementMarker(markers, visible);
            List<Polyline> polylines = polylinesMap.get(layerId);
            showMapElementPolyline(polylines, visible);
            List<Polygon> polygons = polygonsMap.get(layerId);
            showMapElementPolygon(polygons, visible);
        }

        private void showMapElementMarker(List<Marker> markers, boolean visible) {
            if (markers != null) {
                for (Marker marker : markers) {
                    marker.setVisible(visible);
                }
            }
        }

        private void showMapElementPolyline(List<Polyline> polylines, boolean visible) {
            if (polylines != null) {
                for (Polyline polyline : polylines) {
                    polyline.setVisible(visible);
                }
            }
        }

        private void showMapElementPolygon(List<Polygon> polygons, boolean visible) {
            if (polygons != null) {
                for (Polygon polygon : polygons) {
                    polygon.setVisible(visible);
                }
            }
        }

        /**
         * Drops only the references to the drawn elements; shapes already on the map stay there,
         * and later visibility calls find nothing to toggle.
         */
        public void onDestory() {
            markersMap.clear();
            polylinesMap.clear();
            polygonsMap.clear();
        }


        /**
         * Storing visible in elementsVisible first makes loads still in flight draw their elements
         * in the same state.
         */
        public void showAllElement(boolean visible) {
            elementsVisible = visible;
            for (int i = 0; i < markersMap.size(); i++) {
                List<Marker> markers = markersMap.valueAt(i);
                for (Marker marker : markers) {
                    marker.setVisible(visible);
                }
            }

            for (int i = 0; i < polylinesMap.size(); i++) {
                List<Polyline> polylines = polylinesMap.valueAt(i);
                for (Polyline polyline : polylines) {
                    polyline.setVisible(visible);
                }
            }

            for (int i = 0; i < polygonsMap.size(); i++) {
                List<Polygon> polygons = polygonsMap.valueAt(i);
                for (Polygon polygon : polygons) {
                    polygon.setVisible(visible);
                }
            }
        }
    }

    /**
     * Pairs the marker view object with its source SolrotraMarker, so the marker can be attached to
     * the drawn AMap Marker.
     */
    private class RxMarkerObject {
        AMapMarkerVO aMapMarkerVO;
        SolrotraMarker solrotraMarker;

        public RxMarkerObject(AMapMarkerVO aMapMarkerVO, SolrotraMarker solrotraMarker) {
            this.aMapMarkerVO = aMapMarkerVO;
            this.solrotraMarker = solrotraMarker;
        }
    }
}
