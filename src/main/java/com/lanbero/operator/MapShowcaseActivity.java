/*
 * Opens a screen hosting MapFragment for a given point. launch packs the coordinates into the
 * intent extras, and createFragment later forwards those same extras to the fragment, so the keys
 * written in launch are the ones the fragment receives.
 */
package com.lanbero.operator;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import h2.ActivityConfig;
import h2.BaseActivity;

import i3.MapFragment;

public class MapShowcaseActivity extends BaseActivity {

    public static final int DEFAULT_VALUE = 0;
    public static void launch(Context ctx,double lat,double lng) {

        Bundle bundle = new Bundle();
        bundle.putInt("type", 1);
        bundle.putDouble("lat", lat);
        bundle.putDouble("lng", lng);

        Intent intent = new Intent(ctx, MapShowcaseActivity.class);
        intent.putExtras(bundle);

        ctx.startActivity(intent);
    }

    @Override
    public final Fragment createFragment() {
        setTitleText("地图数据");
        Fragment map = new MapFragment();
        // The whole extras bundle is passed on, so "type", "lat" and "lng" from launch reach the
        // fragment unchanged.
        map.setArguments(getIntent().getExtras());
        return map;
    }

    @Override
    public final ActivityConfig createConfig() {
        return null;
    }

}
