/*
 * Sends one EditType write operation to the server as a JSON POST and turns the reply into an
 * EditItem. Callers chain addParam to fill body, then choose execute for an Observable,
 * executeSync for a blocking EditResult, or execute2 for that blocking call on the RxJava io
 * scheduler. Each path wraps body as {"body": {...}} and posts to BASE_URL plus the type's
 * relative path.
 */
package com.lanbero.solrotra_rx.util.edit;

import com.lanbero.solrotra_rx.inner.exception.SolrotraAnalysisException;
import com.lanbero.solrotra_rx.inner.okhttp.OkHttpHelper;
import com.lanbero.solrotra_rx.inner.okhttp.RequestBuilder;
import com.lanbero.solrotra_rx.inner.okhttp.bean.SolrotraFailBean;
import com.lanbero.solrotra_rx.inner.okhttp.bean.SolrotraSuccessBean;
import com.lanbero.solrotra_rx.inner.rx.ErrorPredicate;
import com.lanbero.solrotra_rx.inner.rx.MyResponse;
import com.lanbero.solrotra_rx.util.BaseTask;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import io.reactivex.Observable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.util.concurrent.Callable;

public class EditTask extends BaseTask {

    EditType editType;

    /**
     * Parameters gathered by addParam; they stay for the task's life, so a later execute resends
     * every earlier key, and putting a key again replaces its value.
     */
    JSONObject body;

    public EditTask(EditType justQueryType) {
        super(justQueryType);
        editType = justQueryType;
        body = new JSONObject();
    }

    /**
     * Returns this for chaining; e.g. addParam("id", 5) then execute() posts {"body":{"id":5}}.
     */
    public EditTask addParam(String key, JSON value) {
        body.put(key, value);
        return this;
    }

    public EditTask addParam(String key, Object value) {
        body.put(key, value);
        return this;
    }

    public Observable<EditItem> execute() {
        // The request string is serialized as soon as execute is called, so addParam calls made
        // afterwards do not reach this request.
        JSONObject params = new JSONObject();
        params.put("body", body);
        // Responses that ErrorPredicate rejects are filtered out, so for those the Observable
        // completes without emitting an item.
        return OkHttpHelper.getInstance()
                .post(RequestBuilder.postJson(getUrl(), params.toJSONString()))
                .filter(new ErrorPredicate())
                .map(new Function<MyResponse, EditItem>() {
                    @Override
                    public EditItem apply(MyResponse myResponse) throws Exception {
                        String bodyStr = myResponse.body();
                        SolrotraSuccessBean successBean = new SolrotraSuccessBean(bodyStr);
                        // A reply without data still yields an item, wrapping null, so each
                        // accepted response gives one item.
                        if (successBean.getData() != null) {
                            JSONObject jsonObject = JSONObject.parseObject(successBean.getData());
                            return new EditItem(jsonObject);
                        }
                        return new EditItem(null);
                    }
                });
    }

    /**
     * Blocking; reports outcomes through EditResult.code: 200 with data or an empty item, the
     * server's status and message on failure, -2 when that failure body cannot be parsed, -1 when
     * postSync throws IOException.
     */
    public EditResult executeSync() {
        JSONObject params = new JSONObject();
        params.put("body", body);
        try {
            MyResponse myResponse = OkHttpHelper.getInstance()
                    .postSync(RequestBuilder.postJson(getUrl(), params.toJSONString()));
            // Only 200 counts as success; any other status, even another 2xx, takes the failure
            // branch.
            if (myResponse.code() == HttpURLConnection.HTTP_OK) {
                String bodyStr = myResponse.body();
                SolrotraSuccessBean successBean = new SolrotraSuccessBean(bodyStr);
                if (successBean.getData() != null) {
                    JSONObject jsonObject = JSONObject.parseObject(successBean.getData());
                    EditItem item = new EditItem(jsonObject);
                    EditResult result = new EditResult();
                    result.data = item;
                    result.code = HttpURLConnection.HTTP_OK;
                    result.msg = "";
                    return result;
                } else {
                    EditResult result = new EditResult();
                    result.data = new EditItem(null);
                    result.code = HttpURLConnection.HTTP_OK;
                    result.msg = "";
                    return result;
                }
            } else {
                String bodyStr = myResponse.body();
                int code = myResponse.code();
                // A 401 gets a fixed re-login message without the body being parsed, and data
                // stays unset.
                if (code == HttpURLConnection.HTTP_UNAUTHORIZED) {
                    EditResult result = new EditResult();
                    result.code = code;
                    result.msg = "账号验证过期或无效，请重新登录";
                    return result;
                }
                try {
                    SolrotraFailBean failBean = new SolrotraFailBean(bodyStr);
                    EditResult result = new EditResult();
                    result.code = code;
                    result.msg = failBean.getMessage();
                    return result;
                } catch (SolrotraAnalysisException e) {
                    EditResult result = new EditResult();
                    result.code = -2;
                    result.msg = "SolrotraFailBean解析异常：" + e.getMessage();
                    return result;
                }
            }
        } catch (IOException e) {
            EditResult result = new EditResult();
            result.code = -1;
            result.msg = "API调用异常:" + e.getMessage();
            return result;
        }
    }

    /**
     * Runs executeSync on the io scheduler, so failures it catches arrive as EditResult values in
     * onNext rather than as onError.
     */
    public Observable<EditResult> execute2() {
        JSONObject params = new JSONObject();
        params.put("body", body);
        return Observable.fromCallable(new Callable<EditResult>() {
                    @Override
                    public EditResult call() {
                        return executeSync();
                    }
                })
                .subscribeOn(Schedulers.io());
    }
}
