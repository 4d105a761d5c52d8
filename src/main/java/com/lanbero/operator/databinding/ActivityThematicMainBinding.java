/*
 * Exposes the two fragment containers of activity_thematic_main as final fields and provides the
 * inflate and bind factories for that layout. Overloads without a component pass DataBindingUtil's
 * default component on to inflateInternal or bind. The concrete subclass finds both containers and
 * passes them to the protected constructor, bottom container first.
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
 * Binding for activity_thematic_main: two fragment containers. It declares no variables.
 */
public abstract class ActivityThematicMainBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.FrameLayout flContentBottom;

  @NonNull
  public final android.widget.FrameLayout flContentTop;

  /**
   * The bottom container comes before the top one, and the subclass passes bindings[2] and then
   * bindings[1] to match this order.
   */
  protected ActivityThematicMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.FrameLayout flContentBottom,
      android.widget.FrameLayout flContentTop) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flContentBottom = flContentBottom;
    this.flContentTop = flContentTop;
  }

  @NonNull
  public static ActivityThematicMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityThematicMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated layout is added to root as well as returned.
    return ViewDataBinding.<ActivityThematicMainBinding>inflateInternal(inflater, R.layout.activity_thematic_main, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityThematicMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityThematicMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Null parent with attachToRoot false, so the caller must attach the returned root.
    return ViewDataBinding.<ActivityThematicMainBinding>inflateInternal(inflater, R.layout.activity_thematic_main, null, false, component);
  }

  public static ActivityThematicMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityThematicMainBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from activity_thematic_main.
    return (ActivityThematicMainBinding)bind(component, view, R.layout.activity_thematic_main);
  }
}
