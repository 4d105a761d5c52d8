/*
 * Loads all polygons, keeps those whose type id matches the type from the arguments, draws each
 * one on the map and turns it into a sidebar row. Two SparseArrays keyed by polygon id hold the
 * data object and the drawn map polygon, so the id in a selected row finds both. The camera is fit
 * either to the first stored polygon's outer ring or to a selected polygon's drawn points.
 */
package com.lanbero.operator.element.polygon;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.SparseArray;

import com.lanbero.solrotra_rx.core.SolrotraPolygon;
import com.lanbero.solrotra_rx.core.SolrotraPolygonType;
import com.lanbero.solrotra_rx.core.GeoPoint;
import com.lanbero.solrotra_rx.core.GeoPolygon;
import com.lanbero.operator.common.adapter.Style2VO;
import com.lanbero.operator.common.adapter.Style2VOFactory;
import com.lanbero.operator.common.data.ResDataManager;
import com.lanbero.operator.common.map.AMapPolygonVO;
import com.lanbero.operator.common.map.BaseMapVM;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Polygon;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

public class PolygonTypeMapVM extends BaseMapVM {

    Context context;
    SolrotraPolygonType solrotraPolygonType;
    /**
     * Drawn map polygons keyed by polygon id, filled by drawPolygon alongside solrotraPolygons.
     */
    SparseArray<Polygon> amapPolygons;
    SparseArray<SolrotraPolygon> solrotraPolygons;
    Bitmap iconCache;

    /**
     * Pixel padding around the bounds given to newLatLngBounds.
     */
    final int cameraPadding = 30;
    private int bitmapWidth = 50;

    public PolygonTypeMapVM(Context context, Bundle arguments) throws Exception {
        this.context = context;
        // A null arguments bundle throws here, and the fragment catches that in setVM.
        solrotraPolygonType = (SolrotraPolygonType) arguments.getSerializable("type");
        amapPolygons = new SparseArray<>();
        solrotraPolygons = new SparseArray<>();
        bitmapWidth = context.getResources().getDimensionPixelOffset(com.lanbero.operator.R.dimen.map_common_default_location_icon_width);
    }

    @Override
    protected void afterSetAMap() {
        super.afterSetAMap();
    }

    @Override
    public void moveToDefaultPosition() {
        // Nothing moves before a polygon is stored. valueAt(0) is the entry with the smallest id,
        // because SparseArray keeps its keys sorted.
        if (solrotraPolygons != null && solrotraPolygons.size() > 0){
            SolrotraPolygon solrotraPolygon = solrotraPolygons.valueAt(0);
            try {
                LatLngBounds.Builder harvest = new LatLngBounds.Builder();
                // Only the first ring of the geometry is used. A null anywhere along this chain
                // ends the method without moving the camera.
                for (GeoPoint geoPoint : ((GeoPolygon) solrotraPolygon.getGeometry().getSolrotraPolygonList().get(0)).getGeoPoints()){
                    harvest.include(new LatLng(geoPoint.getLat(), geoPoint.getLng()));
                }
                aMap.moveCamera(CameraUpdateFactory.newLatLngBounds(harvest.build(), cameraPadding));
            }catch (NullPointerException e){
                return;
            }
        }
    }

    public Observable<List<Style2VO>> loadData() {
        // Delivery moves to the main thread before map, so drawing and the camera move run there.
        // Filtering happens here: of 10 loaded polygons, only those whose getType equals the type
        // id become rows.
        return ResDataManager.GpElement.Polygon.load(0, 0)
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Function<List<SolrotraPolygon>, List<Style2VO>>() {
                    @Override
                    public List<Style2VO> apply(List<SolrotraPolygon> solrotraPolygons) throws Exception {
                        List<Style2VO> style2VOS = new ArrayList<>();
                        for (SolrotraPolygon polygon : solrotraPolygons){
                            if (polygon.getType() == solrotraPolygonType.getId()){
                                // put replaces any entry with the same id, so each id maps to one
                                // polygon.
                                PolygonTypeMapVM.this.solrotraPolygons.put(polygon.getId(), polygon);
                                drawPolygon(polygon);
                                style2VOS.add(Style2VOFactory.createPolygonListForSidebar(polygon));
                            }
                        }
                        // Runs after all matches are stored, so the camera fits the smallest-id
                        // polygon among them.
                        moveToDefaultPosition();
                        return style2VOS;
                    }
                });
    }

    private void drawPolygon(SolrotraPolygon solrotraPolygon){
        // Calls the inherited overload that takes an AMapPolygonVO and returns the drawn map
        // polygon.
        Polygon polygon = drawPolygon(new AMapPolygonVO(solrotraPolygon));
        amapPolygons.put(solrotraPolygon.getId(), polygon);
    }

    public Observable<SolrotraPolygon> onSelect(Style2VO styleVO) {
        // The id must be one stored by loadData; for any other id both lookups return null.
        int id = Integer.parseInt(styleVO.index);
        SolrotraPolygon value = solrotraPolygons.get(id);

        Polygon polygon = amapPolygons.get(id);
        List<LatLng> latLngs = polygon.getPoints();
        LatLngBounds.Builder harvest = new LatLngBounds.Builder();
        for (LatLng latLng : latLngs){
            harvest.include(latLng);
        }
        // The camera moves at call time, before anyone subscribes; the returned Observable only
        // emits the stored polygon.
        aMap.moveCamera(CameraUpdateFactory.newLatLngBounds(harvest.build(), cameraPadding));

        return Observable.just(value);
    }
}
