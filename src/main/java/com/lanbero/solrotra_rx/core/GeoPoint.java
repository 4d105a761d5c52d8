/*
 * Holds one longitude/latitude pair together with its JSON array form [lng, lat]. The array
 * constructor reads index 0 as longitude and index 1 as latitude. The numeric constructor builds
 * that two-element array from the pair.
 */
package com.lanbero.solrotra_rx.core;

import com.alibaba.fastjson.JSONArray;

import java.io.Serializable;

/**
 * 点数据类
 */
public class GeoPoint implements Serializable{

	private static final long serialVersionUID = 1700262564610280210L;
	private double lng;
	private double lat;
	private JSONArray coorArry;

	public JSONArray getCoorArry() {
		return coorArry;
	}
	public GeoPoint(JSONArray coorArry) {
		this.coorArry = coorArry;
		this.lng = coorArry.getDoubleValue(0);
		this.lat = coorArry.getDoubleValue(1);
	}

	public double getLng() {
		return lng;
	}

	public void setLng(double lng) {
		this.lng = lng;
	}

	public double getLat() {
		return lat;
	}

	public void setLat(double lat) {
		this.lat = lat;
	}

	public GeoPoint(double lng, double lat) {
		this.lng = lng;
		this.lat = lat;
		coorArry = new JSONArray();
		coorArry.add(lng);
		coorArry.add(lat);
	}
}
