/*
 * Converts a line geometry and its style into map drawing values: the line's coordinates, stroke
 * width and color, dotted-line settings and z-index. It has no fill, and a missing or unparsable
 * style falls back to width 4 and a translucent blue stroke.
 */
package com.lanbero.operator.common.map;

import android.graphics.Color;
import android.util.Log;

import com.lanbero.solrotra_rx.core.SolrotraElementStyle;
import com.lanbero.solrotra_rx.core.SolrotraGeometry;
import com.lanbero.solrotra_rx.core.SolrotraLine;
import com.lanbero.solrotra_rx.core.GeoPoint;
import com.lanbero.solrotra_rx.core.GeoPolyline;
import com.lanbero.operator.common.log.TAG;
import com.lanbero.util.ColorUtil;
import com.lanbero.util.EmptyUtil;
import com.amap.api.maps.model.LatLng;

import java.util.ArrayList;
import java.util.List;

/**
 * 表示高德地图的一条折线对象
 */

public class AMapPolylineVO {
    /**
     * These fields are package-private so that code in this package can set them directly, for
     * example after using the empty constructor.
     */
    float strokeWidth;
    /**
     * The dotted-line settings start as false and 0, and no constructor here changes them.
     */
    boolean isDottedLine = false;
    int dottedLineType = 0;
    int stokeColor;
    List<LatLng> latLngs;
    float zIndex;

    AMapPolylineVO(){};
    public AMapPolylineVO(SolrotraLine solrotraLine,SolrotraElementStyle style) {
        initLatLngs(solrotraLine.getGeometry());

        // If the color fails to parse, both the width and the color are reset to the defaults.
        try {
            if (style != null) {
                strokeWidth = style.getWeight();
                stokeColor = ColorUtil.parseColor(style.getColor(),style.getOpacity());

            } else {
                defaultValue();
            }
        } catch (Exception e) {
            Log.e(TAG.Map, "AMapPolylineVO-->颜色解析异常:" + e.getMessage());
            e.printStackTrace();
            defaultValue();
        }
    }
    public AMapPolylineVO(SolrotraLine solrotraLine){
        this(solrotraLine,solrotraLine.getStyle());
    }
    private void defaultValue() {
        strokeWidth = 4;
        stokeColor = Color.argb(100, 45, 140, 240);
    }
    /**
     * Concatenates the points of all polylines, in order, into one list; an empty polyline list
     * leaves it empty but non-null.
     */
    private void initLatLngs(SolrotraGeometry solrotraGeometry) {
        latLngs = new ArrayList<>();
        List<GeoPolyline> geoPolylines = solrotraGeometry.getSolrotraPolylineList();
        if (!EmptyUtil.isEmpty(geoPolylines)) {
            for (GeoPolyline geoPolyline :
                    geoPolylines) {
                List<GeoPoint> geoPoints = geoPolyline.getGeoPoints();
                for (GeoPoint geoPoint : geoPoints) {
                    latLngs.add(new LatLng(geoPoint.getLat(),geoPoint.getLng()));
                }
            }
        }
    }

    public int getStokeColor() {
        return stokeColor;
    }

    public float getStrokeWidth() {
        return strokeWidth;
    }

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
