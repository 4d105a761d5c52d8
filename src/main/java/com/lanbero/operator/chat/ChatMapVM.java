/*
 * Map view model that holds one point and a label from a Bundle, centres the camera on that point
 * and marks it once the map is set.
 */
package com.lanbero.operator.chat;

import android.os.Bundle;

import com.lanbero.base.IBaseVM;
import com.lanbero.operator.R;
import com.lanbero.operator.common.MyApplication;
import com.lanbero.operator.common.MyBitMapUtil;
import com.lanbero.operator.common.map.BaseMapVM;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;

public class ChatMapVM extends BaseMapVM implements IBaseVM{
    double lat;
    double lng;
    String personName;

    /**
     * A missing key reads with the Bundle default: 0.0 for the coordinates and null for the name.
     */
    public ChatMapVM(Bundle bundle) throws Exception {
        this.lat = bundle.getDouble("lat");
        this.lng = bundle.getDouble("lng");
        this.personName = bundle.getString("name");
    }

    @Override
    protected void afterSetAMap() {
        // Runs the base setup first. It then centres the camera on the point and draws a marker
        // there with the default marker icon, labelled with personName.
        super.afterSetAMap();
        LatLng latLng = new LatLng(this.lat, lng);
        moveTo();
        drawMarker(latLng, BitmapDescriptorFactory.fromBitmap(MyBitMapUtil.getBitmapFromDrawable(MyApplication.getInstance().getApplicationContext(), R.drawable.ic_map_default_marker)), personName, 0);
    }

    /**
     * Moves the camera at once, with no animation, to the stored point.
     * CameraUpdateFactory.newLatLng changes only the centre and keeps the current zoom.
     */
    public void moveTo(){
        LatLng latLng = new LatLng(this.lat, lng);
        aMap.moveCamera(CameraUpdateFactory.newLatLng(latLng));
    }
}
