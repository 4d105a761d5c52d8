/*
 * Base binding for the item_ble_log layout. It exposes the log TextView, holds the log string in
 * mLog and leaves setLog to the subclass, which also refreshes the view. getLog returns the last
 * value given to setLog, or null until then. The inflate overloads create the views and the bind
 * overloads wrap views already inflated. The overloads without a component forward
 * DataBindingUtil's default component to their deprecated twins.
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

/**
 * Base for the item_ble_log layout. It holds the log variable, and the subclass writes it to the views.
 */
public abstract class ItemBleLogBinding extends ViewDataBinding {
  @NonNull
  public final TextView txtLog;

  /**
   * Protected so the subclass can write it directly in setLog and read it when binding.
   */
  @Bindable
  protected String mLog;

  protected ItemBleLogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView txtLog) {
    super(_bindingComponent, _root, _localFieldCount);
    this.txtLog = txtLog;
  }

  /**
   * Abstract so the subclass, which owns the dirty flags, decides how a new value reaches txtLog.
   */
  public abstract void setLog(@Nullable String log);

  @Nullable
  public String getLog() {
    return mLog;
  }

  @NonNull
  public static ItemBleLogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  @SuppressWarnings("unchecked")
  public static ItemBleLogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The outer cast repeats the generic's type and changes nothing at run time.
    return (ItemBleLogBinding)ViewDataBinding.<ItemBleLogBinding>inflateInternal(inflater, R.layout.item_ble_log, root, attachToRoot, component);
  }

  @NonNull
  public static ItemBleLogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  @SuppressWarnings("unchecked")
  public static ItemBleLogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ItemBleLogBinding)ViewDataBinding.<ItemBleLogBinding>inflateInternal(inflater, R.layout.item_ble_log, null, false, component);
  }

  public static ItemBleLogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @SuppressWarnings("unchecked")
  public static ItemBleLogBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemBleLogBinding)bind(component, view, R.layout.item_ble_log);
  }
}
