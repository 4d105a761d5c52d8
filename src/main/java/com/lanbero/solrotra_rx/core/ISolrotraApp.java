package com.lanbero.solrotra_rx.core;

import android.content.Context;

import com.lanbero.solrotra_rx.push.PushCallBack;
import com.lanbero.solrotra_rx.push.PushMsgListener;
import com.lanbero.solrotra_rx.push.message.SysMessage;
import com.lanbero.solrotra_rx.util.UploadFileBean;
import com.lanbero.solrotra_rx.util.edit.EditItem;
import com.lanbero.solrotra_rx.util.query.QueryResult;

import io.reactivex.Observable;

import java.util.List;

/**
 * APP模块接口类
 */
public interface ISolrotraApp {

    /**
     * 查询用户位置
     * @return
     */
    Observable<QueryResult<SolrotraUserLocal>> queryUserLocal();

    /**
     * 查询组件拥有的地图
     * @return
     */
    Observable<QueryResult<SolrotraMap>> queryMap();

    /**
     * 订阅公告通知
     * @param context
     * @param messageListener 消息监听
     * @param callBack 订阅结果回调
     */
    void subcriseAnnouncement(Context context, PushMsgListener<SysMessage> messageListener, PushCallBack callBack);

    /**
     * 发布公告
     * @param context
     * @param message 消息内容
     * @param titile 消息标题
     * @param callBack 发布结果回调
     */
    void publishAnnouncement(Context context, String message, String titile, PushCallBack callBack);

    /**
     * 查询事件
     * @return
     */
    Observable<List<SolrotraEvent>> queryEvent();

    /**
     * 创建事件并加入到AppModel
     * @param eventType 事件类型，必须为有效类型
     * @param remark 事件描述
     * @param image 事件图片信息
     * @param lng 事件位置的经度
     * @param lat 事件位置的纬度
     * @param time 事件时间
     * @param uploadFiles 待上传的文件
     * @return
     */
    Observable<EditItem> createEventAndAssociate(SolrotraEventType eventType,
                                                 String remark,
                                                 String image,
                                                 double lng,
                                                 double lat,
                                                 long time,
                                                 List<UploadFileBean> uploadFiles);

    /**
     * 向APPModel单元关联事件
     * @param eventList 待关联的事件列表
     * @return 网络请求结果
     */
    Observable<EditItem> associateEvents(List<SolrotraEvent> eventList);
}
