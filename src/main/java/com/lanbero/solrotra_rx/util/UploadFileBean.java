package com.lanbero.solrotra_rx.util;

import com.alibaba.fastjson.JSONObject;

/**
 * A picture sent with an event: its file name and its content as base64.
 */
public class UploadFileBean {
    public String name;
    public String base64;

    public JSONObject toJSONObject() {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("name", name);
        jsonObject.put("base64", base64);
        return jsonObject;
    }
}
