/*
 * Declares the binding type for the create-device layout and exposes eleven views as final fields:
 * one Button, one CheckBox, three EditTexts for name, MAC and description, five labels, and a
 * TextView for the device type. It also holds a CreateDeviceVO and an IHandlerCreateDevice as
 * bindable variables, with plain getters and abstract setters left to the subclass. Static inflate
 * and bind factories all resolve to the fragment_create_device layout. The short overloads pass
 * DataBindingUtil's default component.
 */
package com.lanbero.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanbero.operator.R;
import com.lanbero.operator.center.CreateDeviceVO;
import com.lanbero.operator.center.IHandlerCreateDevice;

public abstract class FragmentCreateDeviceBinding extends ViewDataBinding {
  @NonNull
  public final Button btnAddDevice;

  @NonNull
  public final CheckBox checkEnable;

  @NonNull
  public final EditText inputDeviceDesc;

  @NonNull
  public final EditText inputDeviceMac;

  @NonNull
  public final EditText inputDeviceName;

  @NonNull
  public final TextView labelDeivceDesc;

  @NonNull
  public final TextView labelDeviceEnable;

  @NonNull
  public final TextView labelDeviceMac;

  @NonNull
  public final TextView labelDeviceName;

  @NonNull
  public final TextView labelDeviceType;

  @NonNull
  public final TextView txtDeviceType;

  /**
   * getVo returns this field as last stored, and it may be null.
   */
  @Bindable
  protected CreateDeviceVO mVo;

  @Bindable
  protected IHandlerCreateDevice mHandler;

  /**
   * The eleven views arrive in alphabetical name order. Many share a type, so swapping two would
   * still compile but bind the wrong widget to a field.
   */
  protected FragmentCreateDeviceBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnAddDevice, CheckBox checkEnable, EditText inputDeviceDesc,
      EditText inputDeviceMac, EditText inputDeviceName, TextView labelDeivceDesc,
      TextView labelDeviceEnable, TextView labelDeviceMac, TextView labelDeviceName,
      TextView labelDeviceType, TextView txtDeviceType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAddDevice = btnAddDevice;
    this.checkEnable = checkEnable;
    this.inputDeviceDesc = inputDeviceDesc;
    this.inputDeviceMac = inputDeviceMac;
    this.inputDeviceName = inputDeviceName;
    this.labelDeivceDesc = labelDeivceDesc;
    this.labelDeviceEnable = labelDeviceEnable;
    this.labelDeviceMac = labelDeviceMac;
    this.labelDeviceName = labelDeviceName;
    this.labelDeviceType = labelDeviceType;
    this.txtDeviceType = txtDeviceType;
  }

  /**
   * Abstract, so the implementing class decides how a new vo reaches the views. The annotation
   * allows null.
   */
  public abstract void setVo(@Nullable CreateDeviceVO vo);

  @Nullable
  public CreateDeviceVO getVo() {
    return mVo;
  }

  /**
   * Abstract like setVo. The annotation allows a null handler.
   */
  public abstract void setHandler(@Nullable IHandlerCreateDevice handler);

  @Nullable
  public IHandlerCreateDevice getHandler() {
    return mHandler;
  }

  @NonNull
  public static FragmentCreateDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCreateDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated view to root, which then must be non-null.
    return ViewDataBinding.<FragmentCreateDeviceBinding>inflateInternal(inflater, R.layout.fragment_create_device, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCreateDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCreateDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root view gets no layout params from a container.
    return ViewDataBinding.<FragmentCreateDeviceBinding>inflateInternal(inflater, R.layout.fragment_create_device, null, false, component);
  }

  public static FragmentCreateDeviceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCreateDeviceBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only if view is the root of fragment_create_device.
    return (FragmentCreateDeviceBinding)bind(component, view, R.layout.fragment_create_device);
  }
}
