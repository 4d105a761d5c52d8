// Stand-in for the AMap SDK, which no registry serves: keeps its fences, follows the position from
// Android's LocationManager (turned into the map's GCJ-02 coordinates) and, when a position enters
// or leaves a fence, sends the broadcast set by createPendingIntent with the fence's details.
package com.amap.api.fence;

import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;
import android.os.Parcel;

import com.amap.api.location.DPoint;
import com.amap.api.maps.CoordinateConverter;
import com.amap.api.maps.model.LatLng;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Keeps its fences in a copy-on-write list and starts updates from the GPS and network providers
 * with the first fence. It converts each position to GCJ-02 and sets every fence's status, then
 * broadcasts a changed status as the activate action allows.
 */
public class GeoFenceClient {

    public static final int GEOFENCE_IN = 1;
    public static final int GEOFENCE_OUT = 2;
    public static final int GEOFENCE_STAYED = 4;

    private static int nextFenceId = 1;

    private final Context context;
    private final List<GeoFence> fences = new CopyOnWriteArrayList<>();
    private int activateAction = GEOFENCE_IN;
    private GeoFenceListener listener;
    private String action;
    private boolean locating;

    private final LocationListener locationListener = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            onPosition(location);
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }

        @Override
        public void onProviderEnabled(String provider) {
        }

        @Override
        public void onProviderDisabled(String provider) {
        }
    };

    public GeoFenceClient(Context context) {
        this.context = context.getApplicationContext();
    }

    public void setActivateAction(int action) {
        this.activateAction = action;
    }

    public void setGeoFenceListener(GeoFenceListener listener) {
        this.listener = listener;
    }

    public void createPendingIntent(String action) {
        this.action = action;
    }

    public void addGeoFence(List<DPoint> points, String customId) {
        add(new GeoFence(newFenceId(), customId, GeoFence.TYPE_POLYGON, new ArrayList<>(points), null, 0), customId);
    }

    public void addGeoFence(DPoint center, float radius, String customId) {
        add(new GeoFence(newFenceId(), customId, GeoFence.TYPE_ROUND, null, center, radius), customId);
    }

    public void removeGeoFence() {
        fences.clear();
        if (locating) {
            ((LocationManager) context.getSystemService(Context.LOCATION_SERVICE)).removeUpdates(locationListener);
            locating = false;
        }
    }

    public List<GeoFence> getAllGeoFence() {
        return new ArrayList<>(fences);
    }

    private static synchronized String newFenceId() {
        return String.valueOf(nextFenceId++);
    }

    private void add(GeoFence fence, String customId) {
        fences.add(fence);
        startLocation();
        if (listener != null) {
            // Every add is reported at once with error code 0, so a listener here never sees a
            // failed add, as it can with the library.
            listener.onGeoFenceCreateFinished(Collections.singletonList(fence), 0, customId);
        }
    }

    // Without a location permission the providers refuse; the fences then never trigger.
    private void startLocation() {
        if (locating) {
            return;
        }
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        List<String> providers = manager.getAllProviders();
        for (String provider : new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
            if (providers.contains(provider)) {
                try {
                    manager.requestLocationUpdates(provider, 2000, 0, locationListener, Looper.getMainLooper());
                    locating = true;
                } catch (SecurityException e) {
                    return;
                }
            }
        }
    }

    // The receiver gets the fence as it was at this position, as a parcelled copy.
    private static GeoFence copyOf(GeoFence fence) {
        Parcel parcel = Parcel.obtain();
        try {
            fence.writeToParcel(parcel, 0);
            parcel.setDataPosition(0);
            return GeoFence.CREATOR.createFromParcel(parcel);
        } finally {
            parcel.recycle();
        }
    }

    private void onPosition(Location location) {
        LatLng gcj = new CoordinateConverter(context).from(CoordinateConverter.CoordType.GPS)
                .coord(new LatLng(location.getLatitude(), location.getLongitude())).convert();
        DPoint position = new DPoint(gcj.latitude, gcj.longitude);
        for (GeoFence fence : fences) {
            int status = fence.contains(position) ? GeoFence.STATUS_IN : GeoFence.STATUS_OUT;
            int previous = fence.status;
            fence.status = status;
            fence.currentLocation = position;
            if (status == previous) {
                continue;
            }
            // A fence that turns inside sends an enter event even when its earlier status was
            // unknown, as with the first position. A leave event needs an earlier inside status.
            // The GEOFENCE_STAYED bit is never acted on in this stub, though the library can
            // report a stay in a fence.
            boolean entered = status == GeoFence.STATUS_IN && (activateAction & GEOFENCE_IN) != 0;
            boolean left = status == GeoFence.STATUS_OUT && previous == GeoFence.STATUS_IN
                    && (activateAction & GEOFENCE_OUT) != 0;
            if ((entered || left) && action != null) {
                Intent intent = new Intent(action);
                intent.setPackage(context.getPackageName());
                intent.putExtra("event", status);
                intent.putExtra("customId", fence.getCustomId());
                intent.putExtra("fenceid", fence.getFenceId());
                intent.putExtra("fence", copyOf(fence));
                context.sendBroadcast(intent);
            }
        }
    }
}
