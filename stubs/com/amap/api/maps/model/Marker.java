// Stand-in for the AMap SDK, which no registry serves: a marker kept on an AMap; remove() takes it off.
package com.amap.api.maps.model;

import java.util.List;

public final class Marker {

    private final List<Object> overlays;
    private MarkerOptions options;
    private Object object;
    private boolean visible = true;
    private boolean removed;
    private boolean infoWindowShown;

    public Marker(List<Object> overlays, MarkerOptions options) {
        this.overlays = overlays;
        this.options = options;
    }

    public Object getObject() {
        return object;
    }

    public void setObject(Object object) {
        this.object = object;
    }

    public MarkerOptions getOptions() {
        return options;
    }

    public void setMarkerOptions(MarkerOptions options) {
        this.options = options;
    }

    public LatLng getPosition() {
        return options.getPosition();
    }

    public void setPosition(LatLng position) {
        options.position(position);
    }

    public void setSnippet(String snippet) {
        options.snippet(snippet);
    }

    public void setZIndex(float zIndex) {
        options.zIndex(zIndex);
    }

    /**
     * Only sets the flag here, whereas the SDK also draws the marker's info window on the map.
     */
    public void showInfoWindow() {
        infoWindowShown = true;
    }

    public void hideInfoWindow() {
        infoWindowShown = false;
    }

    public boolean isInfoWindowShown() {
        return infoWindowShown;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public boolean isRemoved() {
        return removed;
    }

    public void remove() {
        removed = true;
        overlays.remove(this);
    }
}
