/*
 * Exposes each offline data set as a pair of RxJava Observables: an update that returns the
 * matching ResDataManager stream, and a clear that wipes the set. The clears run the manager's
 * clear synchronously when the method is called, before anyone subscribes. They then return
 * just(true), or, if the clear threw, an Observable that errors with that exception. allUpdate and
 * allClear combine the per-set methods with mergeArray, so their results interleave and the first
 * error ends the merged stream. The chat-record and system-message clears instead leave their work
 * to the returned stream.
 */
package com.lanbero.operator.center.system_data;

import com.lanbero.base.IBaseVM;
import com.lanbero.solrotra_rx.core.SolrotraUser;
import com.lanbero.operator.common.MyApplication;
import com.lanbero.operator.common.data.ChatHistoryManager;
import com.lanbero.operator.common.data.ResDataManager;
import com.lanbero.operator.common.data.other.OtherSqliteOpenHelper;
import com.lanbero.operator.common.data.other.SysMsgTableHelper;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

/**
 * The lifecycle hooks below are empty; this view model keeps no state between calls.
 */
public class OfflineDataVM implements IBaseVM {

    @Override
    public void onCreate() {

    }

    @Override
    public void onDestory() {

    }

    public Observable<Boolean> allUpdate() {
        // Merges twelve update sources: the ten per-set updates, the icon update and the offline
        // polygon update. Marker, line and polygon each merge two streams, so a subscriber can
        // receive more than one item for those sets.
        return Observable.mergeArray(appUpdate(), mapUpdate(), layerUpdate()
                , deviceUpdate(), eventUpdate(), markerUpdate(), lineUpdate(), polygonUpdate(), groupUpdate()
                , memberUpdate(), updateIcon(), ResDataManager.OfflinePolygon.update());
    }

    public Observable<Boolean> allClear() {
        // Building this array already calls every clear method, so the sets are wiped before
        // anyone subscribes. A failed clear only turns its own entry into an error, which then
        // ends the merged stream, but the clears after it have still run. Nothing here clears the
        // offline polygon data that allUpdate refreshes.
        return Observable.mergeArray(appClear(), mapClear(), layerClear()
                , deviceClear(), eventClear(), markerClear(), lineClear(), polygonClear(), groupClear()
                , memberClear(), clearIcon());
    }

    // 地图
    public Observable<Boolean> mapUpdate() {
        return ResDataManager.GpThematicMap.update();
    }
    public Observable<Boolean> mapClear(){
        // The try/catch turns a thrown clear into an error item instead of letting it reach the
        // caller; the other methods that call clear() directly repeat this shape.
        try {
            ResDataManager.GpThematicMap.clear();
            return Observable.just(true);
        } catch (Exception e) {
            return Observable.error(e);
        }
    }

    // 应用包
    public Observable<Boolean> appUpdate() {
        return ResDataManager.App.update();
    }
    public Observable<Boolean> appClear(){
        try {
            ResDataManager.App.clear();
            return Observable.just(true);
        } catch (Exception e) {
            return Observable.error(e);
        }
    }

    // 图层
    public Observable<Boolean> layerUpdate() {
        return ResDataManager.Layer.update();
    }
    public Observable<Boolean> layerClear(){
        try {
            ResDataManager.Layer.clear();
            return Observable.just(true);
        } catch (Exception e) {
            return Observable.error(e);
        }
    }

    // 设备信息
    public Observable<Boolean> deviceUpdate() {
        return ResDataManager.GpDevice.update();
    }
    public Observable<Boolean> deviceClear() {
        try {
            ResDataManager.GpDevice.clear();
            return Observable.just(true);
        } catch (Exception e) {
            return Observable.error(e);
        }
    }

    // 事件信息
    public Observable<Boolean> eventUpdate() {
        return ResDataManager.GpEvent.update();
    }
    public Observable<Boolean> eventClear(){
        try {
            ResDataManager.GpEvent.clear();
            return Observable.just(true);
        } catch (Exception e) {
            return Observable.error(e);
        }
    }

    // 标记
    public Observable<Boolean> markerUpdate() {
        // Marker points and marker types are refreshed together as one stream; lineUpdate and
        // polygonUpdate pair data and type the same way.
        return Observable.mergeArray(ResDataManager.GpElement.Marker.update(), ResDataManager.GpElement.MarkerType.update());
    }
    public Observable<Boolean> markerClear(){
        // If Marker.clear() throws, MarkerType.clear() is skipped and the error is returned.
        try {
            ResDataManager.GpElement.Marker.clear();
            ResDataManager.GpElement.MarkerType.clear();
            return Observable.just(true);
        } catch (Exception e) {
            return Observable.error(e);
        }
    }

    // 线
    public Observable<Boolean> lineUpdate() {
        return Observable.mergeArray(ResDataManager.GpElement.Line.update(), ResDataManager.GpElement.LineType.update());
    }
    public Observable<Boolean> lineClear(){
        try {
            ResDataManager.GpElement.Line.clear();
            ResDataManager.GpElement.LineType.clear();
            return Observable.just(true);
        } catch (Exception e) {
            return Observable.error(e);
        }
    }

    // 区域
    public Observable<Boolean> polygonUpdate() {
        return Observable.mergeArray(ResDataManager.GpElement.Polygon.update(), ResDataManager.GpElement.PolygonType.update());
    }
    public Observable<Boolean> polygonClear(){
        try {
            ResDataManager.GpElement.Polygon.clear();
            ResDataManager.GpElement.PolygonType.clear();
            return Observable.just(true);
        } catch (Exception e) {
            return Observable.error(e);
        }
    }

    // 组信息
    public Observable<Boolean> groupUpdate() {
        return ResDataManager.GpPerson.Group.update();
    }
    public Observable<Boolean> groupClear(){
        try {
            ResDataManager.GpPerson.Group.clear();
            return Observable.just(true);
        } catch (Exception e) {
            return Observable.error(e);
        }
    }
    // 成员
    public Observable<Boolean> memberUpdate() {
        return ResDataManager.GpPerson.Member.update();
    }
    public Observable<Boolean> memberClear(){
        try {
            ResDataManager.GpPerson.Member.clear();
            return Observable.just(true);
        } catch (Exception e) {
            return Observable.error(e);
        }
    }

    // 通讯录
    public Observable<Boolean> addressbookUpdate() {
        // Neither allUpdate nor allClear uses this pair, nor the chat, message and map-element
        // methods below.
        return ResDataManager.GpPerson.update();
    }
    public Observable<Boolean> addressbookClear(){
        try {
            ResDataManager.GpPerson.clear();
            return Observable.just(true);
        } catch (Exception e) {
            return Observable.error(e);
        }
    }

    // 聊天记录
    public Observable<Boolean> clearChatReord() {
        return ChatHistoryManager.clearChatRecord();
    }

    // 系统消息
    public Observable<Boolean> clearMessage(){
        // Runs for each user that getUser_2 emits, once subscribed: it opens that user's database,
        // keyed by the user id, and deletes its system messages. An exception inside apply reaches
        // the subscriber as an error.
        return MyApplication.getInstance().getUser_2().map(new Function<SolrotraUser, Boolean>() {
            @Override
            public Boolean apply(SolrotraUser user) throws Exception {
                SysMsgTableHelper.delete(new OtherSqliteOpenHelper(MyApplication.getInstance().getApplicationContext(), user.getId()));
                return true;
            }
        });
    }

    // 地图元素
    public Observable<Boolean> updateMapElememt() {
        // Refreshes GpElement as a whole, whereas allUpdate goes through the marker, line and
        // polygon methods separately.
        return ResDataManager.GpElement.update();
    }
    public Observable<Boolean> clearMapElememt() {
        try {
            ResDataManager.GpElement.clear();
            return Observable.just(true);
        } catch (Exception e) {
            return Observable.error(e);
        }
    }

    // 图标
    public Observable<Boolean> updateIcon() {
        return ResDataManager.GpIcon.update();
    }
    public Observable<Boolean> clearIcon() {
        try {
            ResDataManager.GpIcon.clear();
            return Observable.just(true);
        } catch (Exception e) {
            return Observable.error(e);
        }
    }
}
