/*
 * Declares the polygon list screen's binding type. It exposes an add TextView, a RecyclerView and
 * a section TextView, plus one bindable Style2Adapter. getAdapter reads the protected field, while
 * setAdapter is abstract, so a subclass decides how the adapter reaches the list. All the inflate
 * and bind overloads resolve to R.layout.fragment_polygon_list. Those given no component use
 * DataBindingUtil.getDefaultComponent().
 */
package com.lanbero.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lanbero.operator.R;
import com.lanbero.operator.common.adapter.Style2Adapter;

public abstract class FragmentPolygonListBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnAdd;

  @NonNull
  public final RecyclerView recycleView;

  @NonNull
  public final TextView section;

  /**
   * Holds the adapter most recently stored by a subclass and stays null until one assigns it.
   */
  @Bindable
  protected Style2Adapter mAdapter;

  /**
   * The subclass resolves and casts each view before calling this. _localFieldCount is handed to
   * ViewDataBinding unchanged.
   */
  protected FragmentPolygonListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnAdd, RecyclerView recycleView, TextView section) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAdd = btnAdd;
    this.recycleView = recycleView;
    this.section = section;
  }

  public abstract void setAdapter(@Nullable Style2Adapter adapter);

  @Nullable
  public Style2Adapter getAdapter() {
    return mAdapter;
  }

  @NonNull
  public static FragmentPolygonListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters. With true, the inflated view
    // is also added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPolygonListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentPolygonListBinding>inflateInternal(inflater, R.layout.fragment_polygon_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPolygonListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPolygonListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // itself.
    return ViewDataBinding.<FragmentPolygonListBinding>inflateInternal(inflater, R.layout.fragment_polygon_list, null, false, component);
  }

  @NonNull
  public static FragmentPolygonListBinding bind(@NonNull View view) {
    // Binds a view that is already inflated from fragment_polygon_list rather than inflating a new
    // one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPolygonListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the binding found for this layout is a FragmentPolygonListBinding.
    return (FragmentPolygonListBinding)bind(component, view, R.layout.fragment_polygon_list);
  }
}
