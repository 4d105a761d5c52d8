/*
 * Hosts SelectMarkerTypeFragment under the title "新增标记". The base activity asks setFragment for
 * its content, and setVM returns null, so no view model is attached.
 */
package com.lanbero.operator.element.marker;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.lanbero.base.BaseFragmentActivity;
import com.lanbero.base.IBaseVM;

public class SelectMarkerTypeActivity extends BaseFragmentActivity {

    @Override
    public Fragment setFragment() {
        setTitle("新增标记");
        return SelectMarkerTypeFragment.newInstance();
    }

    public static void startActivity(Context context) {
        context.startActivity(new Intent(context, SelectMarkerTypeActivity.class));
    }

    @Override
    public IBaseVM setVM() {
        return null;
    }

}
