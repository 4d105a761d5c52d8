/*
 * Represents one point of a user's track: user, group, member type, a geometry and a datetime,
 * read from a query result item. The only constructor is package-private and takes that item,
 * while the setters let callers change each field afterwards.
 */
package com.lanbero.solrotra_rx.core;

import com.lanbero.solrotra_rx.inner.util.FastJsonUtil;
import com.lanbero.solrotra_rx.util.query.QRItem;

/**
 * 用户轨迹表
 */
public class SolrotraUserTrack extends SolrotraObj {

	private int id;
	private int user_id;
	private int group_id;
	private long datetime;
	private int member_type;
	private SolrotraGeometry geometry;

	/**
	 * The superclass receives the item and the UserTrack tag before init copies the track keys.
	 */
	SolrotraUserTrack(QRItem item) {
		super(item, SolrotraType.UserTrack);
		init(item);
	}

	/**
	 * Reads user_id, group_id and member_type as ints and datetime as a long, and it parses
	 * geometry from its JSON string.
	 */
	private void init(QRItem item) {
		user_id = FastJsonUtil.getInteger(item.getJsonObject(), "user_id");
		group_id = FastJsonUtil.getInteger(item.getJsonObject(), "group_id");
		member_type = FastJsonUtil.getInteger(item.getJsonObject(), "member_type");
		String geometryJson = FastJsonUtil.getString(item.getJsonObject(), "geometry");
		this.geometry = new SolrotraGeometry(geometryJson);
		datetime = FastJsonUtil.getLong(item.getJsonObject(), "datetime");
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setUser_id(int user_id) {
		this.user_id = user_id;
	}

	public void setGroup_id(int group_id) {
		this.group_id = group_id;
	}

	public void setDatetime(long datetime) {
		this.datetime = datetime;
	}

	public void setMember_type(int member_type) {
		this.member_type = member_type;
	}

	public void setGeometry(SolrotraGeometry geometry) {
		this.geometry = geometry;
	}

	public int getId() {
		return id;
	}

	public int getUser_id() {
		return user_id;
	}

	public int getGroup_id() {
		return group_id;
	}

	public long getDatetime() {
		return datetime;
	}

	public int getMember_type() {
		return member_type;
	}

	public SolrotraGeometry getGeometry() {
		return geometry;
	}

	/**
	 * Replaces the geometry with one parsed from JSON text, whereas the other overload takes a
	 * ready object.
	 */
	public void setGeometry(String geometryJson) {
		this.geometry = new SolrotraGeometry(geometryJson);
	}
}
