/*
 * Holds an integer code and a text message with no setters, built from explicit values, from a
 * caught exception or from a server failure bean; it is what callbacks receive and what
 * SolrotraException wraps.
 */
package com.lanbero.solrotra_rx.inner.exception;

import com.lanbero.solrotra_rx.inner.okhttp.bean.SolrotraFailBean;

public class SolrotraErrorMsg {

    private int code;

    private String msg;

    public SolrotraErrorMsg(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    public SolrotraErrorMsg(int code, Exception e) {
        this.code = code;
        // For example, an IOException with message "Canceled" gives
        // "java.io.IOException:Canceled"; a null message becomes ":null".
        this.msg = e.getClass().getName() + ":" + e.getMessage();
    }

    public SolrotraErrorMsg(SolrotraFailBean failBean) {
        this.code = failBean.getCode();
        this.msg = failBean.getMessage();
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
