// Stand-in for the AMap SDK, which no registry serves: its offline map download screen. The
// stand-in map has no map data to download, so the screen only says whose feature it is.
package com.amap.api.maps.offlinemap;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

public class OfflineMapActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        text.setGravity(Gravity.CENTER);
        text.setText("离线地图由地图SDK提供");
        setContentView(text);
    }
}
