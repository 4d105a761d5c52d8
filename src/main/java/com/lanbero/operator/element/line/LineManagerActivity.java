/*
 * Hosts LineManagerFragment through BaseFragmentActivity. setFragment builds the fragment and
 * keeps it in fragment, and startActivity opens the screen with no extras.
 */
package com.lanbero.operator.element.line;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.lanbero.base.BaseFragmentActivity;
import com.lanbero.base.IBaseVM;

/**
 * 路线管理
 */
public class LineManagerActivity extends BaseFragmentActivity {
	
	LineManagerFragment fragment;

	@Override
	public Fragment setFragment() {
		fragment =  LineManagerFragment.newInstance();
		return fragment;
	}

	public static void startActivity(Context context) {
		Intent intent = new Intent();
		intent.setClass(context, LineManagerActivity.class);
		context.startActivity(intent);
	}

    @Override
    public IBaseVM setVM() {
        return null;
    }
}
