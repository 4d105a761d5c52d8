/*
 * Builds a JSON request for one SubmitType endpoint and posts it as an Rx stream. Callers chain
 * addParam to fill the body, then call execute. execute wraps the body as {"body": ...} and posts
 * it to getUrl(). It drops responses rejected by ErrorPredicate and parses the data field of the
 * success envelope into a SubmitItem.
 */
package com.lanbero.solrotra_rx.util.submit;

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

//所有杂七杂八的提交类
public class SubmitTask extends BaseTask {
    SubmitType submitType;
    JSONObject body;

    public SubmitTask(SubmitType submitType) {
        super(submitType);
        this.submitType = submitType;
        body = new JSONObject();
    }

    /**
     * Both overloads write into the same body object, so a repeated key replaces the earlier
     * value.
     */
    public SubmitTask addParam(String key, JSON json) {
        body.put(key, json);
        return this;
    }

    public SubmitTask addParam(String key, Object object) {
        body.put(key, object);
        return this;
    }

    public Observable<SubmitItem> execute() {
        JSONObject parent = new JSONObject();
        parent.put("body", body);
        // The JSON string is built when execute is called, so parameters added afterwards are not
        // sent until execute is called again.
        return OkHttpHelper.getInstance().post(RequestBuilder.postJson(getUrl(), parent.toJSONString()))
                .filter(new ErrorPredicate())
                .map(new Function<MyResponse, SubmitItem>() {
                    @Override
                    public SubmitItem apply(MyResponse response) throws Exception {
                        // This local body is the raw response text; it shadows the request-body
                        // field.
                        String body = response.body();
                        SolrotraSuccessBean successBean = new SolrotraSuccessBean(body);
                        JSONObject json = JSONObject.parseObject(successBean.getData());
                        return new SubmitItem(json);
                    }
                });
    }
}
