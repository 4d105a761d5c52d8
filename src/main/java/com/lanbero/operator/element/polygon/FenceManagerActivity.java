/*
 * Opens the fence management screen by hosting FenceManagerFragment as the single fragment of a
 * BaseFragmentActivity, with no view model of its own.
 */
package com.lanbero.operator.element.polygon;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.lanbero.base.BaseFragmentActivity;
import com.lanbero.base.IBaseVM;

public class FenceManagerActivity extends BaseFragmentActivity {

    FenceManagerFragment fenceManagerFragment;

    @Override
    public IBaseVM setVM() {
        return null;
    }

    @Override
    public Fragment setFragment() {
        // The fragment is created here and kept in a field as well as being returned to the base
        // class.
        fenceManagerFragment = FenceManagerFragment.newInstance();
        return fenceManagerFragment;
    }

    public static void startActivity(Context context) {
        // The explicit intent carries no extras.
        Intent intent = new Intent();
        intent.setClass(context, FenceManagerActivity.class);
        context.startActivity(intent);
    }
}
