/*
 * Typed holder for the sidebar_header_thematic_map layout; it has a single bindable list adapter
 * and exposes no view fields to callers. Callers create it through the static inflate or bind
 * factories. Each of these passes R.layout.sidebar_header_thematic_map to ViewDataBinding and
 * falls back to the default binding component. The abstract setAdapter leaves storing and applying
 * the adapter to the subclass.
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
import com.lanbero.operator.thematic.ThematicMapSidebarAdapter;

public abstract class SidebarHeaderThematicMapBinding extends ViewDataBinding {
  /**
   * Holds the adapter last given to setAdapter; getAdapter returns it, and it is null before the
   * first call.
   */
  @Bindable
  protected ThematicMapSidebarAdapter mAdapter;

  /**
   * No views are passed in, unlike the other sidebar holders, so this layout's views stay private
   * to the subclass.
   */
  protected SidebarHeaderThematicMapBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setAdapter(@Nullable ThematicMapSidebarAdapter adapter);

  @Nullable
  public ThematicMapSidebarAdapter getAdapter() {
    return mAdapter;
  }

  /**
   * Overload that forwards to the four-argument form with the default binding component.
   */
  @NonNull
  public static SidebarHeaderThematicMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static SidebarHeaderThematicMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate path of this class ends here with the sidebar_header_thematic_map layout
    // resource.
    return ViewDataBinding.<SidebarHeaderThematicMapBinding>inflateInternal(inflater, R.layout.sidebar_header_thematic_map, root, attachToRoot, component);
  }

  @NonNull
  public static SidebarHeaderThematicMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static SidebarHeaderThematicMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SidebarHeaderThematicMapBinding>inflateInternal(inflater, R.layout.sidebar_header_thematic_map, null, false, component);
  }

  /**
   * Wraps an existing view instead of inflating one; the result of the base bind is cast to this
   * type.
   */
  public static SidebarHeaderThematicMapBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static SidebarHeaderThematicMapBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (SidebarHeaderThematicMapBinding)bind(component, view, R.layout.sidebar_header_thematic_map);
  }
}
