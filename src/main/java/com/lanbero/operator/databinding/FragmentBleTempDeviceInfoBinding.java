/*
 * Declares the binding type for the fragment_ble_temp_device_info layout, a smaller device view
 * that shows the name, the MAC and the connection-state text. Three value fields, three labels and
 * a background view are exposed as public final references. One bindable slot holds a
 * BleDeviceInfoVO, whose setter a subclass provides. The inflate and bind overloads pass this
 * layout's id to the ViewDataBinding helpers and supply the default component when none is given.
 */
package com.lanbero.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanbero.operator.R;
import com.lanbero.operator.center.device.BleDeviceInfoVO;

public abstract class FragmentBleTempDeviceInfoBinding extends ViewDataBinding {
  @NonNull
  public final EditText inputConnState;

  @NonNull
  public final EditText inputMac;

  @NonNull
  public final EditText inputName;

  @NonNull
  public final TextView labelConnState;

  @NonNull
  public final TextView labelMac;

  @NonNull
  public final TextView labelName;

  @NonNull
  public final View layoutBgConnState;

  /**
   * Last value passed to setVo; it is null until then.
   */
  @Bindable
  protected BleDeviceInfoVO mVo;

  /**
   * Subclasses must pass the views in this order, because each argument is stored in the field of
   * the same name.
   */
  protected FragmentBleTempDeviceInfoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText inputConnState, EditText inputMac, EditText inputName,
      TextView labelConnState, TextView labelMac, TextView labelName, View layoutBgConnState) {
    super(_bindingComponent, _root, _localFieldCount);
    this.inputConnState = inputConnState;
    this.inputMac = inputMac;
    this.inputName = inputName;
    this.labelConnState = labelConnState;
    this.labelMac = labelMac;
    this.labelName = labelName;
    this.layoutBgConnState = layoutBgConnState;
  }

  public abstract void setVo(@Nullable BleDeviceInfoVO vo);

  @Nullable
  public BleDeviceInfoVO getVo() {
    return mVo;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters and the new view is not added to
   * it.
   */
  @NonNull
  public static FragmentBleTempDeviceInfoBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBleTempDeviceInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentBleTempDeviceInfoBinding>inflateInternal(inflater, R.layout.fragment_ble_temp_device_info, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentBleTempDeviceInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBleTempDeviceInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attachment, so the root view carries no layout parameters from a container.
    return ViewDataBinding.<FragmentBleTempDeviceInfoBinding>inflateInternal(inflater, R.layout.fragment_ble_temp_device_info, null, false, component);
  }

  public static FragmentBleTempDeviceInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBleTempDeviceInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // Narrows the general binding returned for this layout id to this type.
    return (FragmentBleTempDeviceInfoBinding)bind(component, view, R.layout.fragment_ble_temp_device_info);
  }
}
