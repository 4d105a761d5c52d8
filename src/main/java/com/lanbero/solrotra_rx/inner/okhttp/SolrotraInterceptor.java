/*
 * Application interceptor on the shared client that rebuilds each request with its method and body
 * unchanged, forces a JSON Content-Type and attaches Cellsystem's token, if non-empty, as a Bearer
 * Authorization header.
 */
package com.lanbero.solrotra_rx.inner.okhttp;

import android.text.TextUtils;

import com.lanbero.solrotra_rx.system.Cellsystem;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * okhttp拦截器
 */
public class SolrotraInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request originRequest = chain.request();
        Request.Builder builder = originRequest.newBuilder();
        builder.method(originRequest.method(), originRequest.body());
        builder.header("Content-Type", "application/json");
        if (Cellsystem.getTokenBridge() != null && !TextUtils.isEmpty(Cellsystem.getTokenBridge().getToken())) {
            // addHeader appends, so an Authorization header already on the request is sent
            // alongside this one.
            builder.addHeader("Authorization", "Bearer " + Cellsystem.getTokenBridge().getToken());
        }
        return chain.proceed(builder.build());
    }

    public static class TokenBridge {
        /**
         * Fixed at construction with no setter, so a different token needs a new TokenBridge.
         */
        private String token;

        public TokenBridge(String token) {
            this.token = token;
        }

        private String getToken() {
            return token;
        }
    }
}
