/*
 * Exposes the views of activity_edit_marker_type, two Buttons and three FrameLayouts, plus one
 * bindable IHandlerEditMarkerType. The subclass wires the buttons to that handler. Static inflate
 * and bind methods create or attach the binding for this layout.
 */
package com.lanbero.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanbero.operator.R;
import com.lanbero.operator.element.marker.IHandlerEditMarkerType;

public abstract class ActivityEditMarkerTypeBinding extends ViewDataBinding {
  @NonNull
  public final Button btnCommit;

  @NonNull
  public final Button btnDelete;

  @NonNull
  public final FrameLayout layoutInfo;

  @NonNull
  public final FrameLayout layoutOther;

  @NonNull
  public final FrameLayout layoutSybmol;

  /**
   * Read by the subclass at click time, so while it is null both buttons do nothing.
   */
  @Bindable
  protected IHandlerEditMarkerType mHandler;

  protected ActivityEditMarkerTypeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnCommit, Button btnDelete, FrameLayout layoutInfo, FrameLayout layoutOther,
      FrameLayout layoutSybmol) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCommit = btnCommit;
    this.btnDelete = btnDelete;
    this.layoutInfo = layoutInfo;
    this.layoutOther = layoutOther;
    this.layoutSybmol = layoutSybmol;
  }

  /**
   * The subclass stores the handler and notifies observers; the buttons keep their listeners,
   * which look the handler up on each click.
   */
  public abstract void setHandler(@Nullable IHandlerEditMarkerType handler);

  @Nullable
  public IHandlerEditMarkerType getHandler() {
    return mHandler;
  }

  @NonNull
  public static ActivityEditMarkerTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityEditMarkerTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.activity_edit_marker_type; the parent supplies layout parameters and
    // receives the root only if attachToRoot is true.
    return ViewDataBinding.<ActivityEditMarkerTypeBinding>inflateInternal(inflater, R.layout.activity_edit_marker_type, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityEditMarkerTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityEditMarkerTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, leaving the caller to attach the root.
    return ViewDataBinding.<ActivityEditMarkerTypeBinding>inflateInternal(inflater, R.layout.activity_edit_marker_type, null, false, component);
  }

  public static ActivityEditMarkerTypeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityEditMarkerTypeBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Works only on the root view of this layout; for any other view the cast fails.
    return (ActivityEditMarkerTypeBinding)bind(component, view, R.layout.activity_edit_marker_type);
  }
}
