/*
 * Hosts a ScanFragment as the screen content under a scan toolbar title, with no presenter and an
 * empty argument bundle.
 */
package com.lanbero.operator.center.scan;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import base.BaseActivity;
import base.BasePresenter;

public class ScanActivity extends BaseActivity {

    public static final int DEFAULT_VALUE = 0;

    @Override
    public final BasePresenter createPresenter() {
        return null;
    }

    @Override
    public final Fragment createFragment() {
        setToolbarTitle("扫一扫");
        Bundle bundle = new Bundle();

        ScanFragment fragment = new ScanFragment();
        // Setting the empty bundle makes getArguments in the fragment return non-null.
        fragment.setArguments(bundle);
        return fragment;
    }
}
