/*
 * Gives typed entry points for the fragment_select_marker_type layout and exposes its title
 * TextView and its RecyclerView as final fields. The subclass's constructor fills these fields
 * once from the views it maps; the title field keeps the name labelSelectEventType here too. The
 * inflate overloads create the views and the bind overloads wrap views already inflated. The
 * overloads without a component fetch DataBindingUtil's default component and forward to their
 * deprecated twins, which hand the layout id to ViewDataBinding.
 */
package com.lanbero.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanbero.operator.R;

/**
 * Binding for fragment_select_marker_type: a title and the grid of types. It declares no variables.
 */
public abstract class FragmentSelectMarkerTypeBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView labelSelectEventType;

  /**
   * Nothing here sets an adapter or layout manager on the list; the user of the binding attaches
   * them.
   */
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recycleView;

  protected FragmentSelectMarkerTypeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView labelSelectEventType,
      androidx.recyclerview.widget.RecyclerView recycleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.labelSelectEventType = labelSelectEventType;
    this.recycleView = recycleView;
  }

  @NonNull
  public static FragmentSelectMarkerTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSelectMarkerTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSelectMarkerTypeBinding>inflateInternal(inflater, R.layout.fragment_select_marker_type, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSelectMarkerTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSelectMarkerTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent and without attaching; the caller places the returned root.
    return ViewDataBinding.<FragmentSelectMarkerTypeBinding>inflateInternal(inflater, R.layout.fragment_select_marker_type, null, false, component);
  }

  public static FragmentSelectMarkerTypeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSelectMarkerTypeBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects the root of a fragment_select_marker_type layout, so that the cast holds.
    return (FragmentSelectMarkerTypeBinding)bind(component, view, R.layout.fragment_select_marker_type);
  }
}
