/*
 * Generic RxResult carrying a single data payload, left null until assigned.
 */
package com.lanbero.operator.common.data;

import com.lanbero.operator.common.rxjava.RxResult;

public class RxLoadResult<T> extends RxResult {

    /**
     * 携带数据
     */
    public T data;

    public RxLoadResult(int code, String msg) {
        super(code, msg);
    }
}
