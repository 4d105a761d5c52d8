/*
 * Describes one map layer and turns it into a query for its map elements. The fields come from
 * setters or, within the package, from a result item's JSON object. queryMapElement uses
 * data_param as equality filters, geometry_type to pick the marker, line or polygon query type,
 * and data_api as that type's request URL. The URL is stored on a shared QueryType constant rather
 * than in the task, so it and the task start are handled together. Any other geometry_type yields
 * an error Observable instead of a request.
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

/**
 * SolrotraLayer 图层消息通道类。<br>
 * 图层指的是统一类型属性的一组企业标注物集合，比如多个商店，多个加油站和多个值守点等，都是一组统一类型的属性集合。
 */
@SuppressWarnings("unchecked")
public class SolrotraLayer extends SolrotraObj implements ISolrotraLayer {

    private static final long serialVersionUID = -225715553132901769L;
    /**
     * 企业id
     */
    private int org_id;
    /**
     * 图层id
     */
    private int id;
    /**
     * 图层名称
     */
    private String name;
    /**
     * 图层描述
     */
    private String description;
    /**
     * 0-元素，1-线段，2-多边形
     */
    private int geometry_type;
    /**
     * 数据 url
     */
    private String data_url;
    /**
     * 数据api
     */
    private String data_api;
    /**
     * 参数
     */
    private JSONObject data_param;
    /**
     * 样式
     */
    private SolrotraElementStyle style;
    /**
     * 类型
     */
    private int type;

    /**
     * 所属组织id
     *
     * @param org_id
     */
    public void setOrg_id(int org_id) {
        this.org_id = org_id;
    }

    /**
     * 图层的id
     *
     * @param id
     */
    public void setId(int id) {
        this.id = id;
    }

    /**
     * 图层名称
     *
     * @param name
     */
    public void setName(String name) {
        this.name = name;
    }

    /**
     * 描述
     *
     * @param description
     */
    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * 数据类型 0-点，1-线段，2-多边形
     *
     * @param geometry_type
     */
    public void setGeometry_type(int geometry_type) {
        this.geometry_type = geometry_type;
    }

    /**
     * 数据 url
     *
     * @param data_url
     */
    public void setData_url(String data_url) {
        this.data_url = data_url;
    }

    /**
     * 数据 api
     *
     * @param data_api
     */
    public void setData_api(String data_api) {
        this.data_api = data_api;
    }

    /**
     * 过滤参数
     *
     * @param data_param
     */
    public void setData_param(JSONObject data_param) {
        this.data_param = data_param;
    }
    /**
     * Parses the text with fastjson and replaces the whole filter object; the result is what
     * queryMapElement turns into query filters.
     */
    public void setData_param(String data_param_json) {
        this.data_param = JSONObject.parseObject(data_param_json);
    }

    /**
     * 样式
     *
     * @param style
     */
    public void setStyle(SolrotraElementStyle style) {
        this.style = style;
    }
    /**
     * Wraps the style JSON text in a new SolrotraElementStyle.
     */
    public void setStyle(String styleJson) {
        this.style = new SolrotraElementStyle(styleJson);
    }

    /**
     * 类型
     *
     * @param type
     */
    public void setType(int type) {
        this.type = type;
    }

    public SolrotraLayer() {
        super(SolrotraType.Layer);
    }

    /**
     * Package-private; the base class receives the item first and init then fills the layer fields
     * from the same JSON object.
     */
    SolrotraLayer(QRItem qrItem) {
        super(qrItem, SolrotraType.Layer);
        init(qrItem);
    }

    private void init(QRItem qrItem) {
        this.org_id = FastJsonUtil.getInteger(qrItem.getJsonObject(), "org_id");
        this.id = FastJsonUtil.getInteger(qrItem.getJsonObject(), "id");
        this.name = FastJsonUtil.getString(qrItem.getJsonObject(), "name");
        this.description = FastJsonUtil.getString(qrItem.getJsonObject(), "description");
        this.geometry_type = FastJsonUtil.getInteger(qrItem.getJsonObject(), "geometry_type");
        this.data_url = FastJsonUtil.getString(qrItem.getJsonObject(), "data_url");
        this.data_api = FastJsonUtil.getString(qrItem.getJsonObject(), "data_api");
        // data_param is read as a nested JSON object, not as text, so each of its keys can later
        // become one query filter.
        this.data_param = FastJsonUtil.getJSONObject(qrItem.getJsonObject(), "data_param");
        String style = FastJsonUtil.getString(qrItem.getJsonObject(), "style");
        this.style=new SolrotraElementStyle(style);
        this.type = FastJsonUtil.getInteger(qrItem.getJsonObject(), "type");
    }

    @Override
    public Observable<List<? extends SolrotraObj>> queryMapElement() {
        Query.Builder qbuilder = new Query.Builder();
        // Each key becomes an equality filter with its value read as a string, e.g.
        // {"city":"A","level":3} gives city = "A" and level = "3"; a null data_param adds no
        // filters, so the built query has none.
        if (data_param != null) {
            for (String key : data_param.keySet()) {
                qbuilder.filter(key, "=", data_param.getString(key));
            }
        }
        // The URL is set on a shared QueryType constant and read when the task runs, so both happen
        // under one lock, and another layer can't swap the URL in between.
        synchronized (QueryType.class) {
            // The branch picks the query type by geometry_type (0 marker, 1 line, 2 polygon) and
            // points it at data_api; data_url is not used here.
            if (geometry_type == 0) {
                QueryType.LayerMarker.setUrl(data_api);
                return new QueryTask(QueryType.LayerMarker).execute(qbuilder.build());
            } else if (geometry_type == 1) {
                QueryType.LayerLine.setUrl(data_api);
                return new QueryTask(QueryType.LayerLine).execute(qbuilder.build());
            } else if (geometry_type == 2) {
                QueryType.LayerPolygon.setUrl(data_api);
                return new QueryTask(QueryType.LayerPolygon).execute(qbuilder.build());
            } else {
                // Unknown geometry types don't throw; the error goes out through the Observable as
                // a SolrotraException with code 3, so subscribers receive it in onError.
                return Observable.error(new SolrotraException(new SolrotraErrorMsg(3, "未定义的geometry_type")));
            }
        }
    }

    public int getOrg_id() {
        return org_id;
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

    public int getGeometry_type() {
        return geometry_type;
    }

    public String getData_url() {
        return data_url;
    }

    public String getData_api() {
        return data_api;
    }

    public JSONObject getData_param() {
        return data_param;
    }

    public SolrotraElementStyle getStyle() {
        return style;
    }

    public int getType() {
        return type;
    }
}
