/*
 * View-model contract for sending an announcement, with the result delivered through a
 * PushCallBack.
 */
package com.lanbero.operator.app;

import android.content.Context;

import com.lanbero.base.IBaseVM;
import com.lanbero.solrotra_rx.push.PushCallBack;

public interface IPublishAnnouncementVM extends IBaseVM {
    void publish(Context context, String title, String content, PushCallBack pushCallBack);
}
