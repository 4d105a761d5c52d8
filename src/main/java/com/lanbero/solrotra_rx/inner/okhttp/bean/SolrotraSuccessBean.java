package com.lanbero.solrotra_rx.inner.okhttp.bean;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

/**
 * Success body of an edit, submit or other task: {"data": {...}}. A data array gives its first
 * element; no data gives null.
 */
public class SolrotraSuccessBean {
    private String data;

    public SolrotraSuccessBean(String body) {
        JSONObject jsonObject = JSON.parseObject(body);
        Object value = jsonObject == null ? null : jsonObject.get("data");
        if (value instanceof JSONArray) {
            value = ((JSONArray) value).isEmpty() ? null : ((JSONArray) value).get(0);
        }
        this.data = value == null ? null : JSON.toJSONString(value);
    }

    public String getData() {
        return data;
    }
}
