/*
 * Declares the two variables of activity_search_ble, a search handler and a device adapter, as
 * @Bindable fields with getters and abstract setters, and provides the static inflate and bind
 * factories. The setters are abstract because the concrete subclass must also mark a dirty bit and
 * request a rebind; writing the fields directly would skip the view update. Overloads without a
 * component supply DataBindingUtil's default one before they reach inflateInternal or bind.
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
 * Binding for activity_search_ble: scan and stop buttons call the handler; the list shows the
 * adapter.
 */
public abstract class ActivitySearchBleBinding extends ViewDataBinding {
  /**
   * The subclass reads this field when a button is clicked, so a null value makes the clicks do
   * nothing.
   */
  @Bindable
  protected com.lanbero.operator.ble.IHandlerSearchBLE mHandler;

  /**
   * Passed to the list view whenever a rebind covers the adapter; it may be null.
   */
  @Bindable
  protected com.lanbero.operator.ble.BlueToothDeviceAdapter mAdapter;

  /**
   * No view fields are passed here; the subclass keeps its own references to the views.
   */
  protected ActivitySearchBleBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setHandler(@Nullable com.lanbero.operator.ble.IHandlerSearchBLE handler);

  @Nullable
  public com.lanbero.operator.ble.IHandlerSearchBLE getHandler() {
    return mHandler;
  }

  public abstract void setAdapter(@Nullable com.lanbero.operator.ble.BlueToothDeviceAdapter adapter);

  @Nullable
  public com.lanbero.operator.ble.BlueToothDeviceAdapter getAdapter() {
    return mAdapter;
  }

  @NonNull
  public static ActivitySearchBleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySearchBleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySearchBleBinding>inflateInternal(inflater, R.layout.activity_search_ble, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySearchBleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySearchBleBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Null parent with attachToRoot false; the caller attaches the returned root.
    return ViewDataBinding.<ActivitySearchBleBinding>inflateInternal(inflater, R.layout.activity_search_ble, null, false, component);
  }

  public static ActivitySearchBleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySearchBleBinding bind(@NonNull View view, @Nullable Object component) {
    // Valid only for a view inflated from activity_search_ble, because the lookup uses that layout
    // id.
    return (ActivitySearchBleBinding)bind(component, view, R.layout.activity_search_ble);
  }
}
