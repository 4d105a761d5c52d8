/*
 * Represents one polygon record, with its organisation, type, status, action, buffer distance,
 * creator, geometry and display style. The package-private constructor fills every field from a
 * query result item by key, and it parses the geometry and style JSON strings into
 * SolrotraGeometry and SolrotraElementStyle. The public no-argument constructor leaves the fields
 * at Java defaults for the setters to fill. update and delete send edit tasks keyed by the stored
 * id and return the server's EditItem as an Observable.
 */
package com.lanbero.solrotra_rx.core;

import com.lanbero.solrotra_rx.inner.util.FastJsonUtil;
import com.lanbero.solrotra_rx.util.edit.EditItem;
import com.lanbero.solrotra_rx.util.edit.EditTask;
import com.lanbero.solrotra_rx.util.edit.EditType;
import com.lanbero.solrotra_rx.util.query.QRItem;

import io.reactivex.Observable;

/**
 * 多边形类
 */
public class SolrotraPolygon extends SolrotraObj implements ISolrotraPolygon {

	private static final long serialVersionUID = -4712294064093321882L;
	private int org_id;
	private String org_name;
	private int id;
	private String name;
	private int type;
	private int status;
	private int action;
	private double buffer_distance;
	private int create_by;
	private long create_time;
	private String description;
	private SolrotraGeometry geometry;
	private String type_name;
	private SolrotraElementStyle style;
	private String type_description;

	/**
	 * Fields stay at 0 or null until setters run, and update and delete use whatever id holds at
	 * the moment they are called.
	 */
	public SolrotraPolygon() {
		super(SolrotraType.Polygon);
	}

	/**
	 * The superclass receives the item and the Polygon tag first, and then init copies the
	 * polygon's own keys.
	 */
	SolrotraPolygon(QRItem item) {
		super(item, SolrotraType.Polygon);
		init(item);
	}

	/**
	 * Keys match the server's field names, such as buffer_distance and create_time. geometry and
	 * style arrive as JSON strings and are turned into objects here, whereas the other keys are
	 * copied as scalars.
	 */
	private void init(QRItem item) {
		org_id = FastJsonUtil.getInteger(item.getJsonObject(), "org_id");
		org_name = FastJsonUtil.getString(item.getJsonObject(), "org_name");
		id = FastJsonUtil.getInteger(item.getJsonObject(), "id");
		name = FastJsonUtil.getString(item.getJsonObject(), "name");
		type = FastJsonUtil.getInteger(item.getJsonObject(), "type");
		status = FastJsonUtil.getInteger(item.getJsonObject(), "status");
		action = FastJsonUtil.getInteger(item.getJsonObject(), "action");
		buffer_distance = FastJsonUtil.getDouble(item.getJsonObject(), "buffer_distance");
		create_by = FastJsonUtil.getInteger(item.getJsonObject(), "create_by");
		create_time = FastJsonUtil.getLong(item.getJsonObject(), "create_time");
		description = FastJsonUtil.getString(item.getJsonObject(), "description");
		String geometryJson = FastJsonUtil.getString(item.getJsonObject(), "geometry");
		geometry = new SolrotraGeometry(geometryJson);
		type_name = FastJsonUtil.getString(item.getJsonObject(), "type_name");
		String styleJson = FastJsonUtil.getString(item.getJsonObject(), "style");
		style = new SolrotraElementStyle(styleJson);
		type_description = FastJsonUtil.getString(item.getJsonObject(), "type_description");
	}

	public int getOrg_id() {
		return org_id;
	}

	public void setOrg_id(int org_id) {
		this.org_id = org_id;
	}

	public String getOrg_name() {
		return org_name;
	}

	public void setOrg_name(String org_name) {
		this.org_name = org_name;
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

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public int getAction() {
		return action;
	}

	public void setAction(int action) {
		this.action = action;
	}

	public double getBuffer_distance() {
		return buffer_distance;
	}

	public void setBuffer_distance(double buffer_distance) {
		this.buffer_distance = buffer_distance;
	}

	public int getCreate_by() {
		return create_by;
	}

	public void setCreate_by(int create_by) {
		this.create_by = create_by;
	}

	public long getCreate_time() {
		return create_time;
	}

	public void setCreate_time(long create_time) {
		this.create_time = create_time;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public SolrotraGeometry getGeometry() {
		return geometry;
	}

	public void setGeometry(SolrotraGeometry geometry) {
		this.geometry = geometry;
	}

	/**
	 * Replaces the geometry with a new object parsed from the JSON text, so the string itself is
	 * not kept.
	 */
	public void setGeometry(String geometryJson) {
		this.geometry = new SolrotraGeometry(geometryJson);
	}

	public String getType_name() {
		return type_name;
	}

	public void setType_name(String type_name) {
		this.type_name = type_name;
	}

	public SolrotraElementStyle getStyle() {
		return style;
	}

	public void setStyle(SolrotraElementStyle style) {
		this.style = style;
	}

	/**
	 * Replaces the style with a new object parsed from the JSON text. init takes the same route
	 * for the style key.
	 */
	public void setStyle(String styleJson) {
		this.style = new SolrotraElementStyle(styleJson);
	}

	public String getType_description() {
		return type_description;
	}

	public void setType_description(String type_description) {
		this.type_description = type_description;
	}

	/**
	 * Only the arguments are sent, under underscore-prefixed keys, with _id taken from this
	 * object. For example, update("A", "d", 5.0, 1, 0, 2) sends _name=A, _buffer_distance=5.0,
	 * _type=1, _status=0 and _action=2. The local fields are left untouched, so the new values
	 * show only after they are set or queried again.
	 */
	@Override
	public Observable<EditItem> update(String name,
									   String description,
									   double bufferDistance,
									   int type,
									   int status,
									   int action) {
		return new EditTask(EditType.Polygon_Update_Property)
				.addParam("_id", id)
				.addParam("_name", name)
				.addParam("_buffer_distance", bufferDistance)
				.addParam("_type", type)
				.addParam("_status", status)
				.addParam("_action", action)
				.addParam("_description", description)
				.execute();
	}

	/**
	 * Identifies the polygon by its stored id alone, and the object keeps its fields after the
	 * request.
	 */
	@Override
	public Observable<EditItem> delete() {
		return new EditTask(EditType.Polygon_Delete)
				.addParam("_id", id)
				.execute();
	}


}
