/*
 * Completion callback for a push operation: success, or fail with an error.
 */
package com.lanbero.solrotra_rx.push;

import com.lanbero.solrotra_rx.inner.exception.SolrotraErrorMsg;

public interface PushCallBack {
    void  success();
    void  fail(SolrotraErrorMsg solrotraErrorMsg);
}
