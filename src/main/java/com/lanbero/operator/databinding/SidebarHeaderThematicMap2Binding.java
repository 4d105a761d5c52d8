/*
 * Typed view holder for the sidebar_header_thematic_map2 layout: it exposes that layout's three
 * RecyclerViews and three section TextViews, and it keeps three bindable adapter references.
 * Callers obtain instances through the static inflate and bind factories. Each factory reaches
 * ViewDataBinding with this same layout resource and uses the default binding component when none
 * is passed. The adapter setters are abstract, so the concrete subclass is what moves an adapter
 * into its RecyclerView. The getters only return what the last setter stored.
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
import com.lanbero.operator.common.map.sidebar.SelectBaseMapAdapter;
import com.lanbero.operator.common.map.sidebar.SelectThematicAdapter;
import com.lanbero.operator.thematic.ThematicMapSidebarAdapter;

public abstract class SidebarHeaderThematicMap2Binding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recycleViewBasemap;

  @NonNull
  public final RecyclerView recycleViewLayer;

  @NonNull
  public final RecyclerView recycleViewThematic;

  @NonNull
  public final TextView sectionBasemap;

  @NonNull
  public final TextView sectionLayer;

  @NonNull
  public final TextView sectionThematic;

  /**
   * Written by the subclass's setLayerAdapter and read back by getLayerAdapter; it stays null
   * until that setter runs.
   */
  @Bindable
  protected ThematicMapSidebarAdapter mLayerAdapter;

  @Bindable
  protected SelectBaseMapAdapter mBasemapAdapter;

  @Bindable
  protected SelectThematicAdapter mThematicAdapter;

  /**
   * Receives the views already located in the inflated layout and keeps them as final fields; the
   * subclass decides which located view goes into each parameter.
   */
  protected SidebarHeaderThematicMap2Binding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recycleViewBasemap, RecyclerView recycleViewLayer,
      RecyclerView recycleViewThematic, TextView sectionBasemap, TextView sectionLayer,
      TextView sectionThematic) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recycleViewBasemap = recycleViewBasemap;
    this.recycleViewLayer = recycleViewLayer;
    this.recycleViewThematic = recycleViewThematic;
    this.sectionBasemap = sectionBasemap;
    this.sectionLayer = sectionLayer;
    this.sectionThematic = sectionThematic;
  }

  public abstract void setLayerAdapter(@Nullable ThematicMapSidebarAdapter layerAdapter);

  @Nullable
  public ThematicMapSidebarAdapter getLayerAdapter() {
    return mLayerAdapter;
  }

  public abstract void setBasemapAdapter(@Nullable SelectBaseMapAdapter basemapAdapter);

  @Nullable
  public SelectBaseMapAdapter getBasemapAdapter() {
    return mBasemapAdapter;
  }

  public abstract void setThematicAdapter(@Nullable SelectThematicAdapter thematicAdapter);

  @Nullable
  public SelectThematicAdapter getThematicAdapter() {
    return mThematicAdapter;
  }

  /**
   * Convenience overload that supplies the default binding component; root and attachToRoot keep
   * their usual LayoutInflater meaning.
   */
  @NonNull
  public static SidebarHeaderThematicMap2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static SidebarHeaderThematicMap2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout resource fixed here is what ties this class to sidebar_header_thematic_map2; the
    // component argument may be null.
    return ViewDataBinding.<SidebarHeaderThematicMap2Binding>inflateInternal(inflater, R.layout.sidebar_header_thematic_map2, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, matching the null root and false passed in the
   * overload below.
   */
  @NonNull
  public static SidebarHeaderThematicMap2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static SidebarHeaderThematicMap2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SidebarHeaderThematicMap2Binding>inflateInternal(inflater, R.layout.sidebar_header_thematic_map2, null, false, component);
  }

  /**
   * Wraps a view that is already inflated instead of inflating a new one; the result of the base
   * bind is cast to this type.
   */
  public static SidebarHeaderThematicMap2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static SidebarHeaderThematicMap2Binding bind(@NonNull View view,
      @Nullable Object component) {
    return (SidebarHeaderThematicMap2Binding)bind(component, view, R.layout.sidebar_header_thematic_map2);
  }
}
