/*
 * Callback delivering a typed result on success, or a SolrotraErrorMsg on failure.
 */
package com.lanbero.solrotra_rx.inner;

import com.lanbero.solrotra_rx.inner.exception.SolrotraErrorMsg;

public interface IObjectCallBack<T> {

    void success(T t);

    void fail(SolrotraErrorMsg msg);

}
