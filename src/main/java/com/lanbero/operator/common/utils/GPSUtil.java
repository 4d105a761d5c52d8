package com.lanbero.operator.common.utils;

import com.amap.api.maps.CoordinateConverter;
import com.amap.api.maps.model.LatLng;
import com.lanbero.operator.common.MyApplication;

/**
 * GPS (WGS-84) and AMap (GCJ-02) coordinates, through the map's CoordinateConverter.
 */
public class GPSUtil {

    public static LatLng gpsToAmap(double lat, double lng) {
        return new CoordinateConverter(MyApplication.getInstance().getApplicationContext())
                .from(CoordinateConverter.CoordType.GPS)
                .coord(new LatLng(lat, lng))
                .convert();
    }

    /**
     * The inverse, to a few metres: the offset at a point is nearly the offset at its GCJ-02
     * image. Returns {lat, lng}.
     */
    public static double[] gcj02_To_Gps84(double lat, double lng) {
        LatLng shifted = gpsToAmap(lat, lng);
        return new double[]{lat * 2 - shifted.latitude, lng * 2 - shifted.longitude};
    }
}
