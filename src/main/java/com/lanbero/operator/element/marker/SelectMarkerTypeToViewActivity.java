/*
 * Hosts SelectMarkerTypeToViewFragment under the title "查看标记". startActivity launches it from the
 * given Context, and setVM returns null, so no view model is attached.
 */
package com.lanbero.operator.element.marker;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.lanbero.base.BaseFragmentActivity;
import com.lanbero.base.IBaseVM;

public class SelectMarkerTypeToViewActivity extends BaseFragmentActivity {

    @Override
    public Fragment setFragment() {
        setTitle("查看标记");
        return SelectMarkerTypeToViewFragment.newInstance();
    }

    public static void startActivity(Context context) {
        context.startActivity(new Intent(context, SelectMarkerTypeToViewActivity.class));
    }

    @Override
    public IBaseVM setVM() {
        return null;
    }
}
