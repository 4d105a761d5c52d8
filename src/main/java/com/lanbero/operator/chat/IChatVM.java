/*
 * Contract for the view model of a single chat. init yields an RxResult for setup, and other
 * methods supply the title, load history and stream new messages as lists of ChatItemVO. Sending
 * text may throw, while sending a photo or position returns a success flag. Recording starts with
 * startSpeak and then either sends with stopSpeak or is dropped with cancleSpeak.
 */
package com.lanbero.operator.chat;

import android.content.Context;
import android.net.Uri;

import com.lanbero.base.IBaseVM;
import com.lanbero.operator.common.rxjava.RxResult;

import io.reactivex.Observable;

import java.util.List;

public interface IChatVM extends IBaseVM {
    /**
     * 加载聊天参数
     * @return
     */
    Observable<RxResult> init();

    /**
     * 获取标题栏名称
     * @return
     */
    String getTitle();

    /**
     * 加载历史纪录
     */
    void loadHistory();

    /**
     * 新消息接口
     * @return
     */
    Observable<List<ChatItemVO>> getNewMessageObservable();

    /**
     * 发送文本
     */
    void sendTxt(String text) throws Exception;

    /**
     * 发送图片
     */
    boolean sendPhoto(Uri uri);

    /**
     * 发送位置
     */
    boolean sendPosition();

    /**
     * 取消录音
     */
    void cancleSpeak();

    /**
     * 开始录音
     */
    void startSpeak();

    /**
     * 结束录音并发送语音
     */
    void stopSpeak();

    /**
     * 点击聊天内容
     */
    void onChatItemClick(Context context,int index);

}
