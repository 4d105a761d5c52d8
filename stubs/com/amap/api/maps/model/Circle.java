// Stand-in for the AMap SDK, which no registry serves: a circle kept on an AMap.
package com.amap.api.maps.model;

public final class Circle {

    private final CircleOptions options;

    public Circle(CircleOptions options) {
        this.options = options;
    }
}
