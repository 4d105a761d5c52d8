/*
 * Holds one device type. The package-private constructor reads id, name, description, type and
 * style from a query row's JSON, and the public one leaves every field at its default for the
 * setters; both give SolrotraObj the DeviceType tag.
 */
package com.lanbero.solrotra_rx.core;

import com.lanbero.solrotra_rx.inner.util.FastJsonUtil;
import com.lanbero.solrotra_rx.util.query.QRItem;

/**
 * Device type record (view_org_equipment_type), read from a query row or filled through the
 * setters from the local table.
 */
public class SolrotraDeviceType extends SolrotraObj {
    private static final long serialVersionUID = 1L;
    private int id;
    private String name;
    private String description;
    private int type;
    private SolrotraElementStyle style;

    /**
     * Style stays null here until setStyle runs.
     */
    public SolrotraDeviceType() {
        super(SolrotraType.DeviceType);
    }

    SolrotraDeviceType(QRItem qrItem) {
        super(qrItem, SolrotraType.DeviceType);
        id = FastJsonUtil.getInteger(qrItem.getJsonObject(), "id");
        name = FastJsonUtil.getString(qrItem.getJsonObject(), "name");
        description = FastJsonUtil.getString(qrItem.getJsonObject(), "description");
        type = FastJsonUtil.getInteger(qrItem.getJsonObject(), "type");
        // The style column arrives as JSON text and is parsed once into a SolrotraElementStyle.
        style = new SolrotraElementStyle(FastJsonUtil.getString(qrItem.getJsonObject(), "style"));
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

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public SolrotraElementStyle getStyle() {
        return style;
    }

    /**
     * Takes JSON text, not a style object, and replaces the style with a freshly parsed one, so
     * getter and setter differ in type.
     */
    public void setStyle(String styleJson) {
        this.style = new SolrotraElementStyle(styleJson);
    }
}
