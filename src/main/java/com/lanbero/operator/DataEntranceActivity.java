/*
 * Supplies DataEntranceFragment as the content of a fragment-hosting base activity that has no
 * view model, and offers a static helper to open it from any Context.
 */
package com.lanbero.operator;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.lanbero.base.BaseFragmentActivity;
import com.lanbero.base.IBaseVM;

/**
 * <pre>
 *     desc   : 数据接入页面fragment载体
 * </pre>
 */
public class DataEntranceActivity extends BaseFragmentActivity {
    @Override
    public Fragment setFragment() {
        return DataEntranceFragment.newInstance();
    }

    @Override
    public IBaseVM setVM() {
        return null;
    }

    public static void startActivity(Context context) {
        // Uses a plain explicit intent with no extras, so the screen receives no input from the
        // caller.
        Intent intent = new Intent(context, DataEntranceActivity.class);
        context.startActivity(intent);
    }
}
