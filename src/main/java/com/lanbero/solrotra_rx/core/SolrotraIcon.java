/*
 * Holds one icon. The package-private constructor copies all twelve fields from a query row's
 * JSON, each under a key equal to its field name, and the public one leaves them at defaults for
 * the setters; both give SolrotraObj the Icon tag. Every setter stores its argument as is, with no
 * checks.
 */
package com.lanbero.solrotra_rx.core;

import com.lanbero.solrotra_rx.inner.util.FastJsonUtil;
import com.lanbero.solrotra_rx.util.query.QRItem;

/**
 * Icon record (view_icon): an SVG in data with its fill, read from a query row or filled through the
 * setters from the local table.
 */
public class SolrotraIcon extends SolrotraObj {
    private static final long serialVersionUID = 1L;
    private int id;
    private String name;
    private String tags;
    /**
     * A color string kept apart from fill_opacity; the two are set and read independently.
     */
    private String fill_color;
    /**
     * A plain int read from the rotate column; no range is enforced here.
     */
    private int rotate;
    private String data;
    private int type;
    private String type_name;
    /**
     * Both timestamps are longs stored as the row gives them; no unit conversion happens in this
     * class.
     */
    private long create_time;
    private long update_time;
    /**
     * An int copied from the sort column; nothing in this class orders icons by it.
     */
    private int sort;
    /**
     * Read with getFloat, unlike the other numeric columns, which use getInteger or getLong.
     */
    private float fill_opacity;

    public SolrotraIcon() {
        super(SolrotraType.Icon);
    }

    /**
     * Package-private, so rows become icons only through code in this package; each key is read
     * with the FastJsonUtil getter that matches the field's Java type.
     */
    SolrotraIcon(QRItem qrItem) {
        super(qrItem, SolrotraType.Icon);
        id = FastJsonUtil.getInteger(qrItem.getJsonObject(), "id");
        name = FastJsonUtil.getString(qrItem.getJsonObject(), "name");
        tags = FastJsonUtil.getString(qrItem.getJsonObject(), "tags");
        fill_color = FastJsonUtil.getString(qrItem.getJsonObject(), "fill_color");
        rotate = FastJsonUtil.getInteger(qrItem.getJsonObject(), "rotate");
        data = FastJsonUtil.getString(qrItem.getJsonObject(), "data");
        type = FastJsonUtil.getInteger(qrItem.getJsonObject(), "type");
        type_name = FastJsonUtil.getString(qrItem.getJsonObject(), "type_name");
        create_time = FastJsonUtil.getLong(qrItem.getJsonObject(), "create_time");
        update_time = FastJsonUtil.getLong(qrItem.getJsonObject(), "update_time");
        sort = FastJsonUtil.getInteger(qrItem.getJsonObject(), "sort");
        fill_opacity = FastJsonUtil.getFloat(qrItem.getJsonObject(), "fill_opacity");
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

    public String getTags() {
        return tags;
    }

    public void setTags(String tags) {
        this.tags = tags;
    }

    public String getFill_color() {
        return fill_color;
    }

    public void setFill_color(String fill_color) {
        this.fill_color = fill_color;
    }

    public int getRotate() {
        return rotate;
    }

    public void setRotate(int rotate) {
        this.rotate = rotate;
    }

    /**
     * Returns the stored text unchanged; nothing here parses or checks it.
     */
    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getType_name() {
        return type_name;
    }

    public void setType_name(String type_name) {
        this.type_name = type_name;
    }

    public long getCreate_time() {
        return create_time;
    }

    public void setCreate_time(long create_time) {
        this.create_time = create_time;
    }

    public long getUpdate_time() {
        return update_time;
    }

    public void setUpdate_time(long update_time) {
        this.update_time = update_time;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public float getFill_opacity() {
        return fill_opacity;
    }

    public void setFill_opacity(float fill_opacity) {
        this.fill_opacity = fill_opacity;
    }
}
