/*
 * Exposes the single view with an id in activity_scan_qr_code, the container FrameLayout, as a
 * final field, and provides inflate and bind factories. Overloads without a component fill in
 * DataBindingUtil's default component before they reach inflateInternal or bind with this layout's
 * resource id. The subclass locates the container and passes it to the protected constructor.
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
 * Binding for activity_scan_qr_code: the camera fragment's container. It declares no variables.
 */
public abstract class ActivityScanQrCodeBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.FrameLayout flMyContainer;

  /**
   * The subclass supplies the container from slot 1 of its mapped views; _localFieldCount passes
   * straight through.
   */
  protected ActivityScanQrCodeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.FrameLayout flMyContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flMyContainer = flMyContainer;
  }

  @NonNull
  public static ActivityScanQrCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityScanQrCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityScanQrCodeBinding>inflateInternal(inflater, R.layout.activity_scan_qr_code, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityScanQrCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityScanQrCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent and attachToRoot false, the caller must attach the returned root.
    return ViewDataBinding.<ActivityScanQrCodeBinding>inflateInternal(inflater, R.layout.activity_scan_qr_code, null, false, component);
  }

  public static ActivityScanQrCodeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityScanQrCodeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is only valid for a view inflated from activity_scan_qr_code, the layout id used
    // for the lookup.
    return (ActivityScanQrCodeBinding)bind(component, view, R.layout.activity_scan_qr_code);
  }
}
