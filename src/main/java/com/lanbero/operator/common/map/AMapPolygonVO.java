/*
 * Converts a polygon geometry and its style into map drawing values: a flat list of vertex
 * coordinates, stroke width, stroke and fill colors, and a z-index. It has two entry points, a map
 * element or a polygon with an optional override style. Both share the same coordinate flattening
 * and the same fallback to translucent blue when the style is missing or a color fails to parse.
 */
package com.lanbero.operator.common.map;

import android.graphics.Color;
import android.util.Log;

import com.lanbero.solrotra_rx.core.SolrotraElementStyle;
import com.lanbero.solrotra_rx.core.SolrotraGeometry;
import com.lanbero.solrotra_rx.core.SolrotraPolygon;
import com.lanbero.solrotra_rx.core.GeoPoint;
import com.lanbero.solrotra_rx.core.GeoPolygon;
import com.lanbero.operator.MainMapViewModel;
import com.lanbero.operator.common.log.TAG;
import com.lanbero.util.ColorUtil;
import com.lanbero.util.EmptyUtil;
import com.amap.api.maps.model.LatLng;

import java.util.ArrayList;
import java.util.List;

/**
 * 表示高德地图的一个多边形对象
 */

public class AMapPolygonVO {
    private float strokeWidth;
    private int stokeColor;
    private int fillColor;
    private List<LatLng> latLngs;
    private float zIndex;

    /**
     * Reads the geometry and style directly from the map element's public fields. Coordinates are
     * built first, so they exist even when style parsing fails.
     */
    public AMapPolygonVO(MainMapViewModel.MapElement mapElement) {

        initLatLngs(mapElement.solrotraGeometry);

        try {

            if (mapElement.solrotraElementStyle != null) {
                strokeWidth = mapElement.solrotraElementStyle.getWeight();
                stokeColor = ColorUtil.parseColor(mapElement.solrotraElementStyle.getColor(),mapElement.solrotraElementStyle.getOpacity());
                fillColor = ColorUtil.parseColor(mapElement.solrotraElementStyle.getFillColor(),mapElement.solrotraElementStyle.getFillOpacity());

            } else {
                defaultValue();
            }
        } catch (Exception e) {
            Log.e(TAG.Map, "AMapPolygonVO-->颜色解析异常:" + e.getMessage());
            e.printStackTrace();
            defaultValue();
        }

    }


    /**
     * Uses the polygon's own style; the two-argument form lets a caller supply a different style.
     */
    public AMapPolygonVO(SolrotraPolygon solrotraPolygon) {
        this(solrotraPolygon, solrotraPolygon.getStyle());
    }



    public AMapPolygonVO(SolrotraPolygon solrotraPolygon, SolrotraElementStyle style) {

        initLatLngs(solrotraPolygon.getGeometry());

        // A parse failure in either color resets the width and both colors, discarding any values
        // already taken from the style.
        try {

            if (style != null) {
                strokeWidth = style.getWeight();
                stokeColor = ColorUtil.parseColor(style.getColor(),style.getOpacity());
                fillColor = ColorUtil.parseColor(style.getFillColor(),style.getFillOpacity());

            } else {
                defaultValue();
            }
        } catch (Exception e) {
            Log.e(TAG.Map, "AMapPolygonVO-->颜色解析异常:" + e.getMessage());
            e.printStackTrace();
            defaultValue();
        }

    }

    private void defaultValue() {

        strokeWidth = 4;
        fillColor = Color.argb(50, 45, 140, 240);
        stokeColor = Color.argb(100, 45, 140, 240);
    }
    /**
     * Appends the points of every polygon ring, in order, into one list, so two rings of 4 and 3
     * points yield 7 vertices with no separator between them. An empty ring list leaves the list
     * empty, but it is never null.
     */
    private void initLatLngs(SolrotraGeometry solrotraGeometry) {
        latLngs = new ArrayList<>();
        List<GeoPolygon> geoPolygons = solrotraGeometry.getSolrotraPolygonList();
        if (!EmptyUtil.isEmpty(geoPolygons)) {
            for (GeoPolygon geoPolygon :
                    geoPolygons) {
                List<GeoPoint> geoPoints = geoPolygon.getGeoPoints();
                for (GeoPoint geoPoint : geoPoints) {
                    latLngs.add(new LatLng(geoPoint.getLat(),geoPoint.getLng()));
                }
            }
        }
    }
    public int getStokeColor() {
        return stokeColor;
    }

    public int getFillColor() {
        return fillColor;
    }

    public float getStrokeWidth() {
        return strokeWidth;
    }

    /**
     * Returns the internal list itself, so changes the caller makes alter this object's vertices.
     */
    public List<LatLng> getLatLngs() {
        return latLngs;
    }

    public float getzIndex() {
        return zIndex;
    }

    public void setzIndex(float zIndex) {
        this.zIndex = zIndex;
    }
}
