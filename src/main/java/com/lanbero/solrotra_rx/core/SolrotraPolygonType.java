/*
 * Represents a polygon type record: its ids, organisation, name, description and display style.
 * Built from a query result item, it copies each key and parses the style string into a
 * SolrotraElementStyle. Alternatively, the no-argument constructor and the setters build one by
 * hand. update and remove submit edit tasks keyed by the stored id.
 */
package com.lanbero.solrotra_rx.core;

import com.alibaba.fastjson.JSON;
import com.lanbero.solrotra_rx.inner.util.FastJsonUtil;
import com.lanbero.solrotra_rx.util.edit.EditItem;
import com.lanbero.solrotra_rx.util.edit.EditTask;
import com.lanbero.solrotra_rx.util.edit.EditType;
import com.lanbero.solrotra_rx.util.query.QRItem;

import io.reactivex.Observable;

/**
 * 多边形类型类
 */
public class SolrotraPolygonType extends SolrotraObj implements ISolrotraPolygonType {

	private static final long serialVersionUID = 1713267751804318615L;
	private int or_id;
	public void setOr_id(int or_id) {
		this.or_id = or_id;
	}

	private int org_id;
	public void setOrg_id(int org_id) {
		this.org_id = org_id;
	}

	private String org_name;
	public void setOrg_name(String org_name) {
		this.org_name = org_name;
	}

	private int id;
	public void setId(int id) {
		this.id = id;
	}

	private String name;
	public void setName(String name) {
		this.name = name;
	}

	private String description;
	public void setDescription(String description) {
		this.description = description;
	}

	private SolrotraElementStyle style;
	public void setStyle(SolrotraElementStyle style) {
		this.style = style;
	}

	/**
	 * Replaces the style with one parsed from the given JSON text.
	 */
	public void setStyle(String styleJson) {
		this.style = new SolrotraElementStyle(styleJson);
	}

	public SolrotraPolygonType() {
		super(SolrotraType.PolygonType);
	}

	/**
	 * The superclass takes the item and the PolygonType tag before init reads the type's own keys.
	 */
	SolrotraPolygonType(QRItem item) {
		super(item, SolrotraType.PolygonType);
		init(item);
	}

	/**
	 * The style key holds a JSON string rather than an object, so it is parsed here, while the
	 * other keys are copied as ints or strings.
	 */
	private void init(QRItem item) {
		or_id = FastJsonUtil.getInteger(item.getJsonObject(), "or_id");
		org_id = FastJsonUtil.getInteger(item.getJsonObject(), "org_id");
		org_name = FastJsonUtil.getString(item.getJsonObject(), "org_name");
		id = FastJsonUtil.getInteger(item.getJsonObject(), "id");
		name = FastJsonUtil.getString(item.getJsonObject(), "name");
		description = FastJsonUtil.getString(item.getJsonObject(), "description");
		String styleJson = FastJsonUtil.getString(item.getJsonObject(), "style");
		style = new SolrotraElementStyle(styleJson);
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
	 * The style goes as its JSON, as creation sends it. Only id, name, description and style are
	 * sent, and the local fields stay unchanged.
	 */
	@Override
	public Observable<EditItem> update(String name,
									   String description,
									   SolrotraElementStyle style) {
		// style must be non-null because its toJSONString is called. Parsing that text back yields
		// a JSONObject, so _style goes as a nested object rather than as a quoted string.
		return new EditTask(EditType.PolygonType_Update)
				.addParam("_id", id)
				.addParam("_name", name)
				.addParam("_description", description)
				.addParam("_style", JSON.parseObject(style.toJSONString()))
				.execute();
	}

	/**
	 * Sends only _id, and the local object keeps all its fields afterwards.
	 */
	@Override
	public Observable<EditItem> remove() {
		return new EditTask(EditType.PolygonType_Delete)
				.addParam("_id", id)
				.execute();
	}

}
