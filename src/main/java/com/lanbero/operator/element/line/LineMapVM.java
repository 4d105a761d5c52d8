/*
 * Holds the line taken from the fragment arguments and draws it on the map prepared by BaseMapVM.
 * It frames the camera on the line in two ways, both with the same pixel padding:
 * moveToDefaultPosition uses the stored geometry, and onSelect uses the polyline already drawn.
 * drawElement has to run before onSelect, because onSelect reads the polyline that drawElement
 * stores.
 */
package com.lanbero.operator.element.line;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;

import com.lanbero.solrotra_rx.core.SolrotraLine;
import com.lanbero.solrotra_rx.core.GeoPoint;
import com.lanbero.solrotra_rx.core.GeoPolyline;
import com.lanbero.operator.R;
import com.lanbero.operator.common.adapter.Style2VO;
import com.lanbero.operator.common.map.AMapPolylineVO;
import com.lanbero.operator.common.map.BaseMapVM;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Polyline;

import io.reactivex.Observable;

import java.util.List;

public class LineMapVM extends BaseMapVM {
    Context context;
    SolrotraLine solrotraLine;
    Polyline polyline;
    Bitmap iconCache;
    /**
     * Padding in pixels around the bounds, passed to every CameraUpdateFactory.newLatLngBounds
     * call in this class.
     */
    final int cameraPadding = 30;
    private int bitmapWidth = 50;

    public LineMapVM(Context context, Bundle args) throws Exception {
        this.context = context;
        // Null args throw here. The declared exception reaches LineMapFragment.setVM, which
        // catches it and reports a load error.
        solrotraLine = (SolrotraLine) args.getSerializable("line");
        bitmapWidth = context.getResources().getDimensionPixelOffset(R.dimen.map_common_default_location_icon_width);
    }

    @Override
    protected void afterSetAMap() {
        super.afterSetAMap();
    }



    @Override
    public void moveToDefaultPosition(){
        try {
            LatLngBounds.Builder boundsBuilder = new LatLngBounds.Builder();
            // Only the first polyline of the geometry is used to frame the camera. If geometry is
            // missing or has no polyline, the exception is swallowed and the camera does not move.
            for (GeoPoint geoPoint : ((GeoPolyline) solrotraLine.getGeometry().getSolrotraPolylineList().get(0)).getGeoPoints()) {
                boundsBuilder.include(new LatLng(geoPoint.getLat(),geoPoint.getLng()));
            }
            aMap.moveCamera(CameraUpdateFactory.newLatLngBounds(boundsBuilder.build(), cameraPadding));
        }catch (NullPointerException | IndexOutOfBoundsException e){

        }
    }

    public void drawElement() {
        drawLine(solrotraLine);
    }

    private void drawLine(SolrotraLine line){
        // The inherited drawLine adds the polyline to the map and returns it. Keeping that
        // reference lets onSelect read the drawn points back.
        polyline = drawLine(new AMapPolylineVO(line));
    }


    public Observable<SolrotraLine> onSelect(Style2VO vo){
        // Reads the points of the polyline stored by drawElement, so drawElement must have run
        // first.
        List<LatLng> latLngs = polyline.getPoints();
        LatLngBounds.Builder boundsBuilder = new LatLngBounds.Builder();
        for (LatLng latLng : latLngs) {
            boundsBuilder.include(latLng);
        }
        aMap.moveCamera(CameraUpdateFactory.newLatLngBounds(boundsBuilder.build(), cameraPadding));

        // Emits the line once and completes, after the camera has already moved.
        return Observable.just(solrotraLine);
    }

}
