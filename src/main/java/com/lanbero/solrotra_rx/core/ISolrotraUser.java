/*
 * Declares the member-side operations: joining an organization, reporting location and fence
 * crossings, loading track history, chatting over push, and member, group and device queries.
 * Server calls return RxJava Observables carrying a SubmitItem, EditItem, UploadItem or model
 * objects. The push methods return void and take an Android Context plus a PushCallBack instead.
 * Location reaches the server both as Observable uploads and as push publications, and argument
 * order differs between them.
 */
package com.lanbero.solrotra_rx.core;

import android.content.Context;

import com.lanbero.solrotra_rx.push.PushCallBack;
import com.lanbero.solrotra_rx.push.PushMsgListener;
import com.lanbero.solrotra_rx.push.message.ChatMessage;
import com.lanbero.solrotra_rx.push.message.ManagerChatTransferMessage;
import com.lanbero.solrotra_rx.util.UploadFileBean;
import com.lanbero.solrotra_rx.util.edit.EditItem;
import com.lanbero.solrotra_rx.util.submit.SubmitItem;
import com.lanbero.solrotra_rx.util.upload.UploadItem;

import io.reactivex.Observable;

import java.util.List;

/**
 * Cellysys 成员接口
 */
public interface ISolrotraUser
{

    /**
     * Submits a join request identified by a code string and emits a SubmitItem rather than an
     * EditItem.
     */
    Observable<SubmitItem> applyJoinOrganization(String code);

    /**
     * Takes the event type and fields one by one, unlike the organization-side createEvent, which
     * takes a SolrotraEvent.
     */
    Observable<EditItem> createEvent(SolrotraEventType type, String name, String info, double lat, double lng, long time, List<UploadFileBean> fileBeans);

    /**
     * Sends only coordinates, with no timestamp parameter, unlike uploadHistoryLocation and the
     * fence uploads.
     */
    Observable<EditItem> uploadLocation(double lat, double lng);

    /**
     * Takes three separate arrays for latitude, longitude and time, and the signature does not
     * require them to have equal lengths.
     */
    Observable<EditItem> uploadHistoryLocation(double[] lat, double[] lng, long[] time);

    /**
     * Time comes before lat and lng here, while publishFenceEvent puts lat and lng before time.
     */
    Observable<EditItem> uploadFenceEvent(SolrotraPolygon polygon, long time, double lat, double lng);

    /**
     * Batch counterpart of uploadFenceEvent for polygons, with one array per argument.
     */
    Observable<EditItem> uploadFenceEvnetHistory(SolrotraPolygon[] polygon, long[] time, double[] lat, double[] lng);

    Observable<EditItem> uploadFenceEvent(SolrotraMarker marker, long time, double lat, double lng);

    Observable<EditItem> uploadFenceEvent(SolrotraLine line, long time, double lat, double lng);

    /**
     * The general overload takes any SolrotraObj; the polygon, marker and line overloads are
     * narrower forms.
     */
    Observable<EditItem> uploadFenceEvent(SolrotraObj obj, long time, double lat, double lng);

    Observable<EditItem> uploadFenceEvnetHistory(SolrotraMarker[] markers, long[] time, double[] lat, double[] lng);

    Observable<EditItem> uploadFenceEvnetHistory(SolrotraLine[] lines, long[] time, double[] lat, double[] lng);

    /**
     * The array overloads follow the single-event ones: polygons, markers, lines, or any
     * SolrotraObj.
     */
    Observable<EditItem> uploadFenceEvnetHistory(SolrotraObj[] obj, long[] time, double[] lat, double[] lng);

    /**
     * 分别对应 1个小时，半个小时，4个小时，今天，昨天，前天
     */
    Observable<List<SolrotraUserTrack>> loadTrackOfLast1Hour();
    Observable<List<SolrotraUserTrack>> loadTrackOfLastHalfHour();
    Observable<List<SolrotraUserTrack>> loadTrackOfLast4Hour();
    Observable<List<SolrotraUserTrack>> loadTrackOfToday();
    Observable<List<SolrotraUserTrack>> loadTrackOfYesterday();
    Observable<List<SolrotraUserTrack>> loadTrackOfBeforeYesterday();

    /**
     * Subscribing needs a ChatMessage listener, while unSubcriseSingleChat takes only the context
     * and callback.
     */
    void subcriseSingleChat(Context context, PushMsgListener<ChatMessage> listener, PushCallBack callBack);

    void subcriseManagerChatTransfer(Context context, PushMsgListener<ManagerChatTransferMessage> listener, PushCallBack callBack);

    void unSubcriseSingleChat(Context context, PushCallBack callBack);

    void chat(Context context, SolrotraMember member, String msg, int msgType, PushCallBack callBack);

    /**
     * Sends to a whole group rather than to one member; msgType is a plain int in both overloads.
     */
    void chat(Context context, SolrotraGroup group, String msg, int msgType, PushCallBack callBack);

    /**
     * Takes the same arguments as chat to a member, and subcriseManagerChatTransfer listens for
     * ManagerChatTransferMessage.
     */
    void transferMemberMessageToManager(Context context, SolrotraMember member, String msg, int msgType, PushCallBack callBack);

    /**
     * Longitude comes before latitude here, the reverse of uploadLocation and publishFenceEvent,
     * so swapping them silently misplaces the point.
     */
    void pushLocation(Context context, double lng, double lat, long uploadTime, PushCallBack callBack);

    void publishFenceEvent(Context context, SolrotraPolygon polygon, double lat, double lng, long time, PushCallBack callBack);

    void publishFenceEvent(Context context, SolrotraMarker marker, double lat, double lng, long time, PushCallBack callBack);

    /**
     * 查询所有分组信息
     */
    Observable<List<SolrotraGroup>> queryGrouops();

    /**
     * 查询申请加入组织的申请记录
     */
    Observable<List<SolrotraApplyOrgRecord>> queryApplyOrgRecord();

    /**
     * 查询申请加入组织的申请记录
     */
    Observable<SolrotraApplyOrgRecord> queryApplyOrgRecordById(int applyId);

    /**
     * 查询成员
     */
    Observable<List<SolrotraMember>> queryMembers();

    /**
     * Despite the plural name, emits one SolrotraMember for the given user id.
     */
    Observable<SolrotraMember> queryMembersByUserId(int userId);

    //解绑设备
    Observable<EditItem> unBindDevice(SolrotraDevice solrotraDevice);

    /**
     * Counterpart of unBindDevice, taking the same SolrotraDevice argument.
     */
    Observable<EditItem> bindDevice(SolrotraDevice solrotraDevice);

    /**
     * 上传事件图片
     * @param path 本机路径
     * @param appName 应用名称
     */
    Observable<UploadItem> uploadEventPhoto(String path, String appName);

    /**
     * 更新用户的基本信息
     *  @param email
     * @param userName
     * @param nickName
     * @param userSex
     * @param agreeReceive*/
    Observable<EditItem> updateUserInfo(String email, String userName, String nickName, boolean userSex, boolean agreeReceive);

    /**
     * 修改登录密码
     */
    Observable<EditItem> updatePassword(String originpwd, String newpwd);
}
