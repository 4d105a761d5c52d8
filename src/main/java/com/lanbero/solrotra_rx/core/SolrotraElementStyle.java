/*
 * Parses a style JSON string once, in the constructor, into typed drawing fields: icon, stroke,
 * fill, path, data, icon id and rotation. It also keeps the original string. After construction
 * the object is read-only, since it has getters and no setters. toJSONString hands back the input
 * exactly, so the fields are never serialized again.
 */
package com.lanbero.solrotra_rx.core;

import com.lanbero.solrotra_rx.inner.util.FastJsonUtil;
import com.lanbero.solrotra_rx.util.BaseTask;
import com.alibaba.fastjson.JSONObject;

import java.io.Serializable;

public class SolrotraElementStyle implements Serializable {
    private static final long serialVersionUID = 4135896629484832479L;
    private String name;
    private String type;
    private String icon;           //Point Type
    private String color;          //Polyline
    private int weight;            //Polyline
    private float opacity;         //Polyline
    private String dashArray;      //Polyline
    private boolean fill;          //polygon
    private String fillColor;      //polygon
    private float fillOpacity;     //polygon
    private String path;           //file path
    private String data;
    private int iconId;
    private int rotate;

    /**
     * The exact text passed to the constructor. A style made by SolrotraElementStyleFactory keeps
     * that factory's JSON here unchanged.
     */
    private String jsonString;

    /**
     * Some JSON keys differ from the field names. "strokeColor" fills color and "strokeOpacity"
     * fills opacity, so the factory must write those keys for them to be read back.
     */
    public SolrotraElementStyle(String styleJsonString) {
        this.jsonString = styleJsonString;
        JSONObject jsonObject = JSONObject.parseObject(styleJsonString);
        this.type = FastJsonUtil.getString(jsonObject, "type");
        path = FastJsonUtil.getString(jsonObject, "path");
        color = FastJsonUtil.getString(jsonObject, "strokeColor");
        icon = FastJsonUtil.getString(jsonObject, "icon");
        weight = FastJsonUtil.getInteger(jsonObject, "weight");
        // Both opacities pass 1f as the default argument and fill passes true, so these fields are
        // not left at the Java zero value the way weight, iconId and rotate are.
        opacity = FastJsonUtil.getFloat(jsonObject, "strokeOpacity", 1f);
        dashArray = FastJsonUtil.getString(jsonObject, "dashArray");
        fill = FastJsonUtil.getBoolean(jsonObject, "fill", true);
        fillColor = FastJsonUtil.getString(jsonObject, "fillColor");
        fillOpacity = FastJsonUtil.getFloat(jsonObject, "fillOpacity", 1f);
        data = FastJsonUtil.getString(jsonObject, "data");
        iconId = FastJsonUtil.getInteger(jsonObject, "iconId");
        rotate = FastJsonUtil.getInteger(jsonObject, "rotate");
        name = FastJsonUtil.getString(jsonObject, "name");

    }

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }

    public String getIcon() {
        return icon;
    }

    public String getColor() {
        return color;
    }

    public int getWeight() {
        return weight;
    }

    public float getOpacity() {
        return opacity;
    }

    public String getDashArray() {
        return dashArray;
    }

    public boolean isFill() {
        return fill;
    }

    public String getFillColor() {
        return fillColor;
    }

    public float getFillOpacity() {
        return fillOpacity;
    }

    /**
     * Does not return the stored value. It returns it resolved through
     * BaseTask.getImgAbsolutePath, so callers never see the raw "path" string from the JSON.
     */
    public String getPath() {
        return BaseTask.getImgAbsolutePath(path);
    }

    /**
     * Returns the constructor input verbatim, not a rebuild from the fields.
     */
    public String toJSONString() {
        return jsonString;
    }

    public String getData() {
        return data;
    }

    public int getIconId() {
        return iconId;
    }

    public int getRotate() {
        return rotate;
    }
}
