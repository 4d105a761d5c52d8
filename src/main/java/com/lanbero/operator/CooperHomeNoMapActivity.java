/*
 * Full-screen host for HomePageFragment with no view model. onCreate hides the toolbars and sets
 * status bar mode 1 after the base setup, and startActivity opens it from any Context.
 */
package com.lanbero.operator;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.lanbero.base.BaseFragmentActivity;
import com.lanbero.base.IBaseVM;
import com.lanbero.operator.home.HomePageFragment;

public class CooperHomeNoMapActivity extends BaseFragmentActivity {

    @Override
    public Fragment setFragment() {
        // Returns a new fragment instance each time the base class asks for one.
        return HomePageFragment.newInstance();
    }

    @Override
    public IBaseVM setVM() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        hideTooleBars(true);
        setStatusBarMode(1);
    }

    public static void startActivity(Context context) {
        context.startActivity(new Intent(context, CooperHomeNoMapActivity.class));
    }
}
