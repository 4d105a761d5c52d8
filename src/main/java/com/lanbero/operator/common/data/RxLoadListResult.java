/*
 * Wraps a list query outcome in an RxResult, reducing a QueryResult to code 0 on success or -1
 * otherwise.
 */
package com.lanbero.operator.common.data;

import com.lanbero.solrotra_rx.util.query.QueryResult;
import com.lanbero.operator.common.rxjava.RxResult;

import java.util.List;

public class RxLoadListResult<T> extends RxResult{

    public List<T> data;

    public RxLoadListResult(int code, String msg) {
        super(code, msg);
    }

    public RxLoadListResult(QueryResult<T> result) {
        super(result.isSuccess() ? 0 : -1, result.msg);

        // Takes result.data as the same list reference, so the list is populated even when the
        // query failed.
        data = result.data;
    }
}
