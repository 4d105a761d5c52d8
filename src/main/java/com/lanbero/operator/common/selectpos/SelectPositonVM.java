/*
 * Map view model for collecting points at the user's location. Each addPosition call records the
 * lat and lng inherited from BaseMapVM, drops a default marker there, and keeps point and marker
 * at the same index in two lists, so clear can remove every marker and empty both. The camera
 * starts at zoom 16, and a request for the default position also goes to the user's location.
 */
package com.lanbero.operator.common.selectpos;

import com.lanbero.operator.R;
import com.lanbero.operator.common.MyApplication;
import com.lanbero.operator.common.MyBitMapUtil;
import com.lanbero.operator.common.map.BaseMapVM;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

public class SelectPositonVM extends BaseMapVM {

    List<LatLng> latLngs = new ArrayList<>();
    List<Marker> markerList = new ArrayList<>();
    // 第一次定位 移动到当前位置
    boolean firstLocation = true;

    /**
     * The point and marker are stored as soon as this runs, before anything subscribes; the
     * Observable only emits the point once.
     */
    public Observable<LatLng> addPosition() {
        LatLng latLng = new LatLng(lat, lng);
        latLngs.add(latLng);
        Marker marker = drawMarker(latLng, BitmapDescriptorFactory.fromBitmap(MyBitMapUtil.
                getBitmapFromDrawable(MyApplication.getInstance().getApplicationContext(),
                        R.drawable.ic_map_default_marker)), "", 0);
        markerList.add(marker);
        return Observable.just(latLng);
    }

    /**
     * Returns the live ArrayList, not a copy, and SelectPostionFragment relies on it being an
     * ArrayList when it builds the result Intent.
     */
    public List<LatLng> getPositionList() {
        return latLngs;
    }

    @Override
    protected void afterSetAMap() {
        super.afterSetAMap();
        // zoomTo sets an absolute zoom level, not one relative to the current level.
        aMap.moveCamera(CameraUpdateFactory.zoomTo(16));
    }

    @Override
    protected void onLocationChanged() {
        super.onLocationChanged();
        if (firstLocation) {
            moveToMyLocation();
            firstLocation = false;
        }
    }

    public void clear() {
        for (Marker marker : markerList) {
            marker.remove();
        }
        markerList.clear();
        latLngs.clear();
    }

    @Override
    public void moveToMyLocation() {
        super.moveToMyLocation();
    }

    @Override
    public void moveToDefaultPosition() {
        moveToMyLocation();
    }
}
