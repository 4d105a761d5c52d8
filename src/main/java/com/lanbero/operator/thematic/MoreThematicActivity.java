/*
 * Hosts the thematic list screen. The base activity takes its fragment from setFragment and its
 * view model from setVM, which here supplies none, and startActivity opens the screen from any
 * Context.
 */
package com.lanbero.operator.thematic;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.lanbero.base.BaseFragmentActivity;
import com.lanbero.base.IBaseVM;

public class MoreThematicActivity extends BaseFragmentActivity {

    @Override
    public Fragment setFragment() {
        setTitle("专题");
        return ThematicListFragment.newInstance();
    }

    @Override
    public IBaseVM setVM() {
        return null;
    }


    public static void startActivity(Context context) {
        context.startActivity(new Intent(context, MoreThematicActivity.class));
    }

}
