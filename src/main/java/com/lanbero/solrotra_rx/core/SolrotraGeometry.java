/*
 * Holds a GeoJSON-style geometry as a type name plus its "coordinates" array, kept as JSON text.
 * It can be built from a JSON string, from a raw type and coordinates pair, or from a GeoPoint,
 * GeoPolyline or GeoPolygon. Each accessor parses the coordinates text again on every call, checks
 * the type, and builds the matching Geo objects. It returns null when the coordinates are empty or
 * the type does not fit. toJSONObject and toJSONString rebuild a {type, coordinates} object, which
 * SolrotraEvent.updateInfo uses as its "_geom" parameter.
 */
package com.lanbero.solrotra_rx.core;

import android.text.TextUtils;

import com.lanbero.solrotra_rx.inner.util.FastJsonUtil;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SolrotraGeometry implements Serializable {
    public static final String TYPE_POINT = "Point"; //点
    public static final String TYPE_LINE = "LineString"; //线
    public static final String TYPE_POLYGON = "Polygon"; //面
    public static final String TYPE_MULTI_LINE = "MultiLineString"; //多线
    public static final String TYPE_MULTI_POLYGON = "MultiPolygon"; //多面
    private String type;
    /**
     * Kept as text, not as a parsed array. The field stays a plain String for serialization, and
     * every reader parses it again.
     */
    private String coordinates;
    private static final long serialVersionUID = 9221261200274584791L;

    /**
     * When getJSONArray yields null for "coordinates", the field is null. All three accessors then
     * return null.
     */
    public SolrotraGeometry(String jsonString) {
        JSONObject jsonObject = JSONObject.parseObject(jsonString);
        this.type = FastJsonUtil.getString(jsonObject, "type");
        JSONArray jsonArray = FastJsonUtil.getJSONArray(jsonObject, "coordinates");
        if (jsonArray != null) {
            this.coordinates = jsonArray.toJSONString();
        } else {
            this.coordinates = null;
        }
    }

    /**
     * Stores both values without checks. For the accessors to work, the coordinates must be JSON
     * array text and the type must match one of the TYPE_ constants.
     */
    public SolrotraGeometry(String type, String coordinates) {
        this.type = type;
        this.coordinates = coordinates;
    }

    public SolrotraGeometry(GeoPoint point) {
        this.type = TYPE_POINT;
        this.coordinates = point.getCoorArry().toJSONString();
    }

    public SolrotraGeometry(GeoPolyline polyline) {
        this.type = TYPE_LINE;
        this.coordinates = polyline.getCoorArray().toJSONString();
    }

    public SolrotraGeometry(GeoPolygon polygon) {
        this.type = TYPE_POLYGON;
        this.coordinates = polygon.getCoorArray().toJSONString();
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Returns null for empty coordinates or any type other than Point. The type must be set
     * whenever the coordinates are non-empty, because it is compared with equals.
     */
    public GeoPoint getSolrotraPoint() {
        if (TextUtils.isEmpty(this.coordinates))
            return null;
        JSONArray coorJsonArr = JSONArray.parseArray(this.coordinates);
        if (this.type.equals(TYPE_POINT))
            return new GeoPoint(coorJsonArr);
        else
            return null;
    }

    /**
     * LineString gives a single polyline. MultiLineString gives only its first line. For example,
     * [[[1,2],[3,4]],[[5,6],[7,8]]] yields one GeoPolyline built from [[1,2],[3,4]]. An empty
     * multi array, or any other type, returns null, not an empty list.
     */
    public List<GeoPolyline> getSolrotraPolylineList() {
        if (TextUtils.isEmpty(this.coordinates))
            return null;
        JSONArray coorJsonArr = JSONArray.parseArray(this.coordinates);
        List<GeoPolyline> listData = new ArrayList<>();
        if (this.type.equals(TYPE_LINE)) {
            listData.add(new GeoPolyline(coorJsonArr));
        } else if (this.type.equals(TYPE_MULTI_LINE)) {
            if (coorJsonArr != null && coorJsonArr.size() > 0) {
                // Index 0 is the first member line. Later lines are not read.
                coorJsonArr = coorJsonArr.getJSONArray(0);
                listData.add(new GeoPolyline(coorJsonArr));
            } else {
                return null;
            }
        } else {
            return null;
        }
        return listData;
    }

    /**
     * Polygon gives a single polygon. MultiPolygon gives only its first member, and
     * getJSONArray(0) takes that member's own ring array. An empty multi array, or any other type,
     * returns null.
     */
    public List<GeoPolygon> getSolrotraPolygonList() {
        if (TextUtils.isEmpty(this.coordinates))
            return null;
        JSONArray coorJsonArr = JSONArray.parseArray(this.coordinates);
        List<GeoPolygon> listData = new ArrayList<>();
        if (this.type.equals(TYPE_POLYGON)) {
            listData.add(new GeoPolygon(coorJsonArr));
        } else if (this.type.equals(TYPE_MULTI_POLYGON)) {
            if (coorJsonArr != null && coorJsonArr.size() > 0) {
                coorJsonArr = coorJsonArr.getJSONArray(0);
                listData.add(new GeoPolygon(coorJsonArr));
            } else {
                return null;
            }
        } else {
            return null;
        }
        return listData;
    }

    /**
     * Empty or null coordinates become an empty array, so the result always has a "coordinates"
     * key. "type" is written as it is stored, null included.
     */
    public JSONObject toJSONObject() {
        JSONArray coorJsonArr;
        if (!TextUtils.isEmpty(this.coordinates)) {
            coorJsonArr = JSONArray.parseArray(this.coordinates);
        } else {
            coorJsonArr = new JSONArray();
        }
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("type", type);
        jsonObject.put("coordinates", coorJsonArr);
        return jsonObject;
    }

    /**
     * Same construction as toJSONObject, serialized to text. For example, a GeoPoint geometry
     * comes out as {"type":"Point","coordinates":[...]}.
     */
    public String toJSONString() {
        JSONArray coorJsonArr;
        if (!TextUtils.isEmpty(this.coordinates)) {
            coorJsonArr = JSONArray.parseArray(this.coordinates);
        } else {
            coorJsonArr = new JSONArray();
        }
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("type", type);
        jsonObject.put("coordinates", coorJsonArr);
        return jsonObject.toJSONString();
    }
}
