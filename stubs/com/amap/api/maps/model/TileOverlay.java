// Stand-in for the AMap SDK, which no registry serves: a tile overlay kept on an AMap.
package com.amap.api.maps.model;

public final class TileOverlay {

    private final TileOverlayOptions options;
    private boolean visible = true;

    public TileOverlay(TileOverlayOptions options) {
        this.options = options;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }
}
