/*
 * Holds the sidebar container, inflated through data binding from sidebar_manager_2 with no
 * parent, so the caller must attach getRootView() itself. Sections are stacked into the binding's
 * linearlayout in the order addApartment is called.
 */
package com.lanbero.operator.common.map.sidebar2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;

import com.lanbero.operator.R;
import com.lanbero.operator.databinding.SidebarManager2Binding;

public class MapSideBarManager2 {
    View rootView;
    SidebarManager2Binding binding;
    Context context;

    public MapSideBarManager2(Context context) {
        this.context = context;
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.sidebar_manager_2, null, false);
        rootView = binding.getRoot();
    }

    public View getRootView() {
        return rootView;
    }

    public Apartment addApartment(Apartment apartment) {
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // Each section spans the full width and wraps its height; a view that already has a parent
        // makes Android's addView throw IllegalStateException, so one Apartment can be added only
        // once.
        binding.linearlayout.addView(apartment.getRootView(), layoutParams);
        return apartment;
    }
}
