/*
 * Hosts the fence event list screen. The base activity asks `setFragment` for its content, which
 * creates the list fragment and keeps a reference to it. The static `startActivity` opens the
 * screen from any Context.
 */
package com.lanbero.operator.event;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.lanbero.base.BaseFragmentActivity;
import com.lanbero.base.IBaseVM;

public class FenceEventListActivity extends BaseFragmentActivity {
    @Override
    public Fragment setFragment() {
        fragment = FenceEventListFragment.newInstance();
        return fragment;
    }

    FenceEventListFragment fragment;

    public static void startActivity(Context context){
        Intent intent = new Intent();
        intent.setClass(context,FenceEventListActivity.class);
        context.startActivity(intent);
    }

    @Override
    public IBaseVM setVM() {
        // There is no activity-level view model; the hosted fragment creates its own.
        return null;
    }
}
