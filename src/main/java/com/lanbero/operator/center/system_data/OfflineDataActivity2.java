/*
 * Hosts the offline-data screen: the base activity gets a fresh OfflineDataFragment and no view
 * model, and startActivity opens it from a Context with a plain explicit Intent.
 */
package com.lanbero.operator.center.system_data;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.lanbero.base.BaseFragmentActivity;
import com.lanbero.base.IBaseVM;

public class OfflineDataActivity2 extends BaseFragmentActivity {
    @Override
    public Fragment setFragment() {
        return OfflineDataFragment.newInstance();
    }

    public static void startActivity(Context context) {
        context.startActivity(new Intent(context, OfflineDataActivity2.class));
    }

    @Override
    public IBaseVM setVM() {
        return null;
    }
}
