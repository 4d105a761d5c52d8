/*
 * Holds the state behind a map screen: thematic map elements, the user's own position and other
 * members' positions, each exposed as LiveData. loadThematicList loads the thematic maps and
 * creates one ThematicManager per map id. onThematicSelected then picks a manager, which loads its
 * layers once, draws each layer's elements off the main thread and appends them to
 * mapElementLiveData. Visibility changes and map switches do not remove elements from that list;
 * they rewrite each element's status and republish the affected layer's list. The personal
 * position LiveData feeds myPosition, and a routing-table stream feeds memberPosition one member
 * at a time.
 */
package com.lanbero.operator;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.SparseArray;

import androidx.annotation.Nullable;
import androidx.arch.core.util.Function;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;

import com.lanbero.solrotra_rx.core.SolrotraElementStyle;
import com.lanbero.solrotra_rx.core.SolrotraGeometry;
import com.lanbero.solrotra_rx.core.SolrotraLine;
import com.lanbero.solrotra_rx.core.SolrotraMap;
import com.lanbero.solrotra_rx.core.SolrotraMapLayer;
import com.lanbero.solrotra_rx.core.SolrotraMarker;
import com.lanbero.solrotra_rx.core.SolrotraMember;
import com.lanbero.solrotra_rx.core.SolrotraObj;
import com.lanbero.solrotra_rx.core.SolrotraPolygon;
import com.lanbero.solrotra_rx.core.SolrotraType;
import com.lanbero.operator.ble.utils.MacUtil;
import com.lanbero.operator.business.PersonalBusiness;
import com.lanbero.operator.business.PositionBusiness;
import com.lanbero.operator.common.IconBitmapManager;
import com.lanbero.operator.common.MyApplication;
import com.lanbero.operator.common.MyBitMapUtil;
import com.lanbero.operator.common.data.ResDataManager;
import com.lanbero.operator.common.data.RxLoadListResult;
import com.lanbero.operator.common.map.sidebar.SelectThematicVO;
import com.lanbero.operator.common.utils.MyTimeUtil;
import com.lanbero.operator.model.Position;
import com.lanbero.operator.service.RoutingTableBean;
import com.lanbero.operator.thematic.ThematicItemVO;
import com.lanbero.util.BitmapUtil;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.LatLng;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.BiFunction;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class MainMapViewModel extends ViewModel {
    /**
     * New batches of drawn elements are appended to a copy of the current value. showMapElement
     * and removeMapElement instead set it to a single layer's list, so observers must read each
     * element's statu to know what changed.
     */
    public MutableLiveData<List<MapElement>> mapElementLiveData = new MutableLiveData<>();

    /**
     * Set once per routing-table entry on the main thread, so observers see each member in turn
     * rather than a whole table.
     */
    public MutableLiveData<UserPosition> memberPosition = new MutableLiveData<>();


    /**
     * Each Position is turned into a UserPosition and wrapped in a fresh LiveData that already
     * holds it, so observers get the converted value at once. The conversion, including the local
     * member lookup and icon scaling, runs on the main thread.
     */
    public LiveData<UserPosition> myPosition = Transformations.switchMap(PersonalBusiness.getInstance().positionMutableLiveData, new Function<Position, LiveData<UserPosition>>() {
        @Override
        public LiveData<UserPosition> apply(Position input) {
            MainMapViewModel.UserPosition p = new UserPosition(input);
            MutableLiveData<UserPosition> data = new MutableLiveData<>();
            data.setValue(p);
            return data;
        }
    });


    public MainMapViewModel() {
        // The routing-table stream is observed on a computation thread, so each value is handed to
        // the main thread and set there; postValue would keep only the last member of a table. The
        // subscription lives as long as the stream and is not tied to this ViewModel.
        PositionBusiness.getInstance().getRoutingTableBeanPublishSubject().subscribeOn(Schedulers.computation()).subscribe(new Observer<List<RoutingTableBean>>() {

            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(List<RoutingTableBean> routingTableBeans) {
                // Null or empty tables publish nothing. For a table of three members, three
                // UserPosition values are built here on the computation thread and set one after
                // another on the main thread.
                if (routingTableBeans != null && routingTableBeans.size() > 0) {
                    for (RoutingTableBean bean : routingTableBeans) {
                        MainMapViewModel.UserPosition p = new UserPosition(bean);
                        AndroidSchedulers.mainThread().scheduleDirect(() -> memberPosition.setValue(p));
                    }
                }
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Id of the thematic map currently shown. It is null until the first onThematicSelected call,
     * which compares against it to decide whether to redraw.
     */
    Integer selectMapId;

    /**
     * The map id must already have a manager from loadThematicList. The returned update is null
     * when the map's options hold no readable center or zoom.
     */
    public CameraUpdate getThematicCenter(int mapId) {
        ThematicManager thematicManager = thematicManagerList.get(mapId);
        return thematicManager.moveSolrotraMapCenter();
    }


    /**
     * Maps each loaded map group to a SelectThematicVO and also registers a ThematicManager under
     * the group's id, replacing any earlier manager with that id along with its cached layers and
     * drawn lists. Result codes are 0 with the list on success (an empty list when data is null),
     * 1 with the upstream message on failure, and 2 with the exception message if the conversion
     * throws.
     */
    public Observable<RxLoadListResult<SelectThematicVO>> loadThematicList() {
        return ResDataManager.GpThematicMap.LayerGroup.load().map(new io.reactivex.functions.Function<RxLoadListResult<SolrotraMap>, RxLoadListResult<SelectThematicVO>>() {
            @Override
            public RxLoadListResult<SelectThematicVO> apply(RxLoadListResult<SolrotraMap> result) throws Exception {
                try {
                    if (result.isSuccess()) {
                        List<SelectThematicVO> selectList = new ArrayList<>();
                        if (result.data != null) {
                            for (SolrotraMap layerGroup :
                                    result.data) {
                                selectList.add(new SelectThematicVO(layerGroup));
                                thematicManagerList.put(layerGroup.getId(), new ThematicManager(layerGroup));
                            }
                        }
                        RxLoadListResult<SelectThematicVO> result1 = new RxLoadListResult<>(0, "");
                        result1.data = selectList;
                        return result1;
                    } else {
                        return new RxLoadListResult<>(1, result.getMsg());
                    }
                } catch (Exception e) {
                    return new RxLoadListResult<>(2, e.getMessage());
                }
            }
        });
    }

    SparseArray<ThematicManager> thematicManagerList = new SparseArray<>();


    /**
     * Requires a manager for mapId, so loadThematicList must have emitted first. Example:
     * selecting 5 first draws map 5; selecting 5 again lists its layers without drawing; selecting
     * 7 next marks every element of map 5 destroyed and draws map 7. The old map is cleared before
     * selectMapId is overwritten, so the lookup still finds the previous manager.
     */
    public Observable<RxLoadListResult<ThematicItemVO>> onThematicSelected(int mapId) {
        // Only redraw when a different map is selected
        boolean needUpadte;
        if (selectMapId == null) {
            needUpadte = true;
        } else if (selectMapId.intValue() == mapId) {
            needUpadte = false;
        } else {
            needUpadte = true;
        }

        if (needUpadte) {
            if (selectMapId != null) {
                ThematicManager oldManager = thematicManagerList.get(selectMapId.intValue());
                oldManager.removeAllElement(false);
            }
        }
        selectMapId = mapId;

        return thematicManagerList.get(mapId).loadLayers(needUpadte);
    }

    /**
     * Forwards to the map's manager. Only layers whose elements have already been drawn are
     * affected.
     */
    public void setLayerVisible(int mapId, int layerId, boolean isVisible) {
        ThematicManager thematicManager = thematicManagerList.get(mapId);
        thematicManager.showMapElement(layerId, isVisible);
    }

    /**
     * Per-map holder created by loadThematicList. It caches the map's layer list after the first
     * load and keeps, for each layer id, the list of elements drawn for it, which later status
     * changes reuse.
     */
    class ThematicManager {
        private SolrotraMap solrotraMap;
        private List<SolrotraMapLayer> solrotraMapLayers;
        /**
         * Filled by drawLayer only for layers that have at least one object of the matching type.
         * Other layers get no entry, so showing, hiding or removing them publishes nothing.
         */
        SparseArray<List<MapElement>> layerIdListMapElement = new SparseArray<>();

        public ThematicManager(SolrotraMap map) {
            this.solrotraMap = map;
        }

        /**
         * Reads center index 0 as latitude and index 1 as longitude, plus the map's zoom. Any
         * exception while reading the options, such as a missing center, yields null instead of
         * throwing.
         */
        public CameraUpdate moveSolrotraMapCenter() {
            try {
                double lat = solrotraMap.getOptions().getCenter().getDouble(0);
                double lng = solrotraMap.getOptions().getCenter().getDouble(1);
                int zoom = solrotraMap.getOptions().getZoom();
                CameraUpdate update = CameraUpdateFactory.newLatLngZoom(new LatLng(lat, lng), zoom);
                return update;
            } catch (Exception e) {
            }
            return null;
        }

        public void onCreate() {

        }

        public void onDestory() {

        }


        /**
         * The first call fetches the layers and caches them inside the map step; later calls
         * replay the cache when subscribed. Either way each layer becomes a ThematicItemVO, and
         * layers are drawn only when needUpadte is true. Exceptions while building the list become
         * a result with code 1, while an error emitted by the fetch itself still reaches the
         * subscriber as onError.
         */
        public Observable<RxLoadListResult<ThematicItemVO>> loadLayers(boolean needUpadte) {
            if (solrotraMapLayers == null) {
                Observable<List<SolrotraMapLayer>> observable = ResDataManager.GpThematicMap.MapLayer.loadFromSolrotraMap(solrotraMap);
                return observable.map(new io.reactivex.functions.Function<List<SolrotraMapLayer>, RxLoadListResult<ThematicItemVO>>() {
                    @Override
                    public RxLoadListResult<ThematicItemVO> apply(List<SolrotraMapLayer> solrotraMapLayers) throws Exception {
                        try {
                            ThematicManager.this.solrotraMapLayers = solrotraMapLayers;
                            List<ThematicItemVO> vos = new ArrayList<>();
                            if (solrotraMapLayers != null) {
                                for (SolrotraMapLayer layer :
                                        solrotraMapLayers) {
                                    vos.add(new ThematicItemVO(layer));
                                    if (needUpadte) {
                                        drawLayer(layer);
                                    }
                                }
                            }

                            RxLoadListResult<ThematicItemVO> result = new RxLoadListResult<>(0, "");
                            result.data = vos;
                            return result;
                        } catch (Exception e) {
                            return new RxLoadListResult<>(1, e.getMessage());
                        }
                    }
                });
            } else {
                // Observable.create defers the work, so the cached layers are read and drawn at
                // subscription time rather than when this method returns; nothing is drawn if the
                // caller never subscribes.
                return Observable.create(new ObservableOnSubscribe<RxLoadListResult<ThematicItemVO>>() {
                    @Override
                    public void subscribe(ObservableEmitter<RxLoadListResult<ThematicItemVO>> emitter) throws Exception {
                        try {
                            List<ThematicItemVO> vos = new ArrayList<>();
                            if (solrotraMapLayers != null) {
                                for (SolrotraMapLayer layer :
                                        solrotraMapLayers) {
                                    vos.add(new ThematicItemVO(layer));
                                    if (needUpadte) {
                                        drawLayer(layer);
                                    }
                                }
                            }

                            RxLoadListResult<ThematicItemVO> result = new RxLoadListResult<>(0, "");
                            result.data = vos;
                            emitter.onNext(result);
                            emitter.onComplete();
                        } catch (Exception e) {
                            emitter.onNext(new RxLoadListResult<>(1, e.getMessage()));
                            emitter.onComplete();
                        }
                    }
                });
            }
        }


        /**
         * Draws one layer by geometry type: 0 for markers, 1 for lines, 2 for polygons. Any other
         * type draws nothing. Each branch keeps only objects of its own SolrotraType and records
         * them under the layer id.
         */
        public void drawLayer(SolrotraMapLayer solrotraMapLayer) {
            // Icon source for line and polygon layers: the style's bitmap, or the default marker
            // drawable when none can be drawn, produced on a computation thread. An exception
            // becomes onError, which the observer below ignores, so that layer then draws nothing.
            Observable<Bitmap> observableIcon = Observable.create(new ObservableOnSubscribe<Bitmap>() {
                @Override
                public void subscribe(ObservableEmitter<Bitmap> emitter) throws Exception {
                    try {
                        Bitmap bitmap = IconBitmapManager.drawBitmapBySolrotraElementStyle(solrotraMapLayer.getStyle());
                        if (bitmap == null) {
                            Context context = MyApplication.getInstance().getApplicationContext();
                            bitmap = MyBitMapUtil.getBitmapFromDrawable(context, R.drawable.ic_map_default_marker);
                        }
                        emitter.onNext(bitmap);
                        emitter.onComplete();
                    } catch (Exception e) {
                        emitter.onError(e);
                    }
                }
            }).subscribeOn(Schedulers.computation());
            // Shared by all branches and called on the main thread, which setValue requires. Each
            // batch is appended to a copy of the current elements so earlier layers stay in the
            // list; with 4 elements shown and 3 new ones, observers get a list of 7.
            Observer<List<MapElement>> observer = new Observer<List<MapElement>>() {
                @Override
                public void onSubscribe(Disposable d) {

                }

                @Override
                public void onNext(List<MapElement> mapElements) {
                    List<MapElement> oldList = new ArrayList<>();
                    if (mapElementLiveData.getValue() != null) {
                        oldList.addAll(mapElementLiveData.getValue());
                    }
                    List<MapElement> addList = mapElements;
                    oldList.addAll(addList);
                    mapElementLiveData.setValue(oldList);
                }

                @Override
                public void onError(Throwable e) {

                }

                @Override
                public void onComplete() {

                }
            };

            // Marker layers build their icon synchronously on the calling thread and scale it to a
            // square of map_common_marker_width pixels. Every marker of the layer shares that one
            // bitmap, while its elements load on an io thread.
            if (solrotraMapLayer.getGeometry_type() == 0) {
                Bitmap bitmapIcon = IconBitmapManager.drawBitmapBySolrotraElementStyle(solrotraMapLayer.getStyle());
                if (bitmapIcon == null) {
                    Context context = MyApplication.getInstance().getApplicationContext();
                    bitmapIcon = MyBitMapUtil.getBitmapFromDrawable(context, R.drawable.ic_map_default_marker);
                }
                int scaleWidth = MyApplication.getInstance().getResources().getDimensionPixelSize(R.dimen.map_common_marker_width);
                final Bitmap finalBitmapIcon = BitmapUtil.scaleBitmap(bitmapIcon, scaleWidth, scaleWidth, false);
                ResDataManager.GpThematicMap.MapLayer.loadElement(solrotraMapLayer).subscribeOn(Schedulers.io()).map(new io.reactivex.functions.Function<List<? extends SolrotraObj>, List<MapElement>>() {
                    @Override
                    public List<MapElement> apply(List<? extends SolrotraObj> solrotraObjs) throws Exception {
                        List<MapElement> result = new ArrayList<>();
                        if (solrotraObjs != null) {
                            for (SolrotraObj obj : solrotraObjs) {
                                if (obj.getSolrotraType() == SolrotraType.Marker) {
                                    SolrotraMarker solrotraMarker = (SolrotraMarker) obj;
                                    MainMapViewModel.MapElement item = new MainMapViewModel.MapElement();
                                    item.geoType = solrotraMapLayer.getGeometry_type();
                                    item.layerId = solrotraMapLayer.getLayer_id();
                                    item.solrotraElementStyle = solrotraMarker.getStyle();
                                    item.solrotraGeometry = solrotraMarker.getGeometry();
                                    item.elementId = solrotraMarker.getId();
                                    item.elementType = solrotraMarker.getType();
                                    item.statu = MapElement.STATU_CREATE;
                                    item.bitmap = finalBitmapIcon;
                                    item.elementName = solrotraMarker.getName();
                                    result.add(item);
                                    // The same result list is stored under the layer id, so the
                                    // map entry and the emitted batch are one object. Later status
                                    // changes through it also alter the elements in
                                    // mapElementLiveData, which hold the same MapElement
                                    // instances.
                                    layerIdListMapElement.put(solrotraMapLayer.getLayer_id(), result);
                                }
                            }
                        }
                        return result;
                    }
                }).observeOn(AndroidSchedulers.mainThread()).subscribe(observer);

                // Returns here so marker layers skip the line and polygon checks.
                return;
            }

            if (solrotraMapLayer.getGeometry_type() == 1) {
                // combineLatest emits only once both sources have a value. The icon source emits
                // once, so each loaded element list yields one batch. Line elements get no bitmap.
                Observable.combineLatest(observableIcon, ResDataManager.GpThematicMap.MapLayer.loadElement(solrotraMapLayer), new BiFunction<Bitmap, List<? extends SolrotraObj>, List<MapElement>>() {
                    @Override
                    public List<MapElement> apply(Bitmap bitmap, List<? extends SolrotraObj> solrotraObjs) throws Exception {
                        List<MapElement> result = new ArrayList<>();
                        if (solrotraObjs != null) {
                            for (SolrotraObj obj : solrotraObjs) {
                                if (obj.getSolrotraType() == SolrotraType.Line) {
                                    SolrotraLine solrotraLine = (SolrotraLine) obj;
                                    MainMapViewModel.MapElement item = new MainMapViewModel.MapElement();
                                    item.geoType = solrotraMapLayer.getGeometry_type();
                                    item.layerId = solrotraMapLayer.getLayer_id();
                                    item.solrotraElementStyle = solrotraLine.getStyle();
                                    item.solrotraGeometry = solrotraLine.getGeometry();
                                    item.elementId = solrotraLine.getId();
                                    item.elementType = solrotraLine.getType();
                                    item.statu = MapElement.STATU_CREATE;
                                    item.elementName = solrotraLine.getName();
                                    result.add(item);
                                    layerIdListMapElement.put(solrotraMapLayer.getLayer_id(), result);
                                }
                            }
                        }
                        return result;
                    }
                }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
            }

            if (solrotraMapLayer.getGeometry_type() == 2) {
                // Same shape as the line branch, but keeping only Polygon objects; their bitmap
                // field stays null.
                Observable.combineLatest(observableIcon, ResDataManager.GpThematicMap.MapLayer.loadElement(solrotraMapLayer), new BiFunction<Bitmap, List<? extends SolrotraObj>, List<MapElement>>() {
                    @Override
                    public List<MapElement> apply(Bitmap bitmap, List<? extends SolrotraObj> solrotraObjs) throws Exception {
                        List<MapElement> result = new ArrayList<>();
                        if (solrotraObjs != null) {
                            for (SolrotraObj obj : solrotraObjs) {
                                if (obj.getSolrotraType() == SolrotraType.Polygon) {
                                    SolrotraPolygon solrotraPolygon = (SolrotraPolygon) obj;
                                    MainMapViewModel.MapElement item = new MainMapViewModel.MapElement();
                                    item.geoType = solrotraMapLayer.getGeometry_type();
                                    item.layerId = solrotraMapLayer.getLayer_id();
                                    item.solrotraElementStyle = solrotraPolygon.getStyle();
                                    item.solrotraGeometry = solrotraPolygon.getGeometry();
                                    item.elementId = solrotraPolygon.getId();
                                    item.elementType = solrotraPolygon.getType();
                                    item.statu = MapElement.STATU_CREATE;
                                    item.elementName = solrotraPolygon.getName();
                                    result.add(item);
                                    layerIdListMapElement.put(solrotraMapLayer.getLayer_id(), result);
                                }
                            }
                        }
                        return result;
                    }
                }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
            }
        }

        /**
         * Rewrites the status of the layer's elements in place and publishes only that layer's
         * list, not the accumulated one. The next append in drawLayer then starts from this
         * shorter value.
         */
        private void showMapElement(int layerId, boolean isVisible) {
            List<MapElement> mapElementList = layerIdListMapElement.get(layerId);
            if (mapElementList != null) {
                for (MapElement element : mapElementList) {
                    element.statu = isVisible ? MapElement.STATU_VISIBLE : MapElement.STATU_INVISIBLE;
                }
                mapElementLiveData.setValue(mapElementList);
            }
        }

        /**
         * Marks every element of every cached layer destroyed, publishing one list per layer that
         * has drawn elements. Does nothing before the layers are loaded.
         */
        public void removeAllElement(boolean isVisible) {
            if (solrotraMapLayers != null) {
                for (SolrotraMapLayer layer :
                        solrotraMapLayers) {
                    removeMapElement(layer.getLayer_id());
                }
            }
        }

        /**
         * The elements stay in layerIdListMapElement; only their status changes and the layer's
         * list is republished.
         */
        private void removeMapElement(int layerId) {
            List<MapElement> mapElementList = layerIdListMapElement.get(layerId);
            if (mapElementList != null) {
                for (MapElement element : mapElementList) {
                    element.statu = MapElement.STATU_DESTORY;
                }
                mapElementLiveData.setValue(mapElementList);
            }
        }
    }

    /**
     * One drawable thematic element, carrying the data needed to render it and a statu telling
     * observers what to do with it.
     */
    public class MapElement {
        public int layerId;
        public int elementId;
        public int elementType;
        public SolrotraGeometry solrotraGeometry;
        public SolrotraElementStyle solrotraElementStyle;
        public String elementName;
        public int geoType;
        /**
         * One of the STATU_ constants below. It is set to STATU_CREATE when built and changed in
         * place later.
         */
        public int statu;
        /**
         * Set only for marker elements; null for lines and polygons.
         */
        public Bitmap bitmap;

        public final static int STATU_CREATE = 1;
        public final static int STATU_DESTORY = 2;
        public final static int STATU_VISIBLE = 3;
        public final static int STATU_INVISIBLE = 4;

        /**
         * Identity is elementId, elementType and geoType only, so the same element in another
         * layer or status is equal. For example, marker 12 of type 3, once created and later
         * hidden, still compares equal to its first copy.
         */
        @Override
        public boolean equals(@Nullable Object obj) {
            if (this == obj) {
                return true;
            }

            if (obj == null || getClass() != obj.getClass()) {
                return false;
            }
            MapElement item = (MapElement) obj;
            return elementId == item.elementId && elementType == item.elementType && geoType == item.geoType;
        }

        @Override
        public int hashCode() {
            // Hashes the same three fields as equals, so the two stay consistent in hashed
            // collections.
            return Objects.hash(elementId, elementType, geoType);
        }
    }


    /**
     * Display data for one person's location, built from either the phone's own Position or a
     * routing-table entry. The name comes from the local member store and the icon from that
     * member's style.
     */
    class UserPosition {

        /**
         * A missing local member gives the name "---" and the default icon, and a null mac gives
         * "---". The time is passed on unchanged, and the icon is scaled to a square of
         * map_common_marker_width pixels.
         */
        public UserPosition(Position position) {
            userId = position.userId;
            SolrotraMember me = ResDataManager.GpPerson.Member.SyncLoaclLoadByUserId(userId);
            realName = me == null ? "---" : me.getRealname();
            mac = position.mac == null ? "---" : position.mac;
            latLng = new LatLng(position.latitude, position.longitude);
            locTime = MyTimeUtil.timeStampToString(position.time);
            Bitmap bitmap = null;
            if (me != null) {
                bitmap = IconBitmapManager.drawBitmapBySolrotraElementStyle(me.getStyle());
            }

            if (bitmap == null) {
                Context context = MyApplication.getInstance().getApplicationContext();
                bitmap = MyBitMapUtil.getBitmapFromDrawable(context, R.drawable.ic_map_default_marker);
            }
            int scaleWidth = MyApplication.getInstance().getResources().getDimensionPixelSize(R.dimen.map_common_marker_width);
            userIcon = BitmapUtil.scaleBitmap(bitmap, scaleWidth, scaleWidth, false);
        }

        public UserPosition(RoutingTableBean bean) {
            userId = bean.memberId;
            SolrotraMember me = ResDataManager.GpPerson.Member.SyncLoaclLoadByUserId(userId);
            realName = me == null ? "---" : me.getRealname();
            // The routing-table mac is converted from its Wi-Fi form to the BLE form and then
            // formatted with colons.
            mac = MacUtil.macFormatWithColon(MacUtil.wifiMacToBleMac(bean.mac));
            latLng = bean.getAmapLatlng();
            // myTime is in seconds
            locTime = MyTimeUtil.timeStampToString((long) bean.myTime * 1000);
            Bitmap bitmap = null;
            if (me != null) {
                bitmap = IconBitmapManager.drawBitmapBySolrotraElementStyle(me.getStyle());
            }
            if (bitmap == null) {
                Context context = MyApplication.getInstance().getApplicationContext();
                bitmap = MyBitMapUtil.getBitmapFromDrawable(context, R.drawable.ic_map_default_marker);
            }
            int scaleWidth = MyApplication.getInstance().getResources().getDimensionPixelSize(R.dimen.map_common_marker_width);
            userIcon = BitmapUtil.scaleBitmap(bitmap, scaleWidth, scaleWidth, false);
        }

        /**
         * The member id for routing-table entries, or the position's user id otherwise; it is used
         * for the local member lookup.
         */
        public int userId;
        public String realName;
        public String mac;
        public Bitmap userIcon;
        public LatLng latLng;
        public String locTime;
    }
}
