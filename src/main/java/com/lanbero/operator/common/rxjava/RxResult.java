/*
 * Outcome of an operation as a code plus message; code 0 counts as success and every other value
 * as failure.
 */
package com.lanbero.operator.common.rxjava;

public class RxResult {

    public static final int CODE_SUCCESS = 0;

    private int resultCode = CODE_SUCCESS;
    private String msg;


    public RxResult(int resultCode, String msg) {
        this.resultCode = resultCode;
        this.msg = msg;
    }

    public boolean isSuccess() {
        return resultCode == CODE_SUCCESS;
    }

    public int getResultCode() {
        return resultCode;
    }

    public String getMsg() {
        return msg;
    }
}
