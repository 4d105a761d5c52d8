/*
 * Represents a user's position record: user, group and member type, real name and mobile, the
 * position geometry, its datetime, and the type's name, description and display style. The
 * package-private constructor hands the query item to SolrotraObj and then copies each key,
 * parsing the geometry and style strings into objects. The public no-argument constructor leaves
 * the fields at defaults for the setters to fill.
 */
package com.lanbero.solrotra_rx.core;

import com.lanbero.solrotra_rx.inner.util.FastJsonUtil;
import com.lanbero.solrotra_rx.util.query.QRItem;

/**
 * 用户位置类
 */
public class SolrotraUserLocal extends SolrotraObj implements ISolrotraUserLocal {

	private static final long serialVersionUID = -5505827196319396810L;
	private int user_id;
	public void setUser_id(int user_id) {
		this.user_id = user_id;
	}

	private int group_id;
	public void setGroup_id(int group_id) {
		this.group_id = group_id;
	}

	private int member_type;
	public void setMember_type(int member_type) {
		this.member_type = member_type;
	}

	private String description;
	public void setDescription(String description) {
		this.description = description;
	}

	private String realname;
	public void setRealname(String realname) {
		this.realname = realname;
	}

	private String mobile;
	public void setMobile(String mobile) {
		this.mobile = mobile;
	}

	private String type_name;
	public void setType_name(String type_name) {
		this.type_name = type_name;
	}
	
	/**
	 * Can be set from a ready SolrotraGeometry or from its JSON text, and init uses the JSON
	 * route.
	 */
	private SolrotraGeometry geometry;
	public void setGeometry(SolrotraGeometry geometry) {
		this.geometry = geometry;
	}
	
	/**
	 * Replaces the geometry with one parsed from the given text, so the string form is not kept.
	 */
	public void setGeometry(String geometryJson) {
		this.geometry = new SolrotraGeometry(geometryJson);
	}
	
	private long datetime;
	public void setDatetime(long datetime) {
		this.datetime = datetime;
	}
	
	private SolrotraElementStyle style;
	public void setStyle(SolrotraElementStyle style) {
		this.style = style;
	}

	/**
	 * Replaces the style with a new SolrotraElementStyle parsed from the text, as init does for
	 * the style key.
	 */
	public void setStyle(String styleJson) {
		this.style = new SolrotraElementStyle(styleJson);
	}

	private String type_description;
	public void setType_description(String type_description) {
		this.type_description = type_description;
	}

	/**
	 * Used to build a record by hand, with geometry and style staying null until a setter runs.
	 */
	public SolrotraUserLocal() {
		super(SolrotraType.UserLocal);
	}

	/**
	 * Package-private, so only code in this package turns query items into positions. The
	 * UserLocal tag goes to the superclass before init runs.
	 */
	SolrotraUserLocal(QRItem item) {
		super(item, SolrotraType.UserLocal);
		init(item);
	}

	/**
	 * geometry and style are stored in the item as JSON strings and parsed here. datetime is read
	 * as a long and the other numbers as ints.
	 */
	private void init(QRItem item) {
		user_id = FastJsonUtil.getInteger(item.getJsonObject(), "user_id");
		group_id = FastJsonUtil.getInteger(item.getJsonObject(), "group_id");
		member_type = FastJsonUtil.getInteger(item.getJsonObject(), "member_type");
		description = FastJsonUtil.getString(item.getJsonObject(), "description");
		realname = FastJsonUtil.getString(item.getJsonObject(), "realname");
		mobile = FastJsonUtil.getString(item.getJsonObject(), "mobile");
		type_name = FastJsonUtil.getString(item.getJsonObject(), "type_name");
		String geometryJson = FastJsonUtil.getString(item.getJsonObject(), "geometry");
		this.geometry = new SolrotraGeometry(geometryJson);
		datetime = FastJsonUtil.getLong(item.getJsonObject(), "datetime");
		String styleJson = FastJsonUtil.getString(item.getJsonObject(), "style");
		this.style = new SolrotraElementStyle(styleJson);
		this.type_description = FastJsonUtil.getString(item.getJsonObject(), "type_description");
	}

	public int getUser_id() {
		return user_id;
	}

	public int getGroup_id() {
		return group_id;
	}

	public int getMember_type() {
		return member_type;
	}

	public String getDescription() {
		return description;
	}

	public String getRealname() {
		return realname;
	}

	public String getMobile() {
		return mobile;
	}

	public String getType_name() {
		return type_name;
	}

	public SolrotraGeometry getGeometry() {
		return geometry;
	}

	public long getDatetime() {
		return datetime;
	}

	public SolrotraElementStyle getStyle() {
		return style;
	}

	public String getType_description() {
		return type_description;
	}
	
}
