/*
 * Hosts ManageDeviceFragment under a device-management title, selects tab 0, and gives the
 * fragment an empty argument bundle.
 */
package com.lanbero.operator.center.device;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import h2.ActivityConfig;
import h2.BaseActivity;

public class ManageDeviceActivity extends BaseActivity {
    public static final int DEFAULT_VALUE = 0;
    @Override
    public final Fragment createFragment() {
        setTitleText("设备管理");
        setSelectedTab(DEFAULT_VALUE);
        int isEdit = ManageDeviceFragment.DEFAULT_VALUE;
        // The bundle stays empty, so the fragment sees no arguments beyond an empty bundle.
        Bundle bundle = new Bundle();
        ManageDeviceFragment manageDeviceFragment = new ManageDeviceFragment();
        manageDeviceFragment.setArguments(bundle);
        return manageDeviceFragment;
    }

    @Override
    public final ActivityConfig createConfig() {
        return null;
    }
}
