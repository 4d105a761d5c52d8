/*
 * Holds what the map needs to draw one marker: coordinates, icon descriptor, label text and
 * z-index. The public constructors build it from a geometry with an explicit icon and text, from
 * an event, from a marker, or from a position telegram. The factory instead uses the
 * package-private empty constructor and fills in the fields itself.
 */
package com.lanbero.operator.common.map;

import com.lanbero.solrotra_rx.core.SolrotraElementStyle;
import com.lanbero.solrotra_rx.core.SolrotraEvent;
import com.lanbero.solrotra_rx.core.SolrotraGeometry;
import com.lanbero.solrotra_rx.core.SolrotraMarker;
import com.lanbero.operator.R;
import com.lanbero.operator.ble.bean.PositionTelegram;
import com.lanbero.operator.common.MyApplication;
import com.lanbero.operator.common.MyBitMapUtil;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;

/**
 * 表示高德地图的一个mark对象
 */

public class AMapMarkerVO {
    /**
     * These fields are package-private so that AMapMakVOFactory can fill them directly.
     */
    LatLng latLng;
    BitmapDescriptor icon;
    String text;
    float zIndex;
    /**
     * Leaves the object fields null and zIndex at 0 until the caller fills them in.
     */
    AMapMarkerVO(){};
    public AMapMarkerVO(SolrotraGeometry geometry,SolrotraElementStyle style,BitmapDescriptor icon, String text){
        init(geometry,style,icon,text);
    }
    /**
     * Delegates with the default marker icon, passed without scaling, unlike the factory builders.
     */
    public AMapMarkerVO(SolrotraEvent solrotraEvent) {
        // 使用默认图片
        this(solrotraEvent, BitmapDescriptorFactory.fromBitmap(MyBitMapUtil.getBitmapFromDrawable(MyApplication.getInstance().getApplicationContext(), R.drawable.ic_map_default_marker)));
    }
    public AMapMarkerVO(SolrotraEvent solrotraEvent,BitmapDescriptor icon) {

        SolrotraGeometry geometry = solrotraEvent.getGeometry();
        this.latLng = new LatLng(geometry.getSolrotraPoint().getLat(),geometry.getSolrotraPoint().getLng());

        this.icon = icon;

        this.text = solrotraEvent.getName();
    }
    /**
     * Shared by the geometry and marker constructors: takes the position from the geometry's point
     * and stores the icon and text as given.
     */
    private void init(SolrotraGeometry geometry,SolrotraElementStyle style,BitmapDescriptor icon, String text){
        this.latLng = new LatLng(geometry.getSolrotraPoint().getLat(),geometry.getSolrotraPoint().getLng());
        this.icon = icon;
        this.text = text;
    }
    public AMapMarkerVO(SolrotraMarker solrotraMarker,BitmapDescriptor icon) {
        init(solrotraMarker.getGeometry(),solrotraMarker.getStyle(),icon,solrotraMarker.getName());
    }

    /**
     * The label shows the telegram's user id; for example, userId 12 gives "userId:12". The icon
     * is the unscaled default marker.
     */
    public AMapMarkerVO(PositionTelegram positionTelegram) {

        this.latLng = new LatLng(positionTelegram.dLat,positionTelegram.dLng);
        // 使用默认图片
        this.icon = BitmapDescriptorFactory.fromBitmap(MyBitMapUtil.getBitmapFromDrawable(MyApplication.getInstance().getApplicationContext(), R.drawable.ic_map_default_marker));
        this.text = "userId:"+positionTelegram.userId;
    }



    public LatLng getLatLng() {
        return latLng;
    }

    public BitmapDescriptor getIcon() {
        return icon;
    }


    public String getText() {
        return text;
    }

    /**
     * Zero unless setzIndex has been called, because no constructor sets it.
     */
    public float getzIndex() {
        return zIndex;
    }

    public void setzIndex(float zIndex) {
        this.zIndex = zIndex;
    }
}
