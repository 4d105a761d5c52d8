/*
 * Declares the device screen's binding type. It exposes two buttons, the name, MAC and state
 * labels with their value text views, a divider, and three bindable values: a MyDeviceVO, an
 * IHandlerMyDevice and a tips string. The getters read the protected fields, while the setters are
 * abstract, so storing a value and refreshing views is left to a subclass. All the static inflate
 * and bind overloads resolve to R.layout.fragment_my_device. Those given no component use
 * DataBindingUtil.getDefaultComponent().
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

import com.lanbero.operator.R;
import com.lanbero.operator.center.IHandlerMyDevice;
import com.lanbero.operator.center.MyDeviceVO;

public abstract class FragmentMyDeviceBinding extends ViewDataBinding {
  @NonNull
  public final Button btnConnect;

  @NonNull
  public final Button btnFindDevice;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView labelDeviceMac;

  @NonNull
  public final TextView labelDeviceName;

  @NonNull
  public final TextView labelDeviceState;

  @NonNull
  public final TextView txtDeviceMac;

  @NonNull
  public final TextView txtDeviceName;

  @NonNull
  public final TextView txtDeviceState;

  /**
   * The subclass reads this for the name, MAC and state texts and the connect button label, and
   * again when the connect button is clicked.
   */
  @Bindable
  protected MyDeviceVO mVo;

  /**
   * The subclass reads this only when a button is clicked, not while binding views, so a handler
   * set later still receives clicks.
   */
  @Bindable
  protected IHandlerMyDevice mHandler;

  @Bindable
  protected String mTips;

  /**
   * Each view arrives already resolved and cast by the subclass. _localFieldCount is handed to
   * ViewDataBinding unchanged.
   */
  protected FragmentMyDeviceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnConnect, Button btnFindDevice, View divider, TextView labelDeviceMac,
      TextView labelDeviceName, TextView labelDeviceState, TextView txtDeviceMac,
      TextView txtDeviceName, TextView txtDeviceState) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnConnect = btnConnect;
    this.btnFindDevice = btnFindDevice;
    this.divider = divider;
    this.labelDeviceMac = labelDeviceMac;
    this.labelDeviceName = labelDeviceName;
    this.labelDeviceState = labelDeviceState;
    this.txtDeviceMac = txtDeviceMac;
    this.txtDeviceName = txtDeviceName;
    this.txtDeviceState = txtDeviceState;
  }

  public abstract void setVo(@Nullable MyDeviceVO vo);

  @Nullable
  public MyDeviceVO getVo() {
    return mVo;
  }

  public abstract void setHandler(@Nullable IHandlerMyDevice handler);

  @Nullable
  public IHandlerMyDevice getHandler() {
    return mHandler;
  }

  public abstract void setTips(@Nullable String tips);

  @Nullable
  public String getTips() {
    return mTips;
  }

  @NonNull
  public static FragmentMyDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, root only supplies layout parameters, as with LayoutInflater.
    // When it is true, the inflated view is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMyDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentMyDeviceBinding>inflateInternal(inflater, R.layout.fragment_my_device, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMyDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMyDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // to a container itself.
    return ViewDataBinding.<FragmentMyDeviceBinding>inflateInternal(inflater, R.layout.fragment_my_device, null, false, component);
  }

  @NonNull
  public static FragmentMyDeviceBinding bind(@NonNull View view) {
    // Binds a view that is already inflated instead of inflating a new one. The view must come
    // from fragment_my_device.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMyDeviceBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the binding returned for this layout is a FragmentMyDeviceBinding.
    return (FragmentMyDeviceBinding)bind(component, view, R.layout.fragment_my_device);
  }
}
