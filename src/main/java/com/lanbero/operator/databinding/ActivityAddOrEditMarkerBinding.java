/*
 * Exposes the two buttons and three FrameLayouts of the activity_add_or_edit_marker layout as
 * final fields, each filled once by the constructor. Every inflate and bind overload ends in a
 * ViewDataBinding call that carries this layout's id. The shorter overloads pass the default
 * binding component.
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
 * Binding for activity_add_or_edit_marker: three fragment containers and two buttons whose
 * listeners the screens set themselves. It declares no variables.
 */
public abstract class ActivityAddOrEditMarkerBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.Button btnCommit;

  @NonNull
  public final android.widget.Button btnDelete;

  @NonNull
  public final android.widget.FrameLayout layoutInfo;

  @NonNull
  public final android.widget.FrameLayout layoutOther;

  @NonNull
  public final android.widget.FrameLayout layoutPositonAndType;

  /**
   * The concrete class supplies views already cast, and the argument order must match these
   * parameters. For example, btnCommit comes before btnDelete, even though their slots in the
   * bindings array are 4 and 5.
   */
  protected ActivityAddOrEditMarkerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.Button btnCommit,
      android.widget.Button btnDelete,
      android.widget.FrameLayout layoutInfo,
      android.widget.FrameLayout layoutOther,
      android.widget.FrameLayout layoutPositonAndType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCommit = btnCommit;
    this.btnDelete = btnDelete;
    this.layoutInfo = layoutInfo;
    this.layoutOther = layoutOther;
    this.layoutPositonAndType = layoutPositonAndType;
  }

  @NonNull
  public static ActivityAddOrEditMarkerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // This is the same as the four-argument form with the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAddOrEditMarkerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the result is added to root. With false, root only supplies layout
    // parameters to the inflated root.
    return ViewDataBinding.<ActivityAddOrEditMarkerBinding>inflateInternal(inflater, R.layout.activity_add_or_edit_marker, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAddOrEditMarkerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAddOrEditMarkerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // There is no parent, so the caller must attach the returned root view itself.
    return ViewDataBinding.<ActivityAddOrEditMarkerBinding>inflateInternal(inflater, R.layout.activity_add_or_edit_marker, null, false, component);
  }

  public static ActivityAddOrEditMarkerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAddOrEditMarkerBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated activity_add_or_edit_marker, or the lookup cannot
    // produce this binding type.
    return (ActivityAddOrEditMarkerBinding)bind(component, view, R.layout.activity_add_or_edit_marker);
  }
}
