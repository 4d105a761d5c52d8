/*
 * Hosts IconSelectFragment2 for choosing a symbol and uses no view model. The two static launchers
 * start it for a result from either an Activity or a Fragment, so the given requestCode comes back
 * to that caller's onActivityResult. The Fragment version builds its Intent from the fragment's
 * context.
 */
package com.lanbero.operator.element.marker;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.lanbero.base.BaseFragmentActivity;
import com.lanbero.base.IBaseVM;

public class IconSelectActivity extends BaseFragmentActivity {
    @Override
    public Fragment setFragment() {
        setTitle("选择符号");
        return IconSelectFragment2.newInstance();
    }

    @Override
    public IBaseVM setVM() {
        return null;
    }

    public static void startActivityForResult(Activity activity, int requestCode) {
        activity.startActivityForResult(new Intent(activity, IconSelectActivity.class), requestCode);
    }

   public static void startActivityForResult(Fragment fragment, int requestCode) {
       fragment.startActivityForResult(new Intent(fragment.getContext(), IconSelectActivity.class), requestCode);
    }
}
