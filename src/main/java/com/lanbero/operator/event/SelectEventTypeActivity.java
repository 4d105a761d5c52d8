/*
 * Opens a screen titled "现场动态" that hosts `SelectEventTypeFragment`. The base activity calls
 * `setFragment`, which also sets that title. The static `startActivity` launches the screen from
 * any Context.
 */
package com.lanbero.operator.event;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.lanbero.base.BaseFragmentActivity;
import com.lanbero.base.IBaseVM;

public class SelectEventTypeActivity extends BaseFragmentActivity {
    @Override
    public Fragment setFragment() {
        setTitle("现场动态");
        return SelectEventTypeFragment.newInstance();
    }

    public static void startActivity(Context context){
        Intent intent = new Intent(context,SelectEventTypeActivity.class);
        context.startActivity(intent);
    }

    @Override
    public IBaseVM setVM() {
        // There is no activity-level view model; the hosted fragment supplies the content.
        return null;
    }
}
