/*
 * Wraps one shared OkHttpClient behind a lazily created singleton and turns blocking calls into
 * RxJava Observables. get and post return cold Observables: nothing is sent until subscription,
 * and each subscription runs a new synchronous call on the io scheduler. That call emits one
 * MyResponse and then completes, or emits a SolrotraException with code REQUEST_EXCEPTION if it
 * throws. Results pass through ErrorPredicate before reaching subscribers.
 */
package com.lanbero.solrotra_rx.inner.okhttp;

import com.lanbero.solrotra_rx.inner.exception.SolrotraErrorCode;
import com.lanbero.solrotra_rx.inner.exception.SolrotraErrorMsg;
import com.lanbero.solrotra_rx.inner.exception.SolrotraException;
import com.lanbero.solrotra_rx.inner.log.OkhttpLogHelper;
import com.lanbero.solrotra_rx.inner.rx.ErrorPredicate;
import com.lanbero.solrotra_rx.inner.rx.MyResponse;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * cellsys中使用的OKHTTPCLIENT Helper类
 */
public class OkHttpHelper {
    public static final int CACHE_SIZE = 10 * 1024 * 1024;
    private static final long READ_TIME_OUT = 15;
    private static final long WRITE_TIME_OUT = 15;
    private static final long CONNECT_TIME_OUT = 15;
    /**
     * volatile lets the double-checked locking in getInstance publish a fully built instance to
     * other threads.
     */
    private static volatile OkHttpHelper mInstance;
    /**
     * Static yet assigned only by the private constructor; instances come only from getInstance,
     * so it is set before any request method runs.
     */
    private static OkHttpClient mOkHttpClient;


    /**
     * Builds the shared static client, so every request passes through SolrotraInterceptor for the
     * JSON and bearer headers.
     */
    private OkHttpHelper() {
        mOkHttpClient = new OkHttpClient.Builder()
                .connectTimeout(CONNECT_TIME_OUT, TimeUnit.SECONDS)
                .readTimeout(READ_TIME_OUT, TimeUnit.SECONDS)
                .writeTimeout(WRITE_TIME_OUT, TimeUnit.SECONDS)
                .addInterceptor(new SolrotraInterceptor())
                .build();
    }

    /**
     * The first null check skips locking once the instance exists; the second, under the class
     * lock, stops two racing threads from each building a client.
     */
    public static OkHttpHelper getInstance() {
        if (mInstance == null) {
            synchronized (OkHttpHelper.class) {
                if (mInstance == null) {
                    mInstance = new OkHttpHelper();
                }
            }
        }
        return mInstance;
    }

    public Observable<MyResponse> get(final String url) {
        return Observable.create(new ObservableOnSubscribe<MyResponse>() {
            @Override
            public void subscribe(ObservableEmitter<MyResponse> emitter) throws Exception {
                // One try covers building the request through emitting, so a malformed URL, a
                // network failure or an error inside MyResponse or the log all surface as
                // REQUEST_EXCEPTION.
                try {
                    //1.创建request
                    Request request = new Request.Builder().url(url).build();
                    //2.创建call
                    final Call call = mOkHttpClient.newCall(request);
                    //3.拿到response并处理
                    MyResponse response = new MyResponse(call, call.execute());
                    OkhttpLogHelper.logResult(call.request().url().toString(), response.code(), response.body());
                    //4.发射
                    emitter.onNext(response);
                    emitter.onComplete();
                } catch (Exception e) {
                    emitter.onError(new SolrotraException(new SolrotraErrorMsg(SolrotraErrorCode.REQUEST_EXCEPTION, e), e));
                    OkhttpLogHelper.logResult(url, SolrotraErrorCode.REQUEST_EXCEPTION, "okhttp3.callback.onFailure:" + e.getClass().getName() + ":" + e.getMessage());
                }
            }
        }).filter(new ErrorPredicate()).subscribeOn(Schedulers.io());
    }


    /**
     * Same flow as get, but it takes a prebuilt Request and logs the final URL from
     * call.request().
     */
    public Observable<MyResponse> post(final Request request) {
        return Observable.create(new ObservableOnSubscribe<MyResponse>() {
            @Override
            public void subscribe(ObservableEmitter<MyResponse> emitter) throws Exception {
                try {
                    //1.创建call
                    Call call = mOkHttpClient.newCall(request);
                    //2.同步运行并处理结果
                    Response response = call.execute();
                    MyResponse myResponse = new MyResponse(call, response);
                    OkhttpLogHelper.logResult(call.request().url().toString(), myResponse.code(), myResponse.body());
                    //3.发射
                    emitter.onNext(myResponse);
                    emitter.onComplete();
                } catch (Exception e) {
                    emitter.onError(new SolrotraException(new SolrotraErrorMsg(SolrotraErrorCode.REQUEST_EXCEPTION, e), e));
                    OkhttpLogHelper.logResult(request.url().toString(), SolrotraErrorCode.REQUEST_EXCEPTION, "okhttp3.callback.onFailure:" + e.getClass().getName() + ":" + e.getMessage());
                }
            }
        }).filter(new ErrorPredicate()).subscribeOn(Schedulers.io());
    }


    /**
     * 同步调用 需要在子线程
     */
    public MyResponse postSync(Request request) throws IOException {
        // Unlike post, exceptions are not wrapped in SolrotraException and the result skips
        // ErrorPredicate, so callers see a raw IOException and every status code.
        Call call = mOkHttpClient.newCall(request);
        //2.同步运行并处理结果
        Response response = call.execute();
        MyResponse myResponse = new MyResponse(call, response);
        OkhttpLogHelper.logResult(call.request().url().toString(), myResponse.code(), myResponse.body());
        return myResponse;
    }



}
