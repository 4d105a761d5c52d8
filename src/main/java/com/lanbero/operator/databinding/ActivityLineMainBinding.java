/*
 * Abstract binding that exposes the layout's top and bottom FrameLayouts as public final fields.
 * The concrete subclass passes both views into the constructor, which assigns each once. The
 * static inflate and bind overloads resolve to ViewDataBinding's inflateInternal or bind with
 * R.layout.activity_line_main. The overloads without a component supply DataBindingUtil's default
 * one.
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
 * Binding for activity_line_main: two fragment containers. It declares no variables.
 */
public abstract class ActivityLineMainBinding extends ViewDataBinding {
  /**
   * Non-null and final: set once in the constructor and fixed for the binding's lifetime.
   */
  @NonNull
  public final android.widget.FrameLayout flContentBottom;

  @NonNull
  public final android.widget.FrameLayout flContentTop;

  protected ActivityLineMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.FrameLayout flContentBottom,
      android.widget.FrameLayout flContentTop) {
    super(_bindingComponent, _root, _localFieldCount);
    // The views come from the subclass's mapping, so their parameter order here must match the
    // order the subclass passes them.
    this.flContentBottom = flContentBottom;
    this.flContentTop = flContentTop;
  }

  @NonNull
  public static ActivityLineMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLineMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityLineMainBinding>inflateInternal(inflater, R.layout.activity_line_main, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLineMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLineMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with attachToRoot false yields a detached root that the caller must attach.
    return ViewDataBinding.<ActivityLineMainBinding>inflateInternal(inflater, R.layout.activity_line_main, null, false, component);
  }

  public static ActivityLineMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLineMainBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding returned for the line-main layout id to this type.
    return (ActivityLineMainBinding)bind(component, view, R.layout.activity_line_main);
  }
}
