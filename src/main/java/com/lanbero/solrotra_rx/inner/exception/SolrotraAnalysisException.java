/*
 * Parse-failure exception that always carries code ANALYSIS_DATA_EXCEPTION (2), either wrapping a
 * caught exception under fixed text or carrying caller-supplied text.
 */
package com.lanbero.solrotra_rx.inner.exception;

public class SolrotraAnalysisException extends SolrotraException {
    private static final long serialVersionUID = -4671061369587106692L;

    String exceptionMsg;

    public SolrotraAnalysisException(Exception e) {
        super(new SolrotraErrorMsg(SolrotraErrorCode.ANALYSIS_DATA_EXCEPTION, "数据解析异常"), e);
    }

    public SolrotraAnalysisException(String msg) {
        super(new SolrotraErrorMsg(SolrotraErrorCode.ANALYSIS_DATA_EXCEPTION, msg), new Exception());
        this.exceptionMsg = msg;
    }

    @Override
    public String getMessage() {
        // exceptionMsg is set only by the String constructor; otherwise the inherited
        // SolrotraErrorMsg text is returned.
        if (exceptionMsg != null) {
            return exceptionMsg;
        } else {
            return super.getMessage();
        }
    }
}
