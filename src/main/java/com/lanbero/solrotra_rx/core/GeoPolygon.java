/*
 * Converts a polygon between a list of GeoPoint and the nested JSON coordinate form [[[lng, lat],
 * ...]], where the outer array wraps a single ring of pairs. Either constructor fills both forms,
 * so both getters answer however the object was built.
 */
package com.lanbero.solrotra_rx.core;

import com.alibaba.fastjson.JSONArray;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class GeoPolygon implements Serializable{
	private static final long serialVersionUID = 4479236567767159160L;
	private List<GeoPoint> geoPoints;
	private JSONArray coorArray;

	/**
	 * The list is stored as given, and a matching one-ring JSON array is built from each point's
	 * longitude and latitude.
	 */
	public GeoPolygon(List<GeoPoint> geoPoints) {
		this.geoPoints = geoPoints;
		coorArray = new JSONArray();
		JSONArray jsonArray = new JSONArray();
		for (GeoPoint geoPoint: geoPoints) {
			JSONArray coor = new JSONArray();
			coor.add(geoPoint.getLng());
			coor.add(geoPoint.getLat());
			jsonArray.add(coor);
		}
		coorArray.add(jsonArray);
	}

	public GeoPolygon(JSONArray coorArray) {
		this.coorArray = coorArray;
		// Only the first ring is read: [[[1,2],[3,4]]] yields points (1,2) and (3,4), and any
		// further rings stay only in coorArray.
		JSONArray jsonArray = coorArray.getJSONArray(0);
		geoPoints = new ArrayList<>();
		for (int i = 0; i < jsonArray.size(); i++) {
			JSONArray coor = jsonArray.getJSONArray(i);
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
