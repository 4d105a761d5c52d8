/*
 * Opens a ReportMarkerFragment, passing along the typeId extra from the launching intent.
 */
package com.lanbero.operator.element.marker;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import base.BaseActivity;
import base.BasePresenter;

import marker.ReportMarkerFragment;

public class ReportMarkerActivity extends BaseActivity {

    public static final int DEFAULT_VALUE = 0;


    @Override
    public final BasePresenter createPresenter() {
        return null;
    }

    @Override
    public final Fragment createFragment() {
        setPageType(0);
        // A missing extra yields -1, which is forwarded to the fragment unchanged under the same
        // key.
        int typeId = getIntent().getIntExtra("typeId", -1);
        Bundle bundle = new Bundle();
        bundle.putInt("typeId", typeId);

        ReportMarkerFragment fragment = new ReportMarkerFragment();
        fragment.setArguments(bundle);
        return fragment;
    }
}
