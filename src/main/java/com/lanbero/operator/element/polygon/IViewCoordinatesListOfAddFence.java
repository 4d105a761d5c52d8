/*
 * Operations on the coordinates gathered while adding a fence: add a point, clear all, read them
 * back, and react to a tapped row.
 */
package com.lanbero.operator.element.polygon;

import com.amap.api.maps.model.LatLng;

import java.util.List;

public interface IViewCoordinatesListOfAddFence {

    void onListItemClick(LatLng latLng);

    void addCoordinates(LatLng latLng);

    void clearAll();

    List<LatLng> getCoordinates();
}
