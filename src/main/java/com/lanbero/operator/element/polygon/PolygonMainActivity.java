/*
 * Screen that stacks the polygon type list above the polygon list. It places
 * PolygonTyperListFragment2, created with 3, in the top container and PolygonListFragment2 in the
 * bottom one, both in a single fragment transaction.
 */
package com.lanbero.operator.element.polygon;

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

public class PolygonMainActivity extends BaseActivity {

    ActivityMarkerMainBinding binding;
    PolygonTyperListFragment2 typeListFragment;
    PolygonListFragment2 listFragment;

    @Override
    public IBaseVM setVM() {
        return null;
    }

    @Override
    public View onCreate(Bundle savedInstanceState, LayoutInflater inflater) {
        setTitle("区域管理");
        binding = DataBindingUtil.inflate(inflater, R.layout.activity_marker_main, null, false);
        initFragments();
        return binding.getRoot();
    }

    private void initFragments() {
        typeListFragment = PolygonTyperListFragment2.newInstance(3);
        listFragment = PolygonListFragment2.newInstance();
        // replace rather than add, so each container holds one fragment; both changes go in one
        // commit so they appear together.
        getSupportFragmentManager().beginTransaction().replace(binding.flContentTop.getId(), typeListFragment)
                .replace(binding.flContentBottom.getId(), listFragment)
                .commit();
    }

    /**
     * Plain Intent with no extras, since the screen reads no input.
     */
    public static void startActivity(Context context) {
        Intent intent = new Intent(context, PolygonMainActivity.class);
        context.startActivity(intent);
    }
}
