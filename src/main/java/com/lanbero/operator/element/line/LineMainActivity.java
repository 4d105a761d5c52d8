/*
 * Shows a line-type list above a line list on one screen. onCreate sets the title and inflates the
 * layout. initFragments then puts LineTyperListFragment2 into the top container and
 * LineListFragment2 into the bottom one in a single transaction.
 */
package com.lanbero.operator.element.line;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.lanbero.base.BaseActivity;
import com.lanbero.base.IBaseVM;
import com.lanbero.operator.R;
import com.lanbero.operator.databinding.ActivityMarkerMainBinding;

public class LineMainActivity extends BaseActivity {
    ActivityMarkerMainBinding binding;
    LineTyperListFragment2 typeListFragment;
    LineListFragment2 listFragment;

    public static void startActivity(Context context) {
        Intent intent = new Intent(context, LineMainActivity.class);
        context.startActivity(intent);
    }

    @Override
    public View onCreate(final Bundle savedInstanceState, final LayoutInflater inflater) {
        setTitle("路线管理");
        binding = DataBindingUtil.inflate(inflater, R.layout.activity_marker_main, null, false);
        // The binding must exist first, because the container ids in the transaction are read from
        // it.
        initFragments();
        return binding.getRoot();
    }

    private void initFragments() {
        typeListFragment = LineTyperListFragment2.newInstance(3);
        listFragment = LineListFragment2.newInstance();
        // replace swaps out whatever fragment a container already holds, so each container holds
        // one fragment.
        getSupportFragmentManager().beginTransaction()
                .replace(binding.flContentTop.getId(), typeListFragment)
                .replace(binding.flContentBottom.getId(), listFragment)
                .commit();
    }

    @Override
    public IBaseVM setVM() {
        return null;
    }
}
