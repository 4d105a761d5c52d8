/*
 * Keeps a list of thematic maps and draws each map's layers as map overlays. loadThematicList
 * fetches the maps once and creates one ThematicManager per map; later calls rebuild the list from
 * that cache. onThematicSelected must come after that load: it records the selected id, hides the
 * previous map's overlays, and asks the chosen manager to load its layers and then draw or re-show
 * them. Each manager keeps its drawn markers, polylines and polygons keyed by layer id, so
 * setLayerVisible and showAllElement can toggle them later without drawing again. The camera also
 * centres once on the first non-zero location fix.
 */
package com.lanbero.operator;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.SparseArray;

import com.lanbero.solrotra_rx.core.SolrotraLine;
import com.lanbero.solrotra_rx.core.SolrotraMap;
import com.lanbero.solrotra_rx.core.SolrotraMapLayer;
import com.lanbero.solrotra_rx.core.SolrotraMarker;
import com.lanbero.solrotra_rx.core.SolrotraObj;
import com.lanbero.solrotra_rx.core.SolrotraPolygon;
import com.lanbero.solrotra_rx.core.SolrotraType;
import com.lanbero.operator.common.IconBitmapManager;
import com.lanbero.operator.common.MyApplication;
import com.lanbero.operator.common.MyBitMapUtil;
import com.lanbero.operator.common.data.ResDataManager;
import com.lanbero.operator.common.data.RxLoadListResult;
import com.lanbero.operator.common.map.AMapMarkerVO;
import com.lanbero.operator.common.map.AMapPolygonVO;
import com.lanbero.operator.common.map.AMapPolylineVO;
import com.lanbero.operator.common.map.BaseMapVM;
import com.lanbero.operator.common.map.sidebar.SelectThematicVO;
import com.lanbero.operator.thematic.ThematicItemVO;
import com.lanbero.util.BitmapUtil;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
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

import java.util.ArrayList;
import java.util.List;

public class CooperHomeVM extends BaseMapVM {

    /**
     * Keyed by SolrotraMap id. The first successful loadThematicList fills it, and later calls
     * reuse it.
     */
    SparseArray<ThematicManager> thematicManagerList;
    Context context;
    /**
     * Id of the map last passed to onThematicSelected, or null before the first selection.
     * ThematicManager.isSelected compares against it, so overlays that arrive later are shown only
     * if their map is still the selected one.
     */
    Integer selectMapId;
    /**
     * Cleared after the first move to the user's location, so later fixes leave the camera where
     * it is.
     */
    boolean needMoveToMyPosition = true;
    @Override
    protected void onLocationChanged() {
        super.onLocationChanged();
        // A fix of exactly (0, 0) counts as no position yet. For example, lat 0 with lng 0 keeps
        // waiting, while lat 30.5 with lng 0 triggers the one-time move.
        if (needMoveToMyPosition&&(lat!=0||lng!=0)) {
            needMoveToMyPosition = false;
            moveToMyLocation();
        }
    }
    CooperHomeVM(Context context){
        this.context = context;
        thematicManagerList = new SparseArray<>();
    }

    /**
     * 加载专题列表
     */
    public Observable<RxLoadListResult<SelectThematicVO>> loadThematicList() {
        // An empty cache means no earlier load produced a map (never loaded, failed, or returned
        // none), so the list is fetched again.
        if (thematicManagerList.size()==0) {
            return ResDataManager.GpThematicMap.LayerGroup.load()
                    .map(new Function<RxLoadListResult<SolrotraMap>, RxLoadListResult<SelectThematicVO>>() {
                        @Override
                        public RxLoadListResult<SelectThematicVO> apply(RxLoadListResult<SolrotraMap> solrotraMapRxLoadListResult) throws Exception {
                            // Result codes are 0 on success, 1 when the loader reports failure
                            // (with its message), and 2 when building the list throws. Errors
                            // therefore reach the subscriber as values, not through onError.
                            try {
                                if (solrotraMapRxLoadListResult.isSuccess()) {
                                    List<SelectThematicVO> thematics = new ArrayList<>();
                                    if (solrotraMapRxLoadListResult.data != null) {
                                        for (SolrotraMap item : solrotraMapRxLoadListResult.data) {
                                            thematics.add(new SelectThematicVO(item));
                                            // The cache is filled as a side effect of mapping, so
                                            // it only fills once the returned Observable is
                                            // subscribed. A repeated id replaces the earlier
                                            // manager, while the returned list still holds both
                                            // entries.
                                            thematicManagerList.put(item.getId(),new ThematicManager(item));
                                        }
                                    }
                                    RxLoadListResult<SelectThematicVO> result = new RxLoadListResult<>(0, "");
                                    result.data = thematics;
                                    return result;
                                } else {
                                    return new RxLoadListResult<SelectThematicVO>(1, solrotraMapRxLoadListResult.getMsg());
                                }
                            } catch (Exception e) {
                                return new RxLoadListResult<SelectThematicVO>(2, e.getMessage());
                            }
                        }
                    });
        }else {
            // Served from the cache without a request. SparseArray orders its values by ascending
            // key, so if the first load returned ids 7, 3, 5, this path returns them as 3, 5, 7.
            return Observable.create(new ObservableOnSubscribe<RxLoadListResult<SelectThematicVO>>() {
                @Override
                public void subscribe(ObservableEmitter<RxLoadListResult<SelectThematicVO>> emitter) throws Exception {
                    try {
                        List<SelectThematicVO> thematics = new ArrayList<>();
                        for(int i=0;i<thematicManagerList.size();i++){
                            ThematicManager manager = thematicManagerList.valueAt(i);
                            thematics.add(new SelectThematicVO(manager.solrotraMap));
                        }
                        RxLoadListResult<SelectThematicVO> result = new RxLoadListResult<>(0, "");
                        result.data = thematics;
                        emitter.onNext(result);
                        emitter.onComplete();
                    } catch (Exception e) {
                        // On this path a failure is reported with code 1.
                        emitter.onNext(new RxLoadListResult<SelectThematicVO>(1, e.getMessage()));
                        emitter.onComplete();
                    }
                }
            });
        }
    }



    /**
     * Selecting a different map hides the previous map's elements and draws or re-shows the new
     * one. Reselecting the current map once its layers are loaded only re-centres the camera and
     * returns its layer list without touching the overlays.
     */
    public Observable<RxLoadListResult<ThematicItemVO>> onThematicSelected(int mapId) {
        boolean isNeedUpdateLayers = true;
        // Updating is skipped only when the same id is chosen again and its layers have already
        // been fetched. Choosing the same id while its layer fetch has not yet completed still
        // hides it and draws it again.
        if (selectMapId !=null&&selectMapId == mapId
                && thematicManagerList.get(mapId).solrotraMapLayers != null) {
            isNeedUpdateLayers =false;
        }

        if (isNeedUpdateLayers&& selectMapId !=null) {
            thematicManagerList.get(selectMapId).showAllElement(false);
        }
        // Set before loadLayers so that overlays created by drawLayer, which read isSelected()
        // when they arrive, are added visible for this map.
        selectMapId = mapId;
        // Precondition: mapId must be a key that loadThematicList has filled; an unknown id yields
        // a null manager here.
        ThematicManager manager = thematicManagerList.get(mapId);
        return manager.loadLayers(isNeedUpdateLayers);
    }


    /**
     * Holds per-map state: the fetched layer list and the overlays drawn for each layer, keyed by
     * layer id. The overlay maps grow only through drawLayer's observers and are emptied by
     * onDestory.
     */
    class ThematicManager{
        /**
         * Stays null until a layer fetch in loadLayers reaches its mapping step; once it is
         * non-null, later calls skip the fetch.
         */
        private List<SolrotraMapLayer> solrotraMapLayers;
        private  SolrotraMap solrotraMap;
        private SparseArray<List<Marker>> markersMap;
        private SparseArray<List<Polyline>> polylinesMap;
        private SparseArray<List<Polygon>> polygonsMap;
        /**
         * Set as soon as drawLayer starts, before any overlay exists, so a later load can tell
         * that drawing is under way even while the overlay maps are still empty.
         */
        private boolean layersDrawn;
        public ThematicManager(SolrotraMap solrotraMap){
            this.solrotraMap = solrotraMap;
            markersMap = new SparseArray<>();
            polylinesMap = new SparseArray<>();
            polygonsMap = new SparseArray<>();
        }

        /**
         * Reads the centre as an array with latitude at index 0 and longitude at index 1, plus an
         * integer zoom. If the options are missing or malformed, the exception is swallowed and
         * the camera stays where it is.
         */
        public void moveSolrotraMapCenter(){
            try {
                double lat = solrotraMap.getOptions().getCenter().getDouble(0);
                double lng = solrotraMap.getOptions().getCenter().getDouble(1);
                int zoom = solrotraMap.getOptions().getZoom();
                aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(lat,lng),zoom));
            } catch (Exception e) {
            }
        }

        /**
         * With isNeedUpdateLayers false, only the item list is built; with true, overlays are also
         * drawn or re-shown. The camera is recentred on every call either way.
         */
        public Observable<RxLoadListResult<ThematicItemVO>> loadLayers(boolean isNeedUpdateLayers) {
            moveSolrotraMapCenter();
            if (solrotraMapLayers == null) {
                return ResDataManager.GpThematicMap.MapLayer.loadFromSolrotraMap(solrotraMap)
                        .map(new Function<List<SolrotraMapLayer>, RxLoadListResult<ThematicItemVO>>() {
                            @Override
                            public RxLoadListResult<ThematicItemVO> apply(List<SolrotraMapLayer> solrotraMapLayers) throws Exception {
                                try {
                                    List<ThematicItemVO> items = new ArrayList<>();
                                    // The fetched layers are cached during mapping, so they are
                                    // kept only when the stream is subscribed and reaches this
                                    // step.
                                    ThematicManager.this.solrotraMapLayers = solrotraMapLayers;
                                    if (solrotraMapLayers != null) {
                                        boolean isshowAll = false;
                                        // Existing overlays mean this map was drawn before, so
                                        // they are shown again rather than drawn a second time,
                                        // which would duplicate them.
                                        if (markersMap != null && markersMap.size()> 0||
                                                polylinesMap != null && polylinesMap.size()> 0||
                                                polygonsMap != null && polygonsMap.size()> 0) {
                                            isshowAll = true;
                                        }
                                        for (SolrotraMapLayer item : solrotraMapLayers) {
                                            items.add(new ThematicItemVO(item));
                                            if (isNeedUpdateLayers) {
                                                if (isshowAll) {
                                                    // showAllElement already covers every layer, so each
                                                    // pass of the loop sets the same visibility again.
                                                    showAllElement(true);
                                                } else {
                                                    drawLayer(item);
                                                }
                                            }
                                        }
                                    }

                                    RxLoadListResult<ThematicItemVO> result = new RxLoadListResult<>(0, "");
                                    result.data = items;
                                    return result;
                                } catch (Exception e) {
                                    // Any exception here, including one raised while drawing, is
                                    // returned as code 1 with its message.
                                    return new RxLoadListResult<ThematicItemVO>(1, e.getMessage());
                                }
                            }
                        });
            } else {
                return Observable.create(new ObservableOnSubscribe<RxLoadListResult<ThematicItemVO>>() {
                    @Override
                    public void subscribe(ObservableEmitter<RxLoadListResult<ThematicItemVO>> emitter) throws Exception {
                        try {
                            List<ThematicItemVO> items = new ArrayList<>();

                            if (solrotraMapLayers != null) {
                                // Starting from layersDrawn covers the window in which drawLayer
                                // has run but its asynchronous results have not yet filled the
                                // overlay maps. For example, select A, switch to B, and return to
                                // A before A's elements arrive: the maps are empty but layersDrawn
                                // is true, so showAllElement runs instead of drawing every layer
                                // twice.
                                boolean isshowAll = layersDrawn;
                                if (markersMap != null && markersMap.size()> 0||
                                        polylinesMap != null && polylinesMap.size()> 0||
                                        polygonsMap != null && polygonsMap.size()> 0) {
                                    isshowAll = true;
                                }
                                for (SolrotraMapLayer item : solrotraMapLayers) {
                                    items.add(new ThematicItemVO(item));
                                    if (isNeedUpdateLayers) {
                                        if (isshowAll) {
                                            showAllElement(true);
                                        } else {
                                            drawLayer(item);
                                        }
                                    }
                                }
                            }

                            RxLoadListResult<ThematicItemVO> result = new RxLoadListResult<>(0, "");
                            result.data = items;
                            emitter.onNext(result);
                            emitter.onComplete();
                        } catch (Exception e) {
                            emitter.onNext(new RxLoadListResult<ThematicItemVO>(1, e.getMessage()));
                            emitter.onComplete();
                        }
                    }
                });
            }
        }

        /**
         * 地图绘制方法
         */
        public void drawLayer( SolrotraMapLayer solrotraMapLayer) {
            // Set synchronously, first, so loadLayers sees it even though the overlays are added
            // later on the main thread. A geometry type other than the three handled below still
            // sets it while drawing nothing.
            layersDrawn = true;
            // Builds the layer's style icon on the io scheduler and falls back to the default
            // marker drawable when the style yields none. It is used only in the line and polygon
            // branches, where combineLatest waits for both this icon and the element list.
            Observable<Bitmap> iconObservable = Observable
                    .create(new ObservableOnSubscribe<Bitmap>() {
                        @Override
                        public void subscribe(ObservableEmitter<Bitmap> emitter) throws Exception {
                            try {
                                Bitmap bitmap = IconBitmapManager
                                        .drawBitmapBySolrotraElementStyle(solrotraMapLayer.getStyle());
                                if (bitmap == null) {
                                    bitmap = MyBitMapUtil.getBitmapFromDrawable(
                                            MyApplication.getInstance().getApplicationContext(),
                                            R.drawable.ic_map_default_marker);
                                }
                                emitter.onNext(bitmap);
                                emitter.onComplete();
                            } catch (Exception e) {
                                emitter.onError(e);
                            }
                        }
                    })
                    .subscribeOn(Schedulers.io());

            // Receives results through observeOn(mainThread), so overlays are added on the main
            // thread. Each Marker carries its SolrotraMarker via setObject, so the source element
            // can be read back from the Marker.
            Observer<List<RxMarkerObject>> markerObserver = new Observer<List<RxMarkerObject>>() {
                @Override
                public void onSubscribe(Disposable d) {

                }

                @Override
                public void onNext(List<RxMarkerObject> rxMarkerObjects) {
                    for (RxMarkerObject item : rxMarkerObjects) {
                        Marker aMapMarker = drawMarker(item.aMapMarkerVO);
                        // The stacking order comes from the layer's legend_order and is shared by
                        // every overlay of the layer.
                        aMapMarker.setZIndex(solrotraMapLayer.getLegend_order());
                        aMapMarker.setObject(item.solrotraMarker);
                        // Visibility is decided when results arrive. If another map was selected
                        // in the meantime, these markers are added hidden and only appear through
                        // a later showAllElement(true).
                        aMapMarker.setVisible(isSelected());
                        // A list is created the first time a layer id is seen. Layers with no
                        // drawn overlays have no entry, which the show methods treat as nothing to
                        // toggle.
                        List<Marker> markers = markersMap.get(solrotraMapLayer.getLayer_id());
                        if (markers == null) {
                            markers = new ArrayList<>();
                            markersMap.put(solrotraMapLayer.getLayer_id(), markers);
                        }
                        markers.add(aMapMarker);
                    }
                }

                // A failed element load ends here with nothing drawn for the layer. layersDrawn
                // stays true, so later loads re-show rather than draw this map.
                @Override
                public void onError(Throwable e) {

                }

                @Override
                public void onComplete() {

                }
            };
            Observer<List<AMapPolylineVO>> polylineAMapObserver = new Observer<List<AMapPolylineVO>>() {
                @Override
                public void onSubscribe(Disposable d) {

                }
                @Override
                public void onNext(List<AMapPolylineVO> aMapPolylineVOS) {
                    for (AMapPolylineVO item : aMapPolylineVOS) {
                        Polyline polyline = drawLine(item);
                        // Follows the same arrival-time visibility rule as the markers.
                        polyline.setVisible(isSelected());
                        polyline.setZIndex(solrotraMapLayer.getLegend_order());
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
            Observer<List<AMapPolygonVO>> polygonAMapObserver = new Observer<List<AMapPolygonVO>>() {
                @Override
                public void onSubscribe(Disposable d) {

                }
                @Override
                public void onNext(List<AMapPolygonVO> aMapPolygonVOS) {
                    for (AMapPolygonVO item : aMapPolygonVOS) {
                        // For polygons, the zIndex is set on the value object before drawing
                        // rather than on the drawn overlay.
                        item.setzIndex(solrotraMapLayer.getLegend_order());
                        Polygon polygon = drawPolygon(item);
                        polygon.setVisible(isSelected());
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
            if (solrotraMapLayer.getGeometry_type() == 0) {//点
                // The marker icon is built synchronously on the calling thread and scaled to a
                // square of map_common_marker_width pixels. One BitmapDescriptor is then shared by
                // every marker of this layer.
                Bitmap markerBitmap = IconBitmapManager
                        .drawBitmapBySolrotraElementStyle(solrotraMapLayer.getStyle());
                if (markerBitmap == null) {
                    markerBitmap = MyBitMapUtil.getBitmapFromDrawable(
                            MyApplication.getInstance().getApplicationContext(),
                            R.drawable.ic_map_default_marker);
                }
                int size = MyApplication.getInstance().getResources().getDimensionPixelSize(R.dimen.map_common_marker_width);
                Bitmap bitmap2 = BitmapUtil.scaleBitmap(markerBitmap, size, size,false);
                BitmapDescriptor bitDescriptor = BitmapDescriptorFactory.fromBitmap(bitmap2);
                Observable<List<RxMarkerObject>> drawLayerObservable
                        = ResDataManager.GpThematicMap.MapLayer.loadElement(solrotraMapLayer)
                        .map(new Function<List<? extends SolrotraObj>, List<RxMarkerObject>>() {
                            @Override
                            public List<RxMarkerObject> apply(List<? extends SolrotraObj> solrotraObjs) throws Exception {
                                List<RxMarkerObject> aMapMarkerVOList = new ArrayList<>();
                                if (solrotraObjs != null) {
                                    for (SolrotraObj item : solrotraObjs) {
                                        // Elements of other types in a point layer are skipped,
                                        // and a null list yields an empty result, so no markers
                                        // are drawn.
                                        if (item.getSolrotraType() == SolrotraType.Marker) {
                                            SolrotraMarker solrotraMarker = (SolrotraMarker) item;
                                            AMapMarkerVO aMapMarkerVO = new AMapMarkerVO(solrotraMarker,bitDescriptor);

                                            aMapMarkerVOList.add(new RxMarkerObject(aMapMarkerVO,solrotraMarker));
                                        }
                                    }
                                }
                                return aMapMarkerVOList;
                            }
                        });
                drawLayerObservable.observeOn(AndroidSchedulers.mainThread()).subscribe(markerObserver);

            } else if (solrotraMapLayer.getGeometry_type() == 1) {//线
                // combineLatest fires only after both the icon and the element list have emitted.
                // Only Line elements become polylines, styled from the layer style.
                Observable.combineLatest(iconObservable, ResDataManager.GpThematicMap.MapLayer.loadElement(solrotraMapLayer), new BiFunction<Bitmap, List<? extends SolrotraObj>, List<AMapPolylineVO>>() {
                    @Override
                    public List<AMapPolylineVO> apply(Bitmap bitmap, List<? extends SolrotraObj> solrotraObjs) throws Exception {
                        List<AMapPolylineVO> aMapMarkerVOList = new ArrayList<>();
                        if (solrotraObjs != null) {
                            for (SolrotraObj item : solrotraObjs) {
                                if (item.getSolrotraType() == SolrotraType.Line) {
                                    AMapPolylineVO aMapPolylineVO = new AMapPolylineVO((SolrotraLine) item, solrotraMapLayer.getStyle());
                                    aMapMarkerVOList.add(aMapPolylineVO);
                                }
                            }
                        }
                        return aMapMarkerVOList;
                    }
                }) .observeOn(AndroidSchedulers.mainThread()).subscribe(polylineAMapObserver);
            } else if (solrotraMapLayer.getGeometry_type() == 2) {//面
                Observable.combineLatest(iconObservable, ResDataManager.GpThematicMap.MapLayer.loadElement(solrotraMapLayer), new BiFunction<Bitmap, List<? extends SolrotraObj>, List<AMapPolygonVO>>() {
                    @Override
                    public List<AMapPolygonVO> apply(Bitmap bitmap, List<? extends SolrotraObj> solrotraObjs) throws Exception {
                        List<AMapPolygonVO> aMapMarkerVOList = new ArrayList<>();
                        BitmapDescriptorFactory.fromBitmap(bitmap);
                        if (solrotraObjs != null) {
                            for (SolrotraObj item : solrotraObjs) {
                                // Only Polygon elements become polygons, styled from the layer
                                // style.
                                if (item.getSolrotraType() == SolrotraType.Polygon) {
                                    AMapPolygonVO aMapPolygonVO = new AMapPolygonVO((SolrotraPolygon) item, solrotraMapLayer.getStyle());
                                    aMapMarkerVOList.add(aMapPolygonVO);
                                }
                            }
                        }
                        return aMapMarkerVOList;
                    }
                }) .observeOn(AndroidSchedulers.mainThread()).subscribe(polygonAMapObserver);
            }
        }
        /**
         * sortId is used as the layer-id key here. Lookups return null for overlay kinds not drawn
         * in that layer, and each helper skips a null list.
         */
        private void showMapElement(int sortId, boolean show) {
            showMapElementMarker(markersMap.get(sortId), show);
            showMapElementPolyline(polylinesMap.get(sortId), show);
            showMapElementPolygon(polygonsMap.get(sortId), show);
        }

        private void showMapElementMarker(List<Marker> aMapMarkers, boolean show) {
            if (aMapMarkers  != null) {
                for (Marker item : aMapMarkers) {
                    item.setVisible(show);
                }
            }
        }

        private void showMapElementPolyline(List<Polyline> aMapPolylines, boolean show) {
            if (aMapPolylines  != null) {
                for (Polyline item : aMapPolylines) {
                    item.setVisible(show);
                }
            }
        }

        private void showMapElementPolygon(List<Polygon> aMapPolylines, boolean show) {
            if (aMapPolylines != null) {
                for (Polygon item : aMapPolylines) {
                    item.setVisible(show);
                }
            }
        }

        private boolean isSelected() {
            // Boxes this map's id before calling equals, so a null selectMapId gives false and
            // overlays drawn before any selection are added hidden.
            return Integer.valueOf(solrotraMap.getId()).equals(selectMapId);
        }

        public void onCreate(){

        }
        public void onDestory(){
            // Drops the references to the drawn overlays without hiding or removing them, so later
            // showAllElement or setLayerVisible calls can no longer reach them.
            markersMap.clear();
            polylinesMap.clear();
            polygonsMap.clear();
        }

        //地图显示隐藏
        public void showAllElement(boolean show) {
            // Every stored list was created non-null by an observer, so the loops need no null
            // check.
            for (int i = 0; i < markersMap.size(); i++) {
                List<Marker> marker = markersMap.valueAt(i);
                for (Marker item : marker) {
                    item.setVisible(show);
                }
            }
            for (int i = 0; i < polylinesMap.size(); i++) {
                List<Polyline> polyline = polylinesMap.valueAt(i);
                for (Polyline item : polyline) {
                    item.setVisible(show);
                }
            }
            for (int i = 0; i < polygonsMap.size(); i++) {
                List<Polygon> polygon = polygonsMap.valueAt(i);
                for (Polygon item : polygon) {
                    item.setVisible(show);
                }
            }
        }

    }

    /**
     * 图层点击
     * @param sortId
     * @param layerId
     * @param show
     */
    public void setLayerVisible(int sortId,int layerId,boolean show) {
        // The first argument picks the manager by map id and must be a loaded key; the second is
        // the layer id. A layer with no overlays yet is ignored, and overlays that arrive later
        // follow isSelected rather than this flag.
        thematicManagerList.get(sortId).showMapElement(layerId,show);
    }

    /**
     * Pairs each marker value object with its source element so the observer can attach the
     * element to the drawn Marker through setObject.
     */
    private class RxMarkerObject{
        AMapMarkerVO aMapMarkerVO;
        SolrotraMarker solrotraMarker;

        public RxMarkerObject(AMapMarkerVO aMapMarkerVO, SolrotraMarker solrotraMarker) {
            this.aMapMarkerVO = aMapMarkerVO;
            this.solrotraMarker = solrotraMarker;
        }
    }
}
