/*
 * Models a map marker record and sends edits of it to the server. The package-private constructor
 * copies a query result row into the fields and wraps the style and geometry strings in
 * SolrotraElementStyle and SolrotraGeometry; the public constructor and setters let a marker be
 * built by hand. update and delete each build an EditTask keyed by this marker's id and return the
 * server's reply as an Observable of EditItem. Neither edit assigns any field, so the local values
 * stay as they were after a successful call.
 */
package com.lanbero.solrotra_rx.core;

import com.lanbero.solrotra_rx.inner.util.FastJsonUtil;
import com.lanbero.solrotra_rx.util.edit.EditItem;
import com.lanbero.solrotra_rx.util.edit.EditTask;
import com.lanbero.solrotra_rx.util.edit.EditType;
import com.lanbero.solrotra_rx.util.query.QRItem;
import com.alibaba.fastjson.JSONArray;

import io.reactivex.Observable;

public class SolrotraMarker extends SolrotraObj implements ISolrotraMarker {
    private static final long serialVersionUID = 8918590174327400377L;

    private int id;  //标注id
    private String name;  //标注名称
    private int type;  //标注分类id
    /**
     * 图层id. SolrotraMarkerType uses the same key for its layer id.
     */
    private int or_id;  // 图层id
    private SolrotraElementStyle style; //标注样式
    private int org_id;  //组织机构id
    private int status;  //标注状态
    private int function;  // 标注功能状态
    /**
     * Built from the row's geometry JSON text, the same way style is built from its text.
     */
    private SolrotraGeometry geometry;  //标注几何信息
    private String org_name;  //所属组织机构名称
    private String type_name;  //标注分类名称
    private int is_dynamic;  //是否动态
    private String description;  //描述信息
    /**
     * Read with getDouble, unlike the other numeric fields, which are read as int or long.
     */
    private double buffer_distance;  //缓冲区大小
    private String type_description;  //分类描述

    /**
     * Audit fields copied from the row like the rest. The two times are longs read with getLong.
     */
    private int update_by;
    private int create_by;
    private long create_time;
    private long update_time;

    public int getUpdate_by() {
        return update_by;
    }

    public int getCreate_by() {
        return create_by;
    }

    public long getCreate_time() {
        return create_time;
    }

    public long getUpdate_time() {
        return update_time;
    }

    public void setUpdate_by(int update_by) {
        this.update_by = update_by;
    }

    public void setCreate_by(int create_by) {
        this.create_by = create_by;
    }

    public void setCreate_time(long create_time) {
        this.create_time = create_time;
    }

    public void setUpdate_time(long update_time) {
        this.update_time = update_time;
    }

    public SolrotraMarker() {
        super(SolrotraType.Marker);
    }

    SolrotraMarker(QRItem item) {
        super(item, SolrotraType.Marker);
        init(item);
    }

    private void init(QRItem item) {
        this.id = FastJsonUtil.getInteger(item.getJsonObject(), "id");
        this.name = FastJsonUtil.getString(item.getJsonObject(), "name");
        this.type = FastJsonUtil.getInteger(item.getJsonObject(), "type");
        this.or_id = FastJsonUtil.getInteger(item.getJsonObject(), "or_id");
        // style and geometry arrive as JSON text. Each one is wrapped in a new object, so every
        // marker holds its own style and geometry instances.
        String styleJson = FastJsonUtil.getString(item.getJsonObject(), "style");
        this.style = new SolrotraElementStyle(styleJson);
        this.org_id = FastJsonUtil.getInteger(item.getJsonObject(), "org_id");
        this.status = FastJsonUtil.getInteger(item.getJsonObject(), "status");
        this.function = FastJsonUtil.getInteger(item.getJsonObject(), "function");
        String geometryJson = FastJsonUtil.getString(item.getJsonObject(), "geometry");
        this.geometry = new SolrotraGeometry(geometryJson);
        this.org_name = FastJsonUtil.getString(item.getJsonObject(), "org_name");
        this.type_name = FastJsonUtil.getString(item.getJsonObject(), "type_name");
        this.is_dynamic = FastJsonUtil.getInteger(item.getJsonObject(), "is_dynamic");
        this.description = FastJsonUtil.getString(item.getJsonObject(), "description");
        this.buffer_distance = FastJsonUtil.getDouble(item.getJsonObject(), "buffer_distance");

        this.type_description = FastJsonUtil.getString(item.getJsonObject(), "type_description");

        this.update_by = FastJsonUtil.getInteger(item.getJsonObject(), "update_by");
        this.create_by = FastJsonUtil.getInteger(item.getJsonObject(), "create_by");
        this.create_time = FastJsonUtil.getLong(item.getJsonObject(), "create_time");
        this.update_time = FastJsonUtil.getLong(item.getJsonObject(), "update_time");
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getType() {
        return type;
    }

    public int getOr_id() {
        return or_id;
    }

    public SolrotraElementStyle getStyle() {
        return style;
    }

    public int getOrg_id() {
        return org_id;
    }

    public int getStatus() {
        return status;
    }

    public int getFunction() {
        return function;
    }

    public SolrotraGeometry getGeometry() {
        return geometry;
    }

    public String getOrg_name() {
        return org_name;
    }

    public String getType_name() {
        return type_name;
    }

    public int getIs_dynamic() {
        return is_dynamic;
    }

    public String getDescription() {
        return description;
    }

    public double getBuffer_distance() {
        return buffer_distance;
    }

    public void setBuffer_distance(double buffer_distance) {
        this.buffer_distance = buffer_distance;
    }

    public String getType_description() {
        return type_description;
    }

    /**
     * The id is the only field that update and delete send. Changing it makes those calls act on a
     * different marker.
     */
    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setOr_id(int or_id) {
        this.or_id = or_id;
    }

    public void setStyle(SolrotraElementStyle style) {
        this.style = style;
    }

    public void setStyle(String styleJson) {
        this.style = new SolrotraElementStyle(styleJson);
    }

    public void setOrg_id(int org_id) {
        this.org_id = org_id;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setFunction(int function) {
        this.function = function;
    }

    public void setGeometry(SolrotraGeometry geometry) {
        this.geometry = geometry;
    }

    public void setGeometry(String geometryJson) {
        this.geometry = new SolrotraGeometry(geometryJson);
    }

    public void setOrg_name(String org_name) {
        this.org_name = org_name;
    }

    public void setType_name(String type_name) {
        this.type_name = type_name;
    }

    public void setIs_dynamic(int is_dynamic) {
        this.is_dynamic = is_dynamic;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setType_description(String type_description) {
        this.type_description = type_description;
    }

    @Override
    public Observable<EditItem> update(String name, String description, double bufferDistance, boolean isDynamic, int type, int status, int action) {
        EditType editItem = EditType.Marker_Update_Property;
        return new EditTask(editItem)
                .addParam("_id", id)
                .addParam("_name", name)
                .addParam("_buffer_distance", bufferDistance)
                .addParam("_is_dynamic", isDynamic ? 1 : 0)
                .addParam("_type", type)
                .addParam("_status", status)
                .addParam("_action", action)
                .addParam("_description", description)
                .execute();
    }

    @Override
    public Observable<EditItem> delete() {
        EditType editItem = EditType.Marker_Delete;
        JSONArray ids = new JSONArray();
        ids.add(this.id);
        return new EditTask(editItem)
                .addParam("ids", ids)
                .execute();
    }
}
