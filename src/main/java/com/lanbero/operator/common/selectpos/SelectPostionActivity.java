/*
 * Screen that hosts SelectPostionFragment and returns the chosen points to whoever started it. The
 * two static starters launch it for a result from a Fragment or an Activity; on confirm the result
 * is RESULT_OK with a "latlngs" list of LatLng.
 */
package com.lanbero.operator.common.selectpos;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.lanbero.base.BaseFragmentActivity;
import com.lanbero.base.IBaseVM;

public class SelectPostionActivity extends BaseFragmentActivity {
    @Override
    public IBaseVM setVM() {
        // No view model at activity level; the fragment creates its own SelectPositonVM.
        return null;
    }

    @Override
    public Fragment setFragment() {
        return SelectPostionFragment.newInstance();
    }

    /**
     * Started through the Fragment, so the result and requestCode reach that fragment's
     * onActivityResult.
     */
    public static void startActivityForResult(Fragment context, int requestCode) {
        Intent intent = new Intent(context.getContext(), SelectPostionActivity.class);
        context.startActivityForResult(intent, requestCode);
    }

    public static void startActivityForResult(Activity activity, int requestCode) {
        Intent intent = new Intent(activity, SelectPostionActivity.class);
        activity.startActivityForResult(intent, requestCode);
    }
}
