/*
 * Result of one submit call, built from the parsed JSON data. Its constructor is package-private,
 * so it is created inside this package, by SubmitTask here.
 */
package com.lanbero.solrotra_rx.util.submit;

import com.lanbero.solrotra_rx.util.TaskResultItem;
import com.alibaba.fastjson.JSONObject;

public class SubmitItem extends TaskResultItem {
    private static final long serialVersionUID = 2693585752944287325L;

    SubmitItem(JSONObject object) {
        super(object);
    }
}
