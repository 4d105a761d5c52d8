/*
 * Keeps a partial wake lock for as long as the service lives, and turns map data into AMap
 * geofences whose triggers lead to notifications and speech. onCreate builds three inner helpers:
 * speech, notification and fence handling. The fence helper loads area polygons and point markers
 * and caches them by id. It registers each one as a fence on one of four GeoFenceClient instances,
 * split by trigger value and by shape, and listens for the shared fence broadcast. When a fence
 * fires, its custom id leads back to the cached polygon or marker, which is sent to BleService
 * when one is running, published through the current user, and shown and spoken to the user. Other
 * code reaches the running service through the static instance, which is null before onCreate and
 * after onDestroy.
 */
package com.lanbero.operator.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.os.PowerManager;
import android.speech.tts.TextToSpeech;
import android.util.Log;
import android.util.SparseArray;

import com.lanbero.base.BaseService;
import com.lanbero.solrotra_rx.core.SolrotraAccount;
import com.lanbero.solrotra_rx.core.SolrotraMarker;
import com.lanbero.solrotra_rx.core.SolrotraOrg;
import com.lanbero.solrotra_rx.core.SolrotraPolygon;
import com.lanbero.solrotra_rx.core.SolrotraUser;
import com.lanbero.solrotra_rx.core.GeoPoint;
import com.lanbero.solrotra_rx.core.GeoPolygon;
import com.lanbero.solrotra_rx.inner.exception.SolrotraErrorMsg;
import com.lanbero.solrotra_rx.push.PushCallBack;
import com.lanbero.operator.business.AccountBusiness;
import com.lanbero.operator.common.MyApplication;
import com.lanbero.operator.common.NotifyCationHelper;
import com.lanbero.operator.common.data.ResDataManager;
import com.lanbero.operator.common.data.other.OtherSqliteOpenHelper;
import com.lanbero.util.DateTimeUtil;
import com.lanbero.util.EmptyUtil;
import com.lanbero.util.log.LogUtil;
import com.amap.api.fence.GeoFence;
import com.amap.api.fence.GeoFenceClient;
import com.amap.api.fence.GeoFenceListener;
import com.amap.api.location.DPoint;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class SolrotraMapService extends BaseService {
    /**
     * Set in onCreate and cleared in onDestroy, so callers of getInstance must expect null
     * whenever the service is not running.
     */
    public static SolrotraMapService instance;
    /**
     * Created and acquired in keepWake during onCreate and released in releaseWake during
     * onDestroy; no other code here touches it.
     */
    private PowerManager.WakeLock wl;
    /**
     * The three manager fields are public so other code can reach them through getInstance; each
     * is null before initManager and again after releaseManager.
     */
    public TTSManager mTtsManager;
    public FenceEventManager mFenceEventManager;
    public NotifyManager mNotifyManager;

    public static SolrotraMapService getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        LogUtil.d("Operator.MapService", "onCreate");

        // Assigned after super.onCreate, so getInstance returns this service from here until
        // onDestroy clears it.
        instance = this;
        // 保持唤醒
        keepWake();
        // 初始化各种Manager
        initManager();
    }


    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        LogUtil.d("Operator.MapService", "onStartCommand");
        // Only logs; the restart behaviour after the system kills the process is whatever the base
        // class returns.
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LogUtil.d("Operator.MapService", "onDestroy");
        // Cleared before the managers are torn down, so code calling getInstance from this point
        // gets null rather than a half-released service.
        instance = null;
        // 释放各种Manager
        releaseManager();
        releaseWake();
    }



    @Override
    public IBinder onBind(Intent intent) {
        // Binding is not supported; other components reach the service through getInstance instead
        // of an IBinder.
        return null;
    }

    // 播报+通知
    private void initManager() {
        // Speech and notification are built first because a fence event calls mNotifyManager,
        // which in turn calls mTtsManager; the fence manager starts its asynchronous loads last.
        mTtsManager = new TTSManager();
        mTtsManager.init();
        mNotifyManager= new NotifyManager();
        mNotifyManager.init();
        mFenceEventManager = new FenceEventManager();
        mFenceEventManager.init();
    }

    /**
     * Teardown runs in reverse order of creation: fences and their receiver go first, so no new
     * event reaches the notification or speech helpers while they are being released.
     */
    private void releaseManager() {
        if(mFenceEventManager!=null){
            mFenceEventManager.release();
            mFenceEventManager=null;
        }
        if(mNotifyManager!=null){
            mNotifyManager.release();
            mNotifyManager=null;
        }
        if(mTtsManager!=null){
            mTtsManager.release();
            mTtsManager=null;
        }
    }


    /**
     * Owns the fence clients, the broadcast receiver and the two id caches. init must run before
     * any other method, because the caches are created there and every event lookup and radius
     * change reads them.
     */
    class FenceEventManager {
        // 进入围栏监听
        private GeoFenceClient inGeoFenceClient;
        // 离开围栏监听
        private GeoFenceClient outGeoFenceClient;
        // 进入围栏监听
        private GeoFenceClient inGeoFencePointClient;
        // 离开围栏监听
        private GeoFenceClient outGeoFencePointClient;

        private BroadcastReceiver mGeoFenceReceiver;

        /**
         * Maps marker id to marker; rebuilt on each point-fence load and read when a point fence
         * fires and when its radius changes.
         */
        private SparseArray<SolrotraMarker> markersMap;

        /**
         * Maps polygon id to polygon; rebuilt on each area-fence load and read when an area fence
         * fires.
         */
        private SparseArray<SolrotraPolygon> polygonMap;

        private void init() {
            // The caches are created before loadData because the asynchronous load callbacks write
            // into them.
            markersMap = new SparseArray<>();
            polygonMap = new SparseArray<>();
            initGeoFenceClient();
            loadData();
        }

        private void initGeoFenceClient() {
            inGeoFenceClient = new GeoFenceClient(SolrotraMapService.this.getApplicationContext());
            // The clients are paired by trigger value: the two set to 1 receive objects whose
            // action or function is 1, and the two set to 2 receive those equal to 2, as chosen in
            // the addGeoFenceEvent overloads.
            inGeoFenceClient.setActivateAction(1);

            inGeoFencePointClient =new GeoFenceClient(SolrotraMapService.this.getApplicationContext());
            inGeoFencePointClient.setActivateAction(1);

            outGeoFenceClient = new GeoFenceClient(SolrotraMapService.this.getApplicationContext());
            outGeoFenceClient.setActivateAction(2);

            outGeoFencePointClient =new GeoFenceClient(SolrotraMapService.this.getApplicationContext());
            outGeoFencePointClient.setActivateAction(2);

            // All four clients share one listener, which only logs whether fence creation
            // succeeded.
            inGeoFenceClient.setGeoFenceListener(fenceListenter);
            outGeoFenceClient.setGeoFenceListener(fenceListenter);

            inGeoFencePointClient.setGeoFenceListener(fenceListenter);
            outGeoFencePointClient.setGeoFenceListener(fenceListenter);

            // All four clients broadcast under the same action string, and the receiver filters on
            // that exact string, so changing one without the other stops event delivery.
            inGeoFenceClient.createPendingIntent("com.lanbero.apis.geofence.broadcast");
            outGeoFenceClient.createPendingIntent("com.lanbero.apis.geofence.broadcast");

            inGeoFencePointClient.createPendingIntent("com.lanbero.apis.geofence.broadcast");
            outGeoFencePointClient.createPendingIntent("com.lanbero.apis.geofence.broadcast");

            // The flag stops a second registration of the receiver from the same manager.
            if (!isFenceReceiverRegeist) {
                initGeoFenceReceiver();
            }
        }

        private void loadData() {
            // The two loads are independent and asynchronous and may finish in either order; each
            // replaces only its own client pair and cache.
            refreshFenceData();
            refreshFencePointData();
        }

        // 添加围栏数据
        private void refreshFenceData() {
            // Polygons whose action is 0 are dropped before they reach the clients. For example,
            // actions [0, 1, 2, 3] keep the last three; action 3 is then logged as unsupported in
            // addGeoFenceEvent.
            ResDataManager.GpElement.Polygon.load(0, 0)
                    .map(new Function<List<SolrotraPolygon>, List<SolrotraPolygon>>() {
                        @Override
                        public List<SolrotraPolygon> apply(List<SolrotraPolygon> polygons) throws Exception {
                            List<SolrotraPolygon> enableFences = new ArrayList<>();
                            for (SolrotraPolygon polygon : polygons) {
                                if (polygon.getAction() != 0) {
                                    enableFences.add(polygon);
                                }
                            }
                            return enableFences;
                        }
                    })
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<List<SolrotraPolygon>>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(List<SolrotraPolygon> polygons) {
                            LogUtil.i("Operator.MapService", "加载围栏数据成功");
                            addFenceDataToGeoFenceClient(polygons);
                        }

                        @Override
                        public void onError(Throwable e) {
                            // On failure nothing is removed, because removal happens only in
                            // onNext, so fences from an earlier load stay active.
                            LogUtil.e("Operator.MapService", "加载围栏数据失败：" + e.getMessage());
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        }

        // 添加点状围栏数据
        private void refreshFencePointData() {
            // Markers are not filtered here; the point overload of addGeoFenceEvent skips those
            // whose function is 0.
            MyApplication.getInstance().getOrg()
                    .flatMap(new Function<SolrotraOrg, ObservableSource<List<SolrotraMarker>>>() {
                        @Override
                        public ObservableSource<List<SolrotraMarker>> apply(SolrotraOrg org) throws Exception {
                            return org.queryFenceMarkers();
                        }
                    }).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<List<SolrotraMarker>>() {
                @Override
                public void onSubscribe(Disposable d) {

                }

                @Override
                public void onNext(List<SolrotraMarker> markers) {
                    LogUtil.i("Operator.MapService", "加载点状围栏数据成功");
                    addFencePointDataToGeoFenceClient(markers);
                }

                @Override
                public void onError(Throwable e) {
                    LogUtil.e("Operator.MapService", "加载点状围栏数据失败：" + e.getMessage());
                }

                @Override
                public void onComplete() {

                }
            });
        }

        private void addFenceDataToGeoFenceClient(List<SolrotraPolygon> polygons) {
            // Null clients mean release has already run, so a load that finishes after release is
            // dropped.
            if (inGeoFenceClient == null || outGeoFenceClient == null) {
                return;
            }
            // Each load fully replaces what came before: old fences and cache entries are cleared
            // first, and an empty or null list leaves no area fences at all.
            inGeoFenceClient.removeGeoFence();
            outGeoFenceClient.removeGeoFence();

            polygonMap.clear();

            if (EmptyUtil.isEmpty(polygons)) {
                return;
            }

            for (SolrotraPolygon polygon : polygons) {
                // When two polygons share an id, both get fences but the cache keeps only the
                // later one, so an event from either resolves to that later polygon.
                polygonMap.put(polygon.getId(), polygon);
                addGeoFenceEvent(polygon);
            }
        }

        /**
         * Point-fence counterpart of the polygon method above: it clears the two point clients and
         * the marker cache, then adds one fence per marker.
         */
        private void addFencePointDataToGeoFenceClient(List<SolrotraMarker> markers) {
            if (inGeoFencePointClient == null || outGeoFencePointClient == null) {
                return;
            }

            inGeoFencePointClient.removeGeoFence();
            outGeoFencePointClient.removeGeoFence();

            markersMap.clear();

            if (EmptyUtil.isEmpty(markers)) {
                return;
            }

            for (SolrotraMarker marker : markers) {
                // When two markers share an id, the later one overwrites the cache entry, just as
                // with polygons.
                markersMap.put(marker.getId(), marker);
                addGeoFenceEvent(marker);
            }
        }

        /**
         * Set once the receiver is registered; read by initGeoFenceClient to avoid registering
         * twice and by release before unregistering.
         */
        boolean isFenceReceiverRegeist = false;

        private void initGeoFenceReceiver() {
            if (mGeoFenceReceiver == null) {

                mGeoFenceReceiver = new BroadcastReceiver() {
                    // 围栏事件广播回调
                    @Override
                    public void onReceive(Context context, Intent intent) {
                        try {
                            String action = intent.getAction();
                            // A missing action, missing extras or missing fence throws a
                            // NullPointerException, which the catch below absorbs, so that event
                            // is dropped without being logged.
                            if (action.equals("com.lanbero.apis.geofence.broadcast")) {

                                Bundle bundle = intent.getExtras();

                                // 获取围栏行为：
                                int status = bundle.getInt("event");

                                // 获取自定义的围栏标识：
                                String customId = bundle.getString("customId");
                                String fenceId = bundle.getString("fenceid");

                                // 获取围栏对象
                                GeoFence fence = bundle.getParcelable("fence");

                                // The coordinates come from the fence's current location, passed
                                // as latitude then longitude, while the handlers further down take
                                // longitude first.
                                FenceEventManager.this.onFenceEventTrigger(status, customId,
                                        fence.getCurrentLocation().getLatitude(), fence.getCurrentLocation().getLongitude());

                            }
                        } catch (NullPointerException eException) {
                        }
                    }
                };
            }
            IntentFilter filter = new IntentFilter();
            filter.addAction("com.lanbero.apis.geofence.broadcast");

            // The overload that takes a flag exists from API 33; RECEIVER_NOT_EXPORTED means only
            // broadcasts from this app, such as the fence PendingIntents, reach the receiver.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                registerReceiver(mGeoFenceReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
            } else {
                registerReceiver(mGeoFenceReceiver, filter);
            }
            isFenceReceiverRegeist = true;
        }


        /**
         * Routes a polygon to the client that matches its action and adds one fence per ring. For
         * example, a MultiPolygon with three rings and action 2 adds three fences to
         * outGeoFenceClient, all with the same custom id string, so any of them resolves to the
         * same cached polygon.
         */
        private void addGeoFenceEvent(SolrotraPolygon solrotraPolygon) {
            GeoFenceClient targetClient = null;
            if (solrotraPolygon.getAction() == 0) {
                return;
            }

            if (solrotraPolygon.getAction() == 1) {
                targetClient = inGeoFenceClient;
            } else if (solrotraPolygon.getAction() == 2) {
                targetClient = outGeoFenceClient;
            } else {
                LogUtil.i("Operator.MapService", "暂未支持的围栏事件类型");
                return;
            }

            int cpId = solrotraPolygon.getId();
            // The string form of this id is stored with each fence and parsed back with
            // GeoFenceCustomId(String) when the fence fires, which yields the type and id used for
            // the cache lookup.
            GeoFenceCustomId customCodeId = new GeoFenceCustomId(solrotraPolygon);

            // Only Polygon and MultiPolygon geometries produce fences; any other type is logged
            // and skipped.
            if (solrotraPolygon.getGeometry().getType().equals("Polygon") ||
                    solrotraPolygon.getGeometry().getType().equals("MultiPolygon")) {
                List<GeoPolygon> geoPolygons = solrotraPolygon.getGeometry().getSolrotraPolygonList();
                if (geoPolygons != null && geoPolygons.size() > 0) {
                    for (GeoPolygon geoPolygon : geoPolygons) {
                        // 每个多边形单独生成一个围栏
                        List<DPoint> points = new ArrayList<>();
                        List<GeoPoint> locations = geoPolygon.getGeoPoints();
                        if (!EmptyUtil.isEmpty(locations)) {

                            for (GeoPoint pLocation : locations) {
                                points.add(new DPoint(pLocation.getLat(), pLocation.getLng()));
                            }
                        }

                        // A ring with no points adds no fence, and the other rings of the same
                        // polygon are still added.
                        if (targetClient != null && !EmptyUtil.isEmpty(points)) {
                            targetClient.addGeoFence(points, customCodeId.toString());
                        }
                    }
                }
            } else {
                LogUtil.e("Operator.MapService", "不支持的围栏类型");
            }
        }

        // geometry-point
        private void addGeoFenceEvent(SolrotraMarker cellsysmarker) {
            // Routes a marker by its function value, with 1 and 2 mapped the same way as the
            // polygon actions, and adds a circular fence.
            GeoFenceClient targetClient = null;
            if (cellsysmarker.getFunction() == 0) {
                return;
            }

            if (cellsysmarker.getFunction() == 1) {
                targetClient = inGeoFencePointClient;
            } else if (cellsysmarker.getFunction() == 2) {
                targetClient = outGeoFencePointClient;
            } else {
                LogUtil.i("Operator.MapService", "暂未支持的围栏事件类型");
                return;
            }

            int cmId = cellsysmarker.getId();
            GeoFenceCustomId customCodeId = new GeoFenceCustomId(cellsysmarker);

            // The circle is centred on the marker's point, and buffer_distance, narrowed to float,
            // is its radius; any geometry other than Point is logged and gets no fence.
            if (cellsysmarker.getGeometry().getType().equals("Point")) {
                targetClient.addGeoFence(new DPoint(cellsysmarker.getGeometry().getSolrotraPoint().getLat(),
                        cellsysmarker.getGeometry().getSolrotraPoint().getLng()), (float) cellsysmarker.getBuffer_distance(), customCodeId.toString());

            } else {
                LogUtil.e("Operator.MapService", "点状围栏geometry类型异常:" + cellsysmarker.getGeometry().getType());
            }

        }


        /**
         * Turns a broadcast into actions. The custom id type picks the cache: 0 for markers and 2
         * for polygons. The object found there is sent over BLE and published, then its name
         * drives the user-facing message. A custom id that cannot be parsed, or an id that is not
         * in the cache, stops processing before anything is sent.
         */
        private void onFenceEventTrigger(int status, String customId, double latitude, double longitude) {


            LogUtil.d("Operator.MapService", "onFenceEventTrigger-->customId:" + customId);
            GeoFenceCustomId customCodeId = null;
            try {
                customCodeId = new GeoFenceCustomId(customId);
            } catch (Exception individualCatchReason) {
                LogUtil.e("Operator.MapService", "customId解析异常" + individualCatchReason.getMessage());
                return;
            }

            String objName = null;

            // A single timestamp is shared by the BLE send and the publish call, so both report
            // the same event time.
            long fenceEventTime = DateTimeUtil.getCurrentTimeStamp();

            if (customCodeId.getType() == 0) {
                SolrotraMarker solrotraMarker = searchSolrotraMarker(customCodeId);
                if (solrotraMarker == null) {
                    LogUtil.w("Operator.MapService", "未找到点状围栏对象:" + customId);
                    return;
                }
                // Coordinates are passed longitude first, matching the handler signatures.
                handlerPointFenceEvent(longitude, latitude, fenceEventTime, solrotraMarker);
                mqttPublishEvent(longitude, latitude, fenceEventTime, solrotraMarker);
                objName = solrotraMarker.getName();

            } else if (customCodeId.getType() == 2) {
                SolrotraPolygon solrotraPolygon = searchSolrotraPolygon(customCodeId);
                if (solrotraPolygon == null) {
                    LogUtil.w("Operator.MapService", "未找到围栏对象:" + customId);
                    return;
                }
                handlerFenceEvent(longitude, latitude, fenceEventTime, solrotraPolygon);
                mqttPublishEvent(longitude, latitude, fenceEventTime, solrotraPolygon);
                objName = solrotraPolygon.getName();
            }

            // For example, status 2 on a polygon named Gate shows a notification reading 您已离开 Gate
            // and speaks the same text. Status 3 speaks a longer text than it shows. Status 4 only
            // shows a notification, and any other status produces no message.
            if (objName != null) {
                switch (status) {
                    case 1:
                        mNotifyManager.notifyEvent("您已进入 " + objName);
                        mNotifyManager.reportEvent("您已进入 " + objName);
                        break;
                    case 2:
                        mNotifyManager.notifyEvent("您已离开 " + objName);
                        mNotifyManager.reportEvent("您已离开 " + objName);
                        break;
                    case 3:
                        mNotifyManager.notifyEvent("停留围栏 " + objName);
                        mNotifyManager.reportEvent("您过长事件停留在 " + objName);
                        break;
                    case 4:
                        mNotifyManager.notifyEvent("定位失败");
                        break;
                }
            }
        }

        // 区域触发事件
        private void handlerFenceEvent(double longitude, double latitude, long timestamp, SolrotraPolygon solrotraPolygon) {
            // Nothing goes over BLE when BleService is not running, but the publish call in
            // onFenceEventTrigger still runs.
            if (BleService.getInstance() != null) {

                SolrotraAccount solrotraAccount = AccountBusiness.getSolrotraAccount();
                if (solrotraAccount == null) {
                    LogUtil.w("Operator.MapService", "账号为空，未发送围栏事件");
                    return;
                }

                // The final argument is 2 for polygons and 0 for markers, the same values as the
                // custom id types. The trigger value is passed from the polygon's action.
                BleService.getInstance().sendTransferFence(solrotraPolygon.getOrg_id(),
                        solrotraPolygon.getId(),
                        solrotraAccount.getSolrotraUser().getId(),
                        longitude,
                        latitude,
                        timestamp,
                        solrotraPolygon.getAction(),
                        2);
            }
        }

        // 点状围栏事件触发
        private void handlerPointFenceEvent(double longitude, double latitude, long timestamp, SolrotraMarker solrotraMarker) {
            // Same as handlerFenceEvent but for markers: the trigger value comes from the marker's
            // function, and the final argument is 0.
            if (BleService.getInstance() != null) {

                SolrotraAccount solrotraAccount = AccountBusiness.getSolrotraAccount();
                if (solrotraAccount == null) {
                    LogUtil.w("Operator.MapService", "账号为空，未发送点状围栏事件");
                    return;
                }

                BleService.getInstance().sendTransferFence(solrotraMarker.getOrg_id(),
                        solrotraMarker.getId(),
                        solrotraAccount.getSolrotraUser().getId(),
                        longitude,
                        latitude,
                        timestamp,
                        solrotraMarker.getFunction(),
                        0);
            }
        }

        /**
         * Returns null when the id is no longer cached, for example after a reload has removed the
         * marker; callers check for this.
         */
        private SolrotraMarker searchSolrotraMarker(GeoFenceCustomId customCodeId) {
            return markersMap.get(customCodeId.getId());
        }

        private SolrotraPolygon searchSolrotraPolygon(GeoFenceCustomId customCodeId) {
            return polygonMap.get(customCodeId.getId());
        }

        /**
         * Publishes the marker event once the current user is available, on the main thread. A
         * publish failure is only logged, and an error from the user stream is ignored, so no
         * publish happens when no user is emitted.
         */
        private void mqttPublishEvent(final double longitude, final double latitude, final long timestamp, final SolrotraMarker solrotraMarker) {

            MyApplication.getInstance().getUser_2()
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<SolrotraUser>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(SolrotraUser solrotraUser) {

                            // The service itself is passed as the Context for the publish call.
                            solrotraUser.publishFenceEvent(SolrotraMapService.this, solrotraMarker, longitude, latitude, timestamp, new PushCallBack() {
                                @Override
                                public void success() {
                                    LogUtil.d("Operator.MapService", "围栏事件发布成功");
                                }

                                @Override
                                public void fail(SolrotraErrorMsg msg) {
                                    LogUtil.d("Operator.MapService", "围栏事件发布失败:" +
                                            msg.getMsg());
                                }
                            });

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
         * Polygon counterpart of the marker publish above, with the same threading and the same
         * failure handling.
         */
        private void mqttPublishEvent(final double longitude, final double latitude, final long timestamp, final SolrotraPolygon solrotraPolygon) {

            MyApplication.getInstance().getUser_2()
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<SolrotraUser>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(SolrotraUser solrotraUser) {

                            solrotraUser.publishFenceEvent(SolrotraMapService.this, solrotraPolygon, longitude, latitude, timestamp, new PushCallBack() {
                                @Override
                                public void success() {
                                    LogUtil.d("Operator.MapService", "围栏事件发布成功");
                                }

                                @Override
                                public void fail(SolrotraErrorMsg msg) {
                                    LogUtil.d("Operator.MapService", "围栏事件发布失败:" +
                                            msg.getMsg());
                                }
                            });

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
         * Shared by all four clients. A non-zero result code logs the size, error code and
         * message; nothing is retried.
         */
        GeoFenceListener fenceListenter = new GeoFenceListener() {
            // 围栏创建回调
            @Override
            public void onGeoFenceCreateFinished(List<GeoFence> list, int i, String s) {
                if (i == 0) {
                    Log.d("Operator.MapService", "添加围栏监听成功,size:" + list.size());
                } else {
                    Log.e("Operator.MapService", "添加围栏监听失败{size:" + list.size() + ",errorCode:" + i + ",msg:" + s + "}");
                }
            }
        };

        /**
         * Removes the fences from every client and nulls each one, so load results that arrive
         * later are dropped by the null checks in the add methods. Then it clears the caches and
         * unregisters the receiver.
         */
        public void release() {
            if (inGeoFenceClient != null) {
                inGeoFenceClient.removeGeoFence();
                inGeoFenceClient = null;
            }

            if (outGeoFenceClient != null) {
                outGeoFenceClient.removeGeoFence();
                outGeoFenceClient = null;
            }

            if (inGeoFencePointClient != null) {
                inGeoFencePointClient.removeGeoFence();
                inGeoFencePointClient = null;
            }

            if (outGeoFencePointClient != null) {
                outGeoFencePointClient.removeGeoFence();
                outGeoFencePointClient = null;
            }

            if (markersMap != null) {
                markersMap.clear();
            }

            if (polygonMap != null) {
                polygonMap.clear();
            }

            // Unregistering is guarded by the flag because Android throws IllegalArgumentException
            // for a receiver that was never registered.
            if (mGeoFenceReceiver != null && isFenceReceiverRegeist) {
                unregisterReceiver(mGeoFenceReceiver);
            }

        }
            /* --------开放接口------ */

        public void onFencePointRadiusChange(int cmId, double radius) {
            SolrotraMarker marker = markersMap.get(cmId);
            if (marker != null) {
                changeGeoFencePointRadius(cmId, radius, marker.getFunction());
            }
        }

        /**
         * Only function values 1 and 2 map to a point client; 3 and any other value are logged and
         * return without change.
         */
        private void changeGeoFencePointRadius(int targetId, double radius, int ability) {
            GeoFenceClient targetGeoFenceClient = null;
            if (ability == 1) {
                targetGeoFenceClient = inGeoFencePointClient;
            } else if (ability == 2) {
                targetGeoFenceClient = outGeoFencePointClient;
            } else if (ability == 3) {
                LogUtil.d("Operator.MapService", "changeGeoFencePointRadius()-->暂时没有停留围栏的处理");
                return;
            } else {
                LogUtil.d("Operator.MapService", "changeGeoFencePointRadius()-->未定义的ability");
                return;
            }


            // Scans that client's fences for the first one whose parsed id matches. It updates the
            // fence radius and, for marker-type ids, the cached marker's buffer_distance, so later
            // lookups see the new value.
            for (GeoFence geoFence : targetGeoFenceClient.getAllGeoFence()) {
                GeoFenceCustomId customCodeId;
                String customId = geoFence.getCustomId();
                try {
                    customCodeId = new GeoFenceCustomId(customId);
                } catch (Exception e) {
                    LogUtil.e("Operator.MapService", "changeGeoFencePointRadius()-->解析customId异常");
                    continue;
                }
                int cmId = customCodeId.getId();
                if (cmId != targetId) {
                    continue;
                }
                geoFence.setRadius((float) radius);
                if (customCodeId.getType() == 0) {
                    SolrotraMarker marker = searchSolrotraMarker(customCodeId);
                    marker.setBuffer_distance(radius);
                }
                // The custom id is written back from the same parsed object, so the fence keeps
                // resolving to the same cache entry.
                geoFence.setCustomId(customCodeId.toString());

                StringBuilder mark = new StringBuilder("点状围栏半径已改变");
                mark.append("\n");
                mark.append("mac:").append(targetId).append("\n")
                        .append("radius:").append(radius);

                LogUtil.d("Operator.MapService", mark.toString());

                // Stops at the first match; each marker adds one fence, so one match is expected
                // unless ids repeat.
                break;
            }
        }
    }


    /**
     * Wraps a TextToSpeech engine; speechVoice gates all playback and becomes true only after a
     * successful asynchronous init.
     */
    class TTSManager {
        private TextToSpeech tts;
        boolean speechVoice = false;

        public void init() {
            // The engine starts asynchronously; until onInit succeeds, speechVoice stays false and
            // playText drops every text without speaking it.
            tts = new TextToSpeech(SolrotraMapService.this .getApplicationContext(), new TextToSpeech.OnInitListener() {
                @Override
                public void onInit(int status) {
                    if (status == TextToSpeech.SUCCESS) {
                        // Both languages are set, and CHINA is applied last, so it is the one in
                        // effect. Speech is enabled when both calls return LANG_AVAILABLE (0) or
                        // the country results (1, 2); only the negative results mean missing.
                        int tag1 = tts.setLanguage(Locale.US);
                        int tag2 = tts.setLanguage(Locale.CHINA);
                        if (tag1 == TextToSpeech.LANG_MISSING_DATA || tag1 == TextToSpeech.LANG_NOT_SUPPORTED
                                || tag2 == TextToSpeech.LANG_MISSING_DATA || tag2 == TextToSpeech.LANG_NOT_SUPPORTED) {
                            speechVoice = false;
                            SolrotraMapService.this.notifyTips("语音播报工具设置异常");
                            LogUtil.w("Operator.MapService","设置播放语言失败或找不到数据");
                        } else if (tag1 >= TextToSpeech.LANG_AVAILABLE && tag2 >= TextToSpeech.LANG_AVAILABLE) {
                            speechVoice = true;
                        }
                    } else {
                        speechVoice = false;
                        SolrotraMapService.this.notifyTips("语音播报工具初始化失败");
                        LogUtil.w("Operator.MapService","tts 初始化失败");
                    }
                }
            });
        }

        /**
         * Text is dropped silently when speech is not enabled. Any exception while speaking is
         * logged and shown as a notification, not thrown.
         */
        public void playText(String text) {
            if (!speechVoice) {
                return;
            }
            try {
                // Pitch and rate are reset to 1.0 before every utterance, so a change made
                // elsewhere lasts only until the next call.
                tts.setPitch(1.0f);// 音调
                tts.setSpeechRate(1.0f);// 语速
                // QUEUE_ADD appends to the engine's queue, so back-to-back fence events are spoken
                // in order instead of cutting each other off.
                tts.speak(text, TextToSpeech.QUEUE_ADD, null,null);
            } catch (Exception e) {
                LogUtil.e("Operator.MapService","语音在播报时异常:"+e.getMessage());
                SolrotraMapService.this.notifyTips("语音播报异常");
            }
        }

        public void release() {
            if (tts != null) {
                // stop then shutdown frees the engine; this manager cannot speak again after this.
                tts.stop();
                tts.shutdown();
            }
        }
    }

    /**
     * Two delivery channels for fence messages: reportEvent speaks text, and notifyEvent shows a
     * notification through NotifyCationHelper; init and release hold no state.
     */
    class NotifyManager {
        public void init() {
        }

        /**
         * 需要播报的事件
         *
         * @param content 需要播报的事件
         */
        public void reportEvent(String content) {
            // mTtsManager is null after releaseManager, and the text is then skipped.
            if (mTtsManager != null) {
                mTtsManager.playText(content);
            }
        }

        /**
         * 仅做通知的事件
         *
         * @param content 仅需通知的事件
         */
        public void notifyEvent(String content) {
            NotifyCationHelper.getInstance().showNotifyOnFenceTips(SolrotraMapService.this, content);
        }

        public void release() {
        }
    }

    private void keepWake() {
        // A partial wake lock keeps the CPU running while the screen is off; it is acquired with
        // no timeout, so it stays held until releaseWake.
        PowerManager pm = (PowerManager) getSystemService(Context.POWER_SERVICE);
        wl = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "myservice");
        wl.acquire();
    }
    private void releaseWake(){
        // The null check covers the case where keepWake never assigned the lock.
        if (wl!=null){
            wl.release();
        }
    }

    /**
     * Shows a tip as a fence notification; the speech helper uses it to report init and playback
     * problems.
     */
    public void notifyTips(String tip) {
        NotifyCationHelper.getInstance().showNotifyOnFenceTips(this, tip);
    }

    /**
     * Builds a new OtherSqliteOpenHelper for each user the user stream emits, keyed by that user's
     * id; nothing happens until a caller subscribes, and the helper is not cached here.
     */
    public Observable<OtherSqliteOpenHelper> getOtherSqliteOpenHepler() {
        return MyApplication.getInstance().getUser_2()
                .map(new Function<SolrotraUser, OtherSqliteOpenHelper>() {
                    @Override
                    public OtherSqliteOpenHelper apply(SolrotraUser solrotraUser) throws Exception {
                        return new OtherSqliteOpenHelper(SolrotraMapService.this, solrotraUser.getId());
                    }
                });
    }
}
