/*
 * Models a marker category record and edits it on the server. The package-private constructor
 * fills the fields from a query result row and turns the style text into a SolrotraElementStyle;
 * the public constructor and setters build one by hand. update and remove send EditTasks keyed by
 * this category's id and return the reply as an Observable of EditItem. Neither call changes the
 * local fields.
 */
package com.lanbero.solrotra_rx.core;

import com.alibaba.fastjson.JSON;
import com.lanbero.solrotra_rx.inner.util.FastJsonUtil;
import com.lanbero.solrotra_rx.util.edit.EditItem;
import com.lanbero.solrotra_rx.util.edit.EditTask;
import com.lanbero.solrotra_rx.util.edit.EditType;
import com.lanbero.solrotra_rx.util.query.QRItem;

import io.reactivex.Observable;

//标注分类
public class SolrotraMarkerType extends SolrotraObj implements ISolrotraMarkerType {
    private static final long serialVersionUID = 5175155746575792355L;

    /**
     * 图层id. Same key as SolrotraMarker.or_id, linking a category to a layer.
     */
    private int or_id;  //图层id
    private int org_id;  //组织机构
    private String org_name;  //所属组织机构名称
    /**
     * The key both update and remove send as _id.
     */
    private int id;  //标注分类id
    private String name;  //标注分类名称
    private String description;  //分类描述
    private SolrotraElementStyle style;  //分类样式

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

    public void setStyle(String styleJson) {
        this.style = new SolrotraElementStyle(styleJson);
    }

    public SolrotraMarkerType() {
        super(SolrotraType.MarkerType);
    }

    SolrotraMarkerType(QRItem item) {
        super(item, SolrotraType.MarkerType);
        init(item);
    }

    private void init(QRItem item) {
        this.or_id = FastJsonUtil.getInteger(item.getJsonObject(), "or_id");
        this.org_id = FastJsonUtil.getInteger(item.getJsonObject(), "org_id");
        this.org_name = FastJsonUtil.getString(item.getJsonObject(), "org_name");
        this.id = FastJsonUtil.getInteger(item.getJsonObject(), "id");
        this.name = FastJsonUtil.getString(item.getJsonObject(), "name");
        this.description = FastJsonUtil.getString(item.getJsonObject(), "description");
        String styleJson = FastJsonUtil.getString(item.getJsonObject(), "style");
        this.style = new SolrotraElementStyle(styleJson);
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
    public Observable<EditItem> update(String name, String description, SolrotraElementStyle style) {
        EditType editItem = EditType.MarkerType_Update;
        return new EditTask(editItem)
                .addParam("_id", this.id)
                .addParam("_name", name)
                .addParam("_description", description)
                .addParam("_style", JSON.parseObject(style.toJSONString()))
                .execute();
    }

    @Override
    public Observable<EditItem> remove() {
        EditType editItem = EditType.MarkerType_Delete;
        return new EditTask(editItem)
                .addParam("_id", this.id)
                .execute();
    }

}
