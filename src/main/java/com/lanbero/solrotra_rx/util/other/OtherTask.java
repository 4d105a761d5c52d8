/*
 * Sends one OtherType call as a JSON POST and maps the reply to an OtherItem. Callers chain
 * addParam to fill body, then call execute, which wraps body as {"body": {...}} and returns an
 * Observable. Unlike EditTask it posts to getUrl2(), so each OtherType value is used as the full
 * address with nothing prefixed.
 */
package com.lanbero.solrotra_rx.util.other;

import com.lanbero.solrotra_rx.inner.okhttp.OkHttpHelper;
import com.lanbero.solrotra_rx.inner.okhttp.RequestBuilder;
import com.lanbero.solrotra_rx.inner.okhttp.bean.SolrotraSuccessBean;
import com.lanbero.solrotra_rx.inner.rx.ErrorPredicate;
import com.lanbero.solrotra_rx.inner.rx.MyResponse;
import com.lanbero.solrotra_rx.util.BaseTask;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

public class OtherTask extends BaseTask {

    OtherType otherType;

    /**
     * Parameters gathered by addParam; they persist across execute calls, and a repeated key
     * replaces the earlier value.
     */
    JSONObject body;

    public OtherTask(OtherType otherType) {
        super(otherType);
        this.otherType = otherType;
        body = new JSONObject();
    }

    public OtherTask addParam(String key, JSON value) {
        body.put(key, value);
        return this;
    }

    public OtherTask addParam(String key, Object value) {
        body.put(key, value);
        return this;
    }

    public Observable<OtherItem> execute() {
        JSONObject params = new JSONObject();
        params.put("body", body);
        // Responses that ErrorPredicate rejects are filtered out, so for those the Observable
        // completes without emitting an item.
        return OkHttpHelper.getInstance()
                .post(RequestBuilder.postJson(getUrl2(), params.toJSONString()))
                .filter(new ErrorPredicate())
                .map(new Function<MyResponse, OtherItem>() {
                    @Override
                    public OtherItem apply(MyResponse myResponse) throws Exception {
                        String bodyStr = myResponse.body();
                        SolrotraSuccessBean successBean = new SolrotraSuccessBean(bodyStr);
                        // The data string is parsed with no null branch, unlike EditTask.execute.
                        JSONObject jsonObject = JSONObject.parseObject(successBean.getData());
                        return new OtherItem(jsonObject);
                    }
                });
    }
}
