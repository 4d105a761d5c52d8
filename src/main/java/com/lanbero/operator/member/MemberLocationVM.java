/*
 * Shows the current locations of one group's members on the map and keeps their markers moving as
 * push messages arrive. loadMember queries the group's member locations and centres the camera on
 * the first member. For each member it records the member in mapUserLocal, loads its marker icon
 * on the io scheduler and draws it on the main thread, and subscribes to its location topic.
 * Incoming MapLocMessage values reach moveMemberMarker on the main thread through
 * mapLocMessageObserver. Marker taps look the member up by the user id stored on the marker and
 * emit it on the onMemberMarkerClick subject. onDestory unsubscribes every stored member,
 * completes the subject and leaves both maps null.
 */
package com.lanbero.operator.member;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseArray;

import com.lanbero.base.img.ImageLoadHelper;
import com.lanbero.solrotra_rx.core.SolrotraElementStyle;
import com.lanbero.solrotra_rx.core.SolrotraGeometry;
import com.lanbero.solrotra_rx.core.SolrotraGroup;
import com.lanbero.solrotra_rx.core.SolrotraMember;
import com.lanbero.solrotra_rx.core.SolrotraUserLocal;
import com.lanbero.solrotra_rx.core.GeoPoint;
import com.lanbero.solrotra_rx.inner.exception.SolrotraErrorMsg;
import com.lanbero.solrotra_rx.push.PushCallBack;
import com.lanbero.solrotra_rx.push.PushMsgListener;
import com.lanbero.solrotra_rx.push.message.MapLocMessage;
import com.lanbero.operator.R;
import com.lanbero.operator.common.DisposeObserver;
import com.lanbero.operator.common.MyApplication;
import com.lanbero.operator.common.MyBitMapUtil;
import com.lanbero.operator.common.map.AMapMarkerVO;
import com.lanbero.operator.common.map.BaseMapVM;
import com.lanbero.util.BitmapUtil;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.List;

public class MemberLocationVM extends BaseMapVM implements IMemberLocationVM {


    /**
     * Members keyed by user id. initData fills it, and marker taps, moveToMember and
     * moveMemberMarker read it. Loading a member with an id already present replaces the earlier
     * entry.
     */
    SparseArray<SolrotraUserLocal> mapUserLocal = new SparseArray<>();
    /**
     * Drawn markers keyed by user id. drawMemberMarker removes any earlier marker for the same id
     * before storing the new one, so each id maps to at most one marker here.
     */
    SparseArray<Marker> mapMarker = new SparseArray<>();

    /**
     * Supplies the organisation id for every location subscribe and unsubscribe, and the member
     * query in loadMember.
     */
    SolrotraGroup solrotraGroup;

    public MemberLocationVM(Bundle args) throws Exception{
        super();

        // The group comes from the "solrotraGroup" argument and must be present, because loadMember
        // calls it without a null check.
        solrotraGroup = ((SolrotraGroup)args.getSerializable("solrotraGroup"));

    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    protected void afterSetAMap() {
        super.afterSetAMap();
        // The tap handler relies on drawMemberMarker having stored the member's user id as the
        // marker's object. It returns true, marking the tap as handled.
        aMap.setOnMarkerClickListener(new AMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                // Every marker drawn by drawMemberMarker carries an Integer user id, which unboxes
                // here.
                int userId = (int) marker.getObject();
                SolrotraUserLocal memberLocationVO = mapUserLocal.get(userId);
                // A tap on a marker whose id has no stored member emits nothing, but it is still
                // reported as handled.
                if (memberLocationVO != null){
                    onMemberMarkerClick().onNext(memberLocationVO);
                }
                return true;
            }
        });
    }

    @Override
    public void moveDefault() {

    }


    @Override
    public Observable<List<MemberLocationVO>> loadMember() {

        // Besides converting each entry to a list item, this registers every member and starts
        // drawing its marker. A null or empty result returns an empty list and leaves the map
        // untouched.
        // Handed to the main thread first: the map is drawn there, and aMap is set once the
        // fragment's view is made.
        return solrotraGroup.queryMemberLocal()
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Function<List<SolrotraUserLocal>, List<MemberLocationVO>>() {
                    @Override
                    public List<MemberLocationVO> apply(List<SolrotraUserLocal> solrotraUserLocals) throws Exception {
                        List<MemberLocationVO> memberLocationVOList = new ArrayList<>();
                        if (solrotraUserLocals != null && solrotraUserLocals.size() > 0){

                            // Only the first member positions the camera, and only when that
                            // member has a point. For example, with three members the view goes to
                            // the first one and the others are drawn wherever they are.
                            SolrotraUserLocal tmp = solrotraUserLocals.get(0);
                            GeoPoint solrotraPoint = tmp.getGeometry().getSolrotraPoint();
                            if (solrotraPoint != null){
                                aMap.moveCamera(CameraUpdateFactory.newLatLng(new LatLng(solrotraPoint.getLat(), solrotraPoint.getLng())));
                            }

                            // List items keep the query's order. Each member is also registered,
                            // drawn and subscribed before the list is returned.
                            for (SolrotraUserLocal solrotraUserLocal : solrotraUserLocals) {
                                memberLocationVOList.add(new MemberLocationVO(solrotraUserLocal));
                                initData(solrotraUserLocal);
                                moveDefault();
                            }
                        }
                        return memberLocationVOList;
                    }
                });

    }


    /**
     * The member is stored before drawing and subscribing. A tap or a push message that arrives
     * before the asynchronous marker draw finishes then still finds the member. If a push arrives
     * in that window, moveMemberMarker sees no marker and draws one itself.
     */
    private void initData(SolrotraUserLocal memberLocationVO) {
        mapUserLocal.put(memberLocationVO.getUser_id(), memberLocationVO);
        drawMemberMarker(memberLocationVO);
        subcriseMemberLoc(memberLocationVO);
    }


    /**
     * Created lazily by onMemberMarkerClick and completed and cleared in onDestory, so a later
     * call would create a fresh subject.
     */
    PublishSubject<SolrotraUserLocal> memberLocationVOPublishSubject;
    @Override
    public PublishSubject<SolrotraUserLocal> onMemberMarkerClick(){
        // The tap handler and outside subscribers both go through this getter, so they share the
        // same subject.
        if (memberLocationVOPublishSubject == null)
            memberLocationVOPublishSubject = PublishSubject.create();
        return memberLocationVOPublishSubject;
    }

    @Override
    public SolrotraUserLocal moveToMember(MemberLocationVO memberLocationVO) throws NullPointerException{
        int userId = memberLocationVO.userId;
        if (aMap != null){
            Marker marker = mapMarker.get(userId);
            aMap.moveCamera(CameraUpdateFactory.newLatLng(marker.getPosition()));
        }

        // Returns null for an id that loadMember never registered.
        return mapUserLocal.get(userId);
    }


    ///////////绘制//////////////
    private void subcriseMemberLoc(SolrotraUserLocal memberLocationVO) {
        // The member's location topic is keyed by its organisation and user id.
        SolrotraMember member = new SolrotraMember();
        member.setOrg_id(solrotraGroup.getOrg_id());
        member.setUser_id(memberLocationVO.getUser_id());
        // Every member shares the single pushMsgListener and pushCallBack fields, so all location
        // messages go through one path whatever the member.
        member.subcriseLoc(MyApplication.getInstance(), pushMsgListener, pushCallBack);
    }

    /**
     * Emits exactly one bitmap and then completes, or emits an error if anything throws. A style
     * with a path is loaded and scaled to a square of map_common_marker_width pixels. An empty or
     * null path gives the default marker drawable. The work runs on the io scheduler because the
     * image load blocks.
     */
    private Observable<Bitmap> loadStyleBitmap(final SolrotraElementStyle solrotraElementStyle) {
        return Observable.create(new ObservableOnSubscribe<Bitmap>() {
            @Override
            public void subscribe(ObservableEmitter<Bitmap> emitter) throws Exception {
                try {
                    if (!TextUtils.isEmpty(solrotraElementStyle.getPath())) {
                        Bitmap loadBitmap = ImageLoadHelper.loadBitmap(MyApplication.getInstance().getApplicationContext(), solrotraElementStyle.getPath());
                        int size = MyApplication.getInstance().getResources().getDimensionPixelSize(R.dimen.map_common_marker_width);
                        emitter.onNext(BitmapUtil.scaleBitmap(loadBitmap, size, size, false));
                        emitter.onComplete();
                    } else {
                        emitter.onNext(MyBitMapUtil.getBitmapFromDrawable(MyApplication.getInstance().getApplicationContext(), R.drawable.ic_map_default_marker));
                        emitter.onComplete();
                    }
                } catch (Exception te) {
                    emitter.onError(te);
                }
            }
        }).subscribeOn(Schedulers.io());
    }

    /**
     * The icon loads on the io scheduler and the marker is drawn on the main thread. The user id
     * is set as the marker's object for tap lookup. The old marker is removed only after the new
     * one exists, so a failed draw leaves the previous marker in place. Draw exceptions and load
     * errors are logged and never reach the caller.
     */
    private void drawMemberMarker(SolrotraUserLocal memberLocationVO){
        Log.d("Operator.Member.LocationMap", "准备绘制成员Marker..." +"\n加载marker图标...");
        loadStyleBitmap(memberLocationVO.getStyle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Bitmap>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Bitmap bitmap) {
                        Log.d("Operator.Member.LocationMap", "marker图标加载成功");
                        try {
                            Marker memberMarker = drawMarker(new AMapMarkerVO(memberLocationVO.getGeometry(),
                                    memberLocationVO.getStyle(),
                                    BitmapDescriptorFactory.fromBitmap(bitmap),
                                    memberLocationVO.getRealname()));
                            memberMarker.setObject(memberLocationVO.getUser_id());
                            Marker oldMarker = mapMarker.get(memberLocationVO.getUser_id());
                            if (oldMarker != null) {
                                oldMarker.remove();
                            }
                            mapMarker.put(memberLocationVO.getUser_id(), memberMarker);
                        } catch (Exception e) {
                            Log.w("Operator.Member.LocationMap", "绘制marker失败:"+ e.toString());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        String cause = String.valueOf(e.getCause()) + e.getCause() + ":" + e.getLocalizedMessage();
                        Log.w("Operator.Member.LocationMap", "marker图标加载失败:" + cause + "\n绘制marker失败");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Runs on the main thread from mapLocMessageObserver. With no stored marker, it writes the new
     * point into the stored member and draws a fresh marker asynchronously. Otherwise it moves the
     * existing marker in place. A message for an id that loadMember never registered ends in the
     * catch block and is only logged.
     */
    private void moveMemberMarker(int userId, LatLng latLng, long timeStamp) {
        try {
            Log.d("Operator.Member.LocationMap", "根据userId搜索marker");
            Marker memberMarker = mapMarker.get(userId);
            if (memberMarker == null) {
                Log.d("Operator.Member.LocationMap", "marker不存在，准备绘制一个新的marker");
                SolrotraUserLocal memberLocationVO = mapUserLocal.get(userId);
                memberLocationVO.setGeometry(new SolrotraGeometry(new GeoPoint(latLng.longitude, latLng.latitude)));
                drawMemberMarker(memberLocationVO);
            } else {
                Log.d("Operator.Member.LocationMap", "marker已存在，改变marker的坐标");
                // The position is changed on the marker's options and then applied back to the
                // marker, which keeps the marker's other options unchanged.
                MarkerOptions markerOptions = memberMarker.getOptions();
                markerOptions.position(latLng);
                memberMarker.setMarkerOptions(markerOptions);
            }
        }catch (Exception e){
            Log.w("Operator.Member.LocationMap", "moveMemberMarker异常(id:"+ userId + "):"+e.toString());
        }
    }

    /**
     * Members are unsubscribed first, while mapUserLocal still lists them. After that the subject
     * is completed, the push fields are dropped, the observer is disposed, and finally the maps
     * are cleared and nulled.
     */
    @Override
    public void onDestory() {
        super.onDestory();

        int size = mapUserLocal.size();
        // Iterates by index because SparseArray exposes its values only through valueAt.
        for (int i = 0; i< size;i++) {
            SolrotraUserLocal memberLocationVO = mapUserLocal.valueAt(i);
            // Cancels the location topic that subcriseMemberLoc subscribed for this member.
            SolrotraMember member = new SolrotraMember();
            member.setOrg_id(solrotraGroup.getOrg_id());
            member.setUser_id(memberLocationVO.getUser_id());
            member.unSubcriseLoc(MyApplication.getInstance(), pushCallBack);
        }

        // Current subscribers receive onComplete before the reference is dropped.
        if (memberLocationVOPublishSubject != null){
            memberLocationVOPublishSubject.onComplete();
            memberLocationVOPublishSubject = null;
        }

        pushCallBack = null;
        pushMsgListener = null;
        mapLocMessageObserver.dispose();
        mapUserLocal.clear();
        mapUserLocal = null;
        mapMarker.clear();
        mapMarker = null;
    }

    ///////////
    // push start
    ///////////
    PushCallBack pushCallBack = new PushCallBack() {
        @Override
        public void success() {

        }

        @Override
        public void fail(SolrotraErrorMsg solrotraErrorMsg) {

            Log.e("Operator.Member.LocationMap", "Push相关操作（订阅/发布/取消订阅)失败："+solrotraErrorMsg.getMsg());
        }
    };

    /**
     * One observer instance receives every location message and forwards the user id and
     * coordinates to moveMemberMarker.
     */
    DisposeObserver<MapLocMessage> mapLocMessageObserver = new DisposeObserver<MapLocMessage>() {
        @Override
        public void onNext1(MapLocMessage mapLocMessage) {
            moveMemberMarker(mapLocMessage.getUserId(),  new LatLng(mapLocMessage.getLat(), mapLocMessage.getLng()), mapLocMessage.getTimeStamp());
        }

    };

    /**
     * Each message is re-emitted on the main thread because moveMemberMarker touches the markers
     * and both maps.
     */
    PushMsgListener<MapLocMessage> pushMsgListener = new PushMsgListener<MapLocMessage>(){

        @Override
        public void onReceive(MapLocMessage message) {
            Log.d("Operator.Member.LocationMap", "收到相关marker的定位数据");

            Observable.just(message)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(mapLocMessageObserver);
        }
    };




}
