/*
 * Contract for the point list of a line being added: append a point, read all points, clear them,
 * and react to a tapped point.
 */
package com.lanbero.operator.element.line;

import com.amap.api.maps.model.LatLng;

import java.util.List;

/**
 * 添加路线的坐标列表
 */
public interface IViewCoordinatesListOfAddLine {

    void onListItemClick(LatLng latLng);
    void addCoordinates(LatLng latLng);
    List<LatLng> getCoordinates();
    void clearAll();
}
