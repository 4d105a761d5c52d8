/*
 * Read-only record for one app-version row. The package-private constructor hands the query row to
 * SolrotraObj with the AppVerson type, and init copies eight columns into fields that only the
 * getters expose.
 */
package com.lanbero.solrotra_rx.core;

import com.lanbero.solrotra_rx.inner.util.FastJsonUtil;
import com.lanbero.solrotra_rx.util.query.QRItem;

/**
 * AppVerson对象
 */
public class SolrotraAppVerson extends SolrotraObj {

    private static final long serialVersionUID = -5207142039532847676L;

    private int id;
    private String url;
    private String name;
    private int type;
    private int status;
    private int version;
    private String description;
    private long created_time;

    /**
     * Package-private, so instances come only from code in this package that already holds a query
     * row.
     */
    SolrotraAppVerson(QRItem qrItem) {
        super(qrItem, SolrotraType.AppVerson);

        init(qrItem);
    }

    /**
     * Each key is read from the row's JSON object through FastJsonUtil. The int columns use
     * getInteger and created_time uses getLong, so it holds a long rather than text.
     */
    private void init(QRItem qrItem) {
        id = FastJsonUtil.getInteger(qrItem.getJsonObject(), "id");
        url = FastJsonUtil.getString(qrItem.getJsonObject(), "url");
        name = FastJsonUtil.getString(qrItem.getJsonObject(), "name");
        type = FastJsonUtil.getInteger(qrItem.getJsonObject(), "type");
        status = FastJsonUtil.getInteger(qrItem.getJsonObject(), "status");
        version = FastJsonUtil.getInteger(qrItem.getJsonObject(), "version");
        description = FastJsonUtil.getString(qrItem.getJsonObject(), "description");
        created_time = FastJsonUtil.getLong(qrItem.getJsonObject(), "created_time");
    }

    public int getId() {
        return id;
    }

    public String getUrl() {
        return url;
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

    public int getVersion() {
        return version;
    }

    public String getDescription() {
        return description;
    }

    public long getCreated_time() {
        return created_time;
    }
}
