package com.lanbero.solrotra_rx.inner.exception;

/**
 * Error type for the push channel; adds no state to SolrotraException.
 */
public class SolrotraPushException extends SolrotraException {
    private static final long serialVersionUID = 2660573566315575666L;

    public SolrotraPushException(SolrotraErrorMsg msg, Exception e) {
        super(msg, e);
    }

    public SolrotraPushException(SolrotraErrorMsg msg) {
        super(msg);
    }
}
