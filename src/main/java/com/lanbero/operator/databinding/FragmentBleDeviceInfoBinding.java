/*
 * Declares the binding type for the fragment_ble_device_info layout. Each connect or disconnect
 * button, value field, label and the state background is exposed as a public final view reference.
 * Two bindable slots hold a BleDeviceInfoVO and an IBleDeviceHandler. The setters are abstract, so
 * a subclass decides how a new vo or handler marks views for rebinding, while the getters only
 * return what was last stored. The static inflate and bind overloads all reach the ViewDataBinding
 * helpers with this layout's id, and they supply the default component when none is given.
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
import com.lanbero.operator.center.device.IBleDeviceHandler;

public abstract class FragmentBleDeviceInfoBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnConnect;

  @NonNull
  public final TextView btnDisconnect;

  @NonNull
  public final EditText inputBattery;

  @NonNull
  public final EditText inputCloud;

  @NonNull
  public final EditText inputConnState;

  @NonNull
  public final EditText inputCpuTemp;

  @NonNull
  public final EditText inputDeviceTemp;

  @NonNull
  public final EditText inputMac;

  @NonNull
  public final EditText inputName;

  @NonNull
  public final EditText inputPosition;

  @NonNull
  public final EditText inputTextChannel;

  @NonNull
  public final EditText inputVerson;

  @NonNull
  public final EditText inputVoiceChannel;

  @NonNull
  public final TextView labelBattery;

  @NonNull
  public final TextView labelCloud;

  @NonNull
  public final TextView labelConnState;

  @NonNull
  public final TextView labelCpuTemp;

  @NonNull
  public final TextView labelDeviceTemp;

  @NonNull
  public final TextView labelMac;

  @NonNull
  public final TextView labelName;

  @NonNull
  public final TextView labelPosition;

  @NonNull
  public final TextView labelTextChannel;

  @NonNull
  public final TextView labelVerson;

  @NonNull
  public final TextView labelVoiceChannel;

  @NonNull
  public final View layoutBgConnState;

  /**
   * Data shown in the fields; it is null until setVo runs, and getVo returns it unchanged.
   */
  @Bindable
  protected BleDeviceInfoVO mVo;

  /**
   * Receiver of the connect and disconnect actions; it stays null until setHandler runs.
   */
  @Bindable
  protected IBleDeviceHandler mHandler;

  /**
   * Subclass constructors must pass the views in exactly this order, because each argument is
   * stored straight into the field of the same name. _localFieldCount goes to the superclass and
   * sets how many observed fields it tracks.
   */
  protected FragmentBleDeviceInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnConnect, TextView btnDisconnect, EditText inputBattery, EditText inputCloud,
      EditText inputConnState, EditText inputCpuTemp, EditText inputDeviceTemp, EditText inputMac,
      EditText inputName, EditText inputPosition, EditText inputTextChannel, EditText inputVerson,
      EditText inputVoiceChannel, TextView labelBattery, TextView labelCloud, TextView labelConnState,
      TextView labelCpuTemp, TextView labelDeviceTemp, TextView labelMac, TextView labelName,
      TextView labelPosition, TextView labelTextChannel, TextView labelVerson,
      TextView labelVoiceChannel, View layoutBgConnState) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnConnect = btnConnect;
    this.btnDisconnect = btnDisconnect;
    this.inputBattery = inputBattery;
    this.inputCloud = inputCloud;
    this.inputConnState = inputConnState;
    this.inputCpuTemp = inputCpuTemp;
    this.inputDeviceTemp = inputDeviceTemp;
    this.inputMac = inputMac;
    this.inputName = inputName;
    this.inputPosition = inputPosition;
    this.inputTextChannel = inputTextChannel;
    this.inputVerson = inputVerson;
    this.inputVoiceChannel = inputVoiceChannel;
    this.labelBattery = labelBattery;
    this.labelCloud = labelCloud;
    this.labelConnState = labelConnState;
    this.labelCpuTemp = labelCpuTemp;
    this.labelDeviceTemp = labelDeviceTemp;
    this.labelMac = labelMac;
    this.labelName = labelName;
    this.labelPosition = labelPosition;
    this.labelTextChannel = labelTextChannel;
    this.labelVerson = labelVerson;
    this.labelVoiceChannel = labelVoiceChannel;
    this.layoutBgConnState = layoutBgConnState;
  }

  public abstract void setVo(@Nullable BleDeviceInfoVO vo);

  @Nullable
  public BleDeviceInfoVO getVo() {
    return mVo;
  }

  public abstract void setHandler(@Nullable IBleDeviceHandler handler);

  @Nullable
  public IBleDeviceHandler getHandler() {
    return mHandler;
  }

  /**
   * Inflates the layout under root with the default binding component. When attachToRoot is false,
   * root only supplies layout parameters and the new view is not added to it.
   */
  @NonNull
  public static FragmentBleDeviceInfoBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated form that takes an explicit component. Inflation through this overload, or through
   * the parentless one, hands the layout id to inflateInternal.
   */
  @NonNull
  @Deprecated
  public static FragmentBleDeviceInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentBleDeviceInfoBinding>inflateInternal(inflater, R.layout.fragment_ble_device_info, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the new root view gets no layout parameters from a container.
   */
  @NonNull
  public static FragmentBleDeviceInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBleDeviceInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentBleDeviceInfoBinding>inflateInternal(inflater, R.layout.fragment_ble_device_info, null, false, component);
  }

  /**
   * Wraps a view of this layout that is already inflated, using the default component.
   */
  public static FragmentBleDeviceInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBleDeviceInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The superclass bind returns a general ViewDataBinding for this layout id, and it is narrowed
    // to this type here.
    return (FragmentBleDeviceInfoBinding)bind(component, view, R.layout.fragment_ble_device_info);
  }
}
