/*
 * Draws fences on the map held by the base map view model and moves its camera to a fence or a
 * point. drawFences turns each polygon into an AMapPolygonVO and draws it through the base
 * drawPolygon. It keeps each returned map polygon in polygonList.
 */
package com.lanbero.operator.element.polygon;

import com.lanbero.solrotra_rx.core.SolrotraPolygon;
import com.lanbero.solrotra_rx.core.GeoPoint;
import com.lanbero.solrotra_rx.core.GeoPolygon;
import com.lanbero.operator.common.map.AMapPolygonVO;
import com.lanbero.operator.common.map.BaseMapVM;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Polygon;

import java.util.ArrayList;
import java.util.List;

public class FenceManagerVM extends BaseMapVM implements IFenceManagerVM {

    /**
     * Map polygons returned by drawPolygon, appended in draw order on each drawFences call.
     */
    List<Polygon> polygonList = new ArrayList<>();

    @Override
    public void drawFences(List<SolrotraPolygon> solrotraPolygonList) {
        for (SolrotraPolygon polygon : solrotraPolygonList) {
            drawFence(polygon);
        }
    }

    private void drawFence(SolrotraPolygon solrotraPolygon) {
        AMapPolygonVO aMapPolygonVO = new AMapPolygonVO(solrotraPolygon);
        polygonList.add(drawPolygon(aMapPolygonVO));
    }

    @Override
    public void addFenceToMap(SolrotraPolygon fence) {

    }

    @Override
    public void moveCameraToFence(SolrotraPolygon solrotraPolygon) {
        // Every ring in the geometry's polygon list feeds one bounds builder, so the camera fits
        // all of the fence's parts together.
        List<GeoPolygon> solrotraPolygonList = solrotraPolygon.getGeometry()
                .getSolrotraPolygonList();
        LatLngBounds.Builder builder =
                new LatLngBounds.Builder();
        for (GeoPolygon geoPolygon : solrotraPolygonList) {
            List<GeoPoint> geoPoints = geoPolygon.getGeoPoints();
            for (GeoPoint geoPoint : geoPoints) {
                builder.include(new LatLng(geoPoint.getLat(), geoPoint.getLng()));
            }
        }

        // The 20 is the padding passed to newLatLngBounds around the fitted box.
        aMap.moveCamera(CameraUpdateFactory.newLatLngBounds(builder.build(), 20));
    }

    @Override
    public void moveCameraToPoint(LatLng latLng) {
        aMap.moveCamera(CameraUpdateFactory.newLatLng(latLng));
    }
}
