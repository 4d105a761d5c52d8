/*
 * Gives typed access to the device screen's views and holds the three values a concrete subclass
 * binds into them: a list adapter, a device value object and a click handler. The static inflate
 * and bind methods create an instance for R.layout.fragment_device. Each one reaches
 * ViewDataBinding, which locates the views and passes them to the constructor. Callers assign the
 * bindable values through the abstract setters, and the getters simply return whatever was last
 * stored, including null.
 */
package com.lanbero.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lanbero.base.BaseBindingAdapter;
import com.lanbero.operator.R;
import com.lanbero.operator.ble.DeviceVO;
import com.lanbero.operator.ble.IHandlerDevice;

public abstract class FragmentDeviceBinding extends ViewDataBinding {
  @NonNull
  public final Button btnConnect;

  @NonNull
  public final Button btnFindDevice;

  @NonNull
  public final TextView labelDeviceMac;

  @NonNull
  public final TextView labelDeviceName;

  @NonNull
  public final TextView labelDeviceState;

  @NonNull
  public final RecyclerView layoutLog;

  @NonNull
  public final TextView txtDeviceMac;

  @NonNull
  public final TextView txtDeviceName;

  @NonNull
  public final TextView txtDeviceState;

  /**
   * Written only through setAdapter in the subclass, which also marks the value dirty. Assigning
   * this field directly skips the rebind and leaves the views stale.
   */
  @Bindable
  protected BaseBindingAdapter mAdapter;

  @Bindable
  protected DeviceVO mVo;

  @Bindable
  protected IHandlerDevice mHandler;

  /**
   * Receives views already found in the inflated layout, in the order the subclass casts them out
   * of its bindings array. _localFieldCount is handed on unchanged to ViewDataBinding, and the
   * subclass shown here passes zero.
   */
  protected FragmentDeviceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnConnect, Button btnFindDevice, TextView labelDeviceMac, TextView labelDeviceName,
      TextView labelDeviceState, RecyclerView layoutLog, TextView txtDeviceMac,
      TextView txtDeviceName, TextView txtDeviceState) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnConnect = btnConnect;
    this.btnFindDevice = btnFindDevice;
    this.labelDeviceMac = labelDeviceMac;
    this.labelDeviceName = labelDeviceName;
    this.labelDeviceState = labelDeviceState;
    this.layoutLog = layoutLog;
    this.txtDeviceMac = txtDeviceMac;
    this.txtDeviceName = txtDeviceName;
    this.txtDeviceState = txtDeviceState;
  }

  public abstract void setAdapter(@Nullable BaseBindingAdapter adapter);

  @Nullable
  public BaseBindingAdapter getAdapter() {
    return mAdapter;
  }

  public abstract void setVo(@Nullable DeviceVO vo);

  @Nullable
  public DeviceVO getVo() {
    return mVo;
  }

  public abstract void setHandler(@Nullable IHandlerDevice handler);

  @Nullable
  public IHandlerDevice getHandler() {
    return mHandler;
  }

  /**
   * Delegates with DataBindingUtil's default component, so an app-wide DataBindingComponent set
   * there applies to this screen as well.
   */
  @NonNull
  public static FragmentDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Whatever attachToRoot is, a non-null root still supplies layout parameters to the inflated
   * fragment_device view, as LayoutInflater does.
   */
  @NonNull
  @Deprecated
  public static FragmentDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentDeviceBinding>inflateInternal(inflater, R.layout.fragment_device, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the returned root is detached and gets no parent layout parameters
   * until something adds it to a container.
   */
  @NonNull
  public static FragmentDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentDeviceBinding>inflateInternal(inflater, R.layout.fragment_device, null, false, component);
  }

  /**
   * Wraps a view that is already inflated instead of creating one. The cast in the two-argument
   * form assumes the view came from fragment_device.
   */
  public static FragmentDeviceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDeviceBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentDeviceBinding)bind(component, view, R.layout.fragment_device);
  }
}
