/*
 * Checked exception that always carries a SolrotraErrorMsg, whose text getMessage reports in place
 * of the cause's; subclasses and OkHttpHelper pass code and text through it.
 */
package com.lanbero.solrotra_rx.inner.exception;

public class SolrotraException extends Exception {
    private static final long serialVersionUID = -3507136288413450220L;
    private SolrotraErrorMsg solrotraErrorMsg;

    /**
     * Uses code 0 (UNKNOW_EXCEPTION) and wraps the same text in a new cause, so getCause() also
     * shows it.
     */
    public SolrotraException(String msg) {
        super(new Exception(msg));
        SolrotraErrorMsg solrotraErrorMsg = new SolrotraErrorMsg(0, msg);
        this.solrotraErrorMsg = solrotraErrorMsg;
    }

    public SolrotraException(SolrotraErrorMsg msg, Exception e) {
        super(e);
        this.solrotraErrorMsg = msg;
    }

    public SolrotraException(SolrotraErrorMsg msg) {
        super(new Exception(msg.getMsg()));
        this.solrotraErrorMsg = msg;
    }

    public SolrotraErrorMsg getSolrotraErrorMsg() {
        return solrotraErrorMsg;
    }

    /**
     * Returns the SolrotraErrorMsg text rather than the cause's message; throws if solrotraErrorMsg
     * is null.
     */
    @Override
    public String getMessage() {
        return this.solrotraErrorMsg.getMsg();
    }

}
