package com.lanbero.solrotra_rx.core;

import android.content.Context;

import com.lanbero.solrotra_rx.push.PushCallBack;
import com.lanbero.solrotra_rx.push.PushMsgListener;
import com.lanbero.solrotra_rx.push.message.ChatMessage;

import io.reactivex.Observable;

import java.util.List;

/**
 * 组织机构接口类
 */
public interface ISolrotraGroup {

    /**
     * 查询组织机构内的成员
     * @return
     */
    Observable<List<SolrotraMember>> queryMember();

    /**
     * 查询组织机构内的成员的位置
     * @return
     */
    Observable<List<SolrotraUserLocal>> queryMemberLocal();

    /**
     * 订阅组织机构聊天
     * @param context
     * @param pushMsgListener 消息回调监听
     * @param pushCallBack 结果回调
     */
    void subcriseGroupChat(Context context, PushMsgListener<ChatMessage> pushMsgListener, PushCallBack pushCallBack);

    /**
     * 取消订阅组织机构
     * @param context
     * @param pushCallBack 结果回调
     */
    void unSubcriseGroupChat(Context context, PushCallBack pushCallBack);
}
