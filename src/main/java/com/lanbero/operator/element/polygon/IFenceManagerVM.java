/*
 * Map operations the fence screens need on top of the base map view model: drawing a list of
 * fences, adding a single fence, and moving the camera to a fence or a point.
 */
package com.lanbero.operator.element.polygon;

import com.lanbero.solrotra_rx.core.SolrotraPolygon;
import com.lanbero.operator.common.map.IBaseMapVM;
import com.amap.api.maps.model.LatLng;

import java.util.List;

public interface IFenceManagerVM extends IBaseMapVM {

    void drawFences(List<SolrotraPolygon> solrotraPolygonList);

    void moveCameraToFence(SolrotraPolygon solrotraPolygon);

    void moveCameraToPoint(LatLng latLng);

    void addFenceToMap(SolrotraPolygon fence);
}
