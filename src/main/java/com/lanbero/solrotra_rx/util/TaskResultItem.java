package com.lanbero.solrotra_rx.util;

import com.alibaba.fastjson.JSONObject;

import java.io.Serializable;

/**
 * One JSON object of a task's result; kept in the saved account, so it is Serializable.
 */
public class TaskResultItem implements Serializable {
    private static final long serialVersionUID = 1L;

    private JSONObject jsonObject;

    public TaskResultItem(JSONObject jsonObject) {
        this.jsonObject = jsonObject;
    }

    public JSONObject getJsonObject() {
        return jsonObject;
    }
}
