package com.lanbero.operator.app;

import android.content.Context;
import android.os.Bundle;

import com.lanbero.solrotra_rx.core.SolrotraApp;
import com.lanbero.solrotra_rx.push.PushCallBack;

public class PublishAnnouncementVM implements IPublishAnnouncementVM {
    SolrotraApp solrotraApp;

    /**
     * Expects the "solrotraApp" extra written by PublishAppAnnouncementActivity.startActivity. A
     * null bundle throws, and a missing key leaves solrotraApp null.
     */
    public PublishAnnouncementVM(Bundle bundle) throws Exception {
        solrotraApp = (SolrotraApp) bundle.getSerializable("solrotraApp");
    }

    @Override
    public void publish(Context context, String title, String content, PushCallBack pushCallBack) {
        solrotraApp.publishAnnouncement(context, title, content, pushCallBack);
    }

    @Override
    public void onCreate() {

    }

    @Override
    public void onDestory() {

    }

}
