package com.lanbero.solrotra_rx.core;

import android.content.Context;

import com.lanbero.solrotra_rx.push.PushCallBack;
import com.lanbero.solrotra_rx.util.edit.EditItem;
import com.lanbero.solrotra_rx.util.edit.EditResult;

import io.reactivex.Observable;

/**
 * Cellysys 管理员接口
 */
public interface ISolrotraManager
{
    /**
     * Returns an EditItem, while uploadMemberLocation2 below takes the same arguments and returns
     * an EditResult.
     */
    Observable<EditItem> uploadMemberLocation(int memberId, double lat, double lng, long time);

    Observable<EditResult> uploadMemberLocation2(int memberId, double lat, double lng, long time);

    /**
     * lat, lng and time are parallel arrays, with one location per index.
     */
    Observable<EditResult> uploadMemberLocationList2(int memberId, double[] lat, double[] lng, long[] time);

    /**
     * The two overloads differ only in the fence shape, a polygon here and a marker below.
     */
    Observable<EditItem> uploadMemberFenceEvent(int memberId, SolrotraPolygon polygon, double lat, double lng, long time);

    Observable<EditItem> uploadMemberFenceEvent(int memberId, SolrotraMarker marker, double lat, double lng, long time);

    Observable<EditItem> transferEvent(SolrotraEvent event, int groupId, long time);

    Observable<EditItem> transferMarker(SolrotraMarker marker, int groupId, long time);

    /**
     * 发布一条成员位置
     *
     * @param context
     * @param id
     * @param lat
     * @param lng
     * @param time
     * @param callBack
     */
    void publishMemberLocation(Context context, int id, double lat, double lng, long time, PushCallBack callBack);

    /**
     * This goes out over push rather than returning an Observable, so the outcome arrives through
     * callBack.
     */
    void publishMemberFenceEvent(Context context, int id, int type, int status, int fenceId, int inOrOut, double lat, double lng, long time, PushCallBack callBack);

    /**
     * 上传一个电子围栏事件记录
     * @param memberId
     * @param fenceId
     * @param inOrOut
     * @param lat
     * @param lng
     * @param fenceTime
     */
    Observable<EditItem> uploadFenceEvent(int memberId, int fenceId, int inOrOut, double lat, double lng, long fenceTime);

    /**
     * 批量上传电子围栏事件记录
     * @param memberId
     * @param fenceIds
     * @param inOrOut
     * @param lats
     * @param lngs
     * @param fenceTime
     */
    Observable<EditItem> uploadFenceEvents(int[] memberId, int[] fenceIds, int[] inOrOut, double[] lats, double[] lngs, long[] fenceTime);

    /**
     * lat and lng are doubles and time is a long, as in the location uploads above.
     */
    Observable<EditItem> uploadSos(int memberId, double lat, double lng, long time);
}
