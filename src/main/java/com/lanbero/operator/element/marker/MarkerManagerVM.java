/*
 * Map view model that shows one marker at a time. showMarker removes the marker drawn before,
 * draws the new one with a shared default icon and moves the camera onto it. The icon is built
 * from a drawable on first use and recycled in onDestory.
 */
package com.lanbero.operator.element.marker;

import com.lanbero.solrotra_rx.core.SolrotraMarker;
import com.lanbero.operator.R;
import com.lanbero.operator.common.MyApplication;
import com.lanbero.operator.common.MyBitMapUtil;
import com.lanbero.operator.common.map.AMapMarkerVO;
import com.lanbero.operator.common.map.BaseMapVM;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.Marker;

public class MarkerManagerVM extends BaseMapVM implements IMarkerManagerVM{


    /**
     * The single marker currently drawn on the map; it is replaced on each showMarker call.
     */
    Marker tempMarker;
    BitmapDescriptor defaultBitmapDescriptor;

    private BitmapDescriptor getDefaultBitmapDescriptor(){
        // Built once from the application context and reused for every marker drawn.
        if(defaultBitmapDescriptor == null){
            defaultBitmapDescriptor = BitmapDescriptorFactory
                    .fromBitmap(MyBitMapUtil.getBitmapFromDrawable(MyApplication.getInstance().getApplicationContext(), R.drawable.ic_map_default_marker));
        }
        return defaultBitmapDescriptor;
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public void onDestory() {
        super.onDestory();
        // Recycled only if it was ever created, that is, if showMarker ran at least once.
        if (defaultBitmapDescriptor != null){
            defaultBitmapDescriptor.recycle();
        }
    }

    @Override
    public void showMarker(SolrotraMarker solrotraMarker) {
        // The isRemoved check skips removal when the marker is already gone from the map.
        if(tempMarker != null && !tempMarker.isRemoved()){
            tempMarker.remove();
        }
        AMapMarkerVO drawMarkerVO = new AMapMarkerVO(solrotraMarker.getGeometry(), null, getDefaultBitmapDescriptor(), solrotraMarker.getName());
        tempMarker = drawMarker(drawMarkerVO);
        // These are two separate camera moves. The first centres on the marker. The second,
        // zoomTo, sets the zoom to level 14, whatever level the map was at before.
        aMap.moveCamera(CameraUpdateFactory.newLatLng(drawMarkerVO.getLatLng()));
        aMap.moveCamera(CameraUpdateFactory.zoomTo(14));
    }
}
