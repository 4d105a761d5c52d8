/*
 * Declares the register screen binding: protected bindable fields for a RegisterVO and an
 * IRegisterHandler, abstract setters left to the subclass, getters that return the fields as they
 * are, and static factories for R.layout.activity_register. Overloads without a component take
 * DataBindingUtil's default and forward to their deprecated twins, which pass the layout id to
 * inflateInternal or bind.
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
 * Binding for activity_register: five inputs two-way bound to the vo, and a button that passes
 * them to the handler.
 */
public abstract class ActivityRegisterBinding extends ViewDataBinding {
  /**
   * The subclass reads it at bind time to fill the inputs and again at click time; it may be null.
   */
  @Bindable
  protected com.lanbero.operator.login.RegisterVO mVo;

  /**
   * Read only when the button is clicked, and the click does nothing while it is null.
   */
  @Bindable
  protected com.lanbero.operator.login.IRegisterHandler mHandler;

  protected ActivityRegisterBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setVo(@Nullable com.lanbero.operator.login.RegisterVO vo);

  @Nullable
  public com.lanbero.operator.login.RegisterVO getVo() {
    return mVo;
  }

  public abstract void setHandler(@Nullable com.lanbero.operator.login.IRegisterHandler handler);

  @Nullable
  public com.lanbero.operator.login.IRegisterHandler getHandler() {
    return mHandler;
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityRegisterBinding>inflateInternal(inflater, R.layout.activity_register, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent and with attachToRoot false, so the caller attaches the root.
    return ViewDataBinding.<ActivityRegisterBinding>inflateInternal(inflater, R.layout.activity_register, null, false, component);
  }

  public static ActivityRegisterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRegisterBinding bind(@NonNull View view, @Nullable Object component) {
    // Resolves the binding for the given root view by layout id and casts it to this type.
    return (ActivityRegisterBinding)bind(component, view, R.layout.activity_register);
  }
}
