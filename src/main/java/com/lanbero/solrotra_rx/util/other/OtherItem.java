/*
 * Holds the parsed data object of an OtherTask reply; OtherTask builds it through the protected
 * constructor.
 */
package com.lanbero.solrotra_rx.util.other;

import com.lanbero.solrotra_rx.util.TaskResultItem;
import com.alibaba.fastjson.JSONObject;

public class OtherItem extends TaskResultItem {
    private static final long serialVersionUID = 6835240255117592744L;

    protected OtherItem(JSONObject jsonObject) {
        super(jsonObject);
    }
}
