/*
 * Single-fragment screen that shows the polygon type list fragment, created through its
 * no-argument newInstance, and sets its own title while doing so.
 */
package com.lanbero.operator.element.polygon;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.lanbero.base.BaseFragmentActivity;
import com.lanbero.base.IBaseVM;

public class MorePolygonTypeActivity extends BaseFragmentActivity {
    @Override
    public Fragment setFragment() {
        setTitle("区域类型");
        return PolygonTyperListFragment2.newInstance();
    }

    @Override
    public IBaseVM setVM() {
        return null;
    }

    /**
     * Starts the screen with a plain Intent carrying no extras.
     */
    public static void startActivity(Context context) {
        Intent intent = new Intent(context, MorePolygonTypeActivity.class);
        context.startActivity(intent);
    }
}
