/*
 * Holds typed references to the homepage layout's views (section labels, "more" labels, six
 * RecyclerViews and a MainToolsBar) plus three bindable variables: a title string, an app adapter
 * and a module adapter. A concrete subclass finds the views and passes them to the constructor in
 * a fixed order, and it implements the three setters. The getters return the stored fields. The
 * static inflate and bind overloads without a component forward to siblings that use
 * DataBindingUtil's default component and R.layout.fragment_homepage.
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
import com.lanbero.operator.app.AppAdapter;
import com.lanbero.operator.common.widget.MainToolsBar;
import com.lanbero.operator.home.ModuleAdapter;

public abstract class FragmentHomepageBinding extends ViewDataBinding {
  @NonNull
  public final TextView labelMoreApp;

  @NonNull
  public final TextView labelMoreDevice;

  @NonNull
  public final TextView labelMoreEvent;

  @NonNull
  public final TextView labelMoreMap;

  @NonNull
  public final RecyclerView layoutApp;

  @NonNull
  public final RecyclerView layoutDevice;

  @NonNull
  public final RecyclerView layoutEvent;

  @NonNull
  public final RecyclerView layoutGroup;

  @NonNull
  public final RecyclerView layoutMap;

  @NonNull
  public final RecyclerView layoutModule;

  @NonNull
  public final MainToolsBar layoutToolbar;

  @NonNull
  public final TextView sectionApp;

  @NonNull
  public final TextView sectionDevice;

  @NonNull
  public final TextView sectionEvent;

  @NonNull
  public final TextView sectionGroup;

  @NonNull
  public final TextView sectionMap;

  /**
   * The subclass's setMyTitle only stores this value. It schedules no rebind, and no binding step
   * reads it.
   */
  @Bindable
  protected String mMyTitle;

  /**
   * Drives layoutApp; its dividerHeight is read during binding when the adapter is non-null.
   */
  @Bindable
  protected AppAdapter mAppAdapter;

  /**
   * Drives layoutModule through a grid adapter call.
   */
  @Bindable
  protected ModuleAdapter mModuleAdapter;

  /**
   * The view arguments must stay in the same order as the subclass's casts from its bindings
   * array. Otherwise fields receive the wrong views or a cast fails.
   */
  protected FragmentHomepageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView labelMoreApp, TextView labelMoreDevice, TextView labelMoreEvent, TextView labelMoreMap,
      RecyclerView layoutApp, RecyclerView layoutDevice, RecyclerView layoutEvent,
      RecyclerView layoutGroup, RecyclerView layoutMap, RecyclerView layoutModule,
      MainToolsBar layoutToolbar, TextView sectionApp, TextView sectionDevice,
      TextView sectionEvent, TextView sectionGroup, TextView sectionMap) {
    super(_bindingComponent, _root, _localFieldCount);
    this.labelMoreApp = labelMoreApp;
    this.labelMoreDevice = labelMoreDevice;
    this.labelMoreEvent = labelMoreEvent;
    this.labelMoreMap = labelMoreMap;
    this.layoutApp = layoutApp;
    this.layoutDevice = layoutDevice;
    this.layoutEvent = layoutEvent;
    this.layoutGroup = layoutGroup;
    this.layoutMap = layoutMap;
    this.layoutModule = layoutModule;
    this.layoutToolbar = layoutToolbar;
    this.sectionApp = sectionApp;
    this.sectionDevice = sectionDevice;
    this.sectionEvent = sectionEvent;
    this.sectionGroup = sectionGroup;
    this.sectionMap = sectionMap;
  }

  /**
   * Abstract; the subclass decides whether setting the title marks anything dirty.
   */
  public abstract void setMyTitle(@Nullable String myTitle);

  @Nullable
  public String getMyTitle() {
    return mMyTitle;
  }

  public abstract void setAppAdapter(@Nullable AppAdapter appAdapter);

  @Nullable
  public AppAdapter getAppAdapter() {
    return mAppAdapter;
  }

  public abstract void setModuleAdapter(@Nullable ModuleAdapter moduleAdapter);

  @Nullable
  public ModuleAdapter getModuleAdapter() {
    return mModuleAdapter;
  }

  @NonNull
  public static FragmentHomepageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHomepageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated tree is added to root. Otherwise root only shapes
    // layout parameters.
    return ViewDataBinding.<FragmentHomepageBinding>inflateInternal(inflater, R.layout.fragment_homepage, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentHomepageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHomepageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent, so the root view receives no container layout parameters.
    return ViewDataBinding.<FragmentHomepageBinding>inflateInternal(inflater, R.layout.fragment_homepage, null, false, component);
  }

  @NonNull
  public static FragmentHomepageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHomepageBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view was inflated from the homepage layout.
    return (FragmentHomepageBinding)bind(component, view, R.layout.fragment_homepage);
  }
}
