/*
 * Tests the position picker under MyApplication. In the first test, a caller starts
 * SelectPostionActivity for a result, GPS fixes move the map, a marker tap after each fix adds a
 * point, and confirm returns the points to the caller. In the second, a base-map side bar built as
 * the map screens build it switches the map type, the custom style and a tile overlay through the
 * fragment's view-model. Fixes are fed with TestHost.fix and compared after GPSUtil.gpsToAmap,
 * since the map works in converted coordinates.
 */
package com.lanbero.operator.common.selectpos;

import static com.lanbero.operator.TestHost.fix;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.location.LocationManager;
import android.os.Looper;
import android.view.ViewGroup;

import androidx.test.core.app.ApplicationProvider;

import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.TileOverlay;
import com.lanbero.operator.R;
import com.lanbero.operator.common.MyApplication;
import com.lanbero.operator.common.map.BaseMapType;
import com.lanbero.operator.common.map.sidebar.SelectBaseMapAdapter;
import com.lanbero.operator.common.map.sidebar.SelectBaseMapVO;
import com.lanbero.operator.common.map.sidebar2.Apartment;
import com.lanbero.operator.common.map.sidebar2.ApartmentFactory;
import com.lanbero.operator.common.map.sidebar2.MapSideBarManager2;
import com.lanbero.operator.common.utils.GPSUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = MyApplication.class)
public class SelectPostionActivityTest {

    private final Application app = ApplicationProvider.getApplicationContext();

    @Test
    public void pickedPositionsGoBackToTheCaller() {
        // The host's part: location permission and a GPS provider that gives fixes.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager locationManager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        // The GPS provider is enabled so that fix() below has a provider to report on.
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);

        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        // 7 is only a request code; it must come back on the started intent.
        SelectPostionActivity.startActivityForResult(caller, 7);
        ShadowActivity.IntentForResult started = shadowOf(caller).getNextStartedActivityForResult();
        assertEquals(7, started.requestCode);
        // Opened from the captured intent, as the system would start it.
        SelectPostionActivity activity = Robolectric.buildActivity(SelectPostionActivity.class, started.intent).setup().get();
        AMap map = ((MapView) activity.findViewById(R.id.amap)).getMap();
        // The screen opens at zoom 16.
        assertEquals(16f, map.getZoom(), 0f);

        // A GPS fix moves the camera to its converted position, so 23.1064, 113.3245 is compared
        // after gpsToAmap, not raw.
        fix(locationManager, 23.1064, 113.3245);
        LatLng first = GPSUtil.gpsToAmap(23.1064, 113.3245);
        assertEquals(first.latitude, map.getCameraTarget().latitude, 1e-9);
        // First marker tap, while the camera sits at the first fix.
        activity.findViewById(R.id.iv_marker).performClick();
        fix(locationManager, 23.1102, 113.3301);
        // Second tap, after the second fix; confirm then finishes with both points.
        activity.findViewById(R.id.iv_marker).performClick();
        activity.findViewById(R.id.iv_confirm).performClick();

        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // The points come back under "latlngs" in tap order.
        ArrayList<LatLng> latLngs = shadowOf(activity).getResultIntent().getParcelableArrayListExtra("latlngs");
        LatLng second = GPSUtil.gpsToAmap(23.1102, 113.3301);
        assertEquals(2, latLngs.size());
        assertEquals(first.latitude, latLngs.get(0).latitude, 1e-9);
        assertEquals(first.longitude, latLngs.get(0).longitude, 1e-9);
        assertEquals(second.latitude, latLngs.get(1).latitude, 1e-9);
        assertEquals(second.longitude, latLngs.get(1).longitude, 1e-9);
    }

    @Test
    public void baseMapSideBarSwitchesTheMap() throws Exception {
        // Started without a caller intent, only for its map and fragment.
        SelectPostionActivity activity = Robolectric.buildActivity(SelectPostionActivity.class).setup().get();
        SelectPostionFragment fragment = (SelectPostionFragment) activity.getSupportFragmentManager().getFragments().get(0);
        AMap map = ((MapView) activity.findViewById(R.id.amap)).getMap();

        // The host's part, as the map screens do it: a base map section in a side bar, whose
        // choice goes to the map's view-model.
        MapSideBarManager2 sideBar = new MapSideBarManager2(activity);
        // The side bar's base-map section gets a list whose adapter holds three entries: Normal,
        // Satellite and White.
        Apartment apartment = sideBar.addApartment(ApartmentFactory.createBaseMapApartment(activity));
        SelectBaseMapAdapter adapter = new SelectBaseMapAdapter(activity);
        adapter.onRefreshData(new ArrayList<>(Arrays.asList(new SelectBaseMapVO(BaseMapType.Normal),
                new SelectBaseMapVO(BaseMapType.Satellite), new SelectBaseMapVO(BaseMapType.White))));
        // The chosen entry's index goes to the fragment's view-model, which drives the map.
        adapter.setOnCheckChangedListener(vo -> fragment.vm.selectBaseMap(vo.index));
        apartment.recyclerView.setAdapter(adapter);
        ((ViewGroup) activity.findViewById(android.R.id.content)).addView(sideBar.getRootView());
        // Lets the list lay out its three rows so getChildAt finds them.
        shadowOf(Looper.getMainLooper()).idle();

        // Row 1, Satellite: satellite map type and the tile overlay shown.
        apartment.recyclerView.getChildAt(1).performClick();
        assertEquals(AMap.MAP_TYPE_SATELLITE, map.getMapType());
        assertTrue(tileOverlay(map).isVisible());

        // Row 2, White: custom style enabled and the tile overlay hidden.
        apartment.recyclerView.getChildAt(2).performClick();
        assertTrue(map.getCustomMapStyleOptions().isEnable());
        assertFalse(tileOverlay(map).isVisible());

        // Back to Normal: normal type, custom style off, tile overlay still hidden.
        apartment.recyclerView.getChildAt(0).performClick();
        assertEquals(AMap.MAP_TYPE_NORMAL, map.getMapType());
        assertFalse(map.getCustomMapStyleOptions().isEnable());
        assertFalse(tileOverlay(map).isVisible());
    }

    /**
     * Fails unless the map carries exactly one tile overlay, so every check above looks at the
     * same overlay.
     */
    private static TileOverlay tileOverlay(AMap map) {
        List<TileOverlay> found = new ArrayList<>();
        for (Object overlay : map.getOverlays()) {
            if (overlay instanceof TileOverlay) {
                found.add((TileOverlay) overlay);
            }
        }
        assertEquals(1, found.size());
        return found.get(0);
    }
}
