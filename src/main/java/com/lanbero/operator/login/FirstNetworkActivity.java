/*
 * Screen that inflates its layout with data binding and routes the next, previous and confirm
 * buttons to FirstNetworkClickListener, told apart by indices 0, 1 and 2. No presenter or fragment
 * is provided, and the lifecycle overrides only delegate to the superclass.
 */
package com.lanbero.operator.login;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.lanbero.operator.R;

import base.BaseActivity;
import base.BasePresenter;

import bindings.FirstNetworkBinding;

public class FirstNetworkActivity extends BaseActivity {

    public FirstNetworkBinding binding;

    /**
     * Public and starting at 0. Each click listener is given this activity, so it can reach this
     * field.
     */
    public int step = 0;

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
        binding = DataBindingUtil.inflate(inflaterActivity, R.layout.activity_first_network, null, false);

        binding.btnNext.setOnClickListener(new FirstNetworkClickListener(this, 0));
        binding.btnPrevious.setOnClickListener(new FirstNetworkClickListener(this, 1));
        binding.btnConfirm.setOnClickListener(new FirstNetworkClickListener(this, 2));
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
