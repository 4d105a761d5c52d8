/*
 * Single-fragment screen whose content is a MarkerManagerFragment, created anew each time the base
 * activity calls setFragment and kept in a field. startActivity launches it with an explicit class
 * intent.
 */
package com.lanbero.operator.element.marker;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.lanbero.base.BaseFragmentActivity;
import com.lanbero.base.IBaseVM;

public class MarkerManagerActivity extends BaseFragmentActivity{

    MarkerManagerFragment markerManagerFragment;

    @Override
    public Fragment setFragment() {
        markerManagerFragment = MarkerManagerFragment.newInstance();
        return markerManagerFragment;
    }

    public static void startActivity(Context context){
        Intent i = new Intent();
        i.setClass(context,MarkerManagerActivity.class);
        context.startActivity(i);
    }

    @Override
    public IBaseVM setVM() {
        return null;
    }
}
