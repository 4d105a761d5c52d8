/*
 * Wraps an AMap instance with location tracking, single info-window selection, shape drawing and
 * base-map switching for subclasses to build on. setAMap must run first: it stores the map,
 * installs the location, marker and map click listeners, then calls the afterSetAMap hook, and
 * every draw and style method works on that stored map. Each location fix updates lat and lng and
 * then calls onLocationChanged, so getLatLng returns null and moveToMyLocation does nothing until
 * the first fix arrives. The value-object overloads of the draw methods unpack their object and
 * delegate to the explicit-parameter versions.
 */
package com.lanbero.operator.common.map;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.location.Location;
import android.text.TextUtils;

import com.lanbero.operator.R;
import com.lanbero.operator.center.offlinepolygon.OfflinePolygonTileProvider;
import com.lanbero.operator.common.MyApplication;
import com.lanbero.operator.common.MyBitMapUtil;
import com.lanbero.operator.common.utils.BaseMapUtil;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.Circle;
import com.amap.api.maps.model.CircleOptions;
import com.amap.api.maps.model.CustomMapStyleOptions;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.model.Polygon;
import com.amap.api.maps.model.PolygonOptions;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;
import com.amap.api.maps.model.TileOverlay;
import com.amap.api.maps.model.TileOverlayOptions;

import java.util.List;

public class BaseMapVM implements IBaseMapVM {
    /**
     * Boxed so that null can mean no location fix yet; the location listener sets both together.
     */
    protected Double lat;
    protected Double lng;
    protected AMap aMap;
    protected TileOverlay tileOverlay;
    /**
     * Marker whose info window was opened last, so opening another one first hides this one and at
     * most one window stays open through these paths.
     */
    protected Marker lastSelectedMarker;

    @Override
    public LatLng getLatLng() {
        if (lat != null && lng != null) {
            return new LatLng(lat, lng);
        }
        return null;
    }

    /**
     * Selects a marker the same way the marker click listener does: it hides the previous info
     * window, then opens this one. A null marker is ignored and leaves the selection unchanged.
     */
    protected void perferomMarkerClick(Marker marker) {
        if (marker == null) {
            return;
        }
        if (lastSelectedMarker != null) {
            lastSelectedMarker.hideInfoWindow();
        }
        lastSelectedMarker = marker;
        lastSelectedMarker.showInfoWindow();
    }

    @Override
    public void onCreate() {

    }

    @Override
    public void onDestory() {

    }

    @Override
    public void setAMap(AMap map) {
        // map must be non-null, because the listener calls below use it right away.
        this.aMap = map;

        aMap.setOnMyLocationChangeListener(new AMap.OnMyLocationChangeListener() {
            @Override
            public void onMyLocationChange(Location location) {
                // Both coordinates are written before the hook, so an onLocationChanged override
                // sees the new pair.
                lat = location.getLatitude();
                lng = location.getLongitude();
                onLocationChanged();
            }
        });

        aMap.setOnMarkerClickListener(new AMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                if (lastSelectedMarker != null) {
                    lastSelectedMarker.hideInfoWindow();
                }
                lastSelectedMarker = marker;
                lastSelectedMarker.showInfoWindow();
                // Returning true marks the click as consumed by this listener.
                return true;
            }
        });

        aMap.setOnMapClickListener(new AMap.OnMapClickListener() {
            @Override
            public void onMapClick(LatLng latLng) {
                // Only hides the window; lastSelectedMarker keeps its reference, so a later marker
                // click simply hides it again.
                if (lastSelectedMarker != null) {
                    lastSelectedMarker.hideInfoWindow();
                }
            }
        });

        // Called last, so overrides can already use aMap and rely on the listeners being
        // installed.
        afterSetAMap();
    }

    protected void afterSetAMap() {

    }

    /**
     * Hook run after each location update; empty in this class.
     */
    protected void onLocationChanged() {

    }


    /**
     * Built once, lazily, by the first showMyLocation(true).
     */
    MyLocationStyle myLocationStyle;

    private void initMyLocation() {
        myLocationStyle = new MyLocationStyle();
        // Follows each fix and rotates the icon with the heading without re-centring the camera.
        myLocationStyle.myLocationType(MyLocationStyle.LOCATION_TYPE_LOCATION_ROTATE_NO_CENTER);
        // Location update interval in milliseconds, so one fix every three seconds.
        myLocationStyle.interval(3000);
        // If the drawable cannot be turned into a bitmap descriptor, the catch skips only the
        // custom icon and the rest of the style still applies.
        try {
            Bitmap bt = MyBitMapUtil.getBitmapFromDrawable(
                    MyApplication.getInstance().getApplicationContext(), R.drawable.marker_my_position);
            myLocationStyle.myLocationIcon(BitmapDescriptorFactory.fromBitmap(bt));
        } catch (IllegalArgumentException ex) {

        }
        // Transparent stroke and fill hide the accuracy circle around the position.
        myLocationStyle.strokeColor(Color.TRANSPARENT);
        myLocationStyle.radiusFillColor(Color.TRANSPARENT);
        aMap.setMyLocationStyle(myLocationStyle);
    }


    @Override
    public void showMyLocation(boolean isShow) {
        // The style is built only when showing, so turning the location off first never creates
        // it.
        if (isShow && myLocationStyle == null) {
            initMyLocation();
        }
        aMap.setMyLocationEnabled(isShow);
    }

    @Override
    public void moveToMyLocation() {
        // Does nothing before setAMap or before the first fix; newLatLng pans the camera without
        // changing the zoom.
        if (aMap != null && lat != null && lng != null) {
            LatLng latLng = new LatLng(lat, lng);
            aMap.animateCamera(CameraUpdateFactory.newLatLng(latLng));
        }
    }

    @Override
    public Marker drawMarker(LatLng center, BitmapDescriptor icon, String text, float zIndex) {
        MarkerOptions markerOptions = new MarkerOptions();
        markerOptions.position(center);
        // A null icon keeps the SDK's default marker image, and null or empty text sets no
        // snippet.
        if (icon != null) {
            markerOptions.icon(icon);
        }
        if (!TextUtils.isEmpty(text)) {
            markerOptions.snippet(text);
        }
        // Markers with a higher zIndex are drawn above those with a lower one.
        markerOptions.zIndex(zIndex);

        return aMap.addMarker(markerOptions);
    }

    public Marker drawMarker(LatLng center, BitmapDescriptor icon, String text, float zIndex, float angle) {
        MarkerOptions markerOptions = new MarkerOptions();
        markerOptions.position(center);
        if (icon != null) {
            markerOptions.icon(icon);
        }
        if (!TextUtils.isEmpty(text)) {
            markerOptions.snippet(text);
        }
        markerOptions.zIndex(zIndex);
        // This is the only difference from the four-argument overload: the marker image is rotated
        // by angle degrees.
        markerOptions.rotateAngle(angle);
        return aMap.addMarker(markerOptions);
    }

    @Override
    public Marker drawMarker(AMapMarkerVO vo) {
        return drawMarker(vo.getLatLng(),
                vo.getIcon(), vo.getText(), vo.getzIndex());
    }

    public Marker drawMarker(AMapMarkerVO vo, float angle) {
        return drawMarker(vo.getLatLng(),
                vo.getIcon(), vo.getText(), vo.getzIndex(), angle);
    }

    @Override
    public Polyline drawLine(AMapPolylineVO vo) {
        PolylineOptions options = new PolylineOptions();
        // Points are joined in list order; width, colour and zIndex come from the value object.
        options.addAll(vo.getLatLngs());
        options.width(vo.getStrokeWidth());
        options.color(vo.getStokeColor());
        options.zIndex(vo.getzIndex());
        return aMap.addPolyline(options);
    }

    @Override
    public Polygon drawPolygon(List<LatLng> pathLoop, int stokeColor, float strokeWidth, int fillColor, float zIndex) {
        PolygonOptions p = new PolygonOptions();
        // Vertices are joined in list order.
        p.addAll(pathLoop);
        p.strokeWidth(strokeWidth);
        p.strokeColor(stokeColor);
        p.fillColor(fillColor);
        p.zIndex(zIndex);
        return aMap.addPolygon(p);
    }

    @Override
    public Polygon drawPolygon(AMapPolygonVO vo) {
        return drawPolygon(vo.getLatLngs(), vo.getStokeColor(), vo.getStrokeWidth(), vo.getFillColor(), vo.getzIndex());
    }

    @Override
    public Circle drawCircle(LatLng center, double radius, int stokeColor, float strokeWidth, int fillColor, float zIndex) {
        CircleOptions option = new CircleOptions();
        // The radius is in metres, as AMap circles use.
        option.center(center).radius(radius).strokeColor(stokeColor).strokeWidth(strokeWidth).fillColor(fillColor).zIndex(zIndex);
        return aMap.addCircle(option);
    }

    @Override
    public Circle drawCircle(AMapCircleVO vo) {
        return drawCircle(vo.getCenter(), vo.getRadius(), vo.getStokeColor(), vo.getStrokeWidth(),
                vo.getFillColor(), vo.getzIndex());
    }

    @Override
    public void selectBaseMap(BaseMapType type) {
        // Each branch sets the visibility of the offline tile overlay and the custom style flag;
        // only Satellite shows the overlay.
        switch (type) {
            case White:
                showTileOverlay(false);
                // White keeps the current map type and paints it with the style data and extra
                // data loaded by BaseMapUtil.
                aMap.setCustomMapStyle(new CustomMapStyleOptions()
                        .setEnable(true)
                        .setStyleData(BaseMapUtil.getWhiteBaseMapStyleData(
                                MyApplication.getInstance().getApplicationContext()))
                        .setStyleExtraData(BaseMapUtil.getWhiteBaseMapStyleExtralData(
                                MyApplication.getInstance().getApplicationContext())));
                break;
            case Satellite:
                // Satellite lays the offline polygon tiles over the satellite imagery and turns
                // the custom style off.
                showTileOverlay(true);
                aMap.setCustomMapStyle(new CustomMapStyleOptions().setEnable(false));
                aMap.setMapType(AMap.MAP_TYPE_SATELLITE);
                break;
            // Any other type falls back to the normal map with no overlay and no custom style.
            default:
                showTileOverlay(false);
                aMap.setCustomMapStyle(new CustomMapStyleOptions().setEnable(false));
                aMap.setMapType(AMap.MAP_TYPE_NORMAL);
                break;
        }
    }

    /**
     * Creates the tile overlay on the first true and only toggles its visibility afterwards, so
     * one overlay is reused; false before it exists does nothing.
     */
    protected void showTileOverlay(boolean state) {
        if (state) {
            if (tileOverlay == null) {
                tileOverlay = aMap.addTileOverlay(new TileOverlayOptions()
                        .tileProvider(new OfflinePolygonTileProvider()));
            } else {
                tileOverlay.setVisible(state);
            }
        } else {
            if (tileOverlay != null) {
                tileOverlay.setVisible(state);
            }
        }
    }

    /**
     * Does nothing in this base class.
     */
    @Override
    public void moveToDefaultPosition() {
    }
}
