package com.lanbero.solrotra_rx.util.other;

import com.lanbero.solrotra_rx.util.BaseTaskType;

/**
 * Absolute URLs that are read through getUrl2(). Unlike EditType, they are never prefixed with
 * BASE_URL.
 */
public enum OtherType implements BaseTaskType {
    ThirdAppLogin("https://www.server.example/solrotra/oauth/login"),
    thirdAppBind("https://www.server.example/solrotra/oauth/bind"),
    thirdAppUnBind("https://www.server.example/api/rpc/solrotraUserAuthUnbind"),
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
