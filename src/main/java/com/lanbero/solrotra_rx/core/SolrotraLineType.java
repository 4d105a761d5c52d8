/*
 * Represents a line type with its owner, name, description and style. Fields come from setters or,
 * within the package, from a result item's JSON object. The two edit methods send this type's id
 * through EditTask to update or delete it on the server.
 */
package com.lanbero.solrotra_rx.core;

import com.alibaba.fastjson.JSON;
import com.lanbero.solrotra_rx.inner.util.FastJsonUtil;
import com.lanbero.solrotra_rx.util.edit.EditItem;
import com.lanbero.solrotra_rx.util.edit.EditTask;
import com.lanbero.solrotra_rx.util.edit.EditType;
import com.lanbero.solrotra_rx.util.query.QRItem;

import io.reactivex.Observable;

public class SolrotraLineType extends SolrotraObj implements ISolrotraLineType {

    private static final long serialVersionUID = 8002773878084894857L;
    /**
     * 所属组织Id
     */
    private int or_id;
    /**
     * 所属组织id
     */
    private int org_id;
    /**
     * 所属组织名称
     */
    private String org_name;
    /**
     * 类型id
     */
    private int id;
    /**
     * 类型名称
     */
    private String name;
    /**
     * 描述
     */
    private String description;
    /**
     * 样式
     */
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

    public void setStyle(SolrotraElementStyle style) {
        this.style = style;
    }
    /**
     * Wraps the style JSON text in a new SolrotraElementStyle.
     */
    public void setStyle(String styleJson) {
        this.style = new SolrotraElementStyle(styleJson);
    }

    public SolrotraLineType() {
        super(SolrotraType.LineType);
    }

    /**
     * Package-private; the base class takes the item first and init then fills the type fields
     * from the same JSON object.
     */
    SolrotraLineType(QRItem qrItem) {
        super(qrItem, SolrotraType.LineType);
        init(qrItem);
    }

    private void init(QRItem qrItem) {
        this.or_id = FastJsonUtil.getInteger(qrItem.getJsonObject(), "or_id");
        this.org_id = FastJsonUtil.getInteger(qrItem.getJsonObject(), "org_id");
        this.org_name = FastJsonUtil.getString(qrItem.getJsonObject(), "org_name");
        this.id = FastJsonUtil.getInteger(qrItem.getJsonObject(), "id");
        this.name = FastJsonUtil.getString(qrItem.getJsonObject(), "name");
        this.description = FastJsonUtil.getString(qrItem.getJsonObject(), "description");
        // Style is read as text under the style key and wrapped in a new SolrotraElementStyle, as
        // setStyle(String) does.
        String style = FastJsonUtil.getString(qrItem.getJsonObject(), "style");
        this.style = new SolrotraElementStyle(style);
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

    /**
     * Updates the type with this id. The style goes as its JSON in the _style parameter, as
     * creation sends it, and this object's own fields stay unchanged.
     */
    @Override
    public Observable<EditItem> update(String name, String description, SolrotraElementStyle solrotraElementStyle) {
        // The style argument must not be null, since toJSONString is called on it; its text is
        // parsed back into a JSONObject so _style is passed as an object rather than a string.
        return new EditTask(EditType.LineType_Update)
                .addParam("_id", id)
                .addParam("_name", name)
                .addParam("_description", description)
                .addParam("_style", JSON.parseObject(solrotraElementStyle.toJSONString()))
                .execute();
    }
    @Override
    public Observable<EditItem> remove() {
        // Deletes the type with this id; nothing else is sent and the local object is left as it
        // is.
        return new EditTask(EditType.LineType_Delete)
                .addParam("_id", id)
                .execute();
    }
}
