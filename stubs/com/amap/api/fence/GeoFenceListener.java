// Stand-in for the AMap SDK, which no registry serves: told when fences have been added.
package com.amap.api.fence;

import java.util.List;

public interface GeoFenceListener {

    void onGeoFenceCreateFinished(List<GeoFence> geoFenceList, int errorCode, String customId);
}
