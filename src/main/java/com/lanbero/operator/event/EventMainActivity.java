/*
 * Hosts the event home screen. BaseFragmentActivity receives a fresh EventFragment from
 * setFragment, which also keeps it in a field, and startActivity launches the activity with no
 * extras.
 */
package com.lanbero.operator.event;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.lanbero.base.BaseFragmentActivity;
import com.lanbero.base.IBaseVM;

public class EventMainActivity extends BaseFragmentActivity {
    EventFragment eventFragment;
    @Override
    public Fragment setFragment() {
        return eventFragment = EventFragment.newInstance();
    }

    public static void startActivity(Context context){
        context.startActivity(new Intent(context, EventMainActivity.class));
    }

    @Override
    public IBaseVM setVM() {
        return null;
    }
}
