/*
 * Screen that shows the marker-type list in the top container and the marker list in the bottom
 * one. onCreate inflates the layout, then initFragments places both fragments in a single
 * transaction. startActivity opens the screen from any Context.
 */
package com.lanbero.operator.element.marker;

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

/**
 * 标记主界面--分为标记类型的管理和标记点的列表
 */
public class MarkerMainActivity extends BaseActivity {

    ActivityMarkerMainBinding binding;
    MarkerTyperListFragment2 markerTyperListFragment;
    MarkerListFragment2 markerListFragment;

    @Override
    public View onCreate(Bundle bundle, LayoutInflater inflater) {
        setTitle("标记管理");
        binding = DataBindingUtil.inflate(inflater, R.layout.activity_marker_main,null,false);

        // Must follow the inflate, since initFragments takes both container ids from binding.
        initFragments();

        return binding.getRoot();
    }

    private void initFragments() {
        markerTyperListFragment = MarkerTyperListFragment2.newInstance(3);
        markerListFragment = MarkerListFragment2.newInstance();
        // Both replacements commit together in one transaction; replace drops any fragment already
        // held by that container.
        getSupportFragmentManager().beginTransaction()
                .replace(binding.flContentTop.getId(),markerTyperListFragment)
                .replace(binding.flContentBottom.getId(),markerListFragment).commit();
    }

    public static void startActivity(Context context){
        Intent intent = new Intent(context,MarkerMainActivity.class);
        context.startActivity(intent);
    }

    @Override
    public IBaseVM setVM() {
        return null;
    }

}
