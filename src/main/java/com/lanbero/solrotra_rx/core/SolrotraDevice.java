/*
 * Holds one device row. The package-private constructor copies its columns from a query row, while
 * the public no-arg constructor and the setters let a device be filled in locally. The style
 * column is stored as a parsed SolrotraElementStyle rather than as text, and both setStyle
 * overloads keep that form. The getters return the fields as stored, with no conversion.
 */
package com.lanbero.solrotra_rx.core;

import com.lanbero.solrotra_rx.inner.util.FastJsonUtil;
import com.lanbero.solrotra_rx.util.query.QRItem;

/**
 * 设备对象
 */
public class SolrotraDevice extends SolrotraObj {
    private static final long serialVersionUID = -1108827970786464072L;
    private int org_id;
    private String org_name;
    private String type_name;
    /**
     * Kept as a parsed object so callers can read style values without parsing again; getStyle
     * returns this stored instance itself.
     */
    private SolrotraElementStyle style;
    private int id;
    private String macid;
    private int user_id;
    private int type;
    private String name;
    private int status;
    private String description;
    private int create_by;
    private long create_time;
    private int update_by;
    private long update_time;

    /**
     * Sets only the type; every other field keeps its Java default (0, 0L or null, including
     * style) until a setter runs.
     */
    public SolrotraDevice() {
        super(SolrotraType.Device);
    }

    /**
     * Used when a query row becomes a device; the superclass receives the row before init reads
     * it.
     */
    SolrotraDevice(QRItem qrItem) {
        super(qrItem, SolrotraType.Device);

        init(qrItem);
    }

    /**
     * Each value is read by key from the row's JSON object: int columns through getInteger, the
     * two time columns through getLong and text through getString.
     */
    private void init(QRItem qrItem) {
        org_id = FastJsonUtil.getInteger(qrItem.getJsonObject(), "org_id");
        org_name = FastJsonUtil.getString(qrItem.getJsonObject(), "org_name");
        type_name = FastJsonUtil.getString(qrItem.getJsonObject(), "type_name");
        // The style column is a string, and it is parsed into a SolrotraElementStyle when the row
        // is read.
        String styleStr = FastJsonUtil.getString(qrItem.getJsonObject(), "style");
        style = new SolrotraElementStyle(styleStr);
        id = FastJsonUtil.getInteger(qrItem.getJsonObject(), "id");
        macid = FastJsonUtil.getString(qrItem.getJsonObject(), "macid");
        user_id = FastJsonUtil.getInteger(qrItem.getJsonObject(), "user_id");
        type = FastJsonUtil.getInteger(qrItem.getJsonObject(), "type");
        name = FastJsonUtil.getString(qrItem.getJsonObject(), "name");
        status = FastJsonUtil.getInteger(qrItem.getJsonObject(), "status");
        description = FastJsonUtil.getString(qrItem.getJsonObject(), "description");
        create_by = FastJsonUtil.getInteger(qrItem.getJsonObject(), "create_by");
        create_time = FastJsonUtil.getLong(qrItem.getJsonObject(), "create_time");
        update_by = FastJsonUtil.getInteger(qrItem.getJsonObject(), "update_by");
        update_time = FastJsonUtil.getLong(qrItem.getJsonObject(), "update_time");

    }

    public int getOrg_id() {
        return org_id;
    }

    public String getOrg_name() {
        return org_name;
    }

    public String getType_name() {
        return type_name;
    }

    public SolrotraElementStyle getStyle() {
        return style;
    }

    public int getId() {
        return id;
    }

    public String getMacid() {
        return macid;
    }

    public int getUser_id() {
        return user_id;
    }

    public int getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    public int getStatus() {
        return status;
    }

    public String getDescription() {
        return description;
    }

    public int getCreate_by() {
        return create_by;
    }

    public long getCreate_time() {
        return create_time;
    }

    public int getUpdate_by() {
        return update_by;
    }

    public long getUpdate_time() {
        return update_time;
    }

    /**
     * The setters change only this object in memory; nothing in this class sends the new values to
     * the server.
     */
    public void setOrg_id(int org_id) {
        this.org_id = org_id;
    }

    public void setOrg_name(String org_name) {
        this.org_name = org_name;
    }

    public void setType_name(String type_name) {
        this.type_name = type_name;
    }

    /**
     * Stores the given instance as it is, without copying or parsing it.
     */
    public void setStyle(SolrotraElementStyle style) {
        this.style = style;
    }

    /**
     * Parses the string into a new SolrotraElementStyle, the same way the row constructor does.
     */
    public void setStyle(String styleStr) {
        this.style = new SolrotraElementStyle(styleStr);
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setMacid(String macid) {
        this.macid = macid;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setCreate_by(int create_by) {
        this.create_by = create_by;
    }

    public void setCreate_time(long create_time) {
        this.create_time = create_time;
    }

    public void setUpdate_by(int update_by) {
        this.update_by = update_by;
    }

    public void setUpdate_time(long update_time) {
        this.update_time = update_time;
    }
}
