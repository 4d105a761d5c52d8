/*
 * Hosts CreateEventTypeFragment in a BaseFragmentActivity with no activity-level VM. The static
 * startActivity helper launches it from any Context with a plain intent carrying no extras.
 */
package com.lanbero.operator.event;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.lanbero.base.BaseFragmentActivity;
import com.lanbero.base.IBaseVM;

public class CreateEventTypeActivity extends BaseFragmentActivity {
    @Override
    public Fragment setFragment() {
        return CreateEventTypeFragment.newInstance();
    }

    @Override
    public IBaseVM setVM() {
        return null;
    }

    public static void startActivity(Context context) {
        Intent intent = new Intent(context, CreateEventTypeActivity.class);
        context.startActivity(intent);
    }
}
