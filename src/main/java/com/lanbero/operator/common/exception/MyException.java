package com.lanbero.operator.common.exception;

/**
 * 业务异常
 */

public class MyException extends Exception {
    protected String solrotraMsg;
    public MyException(String solrotraMsg,String message) {
        super(message);
        this.solrotraMsg = solrotraMsg;
    }

    @Override
    public String getMessage() {
        // solrotraMsg is prefixed with no separator, and a null prefix prints as the word "null".
        return solrotraMsg + super.getMessage();
    }
}
