/*
 * Declares the binding for the sidebar_header_app_convenient_record layout. It holds two
 * RecyclerViews, each with a section TextView, and two bindable adapters: a BaseBindingAdapter for
 * the basemap list and a ConvenientRecordAdapter for the thematic list. The static inflate and
 * bind methods resolve this layout by id and return the concrete binding. Callers set the adapters
 * after that, and the concrete class attaches each adapter to its list on the next binding pass.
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

import com.lanbero.base.BaseBindingAdapter;
import com.lanbero.operator.R;
import com.lanbero.operator.app.ConvenientRecordAdapter;

/**
 * Keeps the view references and the adapter state here, while the concrete subclass decides when
 * each adapter is pushed to its RecyclerView.
 */
public abstract class SidebarHeaderAppConvenientRecordBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recycleViewBasemap;

  @NonNull
  public final RecyclerView recycleViewThematic;

  @NonNull
  public final TextView sectionBasemap;

  @NonNull
  public final TextView sectionThematic;

  /**
   * Meant for recycleViewBasemap. It stays null until setBasemapAdapter is called.
   */
  @Bindable
  protected BaseBindingAdapter mBasemapAdapter;

  /**
   * Meant for recycleViewThematic. It is independent of mBasemapAdapter, so setting one leaves the
   * other list untouched.
   */
  @Bindable
  protected ConvenientRecordAdapter mAdapter;

  protected SidebarHeaderAppConvenientRecordBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recycleViewBasemap, RecyclerView recycleViewThematic,
      TextView sectionBasemap, TextView sectionThematic) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recycleViewBasemap = recycleViewBasemap;
    this.recycleViewThematic = recycleViewThematic;
    this.sectionBasemap = sectionBasemap;
    this.sectionThematic = sectionThematic;
  }

  /**
   * The concrete binding stores the adapter, marks only the basemap list dirty and requests a
   * rebind.
   */
  public abstract void setBasemapAdapter(@Nullable BaseBindingAdapter basemapAdapter);

  @Nullable
  public BaseBindingAdapter getBasemapAdapter() {
    return mBasemapAdapter;
  }

  /**
   * The concrete binding stores the adapter, marks only the thematic list dirty and requests a
   * rebind.
   */
  public abstract void setAdapter(@Nullable ConvenientRecordAdapter adapter);

  @Nullable
  public ConvenientRecordAdapter getAdapter() {
    return mAdapter;
  }

  @NonNull
  public static SidebarHeaderAppConvenientRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the default DataBindingComponent, which is null unless one was installed.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SidebarHeaderAppConvenientRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only provides layout params, and the caller must add the
    // returned root view itself.
    return ViewDataBinding.<SidebarHeaderAppConvenientRecordBinding>inflateInternal(inflater, R.layout.sidebar_header_app_convenient_record, root, attachToRoot, component);
  }

  @NonNull
  public static SidebarHeaderAppConvenientRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SidebarHeaderAppConvenientRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so layout params on the layout's root element are not applied.
    return ViewDataBinding.<SidebarHeaderAppConvenientRecordBinding>inflateInternal(inflater, R.layout.sidebar_header_app_convenient_record, null, false, component);
  }

  @NonNull
  public static SidebarHeaderAppConvenientRecordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SidebarHeaderAppConvenientRecordBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds an existing view. The cast succeeds only for a view inflated from
    // sidebar_header_app_convenient_record.
    return (SidebarHeaderAppConvenientRecordBinding)bind(component, view, R.layout.sidebar_header_app_convenient_record);
  }
}
