/*
 * Keeps local tables of server resources (map layer groups, map layers, apps, layers, devices,
 * events, map elements, members and icons) and hands them out as RxJava observables. Each update()
 * calls the network, and once its request delivers a list (and, for layer groups and map layers,
 * reports success), it empties the matching table and inserts the new rows. The group classes and
 * the top-level update() merge these refreshes. Each load() chooses between network and local
 * reads through getLoadMode. Events and markers made on the device go to an edit-record table and
 * a current table, with ids from the shared nextLocalId counter, and their update() rebuilds the
 * current table while keeping local rows.
 */
package com.lanbero.operator.common.data;

import com.lanbero.solrotra_rx.core.SolrotraApp;
import com.lanbero.solrotra_rx.core.SolrotraDevice;
import com.lanbero.solrotra_rx.core.SolrotraDeviceType;
import com.lanbero.solrotra_rx.core.SolrotraEvent;
import com.lanbero.solrotra_rx.core.SolrotraEventType;
import com.lanbero.solrotra_rx.core.SolrotraFenceEvent;
import com.lanbero.solrotra_rx.core.SolrotraGeometry;
import com.lanbero.solrotra_rx.core.SolrotraGroup;
import com.lanbero.solrotra_rx.core.SolrotraIcon;
import com.lanbero.solrotra_rx.core.SolrotraIconType;
import com.lanbero.solrotra_rx.core.SolrotraLayer;
import com.lanbero.solrotra_rx.core.SolrotraLine;
import com.lanbero.solrotra_rx.core.SolrotraLineType;
import com.lanbero.solrotra_rx.core.SolrotraMap;
import com.lanbero.solrotra_rx.core.SolrotraMapLayer;
import com.lanbero.solrotra_rx.core.SolrotraMarker;
import com.lanbero.solrotra_rx.core.SolrotraMarkerType;
import com.lanbero.solrotra_rx.core.SolrotraMember;
import com.lanbero.solrotra_rx.core.SolrotraObj;
import com.lanbero.solrotra_rx.core.SolrotraOfflinePolygon;
import com.lanbero.solrotra_rx.core.SolrotraOrg;
import com.lanbero.solrotra_rx.core.SolrotraPolygon;
import com.lanbero.solrotra_rx.core.SolrotraPolygonType;
import com.lanbero.solrotra_rx.core.GeoPoint;
import com.lanbero.solrotra_rx.util.query.QueryResult;
import com.lanbero.operator.business.AccountBusiness;
import com.lanbero.operator.common.MyApplication;
import com.lanbero.operator.common.data.res.SolrotraAppTableHelper;
import com.lanbero.operator.common.data.res.SolrotraDeviceTableHelper;
import com.lanbero.operator.common.data.res.SolrotraDeviceTypeTableHelper;
import com.lanbero.operator.common.data.res.SolrotraEventTableHelper;
import com.lanbero.operator.common.data.res.SolrotraEventTypeTableHelper;
import com.lanbero.operator.common.data.res.SolrotraFenceEventTableHelper;
import com.lanbero.operator.common.data.res.SolrotraGroupTableHelper;
import com.lanbero.operator.common.data.res.SolrotraIconTableHelper;
import com.lanbero.operator.common.data.res.SolrotraIconTypeTableHelper;
import com.lanbero.operator.common.data.res.SolrotraLayerTableHelper;
import com.lanbero.operator.common.data.res.SolrotraLineTableHelper;
import com.lanbero.operator.common.data.res.SolrotraLineTypeTableHelper;
import com.lanbero.operator.common.data.res.SolrotraMapLayerTableHelper;
import com.lanbero.operator.common.data.res.SolrotraMapTableHelper;
import com.lanbero.operator.common.data.res.SolrotraMarkerTableHelper;
import com.lanbero.operator.common.data.res.SolrotraMarkerTypeTableHelper;
import com.lanbero.operator.common.data.res.SolrotraMemberTableHelper;
import com.lanbero.operator.common.data.res.SolrotraOfflinePolygonTableHelper;
import com.lanbero.operator.common.data.res.SolrotraPolygonTableHelper;
import com.lanbero.operator.common.data.res.SolrotraPolygonTypeTableHelper;
import com.lanbero.operator.common.data.res.CurrentBean;
import com.lanbero.operator.common.data.res.EditRecordBean;
import com.lanbero.operator.common.data.res.EventCurrentTableHelper;
import com.lanbero.operator.common.data.res.EventEditRecordTableHelper;
import com.lanbero.operator.common.data.res.MarkerCurrentTableHelper;
import com.lanbero.operator.common.data.res.MarkerEditRecordTableHelper;
import com.lanbero.util.DateTimeUtil;
import com.lanbero.util.EmptyUtil;
import com.lanbero.util.log.LogUtil;
import com.alibaba.fastjson.JSONObject;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;
import io.reactivex.subjects.PublishSubject;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 *
 * 资源数据管理类
 *
 */
public class ResDataManager {

    /**
     * value=1: 直接获取网络数据。
     * value=2: 获取本地存储数据。
     */
    @Target(ElementType.PARAMETER)
    @Retention(RetentionPolicy.SOURCE)
    public @interface LoadMode{
    }
    /**
     * Returns 2 on every call, so each mode check in this class takes its local branch and the
     * network branches are reached only if this returns 1. The update() methods do not consult it
     * and call the network.
     */
    public static int getLoadMode(){
        return 2;
    }


    public static Observable<Boolean> commit(){
        //TODO 提交的动作
        return Observable.mergeArray(GpEvent.commit(),GpElement.commit());
    }

    public static Observable<Boolean> update(){
        // Each table is cleared by its own update only after its request succeeds, so a failed or
        // unsubscribed request leaves that table's earlier rows in place.
        // Each source emits its own Boolean, in whatever order the requests finish. Under RxJava
        // merge rules an error from any source ends the merged stream and disposes the others, so
        // tables whose request had not finished keep their earlier rows.
        return Observable.mergeArray(GpThematicMap.update(),Layer.update(),App.update(),GpDevice.update(),
                GpEvent.update(), OfflinePolygon.update(),GpElement.update(),GpPerson.update(),
                GpIcon.update()
        );
    }

    /**
     * Runs on the calling thread with no stream involved, emptying each group's tables in turn.
     * Event.clear and Marker.clear delete only the event and marker tables, so the edit-record and
     * current tables that hold local edits keep their rows.
     */
    public static void clear(){
        GpThematicMap.clear();
        Layer.clear();
        App.clear();
        GpDevice.clear();
        GpEvent.clear();
        OfflinePolygon.clear();
        GpElement.clear();
        GpPerson.clear();
        GpIcon.clear();
    }

    /**
     * Appends one key=value test to a where clause. The key is wrapped in double quotes, with
     * inner double quotes doubled. Numbers and booleans are written bare, null is written as the
     * word null, and any other value is turned to text and wrapped in single quotes. For example,
     * key a"b with value O'Neil gives "a""b"='O''Neil', and key level with value 3 gives
     * "level"=3.
     */
    private static void appendCondition(StringBuilder selection, String key, Object value){
        selection.append('"').append(key.replace("\"", "\"\"")).append('"').append("=");
        if(value == null || value instanceof Number || value instanceof Boolean){
            selection.append(value);
        }else{
            // Doubling the single quote keeps a value such as it's inside the literal as 'it''s',
            // so the quote does not end the literal early.
            selection.append('\'').append(value.toString().replace("'", "''")).append('\'');
        }
    }

    /**
     * The last id handed out by nextLocalId in this process. It starts at 0 and is held only in
     * memory, so after a restart ids again come from now alone until a clash moves them on.
     */
    private static int lastLocalId;

    /**
     * Gives an id from now divided by 1000, moved past the last id given out so that two calls
     * within the same 1000 units of now still get different ids.
     */
    private static synchronized int nextLocalId(long now){
        // Example: now 5400 gives 5. The cast to int keeps only the low 32 bits of the long
        // quotient, so a quotient above Integer.MAX_VALUE wraps to a different number.
        int id = (int) (now/1000);
        // If the next call has now 5900, the quotient is again 5, which is not above the last id
        // 5, so it becomes 6. A later call with now 6100 gives 6 and becomes 7, so ids only grow
        // while the process lives.
        if(id <= lastLocalId){
            id = lastLocalId + 1;
        }
        lastLocalId = id;
        return id;
    }

    /**
     * Shared subject on which refreshes are announced as lists of ResType. It is created lazily
     * and replaced by getResUpdatePublish once it has terminated.
     */
    private static PublishSubject<List<ResType>> resUpdatePublish;

    /**
     * Returns the current subject and creates it on first use. A subject that has received onError
     * or onComplete can no longer emit, so it is swapped for a new one; observers still attached
     * to the old one get nothing more and must subscribe again through this method.
     */
    public static PublishSubject<List<ResType>> getResUpdatePublish(){
        if(resUpdatePublish == null){
            resUpdatePublish = PublishSubject.create();
        }else if(resUpdatePublish.hasThrowable() || resUpdatePublish.hasComplete()){
            resUpdatePublish = PublishSubject.create();
        }
        return resUpdatePublish;
    }


    /**
     * Layer groups (SolrotraMap) and map layers. update() refreshes both and announces each success
     * through getResUpdatePublish.
     */
    public static class GpThematicMap{

        public static Observable<Boolean> update(){
            // The map runs once for each Boolean from either child, so a successful map-layer
            // refresh also pushes a list holding ResType.LayerGroup. A child that yields false
            // pushes nothing, and its false passes on unchanged.
            return Observable.mergeArray(LayerGroup.update(),MapLayer.update()).map(new Function<Boolean, Boolean>() {
                @Override
                public Boolean apply(Boolean success) throws Exception {
                    if(success){
                        try{
                            List<ResType> list = new ArrayList<>();
                            list.add(ResType.LayerGroup);
                            // PublishSubject calls its observers inside onNext, on the thread that
                            // delivered the child's result. Any exception reaching this catch is
                            // only logged, and the Boolean still goes downstream.
                            ResDataManager.getResUpdatePublish().onNext(list);
                        }catch (Exception e){
                            LogUtil.w("Operator.ResDataManager","数据更新推送失败："+e.getMessage());
                        }
                    }
                    return success;
                }
            });
        }

        /**
         * Deletes both tables right away on the calling thread, whereas update empties each one
         * only after its own request succeeds.
         */
        public static void clear(){
            LayerGroup.clear();
            MapLayer.clear();
        }

        /**
         * Layer groups are SolrotraMap rows from the organisation's queryThematic2, stored in the
         * SolrotraMap table and also selectable by an app's layer_group ids.
         */
        public static class LayerGroup{

            public static Observable<Boolean> update(){
                // Yields true only for a result that reports success, and only then empties and
                // refills the table. A failed result yields false and leaves the earlier rows. A
                // request that errors ends with onError and never reaches this map.
                return internetLoad().map(new Function<RxLoadListResult<SolrotraMap>, Boolean>() {
                    @Override
                    public Boolean apply(RxLoadListResult<SolrotraMap> result) throws Exception {
                        if(result.isSuccess()){
                            LayerGroup.clear();
                            SolrotraMapTableHelper.insertAll(result.data);
                            return true;
                        }
                        return false;
                    }
                });
            }

            public static void clear(){
                SolrotraMapTableHelper.delete();
            }

            public static Observable<RxLoadListResult<SolrotraMap>> load(){
                if(getLoadMode() == 1){
                    return internetLoad();
                }
                return localLoad();
            }

            /**
             * The account and organisation are read when this method is called, not on
             * subscription. Each QueryResult is wrapped in an RxLoadListResult, so callers test
             * isSuccess on the wrapper.
             */
            private static Observable<RxLoadListResult<SolrotraMap>> internetLoad(){
                return AccountBusiness.getSolrotraAccount().getSolrotraOrg().queryThematic2()
                        .map(new Function<QueryResult<SolrotraMap>, RxLoadListResult<SolrotraMap>>() {
                            @Override
                            public RxLoadListResult<SolrotraMap> apply(QueryResult<SolrotraMap> result) throws Exception {
                                return new RxLoadListResult<>(result);
                            }
                        });
            }

            // 使用本地加载
            private static Observable<RxLoadListResult<SolrotraMap>> localLoad(){
                // Observable.create defers the table query until subscription, so each subscriber
                // reads the table as it is at that moment. Any exception becomes a code 1 result
                // carrying its message, followed by onComplete, so subscribers never receive
                // onError from this path.
                return Observable.create(new ObservableOnSubscribe<RxLoadListResult<SolrotraMap>>() {
                    @Override
                    public void subscribe(ObservableEmitter<RxLoadListResult<SolrotraMap>> e) throws Exception {
                        try {
                            List<SolrotraMap> list = SolrotraMapTableHelper.query();
                            // In this file, code 0 with an empty message marks success, and data
                            // is filled in after the object is built.
                            RxLoadListResult<SolrotraMap> result = new RxLoadListResult<>(0,"");
                            result.data = list;
                            e.onNext(result);
                            e.onComplete();
                        }catch (Exception ex){
                            e.onNext(new RxLoadListResult<>(1,ex.getMessage()));
                            e.onComplete();
                        }
                    }
                });
            }

            /**
             * Locally, this selects rows whose ids appear in the app options' layer_group list. On
             * the network path it uses the app's own queryMap.
             */
            public static Observable<RxLoadListResult<SolrotraMap>> loadFromSolrotraApp(SolrotraApp app){
                if(getLoadMode() == 1){
                    return internetLoadFromSolrotraApp(app);
                }
                return localLoadFromSolrotraApp(app);
            }

            private static Observable<RxLoadListResult<SolrotraMap>> localLoadFromSolrotraApp(SolrotraApp app){
                SolrotraApp solrotraApp = app;
                return Observable.create(new ObservableOnSubscribe<RxLoadListResult<SolrotraMap>>() {
                    @Override
                    public void subscribe(ObservableEmitter<RxLoadListResult<SolrotraMap>> e) throws Exception {
                        try {
                            // The app and its options are read only when a subscriber arrives. A
                            // null app, null options or a failing query therefore becomes a code 1
                            // result instead of an exception thrown to the caller.
                            List<SolrotraMap> list = SolrotraMapTableHelper.queryByIds(solrotraApp.getOptions().getLayer_group());
                            RxLoadListResult<SolrotraMap> result = new RxLoadListResult<>(0,"");
                            result.data = list;
                            e.onNext(result);
                            e.onComplete();
                        }catch (Exception ex){
                            e.onNext(new RxLoadListResult<>(1,ex.getMessage()));
                            e.onComplete();
                        }
                    }
                });

            }

            private static Observable<RxLoadListResult<SolrotraMap>> internetLoadFromSolrotraApp(SolrotraApp app){
                // The app must be non-null here, because queryMap is called when this method runs,
                // before any subscription.
                return app.queryMap().map(new Function<QueryResult<SolrotraMap>, RxLoadListResult<SolrotraMap>>() {
                    @Override
                    public RxLoadListResult<SolrotraMap> apply(QueryResult<SolrotraMap> result) throws Exception {
                        return  new RxLoadListResult<>(result);
                    }
                });
            }

        }

        /**
         * Map layers come from the organisation's queryMapLayer2. Locally they are read whole, or
         * filtered by layer-group id for one map.
         */
        public static class MapLayer{

            public static Observable<Boolean> update(){
                // Same pattern as LayerGroup.update, for the map-layer table. A result that is not
                // a success yields false, and the table keeps its rows.
                return internetLoad().map(new Function<RxLoadListResult<SolrotraMapLayer>, Boolean>() {
                    @Override
                    public Boolean apply(RxLoadListResult<SolrotraMapLayer> result) throws Exception {
                        if(result.isSuccess()){
                            MapLayer.clear();
                            SolrotraMapLayerTableHelper.insertAll(result.data);
                            return true;
                        }
                        return false;
                    }
                });
            }

            public static void clear(){
                SolrotraMapLayerTableHelper.delete();
            }

            public static Observable<RxLoadListResult<SolrotraMapLayer>> load(){
                if(getLoadMode() == 1){
                    return internetLoad();
                }
                return localLoad();
            }

            private static Observable<RxLoadListResult<SolrotraMapLayer>> internetLoad(){
                return AccountBusiness.getSolrotraAccount().getSolrotraOrg().queryMapLayer2()
                        .map(new Function<QueryResult<SolrotraMapLayer>, RxLoadListResult<SolrotraMapLayer>>() {
                             @Override
                             public RxLoadListResult<SolrotraMapLayer> apply(QueryResult<SolrotraMapLayer> result) throws Exception {
                                 return new RxLoadListResult<>(result);
                             }
                         });
            }

            // 使用本地加载
            private static Observable<RxLoadListResult<SolrotraMapLayer>> localLoad(){
                return Observable.create(new ObservableOnSubscribe<RxLoadListResult<SolrotraMapLayer>>() {
                    @Override
                    public void subscribe(ObservableEmitter<RxLoadListResult<SolrotraMapLayer>> e) throws Exception {
                        try {
                            List<SolrotraMapLayer> list = SolrotraMapLayerTableHelper.query();
                            RxLoadListResult<SolrotraMapLayer> result = new RxLoadListResult<>(0,"");
                            result.data = list;
                            e.onNext(result);
                            e.onComplete();
                        }catch (Exception ex){
                            e.onNext(new RxLoadListResult<>(1,ex.getMessage()));
                            e.onComplete();
                        }
                    }
                });
            }


            /**
             * Emits a plain list with no result wrapper, so failures show up as exceptions or
             * onError rather than as a result code.
             */
            public static Observable<List<SolrotraMapLayer>> loadFromSolrotraMap(SolrotraMap map){
                if(getLoadMode() == 1){
                    return internetLoadFromSolrotraMap(map);
                }
                return localLoadFromSolrotraMap(map);
            }

            private static Observable<List<SolrotraMapLayer>> internetLoadFromSolrotraMap(SolrotraMap map){
                // The network path asks the map object itself for its layers.
                return map.queryLayer();
            }

            private static Observable<List<SolrotraMapLayer>> localLoadFromSolrotraMap(SolrotraMap map){
                // Observable.just runs the query now, on the caller's thread, and replays that one
                // list to each subscriber. A null map or a failing query throws here and does not
                // reach onError.
                return Observable.just(SolrotraMapLayerTableHelper.queryByLayerGroupId(map.getId()));
            }

            /**
             * Elements are picked by the layer's data_param filter, and the geometry type decides
             * whether markers, lines or polygons are read.
             */
            public static Observable<List<? extends SolrotraObj>> loadElement(SolrotraMapLayer layer) {
                if(getLoadMode() == 1){
                    return internetLoadElement(layer);
                }
                return localLoadElement(layer);
            }

            private static Observable<List<? extends SolrotraObj>> internetLoadElement(SolrotraMapLayer layer) {
                // Asks the layer object for its elements, with no local filter applied.
                return layer.queryMapElement();
            }

            private static Observable<List<? extends SolrotraObj>> localLoadElement(SolrotraMapLayer layer) {
                // If data_param is null, keySet throws before any Observable exists, so the
                // exception goes to the caller.
                JSONObject jsonObject = layer.getData_param();

                // For data_param {"type":3,"name":"a"}, the loop produces where  "type"=3 and
                // "name"='a', with the keys in the key set's order. The doubled spaces come from
                // appending " " after each separator.
                StringBuilder selection = new StringBuilder("where ");
                String and = "";
                int selectCount = 0;
                for (String key : jsonObject.keySet()){
                    //1 条件计数
                    selectCount++;
                    //2 拼接Sql条件
                    selection.append(and).append(" ");
                    appendCondition(selection, key, jsonObject.get(key));
                    and = " and ";
                }

                // With no keys, the where text is dropped entirely, so the helper gets an empty
                // string rather than a bare where.
                if(selectCount==0){
                    selection = new StringBuilder();
                }

                // Geometry type 0 reads markers, 1 reads lines and 2 reads polygons. Any other
                // value returns an error Observable, which reaches the subscriber as onError.
                if(layer.getGeometry_type() == 0){
                    return Observable.just(SolrotraMarkerTableHelper.queryByWhereSql(selection.toString()));
                }else if(layer.getGeometry_type() == 1){
                    return Observable.just(SolrotraLineTableHelper.queryByWhereSql(selection.toString()));
                }else if(layer.getGeometry_type() == 2){
                    return Observable.just(SolrotraPolygonTableHelper.queryByWhereSql(selection.toString()));
                }else{
                    return Observable.error(new Exception("未定义的GeometryType,无法加载元素"));
                }

            }

        }

    }

    /**
     * The list of apps from the organisation's queryApps, stored in the app table.
     */
    public static class App{

        public static Observable<List<SolrotraApp>> load(){
            if(getLoadMode() == 1){
                return internetLoad();
            }
            return localLoad();
        }

        private static Observable<List<SolrotraApp>> internetLoad(){
            return AccountBusiness.getSolrotraAccount().getSolrotraOrg().queryApps();
        }

        private static Observable<List<SolrotraApp>> localLoad(){
            // Observable.just runs the table query when load() is called, not on subscription, and
            // replays that same list to every subscriber. A later subscriber does not see later
            // changes to the table.
            return Observable.just(SolrotraAppTableHelper.query());
        }

        public static Observable<Boolean> update(){

            // Runs only when queryApps emits a list. An error from the request skips this map, so
            // the app table keeps its rows, while an empty list from the server empties the table.
            // The bare clear() resolves to App.clear, because the anonymous Function has no clear
            // method of its own.
            return internetLoad().map(new Function<List<SolrotraApp>, Boolean>() {
                @Override
                public Boolean apply(List<SolrotraApp> apps) throws Exception {
                    // 清空
                    clear();
                    SolrotraAppTableHelper.insertAll(apps);
                    return true;
                }
            });
        }

        public static void clear(){
            SolrotraAppTableHelper.delete();
        }

    }

    public static class Layer{

        public static Observable<List<SolrotraLayer>> load(){
            if(getLoadMode() == 1){
                return internetLoad();
            }
            return localLoad();
        }

        private static Observable<List<SolrotraLayer>> internetLoad(){
            // Layers come from the organisation's queryLayer as plain lists, with no success
            // wrapper.
            return AccountBusiness.getSolrotraAccount().getSolrotraOrg().queryLayer();
        }

        private static Observable<List<SolrotraLayer>> localLoad(){
            return Observable.just(SolrotraLayerTableHelper.query());
        }

        /**
         * Same dispatch as MapLayer.loadElement, but for a SolrotraLayer.
         */
        public static Observable<List<? extends SolrotraObj>> loadElement(SolrotraLayer layer){
            if(getLoadMode() == 1){
                return internetLoadElement(layer);
            }
            return localLoadElement(layer);
        }

        private static Observable<List<? extends SolrotraObj>> internetLoadElement(SolrotraLayer layer){
            return layer.queryMapElement();
        }

        /**
         * Builds the same where clause as MapLayer.localLoadElement, with the same geometry-type
         * dispatch and the same null and empty rules for data_param.
         */
        private static Observable<List<? extends SolrotraObj>> localLoadElement(SolrotraLayer layer){
            JSONObject jsonObject = layer.getData_param();

            StringBuilder selection = new StringBuilder("where ");
            String and = "";
            for (String key : jsonObject.keySet()){
                //1 拼接Sql条件
                selection.append(and).append(" ");
                appendCondition(selection, key, jsonObject.get(key));
                and = " and ";
            }

            // The and separator is still empty only when the loop never ran, so this test stands
            // in for a key count.
            if(and.isEmpty()){
                selection = new StringBuilder();
            }

            if(layer.getGeometry_type() == 0){
                return Observable.just(SolrotraMarkerTableHelper.queryByWhereSql(selection.toString()));
            }else if(layer.getGeometry_type() == 1){
                return Observable.just(SolrotraLineTableHelper.queryByWhereSql(selection.toString()));
            }else if(layer.getGeometry_type() == 2){
                return Observable.just(SolrotraPolygonTableHelper.queryByWhereSql(selection.toString()));
            }else{
                return Observable.error(new Exception("未定义的GeometryType,无法加载元素"));
            }

        }

        public static Observable<Boolean> update(){

            // Writes to the table on the thread that delivers queryLayer's list, since map adds no
            // scheduler of its own.
            return internetLoad().map(new Function<List<SolrotraLayer>, Boolean>() {
                @Override
                public Boolean apply(List<SolrotraLayer> layers) throws Exception {
                    // 清空
                    clear();
                    SolrotraLayerTableHelper.insertAll(layers);
                    return true;
                }
            });
        }

        public static void clear(){
            SolrotraLayerTableHelper.delete();
        }

    }

    /**
     * Devices and device types, each in its own table.
     */
    public static class GpDevice{

        public static Observable<Boolean> update(){
            // Each child clears its own table just before inserting, after its request succeeds.
            return Observable.merge(Device.update(),DeviceType.update());
        }

        public static void clear(){
            Device.clear();
            DeviceType.clear();
        }

        public static class Device{

            public static Observable<Boolean> update(){

                // On a delivered list, this empties the device table and inserts the new devices.
                // An empty list leaves the table empty, and a request error leaves it as it was.
                return internetLoad().map(new Function<List<SolrotraDevice>, Boolean>() {
                    @Override
                    public Boolean apply(List<SolrotraDevice> devices) throws Exception {
                        // 清空
                        clear();
                        SolrotraDeviceTableHelper.insertAll(devices);
                        return true;
                    }
                });

            }

            public static Observable<List<SolrotraDevice>> load(){
                if(getLoadMode() == 1){
                    return internetLoad();
                }
                return localLoad();
            }

            private static Observable<List<SolrotraDevice>> internetLoad(){
                // Devices come from the organisation's queryDevice.
                return AccountBusiness.getSolrotraAccount().getSolrotraOrg().queryDevice();
            }

            private static Observable<List<SolrotraDevice>> localLoad(){
                return Observable.just(SolrotraDeviceTableHelper.query());
            }

            public static void clear(){
                SolrotraDeviceTableHelper.delete();
            }

        }

        public static class DeviceType{

            public static Observable<Boolean> update(){

                // Same replace-on-success step as Device.update, for the device-type table.
                return internetLoad().map(new Function<List<SolrotraDeviceType>, Boolean>() {
                    @Override
                    public Boolean apply(List<SolrotraDeviceType> deviceTypes) throws Exception {
                        // 清空
                        clear();
                        SolrotraDeviceTypeTableHelper.insertAll(deviceTypes);
                        return true;
                    }
                });

            }

            public static Observable<List<SolrotraDeviceType>> load(){
                if(getLoadMode() == 1){
                    return internetLoad();
                }
                return localLoad();
            }

            private static Observable<List<SolrotraDeviceType>> internetLoad(){
                return AccountBusiness.getSolrotraAccount().getSolrotraOrg().queryDeviceType();
            }

            private static Observable<List<SolrotraDeviceType>> localLoad(){
                return Observable.just(SolrotraDeviceTypeTableHelper.query());
            }

            public static void clear(){
                SolrotraDeviceTypeTableHelper.delete();
            }


        }

    }

    /**
     * Events, event types and fence events. update() reloads all three.
     */
    public static class GpEvent{

        public static Observable<Boolean> update(){
            return Observable.mergeArray(Event.update(),
                    EventType.update(), FenceEvent.update());
        }

        public static Observable<Boolean> commit(){
            return Observable.mergeArray(Event.commit(),EventType.commit(),FenceEvent.commit());
        }

        /**
         * Empties the event, event-type and fence-event tables only. The event edit-record and
         * current tables are left untouched.
         */
        public static void clear(){
            Event.clear();
            EventType.clear();
            FenceEvent.clear();
        }

        public static class Event{

            public static Observable<List<SolrotraEvent>> load(){
                if(getLoadMode() == 1){
                    return internetLoad();
                }
                return localLoad();
            }

            /**
             * The network path returns the organisation's SolrotraEvent list with no current-table
             * wrapping.
             */
            private static Observable<List<SolrotraEvent>> internetLoad(){
                return AccountBusiness.getSolrotraAccount().getSolrotraOrg().queryEvent();
            }

            private static Observable<List<SolrotraEvent>> localLoad(){
                // Local loads read the current table, not the event table, so events created with
                // createEventLocal or recordTransferEvent appear alongside the ones from the
                // server.
                return Observable.just(EventCurrentTableHelper.queryWithSolrotraEvent());
            }

            public static Observable<Boolean> commit(){
                return Observable.error(new Exception("commit方法未实现"));
            }

            public static Observable<Boolean> commitSingle(){
                return Observable.error(new Exception("commit方法未实现"));
            }

            public static Observable<Boolean> update(){

                return internetLoad().map(new Function<List<SolrotraEvent>, Boolean>() {
                    @Override
                    public Boolean apply(List<SolrotraEvent> events) throws Exception {
                        // 清空以前的
                        long now = DateTimeUtil.getCurrentSecondTimeStamp();
                        // The order matters. The server list replaces the event table, every edit
                        // record is set to not enabled, and the current table is rebuilt from the
                        // server list and the rows made here. commit is not written, so events
                        // created locally are not on the server yet and stay in local loads.
                        Event.clear();
                        SolrotraEventTableHelper.insertAll(events);
                        EventEditRecordTableHelper.allEnableSetFalse();
                        List<CurrentBean<SolrotraEvent>> currentBeans = new ArrayList<>();
                        // Example: the current table holds server event 4 as a synced row and
                        // event 7 created here. Only event 7 is carried over. The table is then
                        // deleted, and the server's events 4 and 5 are added with actionType 0, so
                        // the table ends with rows 7, 4 and 5.
                        for (CurrentBean<SolrotraEvent> local : EventCurrentTableHelper.query()){
                            if (local.actionType != CurrentBean.ACTION_SYNC) currentBeans.add(local);
                        }
                        // The local rows must be read before this delete. Swapping the two steps
                        // would drop every event made on the device.
                        EventCurrentTableHelper.delete();
                        for (SolrotraEvent event:events){
                            CurrentBean<SolrotraEvent> currentBean = new CurrentBean<>();
                            currentBean.protogenesis = event;
                            currentBean.time = now;
                            currentBean.actionType = 0;
                            currentBeans.add(currentBean);
                        }
                        EventCurrentTableHelper.insertAll(currentBeans);
                        return true;
                    }
                });

            }

            /**
             * Deletes the event table only. Event.update calls it first and then rebuilds the
             * current table itself.
             */
            public static void clear(){
                SolrotraEventTableHelper.delete();
            }

            public static Observable<List<SolrotraEvent>> loadFromSolrotraApp(SolrotraApp app){
                if(getLoadMode() == 1){
                    return internetLoadSolrotraApp(app);
                }
                return localLoadSolrotraApp(app);
            }

            private static Observable<List<SolrotraEvent>> localLoadSolrotraApp(SolrotraApp app){
                // Locally, this picks current-table events whose ids are in the app options' event
                // id list. The query runs when the method is called.
                return Observable.just(EventCurrentTableHelper.queryByIdsWithSolrotraEvent(app.getOptions().getEventIds()));
            }

            private static Observable<List<SolrotraEvent>> internetLoadSolrotraApp(SolrotraApp app){
                return app.queryEvent();
            }

            /**
             * Stores a new event created here: an edit record with editType 1, enable 1 and
             * commitStatu 0, and a current row with actionType 1, both holding the same event
             * object.
             */
            public static void createEventLocal(SolrotraEventType type, Integer app_id, String name, String description,
                                                SolrotraGeometry geometry, List<String> localUrlPath) {
                // One timestamp feeds the id, the create, update and datetime fields, the edit
                // record and the current row, so all of them agree.
                long now = DateTimeUtil.getCurrentTimeStamp();

                EditRecordBean<SolrotraEvent> recordBean = new EditRecordBean<>();
                recordBean.commitStatu = 0;
                recordBean.enable = 1;
                recordBean.editType = 1;
                recordBean.editTime = now;

                SolrotraEvent event = new SolrotraEvent();
                // The id is now divided by 1000 and cast to int, moved past the last id given out,
                // so two events created within the same 1000 units of now still get different ids.
                event.setId(nextLocalId(now));

                // When EmptyUtil.isEmpty reports the name empty, the type's name is used. The
                // description below falls back to the type's description in the same way.
                if(EmptyUtil.isEmpty(name)){
                    event.setName(type.getName());
                }else {
                    event.setName(name);
                }
                event.setType(type.getId());
                event.setType_name(type.getName());
                event.setGeometry(geometry);
                // The current account's user id is written as both creator and updater, so the
                // account and its user must be available here.
                event.setCreate_by(AccountBusiness.getSolrotraAccount().getSolrotraUser().getId());
                event.setCreate_time(now);

                event.setUpdate_by(AccountBusiness.getSolrotraAccount().getSolrotraUser().getId());
                event.setUpdate_time(now);

                event.setDatetime(now);
                if(EmptyUtil.isEmpty(description)){
                    event.setDescription(type.getDescription());
                }else {
                    event.setDescription(description);
                }
                event.setStyle(type.getStyle());
                // app_id is stored as its decimal text, so 12 becomes "12". When app_id is null,
                // the event's app id is left unset.
                if(app_id!=null) {
                    event.setApp_id(String.valueOf(app_id));
                }
                if(localUrlPath!=null && localUrlPath.size()>0){
                    for(int i=0;i<localUrlPath.size();i++){
                        localUrlPath.set(i,"local://"+localUrlPath.get(i));
                    }
                    event.setFile_path(localUrlPath);
                }

                recordBean.protogenesis = event;

                EventEditRecordTableHelper.insert(recordBean);

                CurrentBean<SolrotraEvent> currentBean = new CurrentBean<>();
                currentBean.protogenesis = event;
                currentBean.actionType = 1;
                currentBean.time = now;
                EventCurrentTableHelper.insert(currentBean);
            }

            // record event from application
            public static int recordTransferEvent(int send_by,int time,SolrotraEventType type,SolrotraGeometry geometry) {
                // Stores an event reported with a sender and a time. create_by is send_by, and
                // create_time and datetime are time times 1000, while update_by and update_time
                // are the current user and now. Name and description always come from the type.
                // Returns the id from nextLocalId so the caller can refer to the stored row.
                long now = DateTimeUtil.getCurrentTimeStamp();

                EditRecordBean<SolrotraEvent> recordBean = new EditRecordBean<>();
                recordBean.commitStatu = 0;
                recordBean.enable = 1;
                recordBean.editType = 1;
                recordBean.editTime = now;

                SolrotraEvent event = new SolrotraEvent();
                int id = nextLocalId(now);
                event.setId(id);
                event.setName(type.getName());
                event.setType(type.getId());
                event.setType_name(type.getName());
                event.setGeometry(geometry);
                event.setCreate_by(send_by);
                // The 1000L makes the product a long. With int arithmetic, a time of 3000000 would
                // give 3000000000, which is past Integer.MAX_VALUE and would wrap negative.
                event.setCreate_time(time*1000L);

                event.setUpdate_by(AccountBusiness.getSolrotraAccount().getSolrotraUser().getId());
                event.setUpdate_time(now);

                event.setDatetime(time*1000L);
                event.setDescription(type.getDescription());
                event.setStyle(type.getStyle());

                recordBean.protogenesis = event;

                EventEditRecordTableHelper.insert(recordBean);

                CurrentBean<SolrotraEvent> currentBean = new CurrentBean<>();
                currentBean.protogenesis = event;
                currentBean.actionType = 1;
                currentBean.time = now;
                EventCurrentTableHelper.insert(currentBean);
                return id;
            }


        }

        /**
         * Event types, loadable as a list or one by id, through either the network or the local
         * table.
         */
        public static class EventType{

            public static Observable<List<SolrotraEventType>> load(){
                if(getLoadMode() == 1){
                    return internetLoad();
                }
                return localLoad();
            }

            private static Observable<List<SolrotraEventType>> internetLoad() {
                return AccountBusiness.getSolrotraAccount().getSolrotraOrg().queryEventType();
            }

            private static Observable<List<SolrotraEventType>> localLoad() {
                return Observable.just(SolrotraEventTypeTableHelper.query());
            }

            /**
             * Reads the table directly on the calling thread, with no stream and no result code.
             * It returns whatever the helper returns for an unknown id.
             */
            public static SolrotraEventType localLoadById(int typeId){
                return SolrotraEventTypeTableHelper.queryById(typeId);
            }

            /**
             * Both paths emit an RxLoadResult: code 0 with the type as data, code 2 when no type
             * has that id, or code 1 with a message on failure.
             */
            public static Observable<RxLoadResult<SolrotraEventType>> loadByTypeId(int typeId){
                if(getLoadMode() == 1){
                    return internetLoadByTypeId(typeId);
                }
                return localLoadByTypeId(typeId);
            }

            public static Observable<Boolean> commit(){
                return Observable.error(new Exception("commit方法未实现"));
            }

            public static Observable<RxLoadResult<SolrotraEventType>> internetLoadByTypeId(final int typeId) {
                // The organisation comes from MyApplication rather than AccountBusiness, and the
                // query by id starts only after that organisation is emitted.
                return MyApplication.getInstance().getOrg().flatMap(new Function<SolrotraOrg, ObservableSource<QueryResult<SolrotraEventType>>>() {
                    @Override
                    public ObservableSource<QueryResult<SolrotraEventType>> apply(SolrotraOrg solrotraOrg) throws Exception {
                        return solrotraOrg.queryEventTypeById(typeId);
                    }
                }).map(new Function<QueryResult<SolrotraEventType>, RxLoadResult<SolrotraEventType>>() {
                    @Override
                    public RxLoadResult<SolrotraEventType> apply(QueryResult<SolrotraEventType> queryResult) throws Exception {
                        if (queryResult.isSuccess()) {
                            List<SolrotraEventType> list = queryResult.data;
                            // Only the first element of a successful, non-empty list is used. A
                            // null or empty list is reported as code 2.
                            if(list!=null && list.size()>0){
                                RxLoadResult<SolrotraEventType> result = new RxLoadResult<SolrotraEventType>(0,"");
                                result.data = list.get(0);
                                return result;
                            }else {
                                return new RxLoadResult<SolrotraEventType>(2,"找不到对应Id的事件类型");
                            }
                        }
                        // A result that is not a success carries the server's msg as code 1.
                        return new RxLoadResult<SolrotraEventType>(1, queryResult.msg);
                    }
                });
            }

            /**
             * Unlike the network path, the query runs when this method is called, not on
             * subscription. Any exception is caught here and returned as code 1 with its message,
             * never as onError.
             */
            public static Observable<RxLoadResult<SolrotraEventType>> localLoadByTypeId(int typeId) {
                try {
                    SolrotraEventType type = SolrotraEventTypeTableHelper.queryById(typeId);
                    if(type!=null){
                        RxLoadResult<SolrotraEventType> result = new RxLoadResult<SolrotraEventType>(0,"");
                        result.data = type;
                        return Observable.just(result);
                    }else{
                        return Observable.just(new RxLoadResult<SolrotraEventType>(2,"找不到对应Id的数据"));
                    }
                }catch (Exception ex){
                    return Observable.just(new RxLoadResult<SolrotraEventType>(1,ex.getMessage()));
                }
            }

            public static Observable<Boolean> commitSingle(){
                return Observable.error(new Exception("commit方法未实现"));
            }

            public static Observable<Boolean> update(){

                // Replaces the event-type table with the delivered list. A request error leaves
                // the table as it was.
                return internetLoad().map(new Function<List<SolrotraEventType>, Boolean>() {
                    @Override
                    public Boolean apply(List<SolrotraEventType> eventTypes) throws Exception {
                        // 清空
                        clear();
                        SolrotraEventTypeTableHelper.insertAll(eventTypes);
                        return true;
                    }
                });

            }

            public static void clear(){
                SolrotraEventTypeTableHelper.delete();
            }

        }

        /**
         * Fence events, from the organisation's queryFenceEvent, in their own table.
         */
        public static class FenceEvent{

            public static Observable<List<SolrotraFenceEvent>> load(){
                if(getLoadMode() == 1){
                    return internetLoad();
                }
                return localLoad();
            }

            private static Observable<List<SolrotraFenceEvent>> internetLoad(){
                return AccountBusiness.getSolrotraAccount().getSolrotraOrg().queryFenceEvent();
            }

            private static Observable<List<SolrotraFenceEvent>> localLoad(){
                return Observable.just(SolrotraFenceEventTableHelper.query());
            }

            public static Observable<Boolean> update(){

                // On a delivered list, this empties and refills the fence-event table on the
                // thread that delivered the list.
                return internetLoad().map(new Function<List<SolrotraFenceEvent>, Boolean>() {
                    @Override
                    public Boolean apply(List<SolrotraFenceEvent> fenceEvents) throws Exception {
                        // 清空
                        clear();
                        SolrotraFenceEventTableHelper.insertAll(fenceEvents);
                        return true;
                    }
                });

            }

            public static Observable<Boolean> commit(){
                return Observable.error(new Exception("commit方法未实现"));
            }


            public static void clear(){
                SolrotraFenceEventTableHelper.delete();
            }

        }

    }

    /**
     * Offline polygons, from the organisation's queryOfflinePolygon, stored in their own table.
     */
    public static class OfflinePolygon{

        public static Observable<List<SolrotraOfflinePolygon>> load(){
            if(getLoadMode() == 1){
                return internetLoad();
            }
            return localLoad();
        }

        /**
         * This internetLoad is public, so it can be called from outside to fetch the list without
         * touching the table.
         */
        public static Observable<List<SolrotraOfflinePolygon>> internetLoad(){
            return AccountBusiness.getSolrotraAccount().getSolrotraOrg().queryOfflinePolygon();
        }

        private static Observable<List<SolrotraOfflinePolygon>> localLoad(){
            return Observable.just(SolrotraOfflinePolygonTableHelper.query());
        }

        public static Observable<Boolean> update(){

            // The bare clear() resolves to OfflinePolygon.clear, and it runs only after the
            // request delivers a list.
            return internetLoad().map(new Function<List<SolrotraOfflinePolygon>, Boolean>() {
                @Override
                public Boolean apply(List<SolrotraOfflinePolygon> offlinePolygons) throws Exception {
                    clear();
                    SolrotraOfflinePolygonTableHelper.insertAll(offlinePolygons);
                    return true;
                }
            });

        }

        public static void clear(){
            SolrotraOfflinePolygonTableHelper.delete();
        }

    }

    public static class GpElement{

        public static Observable<Boolean> update(){
            // Merges the reloads of all six element tables, each cleared only after its own
            // request succeeds. An error from any one ends the stream, and tables not yet
            // reloaded keep their earlier rows.
            return Observable.mergeArray(Marker.update(),MarkerType.update(),
                    Line.update(), LineType.update(),
                    Polygon.update(), PolygonType.update()
            );
        }

        public static Observable<Boolean> commit() {
            return Observable.mergeArray(Marker.commit(), MarkerType.commit(),
                    Line.commit(), LineType.commit(),
                    Polygon.commit(), PolygonType.commit()
            );
        }

        /**
         * Deletes the six element tables on the calling thread. Marker current and edit-record
         * rows are not touched.
         */
        public static void clear(){
            Marker.clear();
            MarkerType.clear();
            Line.clear();
            LineType.clear();
            Polygon.clear();
            PolygonType.clear();
        }

        public static class Marker{

            /**
             * begin_id and limit reach only the network query. The local branch returns the
             * current table's markers and ignores both.
             */
            public static Observable<List<SolrotraMarker>> load(int begin_id, int limit){
                if(getLoadMode() == 1){
                    return internetLoad(begin_id,limit);
                }
                return localLoad();
            }

            /**
             * begin_id and limit go straight to the organisation's query, and update() passes 0
             * and 0.
             */
            private static Observable<List<SolrotraMarker>> internetLoad(int begin_id, int limit){
                return AccountBusiness.getSolrotraAccount().getSolrotraOrg().queryMarkers(begin_id,limit);
            }

            private static Observable<List<SolrotraMarker>> localLoad(){
                // Reads the current table rather than the marker table, because that is the table
                // createMarkerLocal, updateMarkerLocal and removeMarkerLocal write to.
                return Observable.just(MarkerCurrentTableHelper.querySolrotraMarker());
            }

            public static Observable<Boolean> update(){

                // Follows the same order as Event.update. The server list replaces the marker
                // table, all edit records are set to not enabled, and the current table is rebuilt
                // with actionType 0. commit is not written, so the markers created, edited or
                // removed here keep their own rows in place of the server's.
                return internetLoad(0,0).map(new Function<List<SolrotraMarker>, Boolean>() {
                    @Override
                    public Boolean apply(List<SolrotraMarker> markers) throws Exception {
                        long now = DateTimeUtil.getCurrentSecondTimeStamp();
                        clear();
                        SolrotraMarkerTableHelper.insertAll(markers);
                        MarkerEditRecordTableHelper.allEnableSetFalse();
                        List<CurrentBean<SolrotraMarker>> currentBeans = new ArrayList<>();
                        Set<Integer> localIds = new HashSet<>();
                        // Example: the server returns markers 1, 2 and 3, and the current table
                        // holds marker 2 edited here, marker 9 created here and marker 1 as a
                        // synced row. Rows 2 and 9 are kept and localIds becomes {2, 9}. Markers 1
                        // and 3 are then added from the server and server marker 2 is skipped,
                        // leaving rows 2, 9, 1 and 3.
                        for (CurrentBean<SolrotraMarker> local : MarkerCurrentTableHelper.queryAll()){
                            if (local.actionType != CurrentBean.ACTION_SYNC){
                                currentBeans.add(local);
                                // Each kept row must have a non-null protogenesis, because getId
                                // is called on it here.
                                localIds.add(local.protogenesis.getId());
                            }
                        }
                        // The delete comes after queryAll, so the kept rows are already in memory
                        // when the table is emptied.
                        MarkerCurrentTableHelper.delete();
                        for (SolrotraMarker marker:markers){
                            // Skipping these ids keeps a server copy from sitting beside the local
                            // row for the same marker.
                            if (localIds.contains(marker.getId())) continue;
                            CurrentBean<SolrotraMarker> currentBean = new CurrentBean<>();
                            currentBean.protogenesis = marker;
                            currentBean.time = now;
                            currentBean.actionType = 0;
                            currentBeans.add(currentBean);
                        }

                        MarkerCurrentTableHelper.insertAll(currentBeans);
                        return true;
                    }
                });

            }

            public static Observable<Boolean> commit(){
                return Observable.error(new Exception("commit方法未实现"));
            }

            public static Observable<Boolean> singleCommit() {
                return Observable.error(new Exception("commit方法未实现"));
            }


            /**
             * Deletes only the marker table. Marker.update relies on this, because it reads the
             * current table after calling clear().
             */
            public static void clear(){
                SolrotraMarkerTableHelper.delete();
            }

            // record marker from members
            public static int recordMarkerFromMember(int send_by,int time,SolrotraMarkerType type,GeoPoint point) {
                // Records a marker reported by a member. create_by and create_time come from
                // send_by and time, while update_by and update_time are the current user and now.
                // Buffer distance is 0, is_dynamic 0, status 1 and function 0. The returned id is
                // derived from now, as in createMarkerLocal.
                long now = DateTimeUtil.getCurrentTimeStamp();

                EditRecordBean<SolrotraMarker> recordBean = new EditRecordBean<>();
                recordBean.commitStatu = 0;
                recordBean.enable = 1;
                recordBean.editType = 1;
                recordBean.editTime = now;

                SolrotraMarker marker = new SolrotraMarker();
                int id = nextLocalId(now);
                marker.setId(id);
                marker.setType(type.getId());
                marker.setName(type.getName());
                // The point is wrapped in a new SolrotraGeometry, while name, type name,
                // description and style all come from the marker type.
                marker.setGeometry(new SolrotraGeometry(point));
                marker.setBuffer_distance(0D);
                marker.setIs_dynamic(0);
                marker.setStatus(1);
                marker.setFunction(0);
                marker.setCreate_by(send_by);
                // As in recordTransferEvent, the long literal keeps time times 1000 from wrapping
                // when time is large.
                marker.setCreate_time(time*1000L);

                // UPDATE TIME
                marker.setUpdate_by(AccountBusiness.getSolrotraAccount().getSolrotraUser().getId());
                marker.setUpdate_time(now);


                marker.setType_name(type.getName());
                marker.setType_description(type.getDescription());

                marker.setDescription(type.getDescription());
                marker.setStyle(type.getStyle());

                recordBean.protogenesis = marker;

                MarkerEditRecordTableHelper.insert(recordBean);

                CurrentBean<SolrotraMarker> currentBean = new CurrentBean<>();
                currentBean.protogenesis = marker;
                currentBean.actionType = 1;
                currentBean.time = now;
                MarkerCurrentTableHelper.insert(currentBean);

                return id;
            }

            /**
             * Stores a new marker as an edit record (editType 1) and as a current row (actionType
             * 1). isDynamic is stored as 1 or 0. An empty name or description falls back to the
             * marker type's value. The id is derived from now and differs from every id given out
             * before in this process.
             */
            public static void createMarkerLocal(SolrotraMarkerType type, String name, GeoPoint point,double buffer_distance,
                                                 boolean isDynamic,int function,String description){

                long now = DateTimeUtil.getCurrentTimeStamp();

                EditRecordBean<SolrotraMarker> recordBean = new EditRecordBean<>();
                recordBean.commitStatu = 0;
                recordBean.enable = 1;
                recordBean.editType = 1;
                recordBean.editTime = now;

                SolrotraMarker marker = new SolrotraMarker();
                int id = nextLocalId(now);
                marker.setId(id);
                marker.setType(type.getId());
                if(EmptyUtil.isEmpty(name)) {
                    marker.setName(type.getName());
                }else{
                    marker.setName(name);
                }
                marker.setGeometry(new SolrotraGeometry(point));
                // buffer_distance and function are stored as given, with no range checks.
                marker.setBuffer_distance(buffer_distance);
                marker.setIs_dynamic(isDynamic?1:0);
                marker.setStatus(1);
                marker.setFunction(function);
                marker.setCreate_by(AccountBusiness.getSolrotraAccount().getSolrotraUser().getId());
                marker.setCreate_time(now);

                marker.setUpdate_by(AccountBusiness.getSolrotraAccount().getSolrotraUser().getId());
                marker.setUpdate_time(now);


                marker.setType_name(type.getName());
                marker.setType_description(type.getDescription());

                if(EmptyUtil.isEmpty(description)) {
                    marker.setDescription(type.getDescription());
                }else {
                    marker.setDescription(description);
                }
                marker.setStyle(type.getStyle());

                recordBean.protogenesis = marker;

                MarkerEditRecordTableHelper.insert(recordBean);

                CurrentBean<SolrotraMarker> currentBean = new CurrentBean<>();
                currentBean.protogenesis = marker;
                currentBean.actionType = 1;
                currentBean.time = now;
                MarkerCurrentTableHelper.insert(currentBean);
            }

            /**
             * Records an edit of a marker. The marker's own fields, update_time included, are
             * stored as passed in, and only the record and row times are set to now.
             */
            public static void updateMarkerLocal(SolrotraMarker marker) {
                long now = DateTimeUtil.getCurrentTimeStamp();

                EditRecordBean<SolrotraMarker> recordBean = new EditRecordBean<>();
                recordBean.protogenesis = marker;
                recordBean.editTime = now;
                // Edit records and current rows number actions differently here. A create is 1 in
                // both, an edit is editType 3 with actionType 2, and a removal is editType 2 with
                // actionType 3.
                recordBean.editType = 3;
                recordBean.commitStatu = 0;
                recordBean.enable = 1;

                MarkerEditRecordTableHelper.insert(recordBean);

                CurrentBean<SolrotraMarker> currentBean = new CurrentBean<>();
                currentBean.protogenesis = marker;
                currentBean.actionType = 2;
                currentBean.time = now;
                // This goes through the helper's update, not insert, as removeMarkerLocal does
                // too.
                MarkerCurrentTableHelper.update(currentBean);
            }

            /**
             * Marks a removal with editType 2 on the edit record and actionType 3 on the current
             * row, written through update. This method deletes nothing itself.
             */
            public static void removeMarkerLocal(SolrotraMarker marker) {

                long now = DateTimeUtil.getCurrentTimeStamp();

                EditRecordBean<SolrotraMarker> recordBean = new EditRecordBean<>();
                recordBean.protogenesis = marker;
                recordBean.editTime = now;
                recordBean.editType = 2;
                recordBean.commitStatu = 0;
                recordBean.enable = 1;

                MarkerEditRecordTableHelper.insert(recordBean);

                CurrentBean<SolrotraMarker> currentBean = new CurrentBean<>();
                currentBean.protogenesis = marker;
                currentBean.actionType = 3;
                currentBean.time = now;
                MarkerCurrentTableHelper.update(currentBean);
            }

            /**
             * Reads the current table, so a marker edited here comes back in its local form.
             */
            public static SolrotraMarker syncLocalLoadByMarkerId(int markerId) {
                return MarkerCurrentTableHelper.queryMarkerById(markerId);
            }
        }

        public static class MarkerType{

            public static Observable<List<SolrotraMarkerType>> load(int begin_id, int limit){
                if(getLoadMode() == 1){
                    return internetLoad(begin_id,limit);
                }
                return localLoad();
            }

            private static Observable<List<SolrotraMarkerType>> internetLoad(int begin_id, int limit){
                return AccountBusiness.getSolrotraAccount().getSolrotraOrg().queryMarkerTypes(begin_id,limit);
            }

            private static Observable<List<SolrotraMarkerType>> localLoad(){
                return Observable.just(SolrotraMarkerTypeTableHelper.query());
            }

            public static Observable<Boolean> update(){

                // Replaces the marker-type table with the full list the request delivers, passing
                // 0 and 0 for begin_id and limit.
                return internetLoad(0,0).map(new Function<List<SolrotraMarkerType>, Boolean>() {
                    @Override
                    public Boolean apply(List<SolrotraMarkerType> markerTypes) throws Exception {
                        // 清空
                        clear();
                        SolrotraMarkerTypeTableHelper.insertAll(markerTypes);
                        return true;
                    }
                });

            }

            public static Observable<Boolean> commit(){
                return Observable.error(new Exception("commit方法未实现"));
            }

            public static Observable<Boolean> singleCommit() {
                return Observable.error(new Exception("commit方法未实现"));
            }


            public static void clear(){
                SolrotraMarkerTypeTableHelper.delete();
            }

            /**
             * Reads the marker-type table directly on the calling thread.
             */
            public static SolrotraMarkerType syncLocalLoadById(int markerTypeId) {
                return SolrotraMarkerTypeTableHelper.queryById(markerTypeId);
            }

        }

        public static class Line{

            public static Observable<List<SolrotraLine>> load(int begin_id, int limit){
                if(getLoadMode() == 1){
                    return internetLoad(begin_id,limit);
                }
                return localLoad();
            }

            private static Observable<List<SolrotraLine>> internetLoad(int begin_id, int limit){
                return AccountBusiness.getSolrotraAccount().getSolrotraOrg().queryLines(begin_id,limit);
            }

            private static Observable<List<SolrotraLine>> localLoad(){
                // Lines have no current or edit-record table here, so local loads read the line
                // table that update() refills.
                return Observable.just(SolrotraLineTableHelper.query());
            }

            public static Observable<Boolean> update(){

                // On a delivered list, this empties and refills the line table. An error from the
                // request leaves the earlier lines in place.
                return internetLoad(0,0).map(new Function<List<SolrotraLine>, Boolean>() {
                    @Override
                    public Boolean apply(List<SolrotraLine> lines) throws Exception {
                        // 清空
                        clear();
                        SolrotraLineTableHelper.insertAll(lines);
                        return true;
                    }
                });

            }

            public static Observable<Boolean> commit(){
                return Observable.error(new Exception("commit方法未实现"));
            }

            public static Observable<Boolean> singleCommit() {
                return Observable.error(new Exception("commit方法未实现"));
            }


            public static void clear(){
                SolrotraLineTableHelper.delete();
            }

        }

        public static class LineType{

            public static Observable<List<SolrotraLineType>> load(int begin_id, int limit){
                if(getLoadMode() == 1){
                    return internetLoad(begin_id,limit);
                }
                return localLoad();
            }

            private static Observable<List<SolrotraLineType>> internetLoad(int begin_id, int limit){
                return AccountBusiness.getSolrotraAccount().getSolrotraOrg().queryLineTypes(begin_id,limit);
            }

            private static Observable<List<SolrotraLineType>> localLoad(){
                return Observable.just(SolrotraLineTypeTableHelper.query());
            }

            public static Observable<Boolean> update(){

                // Same replace-on-delivery step for line types, using begin_id 0 and limit 0.
                return internetLoad(0,0).map(new Function<List<SolrotraLineType>, Boolean>() {
                    @Override
                    public Boolean apply(List<SolrotraLineType> lineTypes) throws Exception {
                        // 清空
                        clear();
                        SolrotraLineTypeTableHelper.insertAll(lineTypes);
                        return true;
                    }
                });

            }

            public static Observable<Boolean> commit(){
                return Observable.error(new Exception("commit方法未实现"));
            }

            public static Observable<Boolean> singleCommit() {
                return Observable.error(new Exception("commit方法未实现"));
            }


            public static void clear(){
                SolrotraLineTypeTableHelper.delete();
            }

        }

        public static class Polygon{

            public static Observable<List<SolrotraPolygon>> load(int begin_id, int limit){
                if(getLoadMode() == 1){
                    return internetLoad(begin_id,limit);
                }
                return localLoad();
            }

            private static Observable<List<SolrotraPolygon>> internetLoad(int begin_id, int limit){
                return AccountBusiness.getSolrotraAccount().getSolrotraOrg().queryPolygons(begin_id,limit);
            }

            private static Observable<List<SolrotraPolygon>> localLoad(){
                // Local polygon loads read the polygon table, which only update() fills.
                return Observable.just(SolrotraPolygonTableHelper.query());
            }

            public static Observable<Boolean> update(){

                // Empties and refills the polygon table once queryPolygons delivers a list.
                return internetLoad(0,0).map(new Function<List<SolrotraPolygon>, Boolean>() {
                    @Override
                    public Boolean apply(List<SolrotraPolygon> polygons) throws Exception {
                        // 清空
                        clear();
                        SolrotraPolygonTableHelper.insertAll(polygons);
                        return true;
                    }
                });

            }

            public static Observable<Boolean> commit(){
                return Observable.error(new Exception("commit方法未实现"));
            }

            public static Observable<Boolean> singleCommit() {
                return Observable.error(new Exception("commit方法未实现"));
            }

            public static void clear(){
                SolrotraPolygonTableHelper.delete();
            }

            /**
             * Reads the polygon table directly on the calling thread, not through any current
             * table.
             */
            public static SolrotraPolygon syncLocalLoadByPolygonId(int id) {
                return SolrotraPolygonTableHelper.queryById(id);
            }
        }

        public static class PolygonType{

            public static Observable<List<SolrotraPolygonType>> load(int begin_id, int limit){
                if(getLoadMode() == 1){
                    return internetLoad(begin_id,limit);
                }
                return localLoad();
            }

            private static Observable<List<SolrotraPolygonType>> internetLoad(int begin_id, int limit){
                return AccountBusiness.getSolrotraAccount().getSolrotraOrg().queryPolygonTypes(begin_id,limit);
            }

            private static Observable<List<SolrotraPolygonType>> localLoad(){
                return Observable.just(SolrotraPolygonTypeTableHelper.query());
            }

            public static Observable<Boolean> update(){

                // Replaces the polygon-type table with the delivered list.
                return internetLoad(0,0).map(new Function<List<SolrotraPolygonType>, Boolean>() {
                    @Override
                    public Boolean apply(List<SolrotraPolygonType> polygonTypes) throws Exception {
                        // 清空
                        clear();
                        SolrotraPolygonTypeTableHelper.insertAll(polygonTypes);
                        return true;
                    }
                });

            }

            public static Observable<Boolean> commit(){
                return Observable.error(new Exception("commit方法未实现"));
            }


            public static Observable<Boolean> singleCommit() {
                return Observable.error(new Exception("commit方法未实现"));
            }

            public static void clear(){
                SolrotraPolygonTypeTableHelper.delete();
            }

        }

    }

    public static class GpPerson{

        public static Observable<Boolean> update(){
            // Merges the two reloads, each clearing its table only after its request succeeds. An
            // error from either one ends the stream.
            return Observable.merge(Member.update(),Group.update());
        }



        /**
         * Deletes the group table and then the member table, on the calling thread.
         */
        public static void clear(){
            Group.clear();
            Member.clear();
        }

        public static class Member{

            public static Observable<List<SolrotraMember>> load(){
                if(getLoadMode() == 1){
                    return internetLoad();
                }
                return localLoad();
            }

            private static Observable<List<SolrotraMember>> internetLoad(){
                // Members come from the current user's queries, not from the organisation's.
                return AccountBusiness.getSolrotraAccount().getSolrotraUser().queryMembers();
            }

            private static Observable<List<SolrotraMember>> localLoad(){
                return Observable.just(SolrotraMemberTableHelper.query());
            }

            public static Observable<SolrotraMember> loadMemberByUserId(int userId){
                if(getLoadMode() == 1){
                    return internetLoadByUserId(userId);
                }
                return localLoadByUserId(userId);
            }

            /**
             * 根据用户id查询用户
             * @param userId 用户id
             * @return SolrotraMember
             */
            public static SolrotraMember SyncLoaclLoadByUserId(int userId){
                return SolrotraMemberTableHelper.queryByUserId(userId);
            }

            public static Observable<SolrotraMember> localLoadByUserId(int userId){
                // Observable.just runs the query at call time. If the helper returns null for an
                // unknown user id, just throws a NullPointerException to the caller, because
                // RxJava 2 rejects null items.
                return Observable.just(SolrotraMemberTableHelper.queryByUserId(userId));
            }

            /**
             * 根据用户id查询用户
             * @param userId 用户id
             * @return SolrotraMember
             */
            public static SolrotraMember syncLocalLoadByUserId(int userId){
                return SolrotraMemberTableHelper.queryByUserId(userId);
            }

            private static Observable<SolrotraMember> internetLoadByUserId(int userId){
                // The network lookup by user id also goes through the current user.
                return AccountBusiness.getSolrotraAccount().getSolrotraUser().queryMembersByUserId(userId);
            }


            public static Observable<List<SolrotraMember>> loaclLoadInGroupId(List<Integer> groupIds) {
                // Reads the local table whatever getLoadMode returns, with the query running at
                // call time.
                return Observable.just(SolrotraMemberTableHelper.queryInGroupId(groupIds));
            }

            /**
             * 同步查询用户
             * @param imei imei
             * @return SolrotraMember
             */
            public static SolrotraMember syncLocalLoadMemberByMac(String imei) {
                return SolrotraMemberTableHelper.queryByMac(imei);
            }

            public static Observable<Boolean> update(){

                // Replaces the member table with the user's member list once the request delivers
                // it.
                return internetLoad().map(new Function<List<SolrotraMember>, Boolean>() {
                    @Override
                    public Boolean apply(List<SolrotraMember> members) throws Exception {
                        // 清空
                        clear();
                        SolrotraMemberTableHelper.insertAll(members);
                        return true;
                    }
                });

            }

            public static void clear(){
                SolrotraMemberTableHelper.delete();
            }

        }

        public static class Group{

            public static Observable<List<SolrotraGroup>> load(){
                if(getLoadMode() == 1){
                    return internetLoad();
                }
                return localLoad();
            }

            private static Observable<List<SolrotraGroup>> internetLoad(){
                // Groups come from the current user's queryGrouops.
                return AccountBusiness.getSolrotraAccount().getSolrotraUser().queryGrouops();
            }

            private static Observable<List<SolrotraGroup>> localLoad(){
                return Observable.just(SolrotraGroupTableHelper.query());
            }

            public static Observable<Boolean> update(){
                // Empties and refills the group table on the thread that delivers the list. A
                // request error leaves the table untouched.
                return internetLoad().map(new Function<List<SolrotraGroup>, Boolean>() {
                    @Override
                    public Boolean apply(List<SolrotraGroup> groups) throws Exception {
                        // 清空
                        clear();
                        SolrotraGroupTableHelper.insertAll(groups);
                        return true;
                    }
                });
            }

            public static void clear(){
                SolrotraGroupTableHelper.delete();
            }


        }

    }

    /**
     * Icons and icon types, reloaded in parallel, each table cleared once its own request succeeds.
     */
    public static class GpIcon{

        public static Observable<Boolean> update(){
            return Observable.mergeArray(Icon.update(), IconType.update());
        }

        public static void clear(){
            Icon.clear();
            IconType.clear();
        }

        public static class Icon{

            public static Observable<List<SolrotraIcon>> load(){
                if(getLoadMode() == 1){
                    return internetLoad();
                }
                return localLoad();
            }

            private static Observable<List<SolrotraIcon>> internetLoad(){
                return AccountBusiness.getSolrotraAccount().getSolrotraOrg().queryIcon();
            }

            private static Observable<List<SolrotraIcon>> localLoad(){
                return Observable.just(SolrotraIconTableHelper.query());
            }

            /**
             * Reads one icon by id from the icon table on the calling thread.
             */
            public static SolrotraIcon localLoadWithId(int iconId){
                return SolrotraIconTableHelper.queryByIconId(iconId);
            }

            public static Observable<Boolean> update(){

                // Replaces the icon table with the organisation's icon list once it is delivered.
                return internetLoad().map(new Function<List<SolrotraIcon>, Boolean>() {
                    @Override
                    public Boolean apply(List<SolrotraIcon> icons) throws Exception {
                        // 清空
                        clear();
                        SolrotraIconTableHelper.insertAll(icons);
                        return true;
                    }
                });

            }

            public static void clear(){
                SolrotraIconTableHelper.delete();
            }

        }

        public static class IconType{

            public static Observable<List<SolrotraIconType>> load(){
                if(getLoadMode() == 1){
                    return internetLoad();
                }
                return localLoad();
            }

            private static Observable<List<SolrotraIconType>> internetLoad(){
                return AccountBusiness.getSolrotraAccount().getSolrotraOrg().queryIconType();
            }

            private static Observable<List<SolrotraIconType>> localLoad(){
                return Observable.just(SolrotraIconTypeTableHelper.query());
            }

            public static Observable<Boolean> update(){

                // Replaces the icon-type table with the delivered list. An empty list leaves the
                // table empty.
                return internetLoad().map(new Function<List<SolrotraIconType>, Boolean>() {
                    @Override
                    public Boolean apply(List<SolrotraIconType> iconTypes) throws Exception {
                        // 清空
                        clear();
                        SolrotraIconTypeTableHelper.insertAll(iconTypes);
                        return true;
                    }
                });

            }

            public static void clear(){
                SolrotraIconTypeTableHelper.delete();
            }

        }
    }

}
