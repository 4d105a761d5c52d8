/*
 * Exposes the title, the add button and the load-more button of fragment_marker_type_list, plus an
 * observable adapter slot typed as BaseBindingAdapter so that any of the list adapters fits.
 * setAdapter is left to the subclass, which must store the value and request a rebind. getAdapter
 * returns whatever was stored last. The static factories inflate or bind this layout, and those
 * without a component argument use DataBindingUtil's default component.
 */
package com.lanbero.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanbero.operator.R;

/**
 * Binding for fragment_marker_type_list, shared by the marker, line and polygon type lists, whose
 * adapters differ; the list shows the adapter.
 */
public abstract class FragmentMarkerTypeListBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView btnAdd;

  @NonNull
  public final android.widget.TextView btnLoadMoreType;

  @NonNull
  public final android.widget.TextView section;

  /**
   * This field is written only by the subclass's setAdapter and is null until the first call.
   */
  @Bindable
  protected com.lanbero.base.BaseBindingAdapter mAdapter;

  protected FragmentMarkerTypeListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView btnAdd,
      android.widget.TextView btnLoadMoreType,
      android.widget.TextView section) {
    // The subclass passes the three text views in alphabetical field order: add, load-more, then
    // title.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAdd = btnAdd;
    this.btnLoadMoreType = btnLoadMoreType;
    this.section = section;
  }

  /**
   * Implementations store the value in mAdapter and schedule the pass that hands it to the list.
   */
  public abstract void setAdapter(@Nullable com.lanbero.base.BaseBindingAdapter adapter);

  @Nullable
  public com.lanbero.base.BaseBindingAdapter getAdapter() {
    return mAdapter;
  }

  @NonNull
  public static FragmentMarkerTypeListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMarkerTypeListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, the parent only lends layout parameters.
    return ViewDataBinding.<FragmentMarkerTypeListBinding>inflateInternal(inflater, R.layout.fragment_marker_type_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMarkerTypeListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMarkerTypeListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and leaves the view detached.
    return ViewDataBinding.<FragmentMarkerTypeListBinding>inflateInternal(inflater, R.layout.fragment_marker_type_list, null, false, component);
  }

  public static FragmentMarkerTypeListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMarkerTypeListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from fragment_marker_type_list.
    return (FragmentMarkerTypeListBinding)bind(component, view, R.layout.fragment_marker_type_list);
  }
}
