/*
 * Hosts the offline imagery screen: the base activity shows the fragment from setFragment, and
 * startActivity opens the screen from a given Context.
 */
package com.lanbero.operator.center.offlinepolygon;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.lanbero.base.BaseFragmentActivity;
import com.lanbero.base.IBaseVM;

public class OfflinePolygonActivity extends BaseFragmentActivity {
    @Override
    public Fragment setFragment() {
        return OfflinePolygonFragment.newInstance();
    }

    @Override
    public IBaseVM setVM() {
        // No activity-level view model; the fragment creates its own OfflinePolygonVM in its
        // setVM.
        return null;
    }


    public static void startActivity(Context context){
        Intent intent = new Intent(context,OfflinePolygonActivity.class);
        context.startActivity(intent);
    }
}
