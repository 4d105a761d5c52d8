/*
 * Converts a line between a list of GeoPoint and a flat JSON array of [lng, lat] pairs, one
 * nesting level shallower than GeoPolygon's form. Each constructor derives the other form from its
 * argument, so both getters answer however the object was built.
 */
package com.lanbero.solrotra_rx.core;

import com.alibaba.fastjson.JSONArray;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class GeoPolyline implements Serializable{
	private static final long serialVersionUID = 2160361879152215455L;
	private List<GeoPoint> geoPoints;
	private JSONArray coorArray;

	public GeoPolyline(List<GeoPoint> geoPoints) {
		this.geoPoints = geoPoints;
		coorArray = new JSONArray();
		for (GeoPoint geoPoint: geoPoints) {
			JSONArray coor = new JSONArray();
			coor.add(geoPoint.getLng());
			coor.add(geoPoint.getLat());
			coorArray.add(coor);
		}
	}

	public GeoPolyline(JSONArray coorArray) {
		this.coorArray = coorArray;
		geoPoints = new ArrayList<>();
		// Each element must be an array with longitude at index 0 and latitude at index 1, so
		// [[1,2],[3,4]] yields points (1,2) and then (3,4).
		for (int i = 0; i < coorArray.size(); i++) {
			JSONArray coor = coorArray.getJSONArray(i);
			double lng = coor.getDoubleValue(0);
			double lat = coor.getDoubleValue(1);
			GeoPoint geoPoint = new GeoPoint(lng, lat);
			geoPoints.add(geoPoint);
		}
	}

	public List<GeoPoint> getGeoPoints() {
		return geoPoints;
	}

	public JSONArray getCoorArray() {
		return coorArray;
	}
}
