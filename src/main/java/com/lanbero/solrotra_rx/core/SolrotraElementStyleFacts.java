package com.lanbero.solrotra_rx.core;

import com.alibaba.fastjson.JSONObject;

/**
 * Each factory puts only the given color under the "color" key and parses that one-key object. The
 * resulting style keeps exactly that JSON as its string form.
 */
public class SolrotraElementStyleFacts {
    public static SolrotraElementStyle createMarkerTypeStyle(SolrotraIcon icon, String color, float size) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("color", color);
        return new SolrotraElementStyle(jsonObject.toJSONString());
    }

    public static SolrotraElementStyle createPolygonTypeStyle(String color){
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("color", color);
        return new SolrotraElementStyle(jsonObject.toJSONString());
    }

    public static SolrotraElementStyle createPolylineTypeStyle(String color) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("color", color);
        return new SolrotraElementStyle(jsonObject.toJSONString());
    }
}
