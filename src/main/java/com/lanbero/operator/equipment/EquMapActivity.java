/*
 * Entry activity for the device map. It hosts a new EquMapFragment as its only fragment, and
 * startActivity opens it from any Context with an explicit Intent.
 */
package com.lanbero.operator.equipment;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.lanbero.base.BaseFragmentActivity;
import com.lanbero.base.IBaseVM;

/**
 * 设备地图入口界面
 */
public class EquMapActivity extends BaseFragmentActivity {

    @Override
    public Fragment setFragment() {
        return EquMapFragment.newInstance();
    }

    public static void startActivity(Context context) {
        context.startActivity(new Intent(context, EquMapActivity.class));
    }

    @Override
    public IBaseVM setVM() {
        return null;
    }
}
