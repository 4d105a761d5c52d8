/*
 * Hosts MyDeviceDetailFragment, giving it an empty argument bundle and setting no title.
 */
package com.lanbero.operator.center.device;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import h2.ActivityConfig;
import h2.BaseActivity;

public class MyDeviceDetailActivity extends BaseActivity {
    public static final int DEFAULT_VALUE = 0;
    @Override
    public final Fragment createFragment() {
        int isEdit = MyDeviceDetailFragment.DEFAULT_VALUE;
        // No values are put here, so the fragment's arguments are an empty bundle.
        Bundle bundle = new Bundle();
        MyDeviceDetailFragment manageDeviceFragment = new MyDeviceDetailFragment();
        manageDeviceFragment.setArguments(bundle);
        return manageDeviceFragment;
    }

    @Override
    public final ActivityConfig createConfig() {
        return null;
    }
}
