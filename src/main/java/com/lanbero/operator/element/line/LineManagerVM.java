/*
 * Draws lines on the map and moves the camera to them. drawLines wraps each line in an
 * AMapPolylineVO, draws it through the inherited drawLine, and keeps each resulting Polyline in
 * polyLineList. moveCameraToLine fits the camera to every point of every polyline in a line's
 * geometry. addLineToMap does nothing.
 */
package com.lanbero.operator.element.line;

import com.lanbero.solrotra_rx.core.SolrotraLine;
import com.lanbero.solrotra_rx.core.GeoPoint;
import com.lanbero.solrotra_rx.core.GeoPolyline;
import com.lanbero.operator.common.map.AMapPolylineVO;
import com.lanbero.operator.common.map.BaseMapVM;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Polyline;

import java.util.ArrayList;
import java.util.List;

public class LineManagerVM extends BaseMapVM implements ILineManagerVM {
    /**
     * Grows by one entry per drawn line; no shown code removes entries.
     */
    List<Polyline> polyLineList = new ArrayList<>();

    @Override
    public void addLineToMap(SolrotraLine line) {

    }

    @Override
    public void drawLines(List<SolrotraLine> lines) {
        for (SolrotraLine line : lines) {
            drawLine(line);
        }
    }

    private void drawLine(SolrotraLine line) {
        AMapPolylineVO vo = new AMapPolylineVO(line);
        // This calls the BaseMapVM overload that takes an AMapPolylineVO and returns the Polyline
        // it drew.
        polyLineList.add(drawLine(vo));
    }

    @Override
    public void moveCameraToLine(SolrotraLine line) {
        List<GeoPolyline> solrotraPolylines = line.getGeometry().getSolrotraPolylineList();
        LatLngBounds.Builder boundsBuilder = new LatLngBounds.Builder();
        for (GeoPolyline geoPolyline : solrotraPolylines) {
            for (GeoPoint point : geoPolyline.getGeoPoints()) {
                // The bounds grow to cover all points of all segments, for example two segments of
                // three points each give six included points.
                boundsBuilder.include(new LatLng(point.getLat(),point.getLng()));
            }
        }
        // The 20 is padding in pixels around the bounds.
        aMap.moveCamera(CameraUpdateFactory.newLatLngBounds(boundsBuilder.build(),20));
    }

    @Override
    public void moveCameraToPoint(LatLng latLng) {
        // Only the centre changes; the current zoom level is kept.
        aMap.moveCamera(CameraUpdateFactory.newLatLng(latLng));
    }
}
