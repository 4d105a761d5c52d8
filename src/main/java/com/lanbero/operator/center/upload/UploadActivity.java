/*
 * Builds an upload screen whose two buttons switch the content area between an UploadFragment and
 * a LocalFragment through UploadClickListener, using modes 0 and 1. inflateView creates both
 * fragments up front and keeps them in fields. showFragment then adds or reveals one fragment and
 * hides the rest in a single transaction. The upload button's handler is run once during
 * inflation.
 */
package com.lanbero.operator.center.upload;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.lanbero.operator.R;

import base.BaseBindingActivity;
import base.BasePresenter;

import bindings.UploadBinding;

import upload.LocalFragment;
import upload.UploadClickListener;
import upload.UploadFragment;

import java.util.List;

public class UploadActivity extends BaseBindingActivity {

    public static final int DEFAULT_VALUE = 0;

    public UploadBinding binding;

    public LocalFragment localFragment;

    public UploadFragment uploadFragment;


    @Override
    public final BasePresenter createPresenter() {
        return null;
    }

    @Override
    public final View inflateView(LayoutInflater inflaterActivity) {
        setToolbarTitle("本地上传");
        binding = DataBindingUtil.inflate(inflaterActivity, R.layout.activity_upload, null, false);
        binding.btnUpload.setOnClickListener(new UploadClickListener(this, 0));
        binding.btnLocal.setOnClickListener(new UploadClickListener(this, 1));

        Bundle bundle = new Bundle();
        LocalFragment localFragment = new LocalFragment();
        localFragment.setArguments(bundle);
        this.localFragment = localFragment;

        Bundle uploadBundle = new Bundle();
        UploadFragment uploadFragment = new UploadFragment();
        uploadFragment.setArguments(uploadBundle);
        this.uploadFragment = uploadFragment;

        // Runs the upload button's listener during inflation; it comes after both fragment fields
        // are assigned, so the listener finds them set.
        binding.btnUpload.performClick();
        return binding.getRoot();
    }

    // 显示指定的 Fragment，并隐藏其他正在显示的 Fragment
    public final void showFragment(Fragment f) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fTransaction = fragmentManager.beginTransaction();
        if (f.isAdded()) {
            fTransaction.show(f);
        } else {
            // When the fragment is not yet attached, it is added into the content frame, reusing
            // whatever tag it already carries.
            fTransaction.add(binding.contentFrame.getId(), f, f.getTag());
        }
        List<Fragment> fragments = getSupportFragmentManager().getFragments();
        // Hides each visible fragment other than f. For example, showing uploadFragment while
        // localFragment is on screen hides localFragment in the same commit.
        for (Fragment fragment : fragments) {
            if (!fragment.isHidden() && fragment != f) {
                fTransaction.hide(fragment);
            }
        }
        fTransaction.commit();
        // Applies the commit at once, so the fragment is shown before this method returns.
        fragmentManager.executePendingTransactions();
    }

}
