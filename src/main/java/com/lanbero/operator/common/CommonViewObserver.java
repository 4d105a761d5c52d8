/*
 * Base RxJava observer that ties a stream to the screen. Subscribing shows a loading indicator,
 * completion or error hides it, and an error becomes a message shown to the user; subclasses
 * receive each item through onNext1. The indicator and the error dialog are used only when the
 * context is a BaseActivity, and any other context gets a toast for errors and no indicator. The
 * Disposable saved in onSubscribe lets dispose end the stream early.
 */
package com.lanbero.operator.common;

import android.content.Context;

import com.lanbero.base.BaseActivity;
import com.lanbero.base.tip.TipHelper;
import com.lanbero.solrotra_rx.inner.exception.SolrotraException;
import com.lanbero.util.log.LogUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.exceptions.CompositeException;

import java.net.UnknownHostException;

public abstract class CommonViewObserver<T> implements Observer<T> {
    /**
     * When false, onSubscribe, onError and onComplete skip the loading indicator, but errors are
     * still reported.
     */
    boolean showLoading = true;
    Context context;
    private Disposable disposable;

    public CommonViewObserver(Context context) {
        this.context = context;
        showLoading = true;
    }

    public CommonViewObserver(Context context, boolean needLoading) {
        this.context = context;
        showLoading = needLoading;
    }

    @Override
    public void onSubscribe(Disposable d) {
        //保存Disposable，以便之后切断连接
        disposable = d;
        if (showLoading) showLoading();
    }

    @Override
    public void onNext(T t) {
        onNext1(t);
    }

    public abstract void onNext1(T t);


    @Override
    public void onError(Throwable e) {
        String tips = e.getMessage();
        // A CompositeException's own message is replaced by the message of its first inner
        // exception, when it has one.
        if (e instanceof CompositeException) {
            LogUtil.e("Operator.RxJava.CommonViewOvserver", "It is a CompositeException:"+e.getMessage());
            CompositeException compositeException = (CompositeException) e;
            if (compositeException.getExceptions() != null && compositeException.getExceptions().size() > 0)
                tips = compositeException.getExceptions().get(0).getMessage();

        } else if (e instanceof SolrotraException && ((SolrotraException)e).getCause() instanceof UnknownHostException) {
            tips = "\u7f51\u7edc\u72b6\u6001\u5f02\u5e38\uff0c\u8bf7\u68c0\u67e5\u60a8\u7684\u7f51\u7edc";
        }
            LogUtil.e("Operator.RxJava.CommonViewOvserver",tips);
        if (showLoading) endLoadiong();
        errorTips(tips);
    }

    @Override
    public void onComplete() {
        if (showLoading) endLoadiong();
    }

    //切断连接
    public void dispose() {
        // Does nothing before onSubscribe has run or when the stream is already disposed.
        if (disposable != null && !disposable.isDisposed())
            disposable.dispose();
    }

    private void showLoading() {
        try {
            if (context instanceof BaseActivity) {
                ((BaseActivity) context).loading();
            }
        } catch (Exception e) {

        }
    }

    private void endLoadiong() {
        try {

            if (context instanceof BaseActivity) {
                ((BaseActivity) context).loadFinish();
            }
        } catch (Exception e) {

        }
    }

    private void errorTips(String Error) {
        try {
            if (context instanceof BaseActivity) {
                ((BaseActivity) context).loadFailDialog(Error);
            } else
                TipHelper.toast(context, Error);
        } catch (Exception e) {
            // If the dialog call throws, the message still reaches the user as a toast.
            TipHelper.toast(context, Error);
        }
    }

}
