/*
 * Holds one icon type's id, name and sort value. The package-private constructor reads them from
 * the query row's JSON object under the keys "id", "name" and "sort"; the public one leaves them
 * at 0 and null for the setters to fill. Both tag the base object as SolrotraType.IconType.
 */
package com.lanbero.solrotra_rx.core;

import com.lanbero.solrotra_rx.inner.util.FastJsonUtil;
import com.lanbero.solrotra_rx.util.query.QRItem;

/**
 * Icon type record (view_icon_type), read from a query row or filled through the setters from the
 * local table.
 */
public class SolrotraIconType extends SolrotraObj {
    private static final long serialVersionUID = 1L;
    private int id;
    private String name;
    private int sort;

    public SolrotraIconType() {
        super(SolrotraType.IconType);
    }

    SolrotraIconType(QRItem qrItem) {
        super(qrItem, SolrotraType.IconType);
        id = FastJsonUtil.getInteger(qrItem.getJsonObject(), "id");
        name = FastJsonUtil.getString(qrItem.getJsonObject(), "name");
        sort = FastJsonUtil.getInteger(qrItem.getJsonObject(), "sort");
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }
}
