// Stand-in for the AMap SDK, which no registry serves: the source of a tile overlay's tiles.
package com.amap.api.maps.model;

public interface TileProvider {

    Tile getTile(int x, int y, int zoom);

    int getTileWidth();

    int getTileHeight();
}
