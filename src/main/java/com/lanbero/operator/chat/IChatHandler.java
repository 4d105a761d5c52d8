/*
 * Actions the chat screen wires to its controls: the more toggle, the voice or text switch,
 * touches on the hold-to-talk button, sending text, and the photo, gallery and position actions.
 */
package com.lanbero.operator.chat;

import android.view.MotionEvent;
import android.view.View;
import android.widget.CompoundButton;

public interface IChatHandler {
    /**
     * 更多功能
     */
    void more();

    /**
     * 声音或文字
     * @param isChecked
     */
    void onChangeTxtOrVoice(CompoundButton buttonView,boolean isChecked);

    /**
     * 按住说话
     */
    boolean onSpeakButtonTouch(View view, MotionEvent motionEvent);

    /**
     * 发送文本
     */
    void send();

    /**
     * 拍照
     */
    void takePhoto();

    /**
     * 选择图片
     */
    void selectPhoto();

    /**
     * 发送位置
     */
    void sendPosition();
}
