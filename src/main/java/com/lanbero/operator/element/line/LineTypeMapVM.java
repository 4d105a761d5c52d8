/*
 * Holds the map state behind LineTypeMapFragment. It loads all lines, keeps those whose type
 * matches the line type from the "type" argument, draws each one on the map and builds a side-bar
 * row for it. Matching lines and their drawn polylines are stored in two SparseArrays keyed by
 * line id. moveToDefaultPosition and onSelect read them to fit the camera. loadData must have run
 * before onSelect, because a selection looks up the stored polyline.
 */
package com.lanbero.operator.element.line;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.SparseArray;

import com.lanbero.solrotra_rx.core.SolrotraLine;
import com.lanbero.solrotra_rx.core.SolrotraLineType;
import com.lanbero.solrotra_rx.core.GeoPoint;
import com.lanbero.solrotra_rx.core.GeoPolyline;
import com.lanbero.operator.R;
import com.lanbero.operator.common.adapter.Style2VO;
import com.lanbero.operator.common.adapter.Style2VOFactory;
import com.lanbero.operator.common.data.ResDataManager;
import com.lanbero.operator.common.map.AMapPolylineVO;
import com.lanbero.operator.common.map.BaseMapVM;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Polyline;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

public class LineTypeMapVM extends BaseMapVM
{

    Context context;
    SolrotraLineType solrotraLineType;
    /**
     * Filled in loadData by drawLine; onSelect reads the polyline's points from here.
     */
    SparseArray<Polyline> amapLines;
    SparseArray<SolrotraLine> solrotraLines;
    Bitmap iconCache;

    /**
     * Edge padding in pixels, passed to every bounds-based camera move.
     */
    final int cameraPadding = 30;
    private int bitmapWidth = 50;

    public LineTypeMapVM(Context context, Bundle bundle) throws Exception
    {
        this.context = context;
        this.solrotraLineType = (SolrotraLineType) bundle.getSerializable("type");
        amapLines = new SparseArray<>();
        solrotraLines = new SparseArray<>();
        bitmapWidth = context.getResources().getDimensionPixelOffset(R.dimen.map_common_default_location_icon_width);
    }

    @Override
    protected void afterSetAMap()
    {
        super.afterSetAMap();
    }

    @Override
    public void moveToDefaultPosition()
    {
        if (solrotraLines != null && solrotraLines.size() > 0)
        {
            //move to first line
            SolrotraLine solrotraLine = solrotraLines.valueAt(0);
            try
            {
                //call move to fit the line's points
                LatLngBounds.Builder latLngBuild = new LatLngBounds.Builder();
                // Only the first polyline of the geometry is fitted. A missing geometry or an empty
                // polyline list leaves the camera where it is.
                GeoPolyline geoPolyline = (GeoPolyline) solrotraLine.getGeometry().getSolrotraPolylineList().get(0);
                List<GeoPoint> geoPointList = geoPolyline.getGeoPoints();

                for (GeoPoint geoPoint : geoPointList)
                    latLngBuild.include(new LatLng(geoPoint.getLat(), geoPoint.getLng()));

                aMap.moveCamera(CameraUpdateFactory.newLatLngBounds(latLngBuild.build(), cameraPadding));
            } catch (NullPointerException | IndexOutOfBoundsException e)
            {
            }
        }
    }

    public Observable<List<Style2VO>> loadData()
    {
        return ResDataManager.GpElement.Line.load(0, 0)
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Function<List<SolrotraLine>, List<Style2VO>>()
                {
                    @Override
                    public List<Style2VO> apply(List<SolrotraLine> solrotraLines) throws Exception
                    {
                        List<Style2VO> result = new ArrayList<>();
                        for (SolrotraLine line : solrotraLines)
                        {
                            // A line whose type id differs from the chosen type is skipped, so it
                            // is not stored, drawn or listed.
                            if (line.getType() == solrotraLineType.getId())
                            {
                                LineTypeMapVM.this.solrotraLines.put(line.getId(), line);
                                drawLine(line);
                                result.add(Style2VOFactory.createLineListForSidebar(line));
                            }
                        }
                        // Called after the loop so the stored lines include every match; with no
                        // match the SparseArray is empty and the camera stays where it is.
                        moveToDefaultPosition();
                        return result;
                    }
                });
    }

    private void drawLine(SolrotraLine solrotraLine)
    {
        // The base drawLine returns the polyline it added, which is stored under the line id for
        // onSelect.
        final Polyline polyline = drawLine(new AMapPolylineVO(solrotraLine));
        amapLines.put(solrotraLine.getId(), polyline);
    }

    public Observable<SolrotraLine> onSelect(Style2VO vo)
    {
        // Expects the row index to hold the line id as decimal text, such as "12" for id 12; text
        // that is not a number makes Integer.parseInt throw NumberFormatException.
        int id = Integer.parseInt(vo.index);
        SolrotraLine solrotraLine = solrotraLines.get(id);
        Polyline line = amapLines.get(id);
        List<LatLng> latLngList = line.getPoints();
        LatLngBounds.Builder latBuilder = new LatLngBounds.Builder();
        for (LatLng latLng : latLngList)
            latBuilder.include(latLng);
        // The camera is moved synchronously here; the returned Observable only carries the line to
        // the caller.
        aMap.moveCamera(CameraUpdateFactory.newLatLngBounds(latBuilder.build(), cameraPadding));
        return Observable.just(solrotraLine);
    }

}
