/*
 * Backs a map screen for a communication app. It keeps one marker per group member on an AMap map,
 * moves those markers as positions arrive, and draws history tracks and create-marker telegrams.
 * onCreate fills mapUserLocal, either from a server query (load mode 1, which also draws markers
 * and subscribes to location pushes) or from local member data. When BleService is running,
 * onCreate also subscribes to its routing-table, SOS and create-marker streams. Every position
 * source funnels into moveMemberMarker, which moves the existing marker in mapMarker or builds a
 * new one asynchronously through drawMemberMarker. Tapped member markers are published on
 * solrotraUserLocalPublishSubject, and onDestory unsubscribes pushes, completes that subject and
 * releases maps, subscriptions and the database helper.
 */
package com.lanbero.operator.app;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;
import android.util.SparseArray;

import com.lanbero.solrotra_rx.core.SolrotraApp;
import com.lanbero.solrotra_rx.core.SolrotraElementStyle;
import com.lanbero.solrotra_rx.core.SolrotraGeometry;
import com.lanbero.solrotra_rx.core.SolrotraMember;
import com.lanbero.solrotra_rx.core.SolrotraUserLocal;
import com.lanbero.solrotra_rx.core.SolrotraUserTrack;
import com.lanbero.solrotra_rx.core.GeoPoint;
import com.lanbero.solrotra_rx.inner.exception.SolrotraErrorMsg;
import com.lanbero.solrotra_rx.push.PushCallBack;
import com.lanbero.solrotra_rx.push.PushMsgListener;
import com.lanbero.solrotra_rx.push.message.MapLocMessage;
import com.lanbero.solrotra_rx.util.query.QueryResult;
import com.lanbero.operator.R;
import com.lanbero.operator.ble.bean.CommCreateMarkerTelegram;
import com.lanbero.operator.ble.bean.PositionTelegram;
import com.lanbero.operator.ble.bean.SOSTelegram;
import com.lanbero.operator.business.AccountBusiness;
import com.lanbero.operator.business.PositionBusiness;
import com.lanbero.operator.common.DisposeObserver;
import com.lanbero.operator.common.IconBitmapManager;
import com.lanbero.operator.common.MyApplication;
import com.lanbero.operator.common.MyBitMapUtil;
import com.lanbero.operator.common.data.ResDataManager;
import com.lanbero.operator.common.data.other.CommCreateMarkerTableHelper;
import com.lanbero.operator.common.data.other.MemberPosition;
import com.lanbero.operator.common.data.other.MemberPositionTableHelper;
import com.lanbero.operator.common.data.other.OtherSqliteOpenHelper;
import com.lanbero.operator.common.map.AMapMakVOFactory;
import com.lanbero.operator.common.map.AMapMarkerVO;
import com.lanbero.operator.common.map.BaseMapVM;
import com.lanbero.operator.common.utils.GPSUtil;
import com.lanbero.operator.member.MemberLocationVO;
import com.lanbero.operator.service.BleService;
import com.lanbero.operator.service.RoutingTableBean;
import com.lanbero.util.BitmapUtil;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.Polyline;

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

public class CommunicatioinAppVM extends BaseMapVM implements ICommunicationAppVM{
    /**
     * Set once from the constructor bundle; its options supply the group ids, the default camera
     * position and the title.
     */
    protected SolrotraApp solrotraApp;
    /**
     * Latest known SolrotraUserLocal per user id. It is written by the load path, read when a
     * position arrives, and iterated by onDestory to unsubscribe pushes. It is created in
     * onCreate, so it is null before that.
     */
    protected SparseArray<SolrotraUserLocal> mapUserLocal;
    /**
     * Current member marker per user id. It lets a new position move the marker instead of adding
     * another, and lets drawMemberMarker remove the marker it replaces.
     */
    protected SparseArray<Marker> mapMarker;
    Polyline polyline;
    /**
     * Markers of the history track now on screen; both history loaders fill it after eriser has
     * emptied it.
     */
    List<Marker> lineHistory = new ArrayList<>();
    /**
     * Opened lazily; access it through getOpenHelper.
     */
    OtherSqliteOpenHelper openHelper;
    /**
     * Emits the SolrotraUserLocal of a tapped marker; completed and set to null in onDestory.
     */
    PublishSubject<SolrotraUserLocal> solrotraUserLocalPublishSubject;
    /**
     * One listener instance is shared by every member's location subscription and by the
     * routing-table stream, so all these position sources end in moveMemberMarker.
     */
    MyPushMsgListener mapLocMessagePushMsgListener = new MyPushMsgListener();
    /**
     * Holds the BLE stream subscriptions made in onCreate so onDestory can dispose them.
     */
    CompositeDisposable disposables = new CompositeDisposable();

    /**
     * Turns each kind of position input into a user id plus an AMap LatLng and hands it to
     * moveMemberMarker.
     */
    class MyPushMsgListener implements PushMsgListener<MapLocMessage>{
        @Override
        public void onReceive(MapLocMessage mapLocMessage) {
            moveMemberMarker(mapLocMessage.getUserId(),
                    new LatLng(mapLocMessage.getLat(),mapLocMessage.getLng()));
        }

        /**
         * Same as onReceive, reading the PositionTelegram's dLat and dLng.
         */
        public void onReceive2(PositionTelegram positionTelegram){
            moveMemberMarker(positionTelegram.userId,new LatLng(positionTelegram.dLat,positionTelegram.dLng));
        }

        /**
         * Routing-table entries already supply an AMap LatLng, so no conversion happens here.
         */
        public void onReceive3(RoutingTableBean routingTableBean){
            moveMemberMarker(routingTableBean.memberId,routingTableBean.getAmapLatlng());
        }
    }

    /**
     * Used by both the location subscribe and unsubscribe calls; success is ignored and failure is
     * only logged.
     */
    PushCallBack pushCallBack = new PushCallBack() {
        @Override
        public void success() {
        }

        @Override
        public void fail(SolrotraErrorMsg msg) {
            Log.e("Operator.App.Communication", "pushcallback.fail:"+msg.getMsg());
        }
    };

    /**
     * Builds one MemberLocationVO per member of the app's groups from local data. The
     * SolrotraUserLocal behind each one has no geometry, because the conversion copies only
     * identity, contact and style fields.
     */
    public Observable<List<MemberLocationVO>> loadMember() {
        return ResDataManager.GpPerson.Member.loaclLoadInGroupId(solrotraApp.getOptions().getGroup())
                .map(new Function<List<SolrotraMember>, List<MemberLocationVO>>() {
                    @Override
                    public List<MemberLocationVO> apply(List<SolrotraMember> solrotraMembers) throws Exception {
                        List<MemberLocationVO> memberList = new ArrayList<>();
                        for(SolrotraMember cm:solrotraMembers){
                            SolrotraUserLocal local = solrotraMemberToSolrotraUserLocal(cm);
                            memberList.add(new MemberLocationVO(local));
                        }
                        return memberList;
                    }
                });
    }

    /**
     * Opened for the signed-in user's id, so each account reads its own database. onDestory closes
     * it and nulls the field, so a later call opens a fresh one.
     */
    public OtherSqliteOpenHelper getOpenHelper() {
        if(openHelper == null) {
            openHelper = new OtherSqliteOpenHelper(MyApplication.getInstance().getApplicationContext(), AccountBusiness.getSolrotraAccount().getSolrotraUser().getId());
        }

        return openHelper;
    }

    public CommunicatioinAppVM(Bundle bundle) throws Exception {
        super();
        // The bundle must carry a serialized SolrotraApp under "solrotraApp"; most methods here
        // dereference it.
        solrotraApp = (SolrotraApp) bundle.getSerializable("solrotraApp");
        // Created in the constructor rather than onCreate, so onGroupMemberMarkerClick returns a
        // live subject as soon as the object exists.
        solrotraUserLocalPublishSubject = PublishSubject.create();
    }

    private GeoPoint gaodeGeometryToGoogleGeomerty(GeoPoint point){
        double[] gp = GPSUtil.gcj02_To_Gps84(point.getLat(),point.getLng());
        return new GeoPoint(gp[1],gp[0]);
    }

    public void loadOnlineHistoryTrack(int userId) {
        // Today's track from the server, as MemberTrackVM loads it; only the points of this member
        // are drawn, in place of any previous member's history markers.
        AccountBusiness.getSolrotraAccount().getSolrotraUser().loadTrackOfToday()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<SolrotraUserTrack>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(List<SolrotraUserTrack> solrotraUserTracks) {
                        // Old history markers go first, so the previous member's track is not left
                        // on screen.
                        eriser();
                        // The list comes from the signed-in user's loadTrackOfToday, so entries
                        // are filtered by user_id. For example, asking for user 7 draws only the
                        // tracks whose getUser_id() is 7.
                        for (SolrotraUserTrack solrotraUserTrack : solrotraUserTracks) {
                            if (solrotraUserTrack.getUser_id() == userId) {
                                lineHistory.add(drawMarker(AMapMakVOFactory.createForUserTrack(solrotraUserTrack)));
                            }
                        }
                        // Centres on the last drawn point; an empty result leaves the camera where
                        // it was.
                        if (lineHistory.size() > 0) {
                            aMap.moveCamera(CameraUpdateFactory.newLatLng(lineHistory.get(lineHistory.size() - 1).getPosition()));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("Operator.App.Communication", "loadOnlineHistoryTrack:" + e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    public void loadLocalHistoryTrackFromDevice(MemberLocationVO memberLocationVO) throws Exception {
        // Reads the positions stored on the device for this user from the per-account database.
        List<MemberPosition> list = MemberPositionTableHelper.queryByUserId(getOpenHelper(), memberLocationVO.userId);
        eriser();

        // Collects every history point so the camera can fit the whole track when the member has
        // no live position.
        LatLngBounds.Builder builder = new LatLngBounds.Builder();


        for(MemberPosition memberPosition:list){
            Marker marker = drawMarker(AMapMakVOFactory.createForMemberHistoryLine(memberPosition));
            lineHistory.add(marker);

            builder.include(new LatLng(memberPosition.getLat(),memberPosition.getLng()));
        }

        // The member's live position, when known, is preferred over the extent of the track.
        SolrotraUserLocal solrotraUserLocal = mapUserLocal.get(memberLocationVO.userId);

        if(solrotraUserLocal!=null && solrotraUserLocal.getGeometry()!=null) {
            aMap.moveCamera(CameraUpdateFactory.newLatLng(new LatLng(solrotraUserLocal.getGeometry().getSolrotraPoint().getLat(), solrotraUserLocal.getGeometry().getSolrotraPoint().getLng())));
        }else {

            // Fits the track bounds with 15 pixels of padding. The exception below is thrown after
            // the markers are drawn and the camera has moved, so a caller that catches it still
            // has the track on screen.
            aMap.moveCamera(CameraUpdateFactory.newLatLngBounds(builder.build(),15));
            throw new Exception("当前用户没有位置信息,仅显示历史轨迹");
        }


    }

    /**
     * A tap in the member list shows the server track for today, not the device history.
     */
    public void onMemberItemClick(MemberLocationVO memberLocationVO) throws Exception {
        loadOnlineHistoryTrack(memberLocationVO.userId);
    }

    @Override
    protected void afterSetAMap(){
        // Only SolrotraUserLocal objects attached to markers lead to any action; the other
        // branches do nothing.
        aMap.setOnMarkerClickListener(new AMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                Object o =marker.getObject();

                // SOS markers also hold a SolrotraUserLocal (set in the SOS observer), so tapping
                // them reaches the SolrotraUserLocal branch, not this one.
                if(o instanceof SOSTelegram){

                }else if(o instanceof SolrotraUserLocal){
                    // Hands the tapped member to onGroupMemberMarkerClick subscribers.
                    solrotraUserLocalPublishSubject.onNext((SolrotraUserLocal)o);
                }else if(o instanceof CommCreateMarkerTelegram){

                }

                // Returning true consumes the click, so AMap skips its default marker-click
                // behaviour for every marker on this map.
                return true;
            }
        });

        // Restores markers from telegrams stored in earlier sessions once aMap is set.
        drawHistoryCOMMMarker();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Both maps are created before loading starts, because the load observers and
        // moveMemberMarker write into them.
        this.mapUserLocal = new SparseArray<>();
        this.mapMarker = new SparseArray<>();
        loadMemberLocToDrawAndSubcrise();
        // The BLE streams are subscribed only when the service instance exists; otherwise no
        // routing-table positions, SOS or create-marker telegrams reach this map.
        if(BleService.getInstance()!=null){
            PositionBusiness.getInstance().getRoutingTableBeanPublishSubject()
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<List<RoutingTableBean>>(){
                        @Override
                        public void onSubscribe(Disposable d) {
                            // Kept so onDestory can dispose this subscription.
                            disposables.add(d);
                        }

                        @Override
                        public void onNext(List<RoutingTableBean> routingTableBeans) {
                            // Null or empty updates are skipped; each entry moves that member's
                            // marker.
                            if(routingTableBeans!=null && routingTableBeans.size()>0){
                                for(RoutingTableBean routingTableBean:routingTableBeans){
                                    mapLocMessagePushMsgListener.onReceive3(routingTableBean);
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

            BleService.getInstance().getSosTelegramPublishSubject()
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<SOSTelegram>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            disposables.add(d);
                        }

                        @Override
                        public void onNext(SOSTelegram sosTelegram) {
                            // The SOS marker is separate from the member's regular marker in
                            // mapMarker, which stays where it is.
                            Marker marker = drawMarker(AMapMakVOFactory.createSOSVO(sosTelegram));
                            // The member record is loaded synchronously on the main thread to
                            // build the object attached to the SOS marker.
                            SolrotraMember solrotraMember = ResDataManager.GpPerson.Member.syncLocalLoadByUserId(sosTelegram.userId);
                            SolrotraUserLocal solrotraUserLocal = solrotraMemberToSolrotraUserLocal(solrotraMember);
                            // GeoPoint takes longitude first here, matching the other GeoPoint
                            // calls in this file.
                            solrotraUserLocal.setGeometry(new SolrotraGeometry(new GeoPoint(sosTelegram.dLng, sosTelegram.dLat)));
                            // The display name gets a fixed prefix. This copy is not stored in
                            // mapUserLocal, so the member's normal entry keeps its own name.
                            solrotraUserLocal.setRealname("求救人："+solrotraUserLocal.getRealname());
                            // Attaching the SolrotraUserLocal makes a tap on the SOS marker
                            // publish it just like a member tap.
                            marker.setObject(solrotraUserLocal);
                        }

                        @Override
                        public void onError(Throwable e) {

                        }

                        @Override
                        public void onComplete() {

                        }
                    });


            BleService.getInstance().getCreateMarkerTelegramPublishSubject()
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<CommCreateMarkerTelegram>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            disposables.add(d);
                        }

                        @Override
                        public void onNext(CommCreateMarkerTelegram createMarkerTelegram) {
                            // Live telegrams are drawn the same way as the ones restored in
                            // drawHistoryCOMMMarker.
                            drawCOMMMarker(createMarkerTelegram);
                        }

                        @Override
                        public void onError(Throwable e) {

                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        }
    }

    private void drawCOMMMarker(CommCreateMarkerTelegram createMarkerTelegram){
        // The marker type is looked up synchronously by typeId, and the marker is placed at the
        // telegram's dLat and dLng.
        AMapMarkerVO aMapMarkerVO = AMapMakVOFactory.createBySolrotraMarkerType(ResDataManager.GpElement.MarkerType.syncLocalLoadById(createMarkerTelegram.typeId),new LatLng(createMarkerTelegram.dLat,createMarkerTelegram.dLng));
        Marker marker = drawMarker(aMapMarkerVO);
        // The telegram is attached so the click listener can tell these markers apart.
        marker.setObject(createMarkerTelegram);
    }

    @Override
    public void moveDefault() {
        // The centre is read by index as latitude, then longitude. For example, a center of [30.5,
        // 114.3] with zoom 12 moves the camera to 30.5, 114.3 at zoom 12.
        SolrotraApp.OptionsBean options = solrotraApp.getOptions();
        try {
            int zoom = options.getZoom();
            double lat = options.getCenter().getDouble(0);
            double lng = options.getCenter().getDouble(1);
            aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(
                    lat,lng
            ),zoom));

        }catch(NullPointerException e){
            // no configured center or zoom: leave the camera as it is
        }
    }

    @Override
    public PublishSubject<SolrotraUserLocal> onGroupMemberMarkerClick() {
        return solrotraUserLocalPublishSubject;
    }

    private void loadMemberLocToDrawAndSubcrise() {

        // Nothing is loaded when the app has no groups configured.
        List<Integer> groupIds = solrotraApp.getOptions().getGroup();
        if(groupIds != null && groupIds.size() > 0) {
            // Mode 1 queries live positions from the server, draws them and subscribes to pushes.
            // Every other mode only fills mapUserLocal from local member data.
            if(ResDataManager.getLoadMode() == 1) {
                solrotraApp.queryUserLocal()
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<QueryResult<SolrotraUserLocal>>() {
                            @Override
                            public void onSubscribe(Disposable d) {

                            }

                            @Override
                            public void onNext(QueryResult<SolrotraUserLocal> solrotraUserLocalQueryResult) {
                                if (solrotraUserLocalQueryResult.isSuccess()) {
                                    for (SolrotraUserLocal solrotraUserLocal : solrotraUserLocalQueryResult.data) {
                                        // The entry is recorded first, so a push arriving during
                                        // the asynchronous marker draw still finds it.
                                        mapUserLocal.put(solrotraUserLocal.getUser_id(), solrotraUserLocal);
                                        drawMemberMarker(solrotraUserLocal);
                                        subcriseMemberLoc(solrotraUserLocal);
                                        // moveDefault runs once per member, each time resetting
                                        // the camera to the configured view.
                                        moveDefault();
                                    }
                                } else {
                                    Log.w("Operator.App.Communication", "获取成员位置失败");
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                Log.w("Operator.App.Communication", "获取成员位置失败:" + e.getMessage());
                            }

                            @Override
                            public void onComplete() {
                            }
                        });
            }else{
                ResDataManager.GpPerson.Member.loaclLoadInGroupId(groupIds)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<List<SolrotraMember>>() {
                            @Override
                            public void onSubscribe(Disposable d) {

                            }

                            @Override
                            public void onNext(List<SolrotraMember> solrotraMembers) {
                                for(SolrotraMember cm:solrotraMembers){
                                    // These entries carry no geometry, so no marker is drawn here;
                                    // moveMemberMarker draws one when the first position for that
                                    // user arrives.
                                    SolrotraUserLocal solrotraUserLocal = solrotraMemberToSolrotraUserLocal(cm);
                                    mapUserLocal.put(solrotraUserLocal.getUser_id(),
                                            solrotraUserLocal);
                                    moveDefault();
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
        }
    }

    public void eriser() {
        // Each history marker must be removed from the map, not just dropped from the list, or it
        // would stay visible.
        if(lineHistory!=null){
            for(Marker marker:lineHistory){
                marker.remove();
            }
        }

        lineHistory.clear();
    }

    //异步加载并缩放标记图标
    private Observable<Bitmap> loadStyleBitmap(final SolrotraElementStyle solrotraElementStyle){
        // Runs on the io scheduler so drawing and scaling the icon stay off the main thread.
        return Observable.create(new ObservableOnSubscribe<Bitmap>() {
            @Override
            public void subscribe(ObservableEmitter<Bitmap> emitter) throws Exception {
                Bitmap bitmap = IconBitmapManager.drawBitmapBySolrotraElementStyle(solrotraElementStyle);

                // Falls back to the app's default marker drawable when the style produces no
                // bitmap.
                if(bitmap == null){
                    bitmap = MyBitMapUtil.getBitmapFromDrawable(MyApplication.getInstance().getApplicationContext(), R.drawable.ic_map_default_marker);
                }

                int markerWidth = MyApplication.getInstance().getResources().getDimensionPixelSize(R.dimen.map_common_marker_width);
                // Scaled to a square whose side is the map_common_marker_width dimension in
                // pixels, whatever the source size.
                bitmap = BitmapUtil.scaleBitmap(bitmap, markerWidth, markerWidth, false);

                emitter.onNext(bitmap);
                emitter.onComplete();
            }
        }).subscribeOn(Schedulers.io());
    }

    private void drawMemberMarker(final SolrotraUserLocal solrotraUserLocal) {
        // The marker is created on the main thread once the icon bitmap is ready.
        loadStyleBitmap(solrotraUserLocal.getStyle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Bitmap>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Bitmap bitmap) {
                        try{
                            BitmapDescriptor bd = BitmapDescriptorFactory.fromBitmap(bitmap);
                            // Any marker already drawn for this user is removed first. Repeated
                            // calls, such as two positions arriving before the first bitmap is
                            // ready, therefore leave one marker.
                            Marker oldMarker = mapMarker.get(solrotraUserLocal.getUser_id());
                            if(oldMarker != null){
                                oldMarker.remove();
                            }
                            // Uses the member's current geometry and uses the real name as the
                            // marker title.
                            Marker marker = drawMarker(new AMapMarkerVO(solrotraUserLocal.getGeometry(), solrotraUserLocal.getStyle(), bd, solrotraUserLocal.getRealname()));
                            marker.setObject(solrotraUserLocal);
                            // Recording the marker lets later positions move it instead of
                            // redrawing it.
                            mapMarker.put(solrotraUserLocal.getUser_id(), marker);
                        }catch (Exception e){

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
     * Geometry is left unset, so every caller sets a position before drawing. The group
     * description is copied into the description field.
     */
    private SolrotraUserLocal solrotraMemberToSolrotraUserLocal(SolrotraMember cm){
        SolrotraUserLocal solrotraUserLocal = new SolrotraUserLocal();
        solrotraUserLocal.setUser_id(cm.getUser_id());
        solrotraUserLocal.setGroup_id(cm.getGroup_id());
        solrotraUserLocal.setMember_type(cm.getMember_type());
        solrotraUserLocal.setDescription(cm.getGroup_description());
        solrotraUserLocal.setMobile(cm.getMobile());
        solrotraUserLocal.setRealname(cm.getRealname());
        solrotraUserLocal.setStyle(cm.getStyle());

        return solrotraUserLocal;
    }

    private void subcriseMemberLoc(SolrotraUserLocal solrotraUserLocal) {
        // The member's location messages move its marker through mapLocMessagePushMsgListener.
        ResDataManager.GpPerson.Member.loadMemberByUserId(solrotraUserLocal.getUser_id())
                .subscribe(new DisposeObserver<SolrotraMember>() {
                    @Override
                    public void onNext1(SolrotraMember solrotraMember) {
                        solrotraMember.subcriseLoc(MyApplication.getInstance().getApplicationContext(), mapLocMessagePushMsgListener, pushCallBack);
                    }
                });
    }

    private void moveMemberMarker(final int userId, final LatLng latLng) {
        // The member record is loaded first so a SolrotraUserLocal can be built for users missing
        // from mapUserLocal. The result is handled on the main thread, so push and stream
        // callbacks may call this from any thread.
        ResDataManager.GpPerson.Member.loadMemberByUserId(userId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<SolrotraMember>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(SolrotraMember solrotraMember) {
                        try{
                        Marker marker = mapMarker.get(userId);

                        // No marker yet: one is drawn asynchronously by drawMemberMarker, which
                        // records it in mapMarker.
                        if(marker == null){
                            SolrotraUserLocal solrotraUserLocal = mapUserLocal.get(userId);
                            if(solrotraUserLocal == null){
                                solrotraUserLocal = solrotraMemberToSolrotraUserLocal(solrotraMember);
                            }

                            // GeoPoint is built longitude first; for example, LatLng(30.5, 114.3)
                            // becomes GeoPoint(114.3, 30.5).
                            solrotraUserLocal.setGeometry(new SolrotraGeometry(new GeoPoint(latLng.longitude, latLng.latitude)));
                            drawMemberMarker(solrotraUserLocal);
                        }
                        else {
                            SolrotraUserLocal solrotraUserLocal = mapUserLocal.get(userId);
                            if(solrotraUserLocal == null){
                                solrotraUserLocal = solrotraMemberToSolrotraUserLocal(solrotraMember);
                            }
                            // The stored entry's geometry is updated as well, so a later redraw of
                            // this member uses the new position.
                            solrotraUserLocal.setGeometry(new SolrotraGeometry(new GeoPoint(latLng.longitude, latLng.latitude)));

                            // Reuses the marker's own options with only the position changed,
                            // keeping its icon and title.
                            MarkerOptions markerOptions = marker.getOptions();
                            markerOptions = markerOptions.position(latLng);
                            marker.setMarkerOptions(markerOptions);
                        }
                        }catch (Exception e){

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

    @Override
    public void onDestory() {
        super.onDestory();
        // Each recorded member is unsubscribed from location pushes, which must happen before
        // mapUserLocal is cleared below.
        int markerCount = mapUserLocal.size();
        for(int i=0; i<markerCount; ++i){
            SolrotraUserLocal solrotraUserLocal = mapUserLocal.valueAt(i);
            // Only load mode 1 subscribed the members' locations (subcriseMemberLoc).
            if(ResDataManager.getLoadMode() == 1) {
                ResDataManager.GpPerson.Member.loadMemberByUserId(solrotraUserLocal.getUser_id())
                        .subscribe(new DisposeObserver<SolrotraMember>() {
                            @Override
                            public void onNext1(SolrotraMember solrotraMember) {
                                solrotraMember.unSubcriseLoc(MyApplication.getInstance().getApplicationContext(), pushCallBack);
                            }
                        });
            }
        }

        // Completing ends every tap subscriber's stream; after this the field is null, so
        // onGroupMemberMarkerClick returns null.
        if(this.solrotraUserLocalPublishSubject != null) {
            this.solrotraUserLocalPublishSubject.onComplete();
            this.solrotraUserLocalPublishSubject = null;
        }

        // Only the lookup maps are emptied here; no marker is removed in this method.
        mapUserLocal.clear();
        mapMarker.clear();
        // Disposes the three BLE stream subscriptions collected in onCreate.
        disposables.clear();
        // Closing and nulling the helper makes getOpenHelper open a new one on the next call.
        if(openHelper != null){
            openHelper.close();
            openHelper = null;
        }
    }

    @Override
    public String getTitle() {
        // The title is the app's name from the bundle.
        return solrotraApp.getName();
    }

    @Override
    public void publishAnnouncement(final Context context, String title, String content, PushCallBack pushCallBack) {
        // The pushCallBack parameter shadows the field, so the result goes to the caller's
        // callback, not to the logging one.
        solrotraApp.publishAnnouncement(context, title, content, pushCallBack);
    }

    @Override
    public SolrotraApp getSolrotraApp() {
        return solrotraApp;
    }

    /**
     * Draws every create-marker telegram stored in the per-account database; it needs aMap, which
     * is why afterSetAMap calls it.
     */
    public void  drawHistoryCOMMMarker(){
        List<CommCreateMarkerTelegram> list =  CommCreateMarkerTableHelper.query(getOpenHelper());
        for(CommCreateMarkerTelegram createMarkerTelegram:list){
            drawCOMMMarker(createMarkerTelegram);
        }
    }

}
