/*
 * Holds one offline polygon record: its owning organisation, name and numeric codes, geometry,
 * style and creation details. SolrotraObjBuilder creates it from a query item through the
 * package-private constructor, which reads each field from the item's JSON object by the key equal
 * to the field's name. The geometry and style come in as JSON text and are parsed into
 * SolrotraGeometry and SolrotraElementStyle objects. getDownLoadUrl builds a zip path from org_id
 * and id. The public constructor and setters let callers fill the same fields by hand.
 */
package com.lanbero.solrotra_rx.core;

import com.lanbero.solrotra_rx.inner.util.FastJsonUtil;
import com.lanbero.solrotra_rx.util.BaseTask;
import com.lanbero.solrotra_rx.util.query.QRItem;

public class SolrotraOfflinePolygon extends SolrotraObj {
    private int org_id;
    private String org_name;
    private int id;
    private String name;
    private int type;
    private int status;
    private int action;
    private int buffer_distance;
    private int create_by;
    private long create_time;
    private String description;
    private SolrotraGeometry geometry;
    private String type_name;
    private SolrotraElementStyle style;
    private String type_description;
    private int is_tile;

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

    public int getBuffer_distance() {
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

    public int getIs_tile() {
        return is_tile;
    }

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

    public void setBuffer_distance(int buffer_distance) {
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
     * Replaces the geometry with a new object parsed from the given JSON text; the other overload
     * stores an already built object as is.
     */
    public void setGeometry(String json) {
        this.geometry = new SolrotraGeometry(json);
    }

    public void setType_name(String type_name) {
        this.type_name = type_name;
    }

    public void setStyle(SolrotraElementStyle style) {
        this.style = style;
    }

    /**
     * Same as the geometry overload: parses JSON text into a SolrotraElementStyle.
     */
    public void setStyle(String json) {
        this.style = new SolrotraElementStyle(json);
    }

    public void setType_description(String type_description) {
        this.type_description = type_description;
    }

    public void setIs_tile(int is_tile) {
        this.is_tile = is_tile;
    }


    /**
     * Fields keep Java defaults, 0 or null, until setters run, so geometry and style stay null
     * here, unlike a query-built object.
     */
    public SolrotraOfflinePolygon() {
        super(SolrotraType.OfflinePolygon);
    }

    /**
     * Package-private, so query results become objects through SolrotraObjBuilder in this package.
     * super runs first, then init fills the fields.
     */
    SolrotraOfflinePolygon(QRItem item) {
        super(item, SolrotraType.OfflinePolygon);
        init(item);
    }

    /**
     * Each JSON key read here has the same name as its field, so renaming a field does not rename
     * the key; keep both aligned when changing either.
     */
    private void init(QRItem item) {
        this.org_id = FastJsonUtil.getInteger(item.getJsonObject(), "org_id");
        this.org_name = FastJsonUtil.getString(item.getJsonObject(), "org_name");
        this.id = FastJsonUtil.getInteger(item.getJsonObject(), "id");
        this.name = FastJsonUtil.getString(item.getJsonObject(), "name");
        this.type = FastJsonUtil.getInteger(item.getJsonObject(), "type");
        this.status = FastJsonUtil.getInteger(item.getJsonObject(), "status");
        this.action = FastJsonUtil.getInteger(item.getJsonObject(), "action");
        this.buffer_distance = FastJsonUtil.getInteger(item.getJsonObject(), "buffer_distance");
        this.create_by = FastJsonUtil.getInteger(item.getJsonObject(), "create_by");
        // create_time is the only field read with getLong, matching its long type; the other
        // numeric fields use getInteger.
        this.create_time = FastJsonUtil.getLong(item.getJsonObject(), "create_time");
        this.description = FastJsonUtil.getString(item.getJsonObject(), "description");
        // geometry arrives as a string and is parsed here; a SolrotraGeometry is constructed
        // whatever getString returns, so query-built objects never have a null geometry reference.
        String geometryStr = FastJsonUtil.getString(item.getJsonObject(), "geometry");
        this.geometry = new SolrotraGeometry(geometryStr);
        this.type_name = FastJsonUtil.getString(item.getJsonObject(), "type_name");
        // style is parsed the same way as geometry and likewise always gets a SolrotraElementStyle
        // object, even when the stored string is missing.
        String styleStr = FastJsonUtil.getString(item.getJsonObject(), "style");
        this.style = new SolrotraElementStyle(styleStr);
        this.type_description = FastJsonUtil.getString(item.getJsonObject(), "type_description");
        this.is_tile = FastJsonUtil.getInteger(item.getJsonObject(), "is_tile");
    }

    /**
     * Joins the host from BaseTask.host with a fixed tile path, the org_id folder and the id file
     * name; with org_id 12 and id 345 the result is that host followed by
     * /resources/maptile/prod/12/345.zip. On an object from the no-arg constructor with no setters
     * run, both values are 0, giving .../0/0.zip.
     */
    public String getDownLoadUrl(){
        return BaseTask.host("https://www.maptiles.example") + "/resources/maptile/prod/" + org_id + "/" + id + ".zip";
    }
}
