/*
 * Declares the binding for the sidebar_header_app_map_app layout. It exposes no views and carries
 * one bindable MapAppSidebarAdapter. The static inflate and bind methods resolve the layout by id
 * and return the concrete binding. After that, setAdapter hands the adapter to the layout's single
 * list on the next binding pass.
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
import com.lanbero.operator.app.MapAppSidebarAdapter;

/**
 * No view fields are public, so callers can reach the list only through the adapter variable.
 */
public abstract class SidebarHeaderAppMapAppBinding extends ViewDataBinding {
  /**
   * Stays null until setAdapter is called. A later call replaces it, and the new adapter is pushed
   * on the next pass.
   */
  @Bindable
  protected MapAppSidebarAdapter mAdapter;

  protected SidebarHeaderAppMapAppBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * The concrete binding stores the adapter, sets its dirty bit, announces property 1 and requests
   * a rebind.
   */
  public abstract void setAdapter(@Nullable MapAppSidebarAdapter adapter);

  @Nullable
  public MapAppSidebarAdapter getAdapter() {
    return mAdapter;
  }

  @NonNull
  public static SidebarHeaderAppMapAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SidebarHeaderAppMapAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, the returned root view still has to be added by the caller.
    return ViewDataBinding.<SidebarHeaderAppMapAppBinding>inflateInternal(inflater, R.layout.sidebar_header_app_map_app, root, attachToRoot, component);
  }

  @NonNull
  public static SidebarHeaderAppMapAppBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SidebarHeaderAppMapAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so layout params on the layout's root element are not applied.
    return ViewDataBinding.<SidebarHeaderAppMapAppBinding>inflateInternal(inflater, R.layout.sidebar_header_app_map_app, null, false, component);
  }

  @NonNull
  public static SidebarHeaderAppMapAppBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SidebarHeaderAppMapAppBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from sidebar_header_app_map_app.
    return (SidebarHeaderAppMapAppBinding)bind(component, view, R.layout.sidebar_header_app_map_app);
  }
}
