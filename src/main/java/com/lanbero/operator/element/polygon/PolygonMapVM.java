/*
 * Keeps the polygon read from the "polygon" argument and uses the map from BaseMapVM to draw it
 * and to frame the camera on it. moveToDefaultPosition and onSelect each build bounds from the
 * points of the first GeoPolygon in the geometry list. They then move aMap with cameraPadding
 * around those bounds, so aMap must already be set. drawElement passes the polygon to the
 * inherited drawPolygon by wrapping it in an AMapPolygonVO.
 */
package com.lanbero.operator.element.polygon;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;

import com.lanbero.solrotra_rx.core.SolrotraPolygon;
import com.lanbero.solrotra_rx.core.GeoPoint;
import com.lanbero.solrotra_rx.core.GeoPolygon;
import com.lanbero.operator.R;
import com.lanbero.operator.common.adapter.Style2VO;
import com.lanbero.operator.common.map.AMapPolygonVO;
import com.lanbero.operator.common.map.BaseMapVM;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Polygon;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

/**
 * View model that draws one SolrotraPolygon and frames the camera on it.
 */
public class PolygonMapVM extends BaseMapVM {

    SolrotraPolygon solrotraPolygon;
    Context context;
    Polygon polygon;
    Bitmap iconCache;
    /**
     * Padding in pixels that newLatLngBounds leaves between the polygon's bounds and the map
     * edges.
     */
    final int cameraPadding = 30;
    /**
     * Starts at 50 and is always replaced in the constructor by a dimension resource, truncated to
     * whole pixels.
     */
    private int bitmapWidth = 50;

    public PolygonMapVM(Context context, Bundle args) throws Exception {
        this.context = context;
        // Throws when args is null, and the fragment reports that as a load error. If the key is
        // absent, solrotraPolygon is null.
        solrotraPolygon = (SolrotraPolygon) args.getSerializable("polygon");
        // Reads the context's resources, so the context must not be null here either.
        bitmapWidth = context.getResources().getDimensionPixelOffset(R.dimen.map_common_default_location_icon_width);
    }


    @Override
    protected void afterSetAMap() {
        super.afterSetAMap();

    }

    /**
     * Only the first ring's points are included. A NullPointerException, for example when the
     * polygon or its geometry is null, is swallowed and leaves the camera where it is.
     */
    @Override
    public void moveToDefaultPosition() {
        try {
            LatLngBounds.Builder latLngBoundsBuilder = new LatLngBounds.Builder();
            List<GeoPolygon> list = solrotraPolygon.getGeometry().getSolrotraPolygonList();
            for (GeoPoint geoLatLng : list.get(0).getGeoPoints()) {
                latLngBoundsBuilder.include(new LatLng(geoLatLng.getLat(), geoLatLng.getLng()));
            }
            aMap.moveCamera(CameraUpdateFactory.newLatLngBounds(latLngBoundsBuilder.build(), cameraPadding));
        } catch (NullPointerException nullPointerException) {
        }
    }

    public void drawElement() {
        drawPolygon(solrotraPolygon);
    }

    /**
     * Resolves to the drawPolygon overload that takes an AMapPolygonVO. This class does not
     * declare that overload, so it comes from BaseMapVM.
     */
    private void drawPolygon(SolrotraPolygon polygon) {
        drawPolygon(new AMapPolygonVO(polygon));
    }

    /**
     * vo.index must parse as an integer, or NumberFormatException is thrown before the camera
     * moves. The framing matches moveToDefaultPosition but nothing here catches exceptions. The
     * returned Observable emits the polygon once.
     */
    public Observable<SolrotraPolygon> onSelect(Style2VO vo) {
        int position = Integer.parseInt(vo.index);
        List<LatLng> latLngList = new ArrayList<>();
        for (GeoPoint geoPoint : solrotraPolygon.getGeometry().getSolrotraPolygonList().get(0).getGeoPoints()) {
            latLngList.add(new LatLng(geoPoint.getLat(), geoPoint.getLng()));
        }
        LatLngBounds.Builder latLngBoundsBuilder = new LatLngBounds.Builder();
        for (LatLng latLng : latLngList) {
            latLngBoundsBuilder.include(latLng);
        }
        aMap.moveCamera(CameraUpdateFactory.newLatLngBounds(latLngBoundsBuilder.build(), cameraPadding));
        return Observable.just(solrotraPolygon);
    }

}
