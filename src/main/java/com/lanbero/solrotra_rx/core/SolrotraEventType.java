/*
 * Describes an event category: its organisation, id, name, description and display style. Like
 * SolrotraEvent, it is built either through setters or from a query result, where init reads each
 * key and parses "style" into a SolrotraElementStyle. update and remove each send one edit task
 * keyed by this object's id and return its Observable. Neither call changes the local fields, so a
 * caller must refresh or set them itself after a successful edit.
 */
package com.lanbero.solrotra_rx.core;

import com.lanbero.solrotra_rx.inner.util.FastJsonUtil;
import com.lanbero.solrotra_rx.util.edit.EditItem;
import com.lanbero.solrotra_rx.util.edit.EditTask;
import com.lanbero.solrotra_rx.util.edit.EditType;
import com.lanbero.solrotra_rx.util.query.QRItem;

import io.reactivex.Observable;

public class SolrotraEventType extends SolrotraObj implements ISolrotraEventType{
    private static final long serialVersionUID = 2236424155137388744L;
    private int or_id;
    private int org_id;
    private String org_name;
    private int id;
    private String name;
    private String description;
    private SolrotraElementStyle style;

    public void setOr_id(int or_id) {
        this.or_id = or_id;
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

    public void setDescription(String description) {
        this.description = description;
    }

    public void setStyle(SolrotraElementStyle style){
        this.style = style;
    }

    public void setStyle(String styleJson) {
        this.style = new SolrotraElementStyle(styleJson);
    }

    public SolrotraEventType() {
        super(SolrotraType.EventType);
    }

    SolrotraEventType(QRItem qrItem) {
        super(qrItem, SolrotraType.EventType);
        init(qrItem);
    }

    /**
     * The "style" value is read as a JSON string and parsed here. The same shape is expected by
     * setStyle(String).
     */
    private void init(QRItem qrItem) {
        this.or_id = FastJsonUtil.getInteger(qrItem.getJsonObject(), "or_id");
        this.org_id = FastJsonUtil.getInteger(qrItem.getJsonObject(), "org_id");
        this.org_name = FastJsonUtil.getString(qrItem.getJsonObject(), "org_name");
        this.id = FastJsonUtil.getInteger(qrItem.getJsonObject(), "id");
        this.name = FastJsonUtil.getString(qrItem.getJsonObject(), "name");
        this.description = FastJsonUtil.getString(qrItem.getJsonObject(), "description");
        String styleJsonString = FastJsonUtil.getString(qrItem.getJsonObject(), "style");
        this.style = new SolrotraElementStyle(styleJsonString);
    }

    public int getOr_id() {
        return or_id;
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

    public String getDescription() {
        return description;
    }

    public SolrotraElementStyle getStyle() {
        return style;
    }

    @Override
    public Observable<EditItem> update(String nameParam, String descriptionParam) {
        return new EditTask(EditType.EventType_Update)
                .addParam("_id", id)
                .addParam("_name", nameParam)
                .addParam("_description", descriptionParam)
                .addParam("_style", null)
                .execute();
    }

    @Override
    public Observable<EditItem> remove() {
        return new EditTask(EditType.EventType_Delete)
                .addParam("_id", id)
                .execute();
    }

}
