/*
 * Lists third-party account calls with complete URLs, since OtherTask posts to them unchanged.
 * Login and bind sit under BASE_URL_NO_PORT, unbind under BASE_URL's /api.
 */
package com.lanbero.solrotra_rx.util.other;

import com.lanbero.solrotra_rx.util.BaseTask;
import com.lanbero.solrotra_rx.util.BaseTaskType;

public enum OtherType implements BaseTaskType {
    ThirdAppLogin(BaseTask.BASE_URL_NO_PORT + "/solrotra/oauth/login"),
    thirdAppBind(BaseTask.BASE_URL_NO_PORT + "/solrotra/oauth/bind"),
    thirdAppUnBind(BaseTask.BASE_URL + "/rpc/solrotraUserAuthUnbind"),
    ;

    String url;

    OtherType(String url) {
        this.url = url;
    }

    @Override
    public String url() {
        return url;
    }
}
