/*
 * Formats HTTP traffic into single debug entries: RequestBuilder logs each JSON body before
 * sending, and OkHttpHelper logs each result or failure.
 */
package com.lanbero.solrotra_rx.inner.log;

import com.lanbero.util.log.LogUtil;

/**
 * Debug logs for HTTP traffic under the tag solrotra.okhttp, one field per line.
 */
public class OkhttpLogHelper {
    private static final String TAG = "solrotra.okhttp";

    public static void logReqBody(String url, String json) {
        StringBuilder sb = new StringBuilder();
        sb.append("url:").append(url).append("\n");
        sb.append("reqBody:").append(json);
        LogUtil.d(TAG, sb.toString());
    }

    /**
     * code is the HTTP status on success, but OkHttpHelper passes REQUEST_EXCEPTION (4) when the
     * call threw, so a logged 4 means no response arrived.
     */
    public static void logResult(String url, int code, String body) {
        StringBuilder sb = new StringBuilder();
        sb.append("url:").append(url).append("\n");
        sb.append("code:").append(code).append("\n");
        sb.append("body:").append(body);
        LogUtil.d(TAG, sb.toString());
    }


}
