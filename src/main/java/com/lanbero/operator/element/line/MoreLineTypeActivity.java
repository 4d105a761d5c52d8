/*
 * Opens a screen that hosts LineTyperListFragment2, created without maxItems, so the fragment's
 * adapter gets the default of -1.
 */
package com.lanbero.operator.element.line;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.lanbero.base.BaseFragmentActivity;
import com.lanbero.base.IBaseVM;

public class MoreLineTypeActivity extends BaseFragmentActivity
{
    @Override
    public IBaseVM setVM()
    {
        return null;
    }

    @Override
    public Fragment setFragment()
    {
        setTitle("路线类型");
        return LineTyperListFragment2.newInstance();
    }

    public static void startActivity(Context context)
    {
        context.startActivity(new Intent(context, MoreLineTypeActivity.class));
    }
}
