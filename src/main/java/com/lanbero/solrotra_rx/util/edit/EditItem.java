/*
 * Holds the parsed data object of an edit reply; EditTask creates it, with null when the reply
 * carried no data.
 */
package com.lanbero.solrotra_rx.util.edit;

import com.lanbero.solrotra_rx.util.TaskResultItem;
import com.alibaba.fastjson.JSONObject;

public class EditItem extends TaskResultItem {
    private static final long serialVersionUID = -4605345339020247200L;

    EditItem(JSONObject jsonObject) {
        super(jsonObject);
    }
}
