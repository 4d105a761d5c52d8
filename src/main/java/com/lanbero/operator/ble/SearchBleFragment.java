/*
 * Provides a factory for a fragment with an empty argument bundle; its view and its view model are
 * both null.
 */
package com.lanbero.operator.ble;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import com.lanbero.base.BaseFragment;
import com.lanbero.base.IBaseVM;

public class SearchBleFragment extends BaseFragment {

    public static SearchBleFragment newInstance() {
        
        // Attaches an empty Bundle so that getArguments returns a non-null value for this
        // fragment.
        Bundle args = new Bundle();
        
        SearchBleFragment fragment = new SearchBleFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected View onCreateView(LayoutInflater inflater) {
        return null;
    }

    @Override
    public IBaseVM setVM() {
        return null;
    }
}
