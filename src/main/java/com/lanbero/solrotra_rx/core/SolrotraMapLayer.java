/*
 * Models a map layer record and fetches the map elements that the layer shows. A layer is filled
 * either by the package-private constructor from a query result row, where init copies the row's
 * JSON fields one by one, or by the public constructor followed by the setters. queryMapElement
 * turns every entry of data_param into an equality filter. It then picks the marker, line or
 * polygon QueryType by geometry_type, points it at data_api and returns the query result as an
 * Observable list of SolrotraObj.
 */
package com.lanbero.solrotra_rx.core;

import com.lanbero.solrotra_rx.inner.exception.SolrotraErrorMsg;
import com.lanbero.solrotra_rx.inner.exception.SolrotraException;
import com.lanbero.solrotra_rx.inner.util.FastJsonUtil;
import com.lanbero.solrotra_rx.util.query.QRItem;
import com.lanbero.solrotra_rx.util.query.Query;
import com.lanbero.solrotra_rx.util.query.QueryTask;
import com.lanbero.solrotra_rx.util.query.QueryType;
import com.alibaba.fastjson.JSONObject;

import io.reactivex.Observable;

import java.util.List;
import java.util.Set;

public class SolrotraMapLayer extends SolrotraObj implements ISolrotraMapLayer {
    private static final long serialVersionUID = 2619316890090285156L;

    private int org_id;   //机构id
    private int layer_id;   //图层id
    private String layer_name;  //图层名称
    private int layer_type;   //图层类型
    /**
     * Picks the query in queryMapElement: 0 runs LayerMarker, 1 runs LayerLine and 2 runs
     * LayerPolygon. Any other value yields an error Observable instead of a query.
     */
    private int geometry_type;//几何属性，0：点，1：线，2：面
    private String layer_description;   //图层说明
    private String data_url;  //数据源
    /**
     * This field, not data_url, is the value queryMapElement sets as the URL of the chosen
     * QueryType.
     */
    private String data_api;  //api
    /**
     * Each key/value pair becomes a key = value filter in queryMapElement. It must be non-null
     * before that call, because keySet is read from it directly.
     */
    private JSONObject data_param;   //请求参数
    private SolrotraElementStyle style; //显示样式
    private int layer_index;  //叠加次序
    private int layer_group_id;  //图层分组id
    private String group_name;  //图层分组名称
    private int legend_order;  //图列顺序
    private int layer_res_id;  //图层资料id号

    public void setOrg_id(int org_id) {
        this.org_id = org_id;
    }

    public void setLayer_id(int layer_id) {
        this.layer_id = layer_id;
    }

    public void setLayer_name(String layer_name) {
        this.layer_name = layer_name;
    }

    public void setLayer_type(int layer_type) {
        this.layer_type = layer_type;
    }

    public void setGeometry_type(int geometry_type) {
        this.geometry_type = geometry_type;
    }

    public void setLayer_description(String layer_description) {
        this.layer_description = layer_description;
    }

    public void setData_url(String data_url) {
        this.data_url = data_url;
    }

    public void setData_api(String data_api) {
        this.data_api = data_api;
    }

    public void setData_param(JSONObject data_param) {
        this.data_param = data_param;
    }

    /**
     * Parses the text with fastjson and replaces any object held before. The parsed object is what
     * queryMapElement later reads its filters from.
     */
    public void setData_param(String json) {
        this.data_param = JSONObject.parseObject(json);
    }

    public void setStyle(SolrotraElementStyle style) {
        this.style = style;
    }

    /**
     * The style is held as a SolrotraElementStyle built from its JSON text, the same way init reads
     * it.
     */
    public void setStyle(String styleJson) {
        this.style = new SolrotraElementStyle(styleJson);
    }

    public void setLayer_index(int layer_index) {
        this.layer_index = layer_index;
    }

    public void setLayer_group_id(int layer_group_id) {
        this.layer_group_id = layer_group_id;
    }

    public void setGroup_name(String group_name) {
        this.group_name = group_name;
    }

    public void setLegend_order(int legend_order) {
        this.legend_order = legend_order;
    }

    public void setLayer_res_id(int layer_res_id) {
        this.layer_res_id = layer_res_id;
    }

    /**
     * Starts with no result row, and every field keeps its Java default (0 or null) until a setter
     * runs. Because of this, setData_param must be called before queryMapElement.
     */
    public SolrotraMapLayer() {
        super(SolrotraType.MapLayer);
    }

    /**
     * Package-private: only query code in this package builds layers from a result row. The row is
     * also kept by SolrotraObj.
     */
    SolrotraMapLayer(QRItem item) {
        super(item, SolrotraType.MapLayer);
        // init runs after super, so the row is first stored on the base object and then copied
        // into this layer's fields.
        init(item);
    }

    private void init(QRItem item) {
        // Keys match the field names exactly. A key renamed in the row must therefore be renamed
        // here too, or that field is read under the wrong key.
        this.org_id = FastJsonUtil.getInteger(item.getJsonObject(), "org_id");
        this.layer_id = FastJsonUtil.getInteger(item.getJsonObject(), "layer_id");
        this.layer_name = FastJsonUtil.getString(item.getJsonObject(), "layer_name");
        this.layer_type = FastJsonUtil.getInteger(item.getJsonObject(), "layer_type");
        this.geometry_type = FastJsonUtil.getInteger(item.getJsonObject(), "geometry_type");
        this.layer_description = FastJsonUtil.getString(item.getJsonObject(), "layer_description");
        this.data_url = FastJsonUtil.getString(item.getJsonObject(), "data_url");
        this.data_api = FastJsonUtil.getString(item.getJsonObject(), "data_api");
        // data_param is read as a nested JSON object, whereas style below is read as text.
        this.data_param = FastJsonUtil.getJSONObject(item.getJsonObject(), "data_param");

        // The style arrives as a JSON string, not a nested object, and is wrapped in
        // SolrotraElementStyle.
        String styleJson = FastJsonUtil.getString(item.getJsonObject(), "style");
        this.style = new SolrotraElementStyle(styleJson);
        this.layer_index = FastJsonUtil.getInteger(item.getJsonObject(), "layer_index");
        this.layer_group_id = FastJsonUtil.getInteger(item.getJsonObject(), "layer_group_id");
        this.group_name = FastJsonUtil.getString(item.getJsonObject(), "group_name");
        this.legend_order = FastJsonUtil.getInteger(item.getJsonObject(), "legend_order");

        this.layer_res_id = FastJsonUtil.getInteger(item.getJsonObject(), "layer_res_id");
    }

    public int getOrg_id() {
        return org_id;
    }

    public int getLayer_id() {
        return layer_id;
    }

    public String getLayer_name() {
        return layer_name;
    }

    public int getLayer_type() {
        return layer_type;
    }

    public int getGeometry_type() {
        return geometry_type;
    }

    public String getLayer_description() {
        return layer_description;
    }

    public String getData_url() {
        return data_url;
    }

    public String getData_api() {
        return data_api;
    }

    /**
     * Returns the held object itself, not a copy. Changes made to it alter the filters used by
     * later queryMapElement calls.
     */
    public JSONObject getData_param() {
        return data_param;
    }

    public SolrotraElementStyle getStyle() {
        return style;
    }

    public int getLayer_index() {
        return layer_index;
    }

    public int getLayer_group_id() {
        return layer_group_id;
    }

    public String getGroup_name() {
        return group_name;
    }

    public int getLegend_order() {
        return legend_order;
    }

    public int getLayer_res_id() {
        return layer_res_id;
    }

    @Override
    public Observable<List<? extends SolrotraObj>> queryMapElement() {
        // The filters are built before the lock is taken, so only the URL setup and the task run
        // are serialised.
        Query.Builder builder = new Query.Builder();
        // Every parameter is taken as a string value; for example, {"type": 3} gives
        // filter("type", "=", "3"). An empty object adds no filter, so the query runs unfiltered.
        Set<String> keys = data_param.keySet();
        for (String key : keys) {
            String value = data_param.getString(key);
            builder.filter(key, "=", value);
        }

        // The URL is set on a shared QueryType constant and read when the task runs, so both happen
        // under one lock, and another layer can't swap the URL in between.
        synchronized (QueryType.class) {
            // The three branches differ only in the QueryType constant they configure. Each one
            // builds the query from the same builder.
            if (geometry_type == 0) {
                QueryType type_marker = QueryType.LayerMarker;
                type_marker.setUrl(data_api);

                QueryTask task = new QueryTask(type_marker);
                return task.execute(builder.build());
            } else if (geometry_type == 1) {
                QueryType type_line = QueryType.LayerLine;
                type_line.setUrl(data_api);

                QueryTask line = new QueryTask(type_line);
                return line.execute(builder.build());
            } else if (geometry_type == 2) {
                QueryType type_polygon = QueryType.LayerPolygon;
                type_polygon.setUrl(data_api);

                QueryTask polygon = new QueryTask(type_polygon);
                return polygon.execute(builder.build());
            } else {
                // An unknown geometry_type is reported through the Observable with error code 3
                // rather than thrown. Callers therefore see it in their error path.
                return Observable.error(new SolrotraException(new SolrotraErrorMsg(3, "未定义的geometry_type")));
            }
        }
    }
}
