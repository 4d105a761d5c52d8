/*
 * Shows the full app list by hosting a MoreAppListFragment under the more-apps title;
 * startActivity opens it from any Context.
 */
package com.lanbero.operator.app;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.lanbero.base.BaseFragmentActivity;
import com.lanbero.base.IBaseVM;
import com.lanbero.operator.R;

public class AppListActivity extends BaseFragmentActivity {

    MoreAppListFragment fragment;

    @Override
    public Fragment setFragment() {
        // The title is set at the point where the base activity asks for the fragment.
        setTitle(getString(R.string.app_more_app_title));
        fragment = MoreAppListFragment.newInstance();
        return fragment;
    }

    public static void startActivity(Context context) {
        Intent intent = new Intent(context,AppListActivity.class);
        context.startActivity(intent);
    }

    @Override
    public IBaseVM setVM() {
        return null;
    }
}
