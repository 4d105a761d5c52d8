/*
 * Builds JSON POST requests of the kind OkHttpHelper.post and postSync accept, logging the URL and
 * body before building; the body is encoded as UTF-8 per the media type.
 */
package com.lanbero.solrotra_rx.inner.okhttp;

import com.lanbero.solrotra_rx.inner.log.OkhttpLogHelper;

import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;

public class RequestBuilder {

    public static final MediaType MediaType_JSON = MediaType.parse("application/json; charset=utf-8");

    public static Request postJson(String url, String json) {
        OkhttpLogHelper.logReqBody(url,json);
        RequestBody body = RequestBody.create(MediaType_JSON, json);
        return new Request.Builder().url(url).post(body).build();
    }


}
