/*
 * Counterpart of FirstNetworkActivity with its own layout: the next, previous and finish buttons
 * all go to FirstNetwork2ClickListener with indices 0, 1 and 2. It supplies no presenter or
 * fragment, and its lifecycle overrides only call through to the superclass.
 */
package com.lanbero.operator.login;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.lanbero.operator.R;

import base.BaseActivity;
import base.BasePresenter;

import bindings.FirstNetwork2Binding;

public class FirstNetworkActivity2 extends BaseActivity {

    public FirstNetwork2Binding binding;

    /**
     * Starts at 1 here, against 0 in FirstNetworkActivity. Listeners receive this activity and can
     * reach this field.
     */
    public int step = 1;

    @Override
    public final BasePresenter createPresenter() {
        return null;
    }

    @Override
    public final Fragment createFragment() {

        return null;
    }

    @Override
    public final View inflateView(LayoutInflater inflaterActivity) {

        binding = DataBindingUtil.inflate(inflaterActivity, R.layout.activity_first_network2, null, false);

        binding.btnNext.setOnClickListener(new FirstNetwork2ClickListener(this, 0));
        binding.btnPrevious.setOnClickListener(new FirstNetwork2ClickListener(this, 1));
        binding.btnFinish.setOnClickListener(new FirstNetwork2ClickListener(this, 2));
        return binding.getRoot();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }

    @Override
    public final void onPointerCaptureChanged(boolean hasCapture) {
        super.onPointerCaptureChanged(hasCapture);
    }

    @Override
    public final void onResume() {
        super.onResume();
    }

    @Override
    public final void onStart() {
        super.onStart();
    }

    @Override
    public final void onStop() {
        super.onStop();
    }

}
