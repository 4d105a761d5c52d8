/*
 * Gives typed access to the commit button and the two FrameLayouts of the
 * activity_add_marker_type_2 layout, and holds one nullable handler variable. Every inflate and
 * bind overload ends in a ViewDataBinding call that carries this layout's id. The shorter
 * overloads pass the default binding component. Storing the handler and scheduling the rebind are
 * left to the concrete subclass through the abstract setHandler.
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

/**
 * Binding for activity_add_marker_type_2: two fragment containers and a commit button that
 * calls the handler.
 */
public abstract class ActivityAddMarkerType2Binding extends ViewDataBinding {
  @NonNull
  public final android.widget.Button btnCommit;

  @NonNull
  public final android.widget.FrameLayout layoutInfo;

  @NonNull
  public final android.widget.FrameLayout layoutSybmol;

  /**
   * Only the subclass setter writes this field. getHandler returns it unchanged, so it reads null
   * until a handler is set.
   */
  @Bindable
  protected com.lanbero.operator.element.marker.IHandlerAddMarkerType mHandler;

  /**
   * The subclass passes the views already cast from its bindings array, in the same order as these
   * parameters. _localFieldCount is the number of observed fields, which is zero for this layout.
   */
  protected ActivityAddMarkerType2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.Button btnCommit,
      android.widget.FrameLayout layoutInfo,
      android.widget.FrameLayout layoutSybmol) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCommit = btnCommit;
    this.layoutInfo = layoutInfo;
    this.layoutSybmol = layoutSybmol;
  }

  /**
   * This is abstract so the concrete class can mark its dirty bit and request a rebind alongside
   * the assignment.
   */
  public abstract void setHandler(@Nullable com.lanbero.operator.element.marker.IHandlerAddMarkerType handler);

  @Nullable
  public com.lanbero.operator.element.marker.IHandlerAddMarkerType getHandler() {
    return mHandler;
  }

  @NonNull
  public static ActivityAddMarkerType2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAddMarkerType2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated views are added to root. With false, root only supplies
    // layout parameters (LayoutInflater behaviour).
    return ViewDataBinding.<ActivityAddMarkerType2Binding>inflateInternal(inflater, R.layout.activity_add_marker_type_2, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAddMarkerType2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAddMarkerType2Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // There is no parent here, so the returned root view is detached until the caller adds it or
    // sets it as content.
    return ViewDataBinding.<ActivityAddMarkerType2Binding>inflateInternal(inflater, R.layout.activity_add_marker_type_2, null, false, component);
  }

  public static ActivityAddMarkerType2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAddMarkerType2Binding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated activity_add_marker_type_2, or the lookup cannot
    // give this binding type.
    return (ActivityAddMarkerType2Binding)bind(component, view, R.layout.activity_add_marker_type_2);
  }
}
