package com.lanbero.solrotra_rx.inner.rx;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Response;

/**
 * An okhttp response whose body is read once, here, and kept: callers read body() several times.
 */
public class MyResponse {
    private final int code;
    private final String body;

    public MyResponse(Call call, Response response) throws IOException {
        this.code = response.code();
        this.body = response.body() == null ? null : response.body().string();
    }

    public int code() {
        return code;
    }

    public String body() {
        return body;
    }
}
