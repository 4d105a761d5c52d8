/*
 * Map-side operations for the line manager, built on the base map view model: drawing lines,
 * adding one line, and moving the camera to a point or a line.
 */
package com.lanbero.operator.element.line;

import com.lanbero.solrotra_rx.core.SolrotraLine;
import com.lanbero.operator.common.map.IBaseMapVM;
import com.amap.api.maps.model.LatLng;

import java.util.List;

public interface ILineManagerVM extends IBaseMapVM {

    void drawLines(List<SolrotraLine> lines);
    void moveCameraToPoint(LatLng latLng);
    void moveCameraToLine(SolrotraLine solrotraLine);
    void addLineToMap(SolrotraLine solrotraLine);



}
