/*
 * Holds the marker shown by MarkerMapFragment and draws it on the map. The constructor reads the
 * SolrotraMarker from the bundle's "marker" entry and the icon size from a dimension resource.
 * Once the map is set, afterSetAMap centers the camera on the marker's point. drawElement draws
 * the marker with an icon built from its style, and onSelect recenters on the marker and emits it
 * to the caller.
 */
package com.lanbero.operator.element.marker;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;

import com.lanbero.solrotra_rx.core.SolrotraMarker;
import com.lanbero.operator.R;
import com.lanbero.operator.common.adapter.Style2VO;
import com.lanbero.operator.common.map.BaseMapVM;
import com.lanbero.operator.common.utils.IconFontUtil;
import com.lanbero.util.ColorUtil;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;

import io.reactivex.Observable;

public class MarkerMapVM extends BaseMapVM {

    Context context;

    SolrotraMarker solrotraMarker;

    Marker marker;

    /**
     * Drawn on the first drawMarkers call and reused on later calls, whichever marker is passed.
     */
    Bitmap iconCache;

    /**
     * The default of 50 is replaced in the constructor by the dimension resource, so the resource
     * value is the one used.
     */
    private int bitmapWidth=50;

    /**
     * A null bundle makes the getSerializable call throw; MarkerMapFragment.setVM catches that.
     */
    public MarkerMapVM(Context context, Bundle bundle) throws Exception {
        this.context = context;
        this.solrotraMarker = (SolrotraMarker) bundle.getSerializable("marker");

        bitmapWidth=context.getResources().getDimensionPixelOffset(R.dimen.map_common_default_location_icon_width);
    }

    @Override
    protected void afterSetAMap() {
        super.afterSetAMap();
        moveToDefaultPosition();
    }

    /**
     * 将地图中心移动到标记所在位置
     */
    @Override
    public void moveToDefaultPosition() {
        LatLng latLng = new LatLng(this.solrotraMarker.getGeometry().getSolrotraPoint().getLat(),
                this.solrotraMarker.getGeometry().getSolrotraPoint().getLng());
        aMap.moveCamera(CameraUpdateFactory.newLatLng(latLng));
    }

    public void drawElement(){
        drawMarkers(solrotraMarker);
    }

    /**
     * 绘制标记
     * @param solrotraMarker
     */
    private void drawMarkers(SolrotraMarker solrotraMarker){
        String unicode = solrotraMarker.getStyle().getIcon();
        String iconStr = IconFontUtil.getMapIcon(context, IconFontUtil.formatFontClass(unicode));
        // If the style's color or fill opacity cannot be parsed, the common sea blue color is used
        // instead.
        int color=0;
        try {
            color=ColorUtil.parseColor(solrotraMarker.getStyle().getColor(),solrotraMarker.getStyle().getFillOpacity());
        }catch (Exception e){
            color=context.getColor(R.color.common_seablue);
        }
        if(iconCache==null){
            iconCache = IconFontUtil.drawBitmapOfMapIcon(bitmapWidth,bitmapWidth, iconStr,color);
        }
        BitmapDescriptor bitmapDescriptor = BitmapDescriptorFactory.fromBitmap(iconCache);
        LatLng markerPoint=new LatLng(solrotraMarker.getGeometry().getSolrotraPoint().getLat(),solrotraMarker.getGeometry().getSolrotraPoint().getLng());
        // The SolrotraMarker is attached so the click listener can read it back from getObject().
        drawMarker(markerPoint,bitmapDescriptor, null, 0.0F).setObject(solrotraMarker);
    }

    /**
     * Ignores vo: it always centers on and emits the single marker held by this VM, so every call
     * yields the same SolrotraMarker.
     */
    public Observable<SolrotraMarker> onSelect(Style2VO vo) {
        LatLng latLng = new LatLng(this.solrotraMarker.getGeometry().getSolrotraPoint().getLat(),
                this.solrotraMarker.getGeometry().getSolrotraPoint().getLng());
        aMap.moveCamera(CameraUpdateFactory.newLatLng(latLng));
        return Observable.just(solrotraMarker);
    }
}
