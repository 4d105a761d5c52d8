package com.lanbero.solrotra_rx.core;

import com.alibaba.fastjson.JSONObject;

/**
 * Each factory writes the keys that SolrotraElementStyle reads back (iconId, strokeColor, fillColor)
 * and parses that object. The resulting style keeps exactly that JSON as its string form.
 */
public class SolrotraElementStyleFactory {
    public static SolrotraElementStyle createMarkerTypeStyle(SolrotraIcon icon, String color, float size) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("iconId", icon.getId());
        jsonObject.put("strokeColor", color);
        jsonObject.put("fillColor", color);
        return new SolrotraElementStyle(jsonObject.toJSONString());
    }

    public static SolrotraElementStyle createPolygonTypeStyle(String color){
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("strokeColor", color);
        jsonObject.put("fillColor", color);
        return new SolrotraElementStyle(jsonObject.toJSONString());
    }

    public static SolrotraElementStyle createPolylineTypeStyle(String color) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("strokeColor", color);
        return new SolrotraElementStyle(jsonObject.toJSONString());
    }
}
