// Stand-in for the AMap SDK, which no registry serves: a polyline kept on an AMap; remove() takes it off.
package com.amap.api.maps.model;

import java.util.List;

public final class Polyline {

    private final List<Object> overlays;
    private final PolylineOptions options;
    private boolean visible = true;

    public Polyline(List<Object> overlays, PolylineOptions options) {
        this.overlays = overlays;
        this.options = options;
    }

    public List<LatLng> getPoints() {
        return options.getPoints();
    }

    public int getColor() {
        return options.getColor();
    }

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public void setZIndex(float zIndex) {
        options.zIndex(zIndex);
    }

    public void remove() {
        overlays.remove(this);
    }
}
