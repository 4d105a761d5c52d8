/*
 * Wraps one JSON row of a query response; only classes in this package can construct it.
 */
package com.lanbero.solrotra_rx.util.query;

import com.lanbero.solrotra_rx.util.TaskResultItem;
import com.alibaba.fastjson.JSONObject;

public class QRItem extends TaskResultItem{

    private static final long serialVersionUID = -8245455595480229851L;

    QRItem(JSONObject item) {
        super(item);
    }
}
