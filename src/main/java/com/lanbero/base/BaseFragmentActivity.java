package com.lanbero.base;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

@SuppressLint("Registered")
public abstract class BaseFragmentActivity extends BaseActivity {
    Fragment mFragment;

    public Fragment initFragment() {
        return setFragment();
    }

    /**
     * The fragment goes into R.id.container of this layout. The commit is asynchronous, so the
     * layout is already attached to content when it runs.
     */
    @Override public View onCreate(@Nullable Bundle savedInstanceState, LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.activity_base_fragment, null);
        // setFragment may set the title, so it runs on a restore too; the fragment the manager
        // restored into the container is then kept instead of adding the new one.
        mFragment = initFragment();
        if (savedInstanceState != null) {
            mFragment = getSupportFragmentManager().findFragmentById(R.id.container);
        }
        if (mFragment != null && savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.container, mFragment, mFragment.getTag())
                    .commit();
        }
        return view;
    }

    public abstract Fragment setFragment();
}
