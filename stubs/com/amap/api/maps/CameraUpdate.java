// Stand-in for the AMap SDK, which no registry serves: one camera change, applied by AMap.moveCamera/animateCamera.
package com.amap.api.maps;

import com.amap.api.maps.model.LatLng;

public final class CameraUpdate {

    // target: the new centre, or null to keep it; zoom: the new zoom, or NaN to keep it;
    // zoomDelta: added to the zoom.
    final LatLng target;
    final float zoom;
    final float zoomDelta;

    CameraUpdate(LatLng target, float zoom, float zoomDelta) {
        this.target = target;
        this.zoom = zoom;
        this.zoomDelta = zoomDelta;
    }
}
