/*
 * Hosts a RemindFragment as the screen content under its own toolbar title, with no presenter
 * created.
 */
package com.lanbero.operator.center.remind;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import base.BaseActivity;
import base.BasePresenter;

import remind.RemindFragment;

public class RemindSettingActivity extends BaseActivity {

    public static final int DEFAULT_VALUE = 0;

    @Override
    public final BasePresenter createPresenter() {
        return null;
    }

    @Override
    public final Fragment createFragment() {
        setToolbarTitle("提醒设置");
        Bundle bundle = new Bundle();

        RemindFragment fragment = new RemindFragment();
        // The bundle carries no values; it only gives the fragment a non-null arguments object.
        fragment.setArguments(bundle);
        return fragment;
    }
}
