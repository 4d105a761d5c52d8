/*
 * Models one line feature with its owner, type, status, buffer distance, geometry and style,
 * filled from setters or, within the package, from a result item's JSON object. Its two edit
 * methods send this line's id to the server through EditTask. update adds the new property values
 * given as arguments, and delete sends the id alone. Neither method changes the fields held here,
 * so the object keeps its old values until its setters are called.
 */
package com.lanbero.solrotra_rx.core;

import com.lanbero.solrotra_rx.inner.util.FastJsonUtil;
import com.lanbero.solrotra_rx.util.edit.EditItem;
import com.lanbero.solrotra_rx.util.edit.EditTask;
import com.lanbero.solrotra_rx.util.edit.EditType;
import com.lanbero.solrotra_rx.util.query.QRItem;

import io.reactivex.Observable;

public class SolrotraLine extends SolrotraObj implements ISolrotraLine {

    private static final long serialVersionUID = 8975524122272610698L;
    /**
     * 所属组织Id
     */
    private int org_id;
    /**
     * 所属组织名称
     */
    private String org_name;
    /**
     * id
     */
    private int id;
    /**
     * 名称
     */
    private String name;
    /**
     * 类型
     */
    private int type;
    /**
     * 状态
     */
    private int status;
    /**
     * 操作
     */
    private int action;
    /**
     * 缓冲距离
     */
    private double buffer_distance;
    /**
     * 创建者id
     */
    private int create_by;
    /**
     * 创建时间
     */
    private long create_time;
    /**
     * 描述信息
     */
    private String description;
    /**
     * 地理对象
     */
    private SolrotraGeometry geometry;
    /**
     * 类型名称
     */
    private String type_name;
    /**
     * 样式
     */
    private SolrotraElementStyle style;
    /**
     * 类型描述信息
     */
    private String type_description;

    public void setOrg_id(int org_id) {
        this.org_id = org_id;
    }

    public void setOrg_name(String org_name) {
        this.org_name = org_name;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setAction(int action) {
        this.action = action;
    }

    public void setBuffer_distance(double buffer_distance) {
        this.buffer_distance = buffer_distance;
    }

    public void setCreate_by(int create_by) {
        this.create_by = create_by;
    }

    public void setCreate_time(long create_time) {
        this.create_time = create_time;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setGeometry(SolrotraGeometry geometry) {
        this.geometry = geometry;
    }
    /**
     * Builds a new SolrotraGeometry from JSON text, replacing the current geometry.
     */
    public void setGeometry(String geometryJson) {
        this.geometry = new SolrotraGeometry(geometryJson);
    }

    public void setType_name(String type_name) {
        this.type_name = type_name;
    }

    public void setStyle(SolrotraElementStyle style) {
        this.style = style;
    }
    /**
     * Text form of setStyle; the JSON is handed to a new SolrotraElementStyle rather than parsed
     * here.
     */
    public void setStyle(String style_json) {
        this.style = new SolrotraElementStyle(style_json);
    }

    public void setType_description(String type_description) {
        this.type_description = type_description;
    }

    public SolrotraLine() {
        super(SolrotraType.Line);
    }

    /**
     * Package-private; the base class takes the item first and init then copies the line fields
     * from the same JSON object.
     */
    SolrotraLine(QRItem qrItem) {
        super(qrItem, SolrotraType.Line);
        init(qrItem);
    }

    private void init(QRItem qrItem) {
        this.org_id = FastJsonUtil.getInteger(qrItem.getJsonObject(), "org_id");
        this.org_name = FastJsonUtil.getString(qrItem.getJsonObject(), "org_name");
        this.id = FastJsonUtil.getInteger(qrItem.getJsonObject(), "id");
        this.name = FastJsonUtil.getString(qrItem.getJsonObject(), "name");
        this.type = FastJsonUtil.getInteger(qrItem.getJsonObject(), "type");
        this.status = FastJsonUtil.getInteger(qrItem.getJsonObject(), "status");
        this.action = FastJsonUtil.getInteger(qrItem.getJsonObject(), "action");
        // buffer_distance is read as a double, the ids, type, status and action as ints and
        // create_time as a long, so each key uses the matching FastJsonUtil getter.
        this.buffer_distance = FastJsonUtil.getDouble(qrItem.getJsonObject(), "buffer_distance");
        this.create_by = FastJsonUtil.getInteger(qrItem.getJsonObject(), "create_by");
        this.create_time = FastJsonUtil.getLong(qrItem.getJsonObject(), "create_time");
        this.description = FastJsonUtil.getString(qrItem.getJsonObject(), "description");
        // Geometry and style come as JSON text under their keys and are each wrapped in a new
        // object, the same as the string setters do.
        String geometry_json = FastJsonUtil.getString(qrItem.getJsonObject(), "geometry");
        this.geometry = new SolrotraGeometry(geometry_json);
        this.type_name = FastJsonUtil.getString(qrItem.getJsonObject(), "type_name");
        String style_json = FastJsonUtil.getString(qrItem.getJsonObject(), "style");
        this.style = new SolrotraElementStyle(style_json);
        this.type_description = FastJsonUtil.getString(qrItem.getJsonObject(), "type_description");
    }

    public int getOrg_id() {
        return org_id;
    }

    public String getOrg_name() {
        return org_name;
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

    public int getStatus() {
        return status;
    }

    public int getAction() {
        return action;
    }

    public double getBuffer_distance() {
        return buffer_distance;
    }

    public int getCreate_by() {
        return create_by;
    }

    public long getCreate_time() {
        return create_time;
    }

    public String getDescription() {
        return description;
    }

    public SolrotraGeometry getGeometry() {
        return geometry;
    }

    public String getType_name() {
        return type_name;
    }

    public SolrotraElementStyle getStyle() {
        return style;
    }

    public String getType_description() {
        return type_description;
    }

    @Override
    public Observable<EditItem> update(String name, String description, double buffer_distance, int type, int status, int action) {
        // Only _id comes from this object; every other parameter is taken from the arguments,
        // which shadow the fields of the same names. To keep a value, pass the current one, e.g.
        // update(getName(), getDescription(), 50.0, getType(), getStatus(), getAction()) sends a
        // new buffer distance with the other values as they are.
        return new EditTask(EditType.Line_Update_Property)
                .addParam("_id", id)
                .addParam("_name", name)
                .addParam("_buffer_distance", buffer_distance)
                .addParam("_type", type)
                .addParam("_status", status)
                .addParam("_action", action)
                .addParam("_description", description)
                .execute();
    }
    @Override
    public Observable<EditItem> delete() {
        // Deletes by id alone; a line built with the no-argument constructor and never given an id
        // sends _id 0.
        return new EditTask(EditType.Line_Delete)
                .addParam("_id", id)
                .execute();
    }
}
