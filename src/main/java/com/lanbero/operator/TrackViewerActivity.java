/*
 * Opens a screen hosting TrackFragment for one user over a time range. launch stores userId,
 * startTime and endTime as intent extras, and createFragment reads them back and copies them into
 * a fresh argument bundle for the fragment. The extra keys must match between the two methods, or
 * the fragment gets the defaults.
 */
package com.lanbero.operator;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import h2.ActivityConfig;
import h2.BaseActivity;
import h2.HostContext;

import i3.TrackFragment;

public class TrackViewerActivity extends BaseActivity {

    public static void launch(HostContext ctx, int userId, long startTime, long endTime) {
        Intent intent = new Intent(ctx, TrackViewerActivity.class);
        intent.putExtra("userId", userId);
        intent.putExtra("startTime", startTime);
        intent.putExtra("endTime", endTime);
        ctx.startActivity(intent);
    }

    @Override
    public final Fragment createFragment() {
        setTitleText("查看轨迹");
        // Missing extras fall back to 0, so an activity started without launch asks for user 0
        // over the range 0 to 0.
        int userId = getIntent().getIntExtra("userId", 0);
        long startTime = getIntent().getLongExtra("startTime", 0L);
        long endTime = getIntent().getLongExtra("endTime", 0L);
        int defaultValue = TrackFragment.DEFAULT_VALUE;
        // A new bundle is built instead of reusing the intent extras, so only these three values
        // reach the fragment.
        Bundle bundle = new Bundle();
        bundle.putInt("userId", userId);
        bundle.putLong("startTime", startTime);
        bundle.putLong("endTime", endTime);
        Fragment fragment = new TrackFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public final ActivityConfig createConfig() {
        return null;
    }
}
