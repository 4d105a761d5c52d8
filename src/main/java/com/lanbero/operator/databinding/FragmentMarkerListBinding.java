/*
 * Declares the marker list layout's three views plus a bindable Style3Adapter variable, along with
 * the static factories that build the binding. inflate without a component passes
 * DataBindingUtil's default one to the deprecated overload, which inflates
 * R.layout.fragment_marker_list through inflateInternal. bind wraps a view already inflated from
 * that layout. A concrete subclass's setAdapter stores the adapter in mAdapter, and getAdapter
 * returns it unchanged.
 */
package com.lanbero.operator.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanbero.operator.R;

public abstract class FragmentMarkerListBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView btnAdd;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recycleView;
    @NonNull
    public final android.widget.TextView section;
    @Bindable
    protected com.lanbero.operator.common.adapter.Style3Adapter mAdapter;
    /**
     * A subclass passes the three views in this order after extracting them from the inflated
     * hierarchy.
     */
    protected FragmentMarkerListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView btnAdd
        , androidx.recyclerview.widget.RecyclerView recycleView
        , android.widget.TextView section
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnAdd = btnAdd;
        this.recycleView = recycleView;
        this.section = section;
    }
    /**
     * Concrete subclasses implement this, and getAdapter only reflects the value they store in
     * mAdapter.
     */
    public abstract void setAdapter(@Nullable com.lanbero.operator.common.adapter.Style3Adapter Adapter);
    @Nullable
    public com.lanbero.operator.common.adapter.Style3Adapter getAdapter() {
        return mAdapter;
    }
    @NonNull
    public static FragmentMarkerListBinding inflate(@NonNull android.view.LayoutInflater inflater, @NonNull android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentMarkerListBinding inflate(@NonNull android.view.LayoutInflater inflater, @NonNull android.view.ViewGroup root, boolean attachToRoot, @Nullable java.lang.Object component) {
        return ViewDataBinding.<FragmentMarkerListBinding>inflateInternal(inflater, R.layout.fragment_marker_list, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentMarkerListBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentMarkerListBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable java.lang.Object component) {
        // No parent is passed and attachToRoot is false, so the caller must place the returned
        // root view itself.
        return ViewDataBinding.<FragmentMarkerListBinding>inflateInternal(inflater, R.layout.fragment_marker_list, null, false, component);
    }
    @NonNull
    public static FragmentMarkerListBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentMarkerListBinding bind(@NonNull android.view.View view, @Nullable java.lang.Object component) {
        return (FragmentMarkerListBinding)bind(component, view, R.layout.fragment_marker_list);
    }
}
