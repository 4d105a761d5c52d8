package com.lanbero.operator.common.map;

import com.lanbero.base.IBaseVM;
import com.amap.api.maps.AMap;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.Circle;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.Polygon;
import com.amap.api.maps.model.Polyline;

import java.util.List;

/**
 * Map view-model. setAMap must be called before any draw, base map or location method, because
 * they all work on that map. The draw methods return the created map object so callers can update
 * or remove it later.
 */
public interface IBaseMapVM extends IBaseVM {

    //set the working map.
    void setAMap(AMap map);

    void selectBaseMap(BaseMapType type);

    /*******only Location*******/
    //get current location.
    LatLng getLatLng();

    //show my position in the map.
    void showMyLocation(boolean isShow);

    // move to init Position
    void moveToDefaultPosition();

    //move to my position.
    void moveToMyLocation();

    /*****draw on the map*****/
    //draw a marker on the map.
    Marker drawMarker(LatLng center, BitmapDescriptor icon, String text, float zIndex);

    /**
     * Draws from a value object's position, icon, text and zIndex.
     */
    Marker drawMarker(AMapMarkerVO vo);

    //draw a polyline on the map.
    Polyline drawLine(AMapPolylineVO vo);

    //draw a polygon on the map.
    Polygon drawPolygon(List<LatLng> pathLoop, int stokeColor, float strokeWidth, int fillColor, float zIndex);

    Polygon drawPolygon(AMapPolygonVO vo);

    //draw a circle on the map.
    Circle drawCircle(LatLng center, double radius, int stokeColor, float strokeWidth, int fillColor, float zIndex);

    Circle drawCircle(AMapCircleVO vo);

}
