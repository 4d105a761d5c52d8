/*
 * Exposes the two views with ids in the activity_scan_ble_code layout, the container and the
 * button, as typed final fields, and offers static factories that build the binding. Each inflate
 * overload without a component supplies DataBindingUtil's default component, then forwards to the
 * overload that calls inflateInternal with this layout's resource id. The bind overloads wrap a
 * view that is already inflated instead of inflating a new one. The concrete subclass finds the
 * views and passes them to the protected constructor, so the fields are set once and never
 * reassigned.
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
 * Binding for activity_scan_ble_code: the camera fragment's container and a button. It declares
 * no variables.
 */
public abstract class ActivityScanBleCodeBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.Button btnScanBle;

  @NonNull
  public final android.widget.FrameLayout flMyContainer;

  /**
   * Called by the subclass with views already located in the inflated tree; _localFieldCount is
   * handed to ViewDataBinding unchanged.
   */
  protected ActivityScanBleCodeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.Button btnScanBle,
      android.widget.FrameLayout flMyContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnScanBle = btnScanBle;
    this.flMyContainer = flMyContainer;
  }

  @NonNull
  public static ActivityScanBleCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityScanBleCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityScanBleCodeBinding>inflateInternal(inflater, R.layout.activity_scan_ble_code, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityScanBleCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityScanBleCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // The parent is null and attachToRoot is false, so the returned root is not added to any view
    // group and the caller must attach it.
    return ViewDataBinding.<ActivityScanBleCodeBinding>inflateInternal(inflater, R.layout.activity_scan_ble_code, null, false, component);
  }

  public static ActivityScanBleCodeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityScanBleCodeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view came from activity_scan_ble_code, because the lookup is
    // keyed on that layout id.
    return (ActivityScanBleCodeBinding)bind(component, view, R.layout.activity_scan_ble_code);
  }
}
