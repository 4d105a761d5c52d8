/*
 * Holds a query outcome for callers; isSuccess() is true only when code is 200.
 */
package com.lanbero.solrotra_rx.util.query;

import java.util.List;

public class QueryResult<T> {

    public int code;
    public String msg;
    public List<T> data;

    public boolean isSuccess() {
        return code == 200;
    }

}
