// Stand-in for the AMap SDK, which no registry serves: the map view. A plain View that draws
// nothing; it holds the AMap and passes the host's lifecycle on to it.
package com.amap.api.maps;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;

import com.amap.api.maps.model.BitmapDescriptorFactory;

public class MapView extends View {

    private final AMap map;

    public MapView(Context context) {
        this(context, null);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        BitmapDescriptorFactory.init(context);
        map = new AMap(context.getApplicationContext());
    }

    public AMap getMap() {
        return map;
    }

    public void onCreate(Bundle savedInstanceState) {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
        map.onDestroy();
    }

    public void onLowMemory() {
    }

    public void onSaveInstanceState(Bundle outState) {
    }
}
