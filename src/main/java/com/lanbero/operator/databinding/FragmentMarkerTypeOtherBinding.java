/*
 * Declares the adapter variable of fragment_marker_type_other, typed as Style2Adapter, with no
 * public view fields, along with static factories that inflate or bind that layout. setAdapter is
 * for the subclass to implement. getAdapter returns the last stored adapter, which is null until
 * one is set.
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
 * Binding for fragment_marker_type_other: one list showing the adapter.
 */
public abstract class FragmentMarkerTypeOtherBinding extends ViewDataBinding {
  /**
   * This field is written by the subclass's setAdapter and read when bindings execute.
   */
  @Bindable
  protected com.lanbero.operator.common.adapter.Style2Adapter mAdapter;

  /**
   * Only the counts pass through here; the subclass keeps the root and the list itself.
   */
  protected FragmentMarkerTypeOtherBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setAdapter(@Nullable com.lanbero.operator.common.adapter.Style2Adapter adapter);

  @Nullable
  public com.lanbero.operator.common.adapter.Style2Adapter getAdapter() {
    return mAdapter;
  }

  @NonNull
  public static FragmentMarkerTypeOtherBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMarkerTypeOtherBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, the parent only lends layout parameters.
    return ViewDataBinding.<FragmentMarkerTypeOtherBinding>inflateInternal(inflater, R.layout.fragment_marker_type_other, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMarkerTypeOtherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMarkerTypeOtherBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and leaves the view detached.
    return ViewDataBinding.<FragmentMarkerTypeOtherBinding>inflateInternal(inflater, R.layout.fragment_marker_type_other, null, false, component);
  }

  public static FragmentMarkerTypeOtherBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMarkerTypeOtherBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from fragment_marker_type_other.
    return (FragmentMarkerTypeOtherBinding)bind(component, view, R.layout.fragment_marker_type_other);
  }
}
