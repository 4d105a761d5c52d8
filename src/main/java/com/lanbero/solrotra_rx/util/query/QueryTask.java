/*
 * Runs a query of one QueryType against the server and turns the response rows into SolrotraObj
 * instances. Each entry point posts query.toJsonString() as JSON through OkHttpHelper, using
 * getUrl2() for the three Layer types and getUrl() for the rest. execute() streams the parsed
 * list. execute2() runs excuteSync() on the io scheduler and wraps failures in a result, while
 * excuteSync() blocks and turns HTTP status codes into exceptions. All three share analysis(),
 * which builds objects from queryType's SolrotraType.
 */
package com.lanbero.solrotra_rx.util.query;

import com.lanbero.solrotra_rx.core.SolrotraObj;
import com.lanbero.solrotra_rx.core.SolrotraObjBuilder;
import com.lanbero.solrotra_rx.inner.exception.SolrotraAnalysisException;
import com.lanbero.solrotra_rx.inner.exception.SolrotraErrorMsg;
import com.lanbero.solrotra_rx.inner.exception.SolrotraException;
import com.lanbero.solrotra_rx.inner.okhttp.OkHttpHelper;
import com.lanbero.solrotra_rx.inner.okhttp.RequestBuilder;
import com.lanbero.solrotra_rx.inner.okhttp.bean.SolrotraFailBean;
import com.lanbero.solrotra_rx.inner.rx.ErrorPredicate;
import com.lanbero.solrotra_rx.inner.rx.MyResponse;
import com.lanbero.solrotra_rx.util.BaseTask;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class QueryTask<T extends SolrotraObj> extends BaseTask {

    /**
     * Kept alongside the value passed to BaseTask so this class can pick the URL and the result
     * type.
     */
    QueryType queryType;

    public QueryTask(QueryType type) {
        super(type);
        this.queryType = type;
    }

    // 异步
    public Observable<List<T>> execute(final Query query) {
        String url;
        if (queryType == QueryType.LayerLine || queryType == QueryType.LayerMarker || queryType == QueryType.LayerPolygon) {
            url = getUrl2();
        } else {
            url = getUrl();
        }
        // Responses that ErrorPredicate rejects are dropped, so the Observable can complete
        // without emitting; an exception thrown by analysis() reaches subscribers as onError.
        return OkHttpHelper.getInstance().post(RequestBuilder.postJson(url, query.toJsonString())).filter(new ErrorPredicate())
                .map(new Function<MyResponse, List<T>>() {
                    @Override
                    public List<T> apply(MyResponse response) throws Exception {
                        return analysis(response.body());
                    }
                });
    }

    public Observable<QueryResult<T>> execute2(final Query query) {
        if (queryType == QueryType.LayerLine || queryType == QueryType.LayerMarker || queryType == QueryType.LayerPolygon) {
            getUrl2();
        } else {
            getUrl();
        }
        // Each subscription emits one result and then completes. An Exception from excuteSync(),
        // including HTTP errors, arrives as a result with code -1 and the exception message
        // instead of as onError, so callers must check isSuccess().
        return Observable.create(new ObservableOnSubscribe<QueryResult<T>>() {
            @Override
            public void subscribe(ObservableEmitter<QueryResult<T>> emitter) throws Exception {
                try {
                    QueryResult<T> result = excuteSync(query);
                    emitter.onNext(result);
                    emitter.onComplete();
                } catch (Exception e) {
                    QueryResult result = new QueryResult();
                    result.code = -1;
                    result.msg = e.getMessage();
                    emitter.onNext(result);
                    emitter.onComplete();
                }
            }
        }).subscribeOn(Schedulers.io());
    }

    /**
     * Rows the builder turns into null are skipped, so the list can be shorter than the page. The
     * element class comes from queryType's SolrotraType, not from T.
     */
    private List<T> analysis(String body) throws SolrotraAnalysisException {
        SolrotraQueryResult result = new SolrotraQueryResult(body);
        List list = new ArrayList<>();
        SolrotraObjBuilder builder = new SolrotraObjBuilder<>();
        for (QRItem item : result.getQrItems()) {
            SolrotraObj cobj = builder.build(item, queryType.getSolrotraType());
            if (cobj != null) {
                list.add(cobj);
            }
        }
        return list;
    }

    // 同步
    public QueryResult<T> excuteSync(Query query) throws SolrotraException {
        // The three Layer types have an empty path in QueryType, so they are posted to getUrl2().
        String url = queryType == QueryType.LayerLine || queryType == QueryType.LayerMarker || queryType == QueryType.LayerPolygon ? getUrl2() : getUrl();
        try {
            MyResponse response = OkHttpHelper.getInstance().postSync(RequestBuilder.postJson(url, query.toJsonString()));
            // Only status 200 counts as success; its body is parsed into data and msg is set to an
            // empty string.
            if (response.code() == 200) {
                String body = response.body();
                QueryResult<T> result = new QueryResult<>();
                result.code = 200;
                result.data = analysis(body);
                result.msg = "";
                return result;
            } else {
                String body = response.body();
                int code = response.code();
                // 401 gets a fixed message saying the account check expired or is invalid and
                // asking the user to log in again.
                if (code == 401) {
                    throw new SolrotraException(new SolrotraErrorMsg(code, "账号验证过期或无效，请重新登录"), new Exception());
                }
                try {
                    // Other codes take their message from the body. If the body cannot be parsed,
                    // the SolrotraAnalysisException propagates instead.
                    SolrotraFailBean solrotraFailBean = new SolrotraFailBean(body);
                    throw new SolrotraException(new SolrotraErrorMsg(code, solrotraFailBean.getMessage()), new Exception());
                } catch (SolrotraAnalysisException e) {
                    throw e;
                }
            }
        } catch (IOException e) {
            // Network failures from postSync are reported with code 4, with the IOException passed
            // to SolrotraErrorMsg.
            throw new SolrotraException(new SolrotraErrorMsg(4, e));
        }
    }

}
