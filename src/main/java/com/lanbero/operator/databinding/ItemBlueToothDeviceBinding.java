/*
 * Base binding for the item_blue_tooth_device layout. It exposes four TextViews, for name,
 * address, type and bond state, and holds the scanned device in mVo. setVo is left to the
 * subclass, which writes the device's fields to those views. getVo returns the last value given to
 * setVo, or null until then. The inflate overloads create the views and the bind overloads wrap
 * views already inflated. The overloads without a component forward DataBindingUtil's default
 * component to their deprecated twins.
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

import com.lanbero.operator.R;
import com.lanbero.operator.ble.BlueToothScanVO;

/**
 * Base for the item_blue_tooth_device layout. It holds the vo variable, and the subclass writes it to the views.
 */
public abstract class ItemBlueToothDeviceBinding extends ViewDataBinding {
  @NonNull
  public final TextView txtBondState;

  @NonNull
  public final TextView txtMac;

  @NonNull
  public final TextView txtName;

  @NonNull
  public final TextView txtType;

  /**
   * Protected so the subclass can assign it in setVo and read it when binding.
   */
  @Bindable
  protected BlueToothScanVO mVo;

  /**
   * Takes the views in alphabetical order of their field names, and the subclass must pass its
   * mapped views to match that order.
   */
  protected ItemBlueToothDeviceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView txtBondState,
      TextView txtMac,
      TextView txtName,
      TextView txtType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.txtBondState = txtBondState;
    this.txtMac = txtMac;
    this.txtName = txtName;
    this.txtType = txtType;
  }

  /**
   * Abstract so the subclass, which owns the dirty flags, decides how a new device reaches the
   * four views.
   */
  public abstract void setVo(@Nullable BlueToothScanVO vo);

  @Nullable
  public BlueToothScanVO getVo() {
    return mVo;
  }

  @NonNull
  public static ItemBlueToothDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  @SuppressWarnings("unchecked")
  public static ItemBlueToothDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ItemBlueToothDeviceBinding)ViewDataBinding.<ItemBlueToothDeviceBinding>inflateInternal(inflater, R.layout.item_blue_tooth_device, root, attachToRoot, component);
  }

  @NonNull
  public static ItemBlueToothDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  @SuppressWarnings("unchecked")
  public static ItemBlueToothDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and without attaching; the caller places the returned root.
    return (ItemBlueToothDeviceBinding)ViewDataBinding.<ItemBlueToothDeviceBinding>inflateInternal(inflater, R.layout.item_blue_tooth_device, null, false, component);
  }

  public static ItemBlueToothDeviceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @SuppressWarnings("unchecked")
  public static ItemBlueToothDeviceBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemBlueToothDeviceBinding)bind(component, view, R.layout.item_blue_tooth_device);
  }
}
