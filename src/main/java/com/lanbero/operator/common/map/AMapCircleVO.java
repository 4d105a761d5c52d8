/*
 * Converts a geometry point, a style and a radius into the values the map needs to draw a circle:
 * center, radius, stroke width, stroke color, fill color and z-index. A missing or unparsable
 * style falls back to a fixed translucent blue.
 */
package com.lanbero.operator.common.map;

import android.graphics.Color;
import android.util.Log;

import com.lanbero.solrotra_rx.core.SolrotraElementStyle;
import com.lanbero.solrotra_rx.core.SolrotraGeometry;
import com.lanbero.operator.common.log.TAG;
import com.lanbero.util.ColorUtil;
import com.amap.api.maps.model.LatLng;

/**
 * 表示高德地图的一个圆形对象
 */

public class AMapCircleVO {
    private float strokeWidth;
    private int stokeColor;
    private int fillColor;
    /**
     * The constructor does not set this, so it stays 0 until setzIndex is called.
     */
    private float zIndex;
    private LatLng center;
    private double radius;

    public AMapCircleVO(SolrotraGeometry geometry, SolrotraElementStyle style, double radius) {


        // The center is taken from the geometry's point before the style is read, and the radius
        // is stored unchanged.
        center = new LatLng(geometry.getSolrotraPoint().getLat(), geometry.getSolrotraPoint().getLng());
        this.radius = radius;

        // An exception while parsing either color resets all three style values, so a stroke width
        // already read from the style is overwritten as well.
        try {

            if (style != null) {
                strokeWidth = style.getWeight();
                stokeColor = ColorUtil.parseColor(style.getColor(), style.getOpacity());
                fillColor = ColorUtil.parseColor(style.getFillColor(), style.getFillOpacity());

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
     * Fallback style: width 4, fill alpha 50 of 255 (about 20% opaque) and stroke alpha 100 (about
     * 39% opaque), both in the same blue.
     */
    private void defaultValue() {

        strokeWidth = 4;
        fillColor = Color.argb(50, 45, 140, 240);
        stokeColor = Color.argb(100, 45, 140, 240);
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

    public LatLng getCenter() {
        return center;
    }

    public void setCenter(LatLng center) {
        this.center = center;
    }

    public double getRadius() {
        return radius;
    }

    public void setRadius(double radius) {
        this.radius = radius;
    }

    public float getzIndex() {
        return zIndex;
    }

    public void setzIndex(float zIndex) {
        this.zIndex = zIndex;
    }
}
