/*
 * Read-only record of one request to join an organisation, built from a query row and exposed only
 * through getters. The constructor passes the row to SolrotraObj with the ApplyOrgRecord type,
 * then init copies the thirteen columns by key.
 */
package com.lanbero.solrotra_rx.core;

import com.lanbero.solrotra_rx.inner.util.FastJsonUtil;
import com.lanbero.solrotra_rx.util.query.QRItem;

/**
 * 申请加入组织记录
 */
public class SolrotraApplyOrgRecord extends SolrotraObj {

    private static final long serialVersionUID = 1233660230089078684L;
    private int id;
    private int org_id;
    private int user_id;
    private int status;
    private String feedback;
    private int create_by;
    private long create_time;
    private int update_by;
    private long update_time;
    private String org_name; // 组织名
    private String realname; // 用户姓名
    private String mobile; // 手机号
    private String email; // 邮箱

    /**
     * Package-private, so records are created only by code in this package that holds the query
     * row.
     */
    SolrotraApplyOrgRecord(QRItem qrItem) {
        super(qrItem, SolrotraType.ApplyOrgRecord);

        init(qrItem);
    }

    /**
     * Reads the ids and audit columns first, then the organisation and user display text carried
     * on the same row. There are no setters, so these values change only by building a new record
     * from another row.
     */
    private void init(QRItem item) {
        id = FastJsonUtil.getInteger(item.getJsonObject(), "id");
        org_id = FastJsonUtil.getInteger(item.getJsonObject(), "org_id");
        user_id = FastJsonUtil.getInteger(item.getJsonObject(), "user_id");
        status = FastJsonUtil.getInteger(item.getJsonObject(), "status");
        feedback = FastJsonUtil.getString(item.getJsonObject(), "feedback");
        create_by = FastJsonUtil.getInteger(item.getJsonObject(), "create_by");
        create_time = FastJsonUtil.getLong(item.getJsonObject(), "create_time");
        update_by = FastJsonUtil.getInteger(item.getJsonObject(), "update_by");
        update_time = FastJsonUtil.getLong(item.getJsonObject(), "update_time");
        org_name = FastJsonUtil.getString(item.getJsonObject(), "org_name");
        realname = FastJsonUtil.getString(item.getJsonObject(), "realname");
        mobile = FastJsonUtil.getString(item.getJsonObject(), "mobile");
        email = FastJsonUtil.getString(item.getJsonObject(), "email");

    }

    public int getId() {
        return id;
    }

    public int getOrg_id() {
        return org_id;
    }

    public int getUser_id() {
        return user_id;
    }

    public int getStatus() {
        return status;
    }

    public String getFeedback() {
        return feedback;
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

    public String getOrg_name() {
        return org_name;
    }

    public String getRealname() {
        return realname;
    }

    public String getMobile() {
        return mobile;
    }

    public String getEmail() {
        return email;
    }


}
