/*
 * Typed holder for the sidebar_manager_2 layout; it exposes only the layout's LinearLayout and has
 * no bindable variables. Callers get it through the static inflate or bind factories. Each of them
 * passes R.layout.sidebar_manager_2 to ViewDataBinding and uses the default binding component when
 * none is given. Nothing in this class adds children to the LinearLayout.
 */
package com.lanbero.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanbero.operator.R;

public abstract class SidebarManager2Binding extends ViewDataBinding {
  /**
   * Located by its view id rather than by a binding tag, and held in slot 1 of the subclass's
   * bindings array.
   */
  @NonNull
  public final LinearLayout linearlayout;

  /**
   * The subclass passes a local field count of zero, so no observable fields are tracked for this
   * layout.
   */
  protected SidebarManager2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout linearlayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.linearlayout = linearlayout;
  }

  @NonNull
  public static SidebarManager2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the four-argument form with the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static SidebarManager2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Attaches the inflated tree to root only when attachToRoot is true, as LayoutInflater does.
    return ViewDataBinding.<SidebarManager2Binding>inflateInternal(inflater, R.layout.sidebar_manager_2, root, attachToRoot, component);
  }

  @NonNull
  public static SidebarManager2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static SidebarManager2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SidebarManager2Binding>inflateInternal(inflater, R.layout.sidebar_manager_2, null, false, component);
  }

  /**
   * Binds a view that already holds the sidebar_manager_2 hierarchy instead of inflating a new
   * one.
   */
  public static SidebarManager2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static SidebarManager2Binding bind(@NonNull View view, @Nullable Object component) {
    return (SidebarManager2Binding)bind(component, view, R.layout.sidebar_manager_2);
  }
}
