/*
 * Holds one fence event as read from a query result or set through setters. It records who
 * triggered it and when, the user's geometry at that moment, an action code, and the fence
 * involved: its type, history entry id, id, name, description and geometry. init copies each JSON
 * key into its field. It parses the two geometry keys, "user_geom" and "fence_geom", from JSON
 * strings into SolrotraGeometry objects. The class only carries data; it sends no edit tasks.
 */
package com.lanbero.solrotra_rx.core;

import com.lanbero.solrotra_rx.inner.util.FastJsonUtil;
import com.lanbero.solrotra_rx.util.query.QRItem;

/**
 * Fence event record: who triggered it, when, where, and which fence history entry was involved.
 * The type constant is spelled FenceEvnet, as declared in SolrotraType.
 */
public class SolrotraFenceEvent extends SolrotraObj {
    private static final long serialVersionUID = 7509557302960701051L;
    private int id;
    private int org_id;
    /**
     * Stored as int here, while SolrotraEvent stores app_id as a String. Convert it when moving
     * values between the two.
     */
    private int app_id;
    private int user_id;
    private String realname;
    private long datetime;
    /**
     * Where the user was, as a separate geometry from fence_geom. Both come in as JSON text and
     * are parsed into SolrotraGeometry.
     */
    private SolrotraGeometry user_geom;
    private int fence_type;
    /**
     * Points at the fence history entry, while fence_id names the fence itself. Both are stored so
     * the record can refer to either.
     */
    private int fence_his_id;
    private int fence_id;
    private String fence_name;
    private String fence_description;
    private SolrotraGeometry fence_geom;

    public void setId(int id) {
        this.id = id;
    }

    public void setOrg_id(int org_id) {
        this.org_id = org_id;
    }

    public void setApp_id(int app_id) {
        this.app_id = app_id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public void setRealname(String realname) {
        this.realname = realname;
    }

    public void setDatetime(long datetime) {
        this.datetime = datetime;
    }

    public void setUser_geom(SolrotraGeometry user_geom) {
        this.user_geom = user_geom;
    }

    /**
     * Parses JSON text through the SolrotraGeometry string constructor, the same way init does.
     */
    public void setUser_geom(String jsonString) {
        this.user_geom = new SolrotraGeometry(jsonString);
    }

    public void setFence_type(int fence_type) {
        this.fence_type = fence_type;
    }

    public void setFence_his_id(int fence_his_id) {
        this.fence_his_id = fence_his_id;
    }

    public void setFence_id(int fence_id) {
        this.fence_id = fence_id;
    }

    public void setFence_name(String fence_name) {
        this.fence_name = fence_name;
    }

    public void setFence_description(String fence_description) {
        this.fence_description = fence_description;
    }

    public void setFence_geom(SolrotraGeometry fence_geom) {
        this.fence_geom = fence_geom;
    }

    /**
     * String form of setFence_geom. The text is parsed the same way as the "fence_geom" key in
     * init.
     */
    public void setFence_geom(String jsonString) {
        this.fence_geom = new SolrotraGeometry(jsonString);
    }

    /**
     * No-argument constructor for filling the record through setters. Every field except the base
     * type keeps its Java default.
     */
    public SolrotraFenceEvent() {
        super(SolrotraType.FenceEvnet);
    }

    /**
     * Package-private constructor for query results. The superclass takes the QRItem first, then
     * init reads this class's keys from the same JSON object.
     */
    SolrotraFenceEvent(QRItem qrItem) {
        super(qrItem, SolrotraType.FenceEvnet);
        init(qrItem);
    }

    /**
     * app_id is read with getInteger, matching its int field. Both geometries are always wrapped
     * in new SolrotraGeometry objects, whatever getString returns for their keys.
     */
    private void init(QRItem qrItem) {
        this.id = FastJsonUtil.getInteger(qrItem.getJsonObject(), "id");
        this.org_id = FastJsonUtil.getInteger(qrItem.getJsonObject(), "org_id");
        this.app_id = FastJsonUtil.getInteger(qrItem.getJsonObject(), "app_id");
        this.user_id = FastJsonUtil.getInteger(qrItem.getJsonObject(), "user_id");
        // action is read together with the ids, although its field and accessors are declared at
        // the end of the class.
        this.action = FastJsonUtil.getInteger(qrItem.getJsonObject(), "action");
        this.realname = FastJsonUtil.getString(qrItem.getJsonObject(), "realname");
        this.datetime = FastJsonUtil.getLong(qrItem.getJsonObject(), "datetime");
        String jsonString = FastJsonUtil.getString(qrItem.getJsonObject(), "user_geom");
        this.user_geom = new SolrotraGeometry(jsonString);
        this.fence_type = FastJsonUtil.getInteger(qrItem.getJsonObject(), "fence_type");
        this.fence_his_id = FastJsonUtil.getInteger(qrItem.getJsonObject(), "fence_his_id");
        this.fence_id = FastJsonUtil.getInteger(qrItem.getJsonObject(), "fence_id");
        this.fence_name = FastJsonUtil.getString(qrItem.getJsonObject(), "fence_name");
        this.fence_description = FastJsonUtil.getString(qrItem.getJsonObject(), "fence_description");
        String fenceJsonString = FastJsonUtil.getString(qrItem.getJsonObject(), "fence_geom");
        this.fence_geom = new SolrotraGeometry(fenceJsonString);
    }

    public int getId() {
        return id;
    }

    public int getOrg_id() {
        return org_id;
    }

    public int getApp_id() {
        return app_id;
    }

    public int getUser_id() {
        return user_id;
    }

    public String getRealname() {
        return realname;
    }

    public long getDatetime() {
        return datetime;
    }

    public SolrotraGeometry getUser_geom() {
        return user_geom;
    }

    public int getFence_type() {
        return fence_type;
    }

    public int getFence_his_id() {
        return fence_his_id;
    }

    public int getFence_id() {
        return fence_id;
    }

    public String getFence_name() {
        return fence_name;
    }

    public String getFence_description() {
        return fence_description;
    }

    public SolrotraGeometry getFence_geom() {
        return fence_geom;
    }

    /**
     * Holds the value read from the "action" key, or whatever setAction last stored.
     */
    private int action;

    public int getAction() {
        return action;
    }

    public void setAction(int action) {
        this.action = action;
    }
}
