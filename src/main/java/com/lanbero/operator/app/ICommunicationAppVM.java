/*
 * Contract for a map view model tied to a SolrotraApp that can publish an announcement with a push
 * callback, recenter, and emit clicked group members.
 */
package com.lanbero.operator.app;

import android.content.Context;

import com.lanbero.solrotra_rx.core.SolrotraApp;
import com.lanbero.solrotra_rx.core.SolrotraUserLocal;
import com.lanbero.solrotra_rx.push.PushCallBack;
import com.lanbero.operator.common.map.IBaseMapVM;

import io.reactivex.subjects.PublishSubject;

public interface ICommunicationAppVM  extends IBaseMapVM {
    SolrotraApp getSolrotraApp();
    String getTitle();
    void publishAnnouncement(Context context,String title,String content, PushCallBack pushCallBack);

    PublishSubject<SolrotraUserLocal> onGroupMemberMarkerClick();
    void moveDefault();
}
