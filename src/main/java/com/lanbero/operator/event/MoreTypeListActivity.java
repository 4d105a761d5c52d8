/*
 * Opens a screen titled "事件类型" that hosts `EventTypeListFragment`. The base activity calls
 * `setFragment`, which also sets that title. The static `startActivity` launches the screen from
 * any Context.
 */
package com.lanbero.operator.event;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.lanbero.base.BaseFragmentActivity;
import com.lanbero.base.IBaseVM;

public class MoreTypeListActivity extends BaseFragmentActivity {
    @Override
    public Fragment setFragment() {
        setTitle("事件类型");
        return EventTypeListFragment.newInstance();
    }

    public static void startActivity(Context context){
        Intent intent = new Intent(context,MoreTypeListActivity.class);
        context.startActivity(intent);
    }

    @Override
    public IBaseVM setVM() {
        // There is no activity-level view model; the hosted fragment supplies the content.
        return null;
    }
}
