/*
 * Keeps one map marker and a position history capped at MAX_HISTORY per device, fed by the
 * routing-table lists PositionBusiness publishes. beginRequestPosition subscribes once and hands
 * each list to the main thread, where onEquPosition appends to the history, creates or moves the
 * marker and attaches a fresh UserDeviceVO to it. Marker clicks emit that VO through
 * onEquMarkerClick, and drawHistoryLine and startSmoothMove read the same two maps by key.
 * onDestory disposes the subscription, cancels any running move and completes the click stream.
 */
package com.lanbero.operator.equipment;

import android.bluetooth.BluetoothProfile;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;
import com.lanbero.operator.business.PositionBusiness;
import com.lanbero.operator.common.map.BaseMapVM;
import com.lanbero.operator.common.map.IBaseMapVM;
import com.lanbero.operator.service.BleService;
import com.lanbero.operator.service.RoutingTableBean;
import com.lanbero.util.DateTimeUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

/**
 * 设备地图的VM: 设备的位置来自所连蓝牙设备上报的路由表(002F)，每台设备一个marker，
 * 以名称为key，并保留最近一百个位置作为轨迹。
 */
public class EquVM extends BaseMapVM implements IBaseMapVM {

    /**
     * The history keeps at most this many points: adding the 101st point removes the oldest,
     * leaving 100.
     */
    private static final int MAX_HISTORY = 100;
    /**
     * Delay between marker steps in startSmoothMove; 100 points take 99 × 200 ms = 19.8 s after
     * the first step.
     */
    private static final long SMOOTH_MOVE_STEP_MS = 200;

    /**
     * Keyed by real name, or by mac when the name is empty, in first-seen order; written only on
     * the main thread by onEquPosition.
     */
    public Map<String, Marker> markerMap = new LinkedHashMap<>();
    Map<String, List<LatLng>> historyMap = new LinkedHashMap<>();
    /**
     * A PublishSubject, so only observers subscribed at click time receive a device; earlier
     * clicks are not replayed.
     */
    PublishSubject<UserDeviceVO> equMarkerClickSubject = PublishSubject.create();
    /**
     * Non-null while a subscription is live; beginRequestPosition uses it to avoid subscribing
     * twice.
     */
    Disposable positionDisposable;
    Polyline historyLine;
    /**
     * Bound to the main looper so smooth-move steps run on the thread that also updates markers.
     */
    Handler handler = new Handler(Looper.getMainLooper());
    Runnable smoothMoveTask;

    @Override
    protected void afterSetAMap() {
        aMap.setOnMarkerClickListener(new AMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                if (marker.getObject() instanceof UserDeviceVO) {
                    equMarkerClickSubject.onNext((UserDeviceVO) marker.getObject());
                }
                // Returns true for every marker, including ones whose object is not a
                // UserDeviceVO, so each click counts as handled.
                return true;
            }
        });
    }

    public Observable<UserDeviceVO> onEquMarkerClick() {
        return equMarkerClickSubject;
    }

    /**
     * 0: 蓝牙设备已连接，可以开始获取位置; 1: 没有连接设备
     */
    public Observable<Integer> checkBleAbout() {
        // fromCallable defers the check until subscription and runs it on the subscribing thread;
        // a missing service or any state other than connected yields 1.
        return Observable.fromCallable(new Callable<Integer>() {
            @Override
            public Integer call() throws Exception {
                BleService service = BleService.getInstance();
                if (service != null && service.connectStatus == BluetoothProfile.STATE_CONNECTED) {
                    return 0;
                }
                return 1;
            }
        });
    }

    /**
     * 订阅蓝牙设备上报的路由表，画出或移动每台设备的marker
     */
    public void beginRequestPosition() {
        // A live subscription makes repeat calls no-ops, so positions are not processed twice.
        if (positionDisposable != null && !positionDisposable.isDisposed()) {
            return;
        }
        // Results are moved to the main thread because onEquPosition creates and moves markers and
        // touches the unsynchronised maps.
        positionDisposable = PositionBusiness.getInstance().getRoutingTableBeanPublishSubject()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<RoutingTableBean>>() {
                    @Override
                    public void accept(List<RoutingTableBean> beans) throws Exception {
                        for (RoutingTableBean bean : beans) {
                            onEquPosition(bean);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // On error the stream is finished, so the field is cleared to let a later
                        // beginRequestPosition subscribe again.
                        positionDisposable = null;
                    }
                });
    }

    private void onEquPosition(RoutingTableBean bean) {
        LatLng latLng = bean.getAmapLatlng();
        // Entries without a converted position are skipped entirely, so they add no history and no
        // marker.
        if (latLng == null) {
            return;
        }
        // Two devices reporting the same non-empty real name share one key, and so one marker and
        // one history.
        String key = TextUtils.isEmpty(bean.memberRealName) ? bean.mac : bean.memberRealName;
        List<LatLng> history = historyMap.get(key);
        if (history == null) {
            history = new ArrayList<>();
            historyMap.put(key, history);
        }
        history.add(latLng);
        if (history.size() > MAX_HISTORY) {
            history.remove(0);
        }
        UserDeviceVO vo = new UserDeviceVO(bean.memberId, key, bean.mac, latLng.latitude, latLng.longitude,
                DateTimeUtil.getCurrTime());
        Marker marker = markerMap.get(key);
        if (marker == null) {
            // A new key gets a marker drawn at its first position; later updates only move it.
            marker = drawMarker(latLng, null, key, 10);
            markerMap.put(key, marker);
        } else {
            marker.setPosition(latLng);
        }
        // Replacing the object on every update means a click always emits the most recent position
        // and time.
        marker.setObject(vo);
    }

    /**
     * 画出该设备最近一百个位置的轨迹，并把视野移到轨迹上
     */
    public void drawHistoryLine(String key) {
        // Only one history line exists at a time; the old one is removed even when the new key has
        // no history.
        if (historyLine != null) {
            historyLine.remove();
            historyLine = null;
        }
        List<LatLng> history = historyMap.get(key);
        if (history == null || history.isEmpty()) {
            return;
        }
        historyLine = aMap.addPolyline(new PolylineOptions().addAll(history).width(8).color(Color.BLUE).zIndex(5));
        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        for (LatLng latLng : history) {
            builder.include(latLng);
        }
        // Fits the camera to every history point with 15 pixels of padding.
        aMap.moveCamera(CameraUpdateFactory.newLatLngBounds(builder.build(), 15));
    }

    /**
     * 让该设备的marker沿轨迹从头移动到当前位置
     */
    public void startSmoothMove(String key) {
        // Cancels any earlier move first, so two animations never drive markers at once.
        if (smoothMoveTask != null) {
            handler.removeCallbacks(smoothMoveTask);
            smoothMoveTask = null;
        }
        final Marker marker = markerMap.get(key);
        final List<LatLng> history = historyMap.get(key);
        if (marker == null || history == null || history.isEmpty()) {
            return;
        }
        // A copy, so positions arriving during the animation don't change its sequence or size.
        final List<LatLng> points = new ArrayList<>(history);
        smoothMoveTask = new Runnable() {
            int index = 0;

            @Override
            public void run() {
                // Starts at the oldest point and stops at the newest, which is where onEquPosition
                // last placed the marker.
                marker.setPosition(points.get(index));
                index++;
                if (index < points.size()) {
                    handler.postDelayed(this, SMOOTH_MOVE_STEP_MS);
                } else {
                    smoothMoveTask = null;
                }
            }
        };
        // The first step runs on the next main loop pass; each later step is posted 200 ms after
        // the previous one.
        handler.post(smoothMoveTask);
    }

    @Override
    public void onDestory() {
        super.onDestory();
        if (positionDisposable != null) {
            positionDisposable.dispose();
            positionDisposable = null;
        }
        if (smoothMoveTask != null) {
            handler.removeCallbacks(smoothMoveTask);
            smoothMoveTask = null;
        }
        // Completing the subject ends every onEquMarkerClick subscription, so this VM can't
        // deliver clicks after destruction.
        equMarkerClickSubject.onComplete();
    }
}
