// Stand-in for the AMap SDK, which no registry serves: a polygon kept on an AMap; remove() takes it off.
package com.amap.api.maps.model;

import java.util.List;

public final class Polygon {

    private final List<Object> overlays;
    private final PolygonOptions options;
    private boolean visible = true;

    public Polygon(List<Object> overlays, PolygonOptions options) {
        this.overlays = overlays;
        this.options = options;
    }

    public List<LatLng> getPoints() {
        return options.getPoints();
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
