package com.lanbero.solrotra_rx.inner;

import com.lanbero.solrotra_rx.inner.exception.SolrotraErrorMsg;

/**
 * Completion callback for operations that return no value; failures arrive as a SolrotraErrorMsg.
 */
public interface ICallBack {

    void success();

    void fail(SolrotraErrorMsg msg);

}
