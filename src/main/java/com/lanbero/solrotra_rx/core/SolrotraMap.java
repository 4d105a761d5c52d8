/*
 * Holds one map's fields, filled from setters or, within the package, from a result item's JSON
 * object, and queries the layers grouped under it. The options JSON is parsed into the inner
 * Options class, which keeps the parsed object and pulls zoom, style and center out of it.
 * getPicture turns a stored relative picture path into an absolute one through BaseTask, and
 * queryLayer filters layers by this map's id.
 */
package com.lanbero.solrotra_rx.core;

import com.lanbero.solrotra_rx.inner.util.FastJsonUtil;
import com.lanbero.solrotra_rx.util.BaseTask;
import com.lanbero.solrotra_rx.util.query.QRItem;
import com.lanbero.solrotra_rx.util.query.Query;
import com.lanbero.solrotra_rx.util.query.QueryTask;
import com.lanbero.solrotra_rx.util.query.QueryType;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import io.reactivex.Observable;

import java.io.Serializable;
import java.util.List;

/**
 * SolrotraMap 地图
 */
public class SolrotraMap extends SolrotraObj implements ISolrotraMap {

    private static final long serialVersionUID = 171564394213788577L;
    /**
     * 所属组织id;
     */
    private int org_id;
    /**
     * 所属组织名称
     */
    private String org_name;
    /**
     * 状态
     */
    private int org_status;
    /**
     * 地图id;
     */
    private int id;
    /**
     * 地图名称;
     */
    private String name;
    /**
     * 地图描述;
     */
    private String description;
    /**
     * 图片地址
     */
    private String picture;
    /**
     * 配置项
     */
    private Options options;

    public void setOrg_id(int org_id) {
        this.org_id = org_id;
    }

    public void setOrg_name(String org_name) {
        this.org_name = org_name;
    }

    public void setOrg_status(int org_status) {
        this.org_status = org_status;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }

    /**
     * Parses the text into a new Options bound to this map; there is no setter taking an Options
     * object.
     */
    public void setOptions(String options_json) {
        this.options = new Options(options_json);
    }

    public Options getOptions() {
        return options;
    }

    public SolrotraMap() {
        super(SolrotraType.Map);
    }

    SolrotraMap(QRItem qrItem) {
        super(qrItem, SolrotraType.Map);
        init(qrItem);
    }

    private void init(QRItem qrItem) {
        this.org_id = FastJsonUtil.getInteger(qrItem.getJsonObject(), "org_id");
        this.org_name = FastJsonUtil.getString(qrItem.getJsonObject(), "org_name");
        this.org_status = FastJsonUtil.getInteger(qrItem.getJsonObject(), "org_status");
        this.id = FastJsonUtil.getInteger(qrItem.getJsonObject(), "id");
        this.name = FastJsonUtil.getString(qrItem.getJsonObject(), "name");
        this.description = FastJsonUtil.getString(qrItem.getJsonObject(), "description");
        this.picture = FastJsonUtil.getString(qrItem.getJsonObject(), "picture");
        // Options arrive as JSON text under the options key and are parsed inside the Options
        // constructor.
        String options_json = FastJsonUtil.getString(qrItem.getJsonObject(), "options");
        this.options = new Options(options_json);
    }

    public int getOrg_id() {
        return org_id;
    }

    public String getOrg_name() {
        return org_name;
    }

    public int getOrg_status() {
        return org_status;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public String getPicture() {
        // Null and empty values pass through unchanged; any value containing http anywhere is
        // taken as already absolute and returned as is; everything else, e.g. img/map1.png, is
        // resolved by BaseTask.getImgAbsolutePath.
        if (picture == null || picture.length() <= 0) {
            return picture;
        } else if (picture.contains("http")) {
            return picture;
        } else {
            return BaseTask.getImgAbsolutePath(picture);
        }
    }

    @Override
    public Observable<List<SolrotraMapLayer>> queryLayer() {
        // The map's id is used as the layer_group_id filter value, e.g. map 7 gives layer_group_id
        // = "7".
        Query query = new Query.Builder().filter("layer_group_id", "=", Integer.toString(id)).build();
        return new QueryTask<SolrotraMapLayer>(QueryType.MapLayer).execute(query);
    }

    /**
     * This is a non-static inner class, so each Options holds a reference to the SolrotraMap that
     * created it.
     */
    public class Options implements Serializable {
        /**
         * The parsed object is kept whole so toJSONString can return every key, including ones not
         * copied into the fields below.
         */
        private JSONObject jsonObject;
        private int zoom;
        private SolrotraElementStyle style;
        private JSONArray center;

        Options(String options_json) {
            // The text form parses first and then shares init with the JSONObject constructor.
            JSONObject jsonObject = JSON.parseObject(options_json);
            init(jsonObject);
        }

        Options(JSONObject jsonObject) {
            init(jsonObject);
        }

        /**
         * zoom, style and center are copied out once here; later changes to the JSONObject
         * returned by getJsonObject are not reflected in them.
         */
        private void init(JSONObject jsonObject) {
            this.jsonObject = jsonObject;
            this.zoom = FastJsonUtil.getInteger(jsonObject, "zoom");
            String style = FastJsonUtil.getString(jsonObject, "style");
            this.style = new SolrotraElementStyle(style);
            this.center = FastJsonUtil.getJSONArray(jsonObject, "center");
        }

        public String toJSONString() {
            // Serializes the held object, so the output reflects it rather than the zoom, style
            // and center fields.
            return jsonObject.toJSONString();
        }

        public JSONObject getJsonObject() {
            return jsonObject;
        }

        public int getZoom() {
            return zoom;
        }

        public SolrotraElementStyle getStyle() {
            return style;
        }

        public JSONArray getCenter() {
            return center;
        }
    }

}
