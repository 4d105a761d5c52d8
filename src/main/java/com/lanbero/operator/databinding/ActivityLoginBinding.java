/*
 * Declares the public face of the login binding: two bindable fields, abstract setters that the
 * subclass implements, plain getters, and static factories that inflate or bind
 * R.layout.activity_login. Every inflate or bind overload without a component fetches
 * DataBindingUtil's default component and forwards to its deprecated twin, so only those twins
 * pass the layout id on to inflateInternal or bind.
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
 * Binding for activity_login: the inputs feed the vo through its watchers, and the buttons call
 * the handler with the vo's current values.
 */
public abstract class ActivityLoginBinding extends ViewDataBinding {
  /**
   * Written only through setVo in the subclass, and getVo returns it as it stands, including null.
   */
  @Bindable
  protected com.lanbero.operator.login.LoginVO mVo;

  /**
   * The subclass reads it only when a button is clicked, so a null handler makes the click do
   * nothing.
   */
  @Bindable
  protected com.lanbero.operator.login.ILoginHandler mHandler;

  /**
   * The subclass passes 0 for _localFieldCount, since it tracks no observable fields.
   */
  protected ActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setVo(@Nullable com.lanbero.operator.login.LoginVO vo);

  @Nullable
  public com.lanbero.operator.login.LoginVO getVo() {
    return mVo;
  }

  public abstract void setHandler(@Nullable com.lanbero.operator.login.ILoginHandler handler);

  @Nullable
  public com.lanbero.operator.login.ILoginHandler getHandler() {
    return mHandler;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the returned root is not attached
    // anywhere.
    return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, null, false, component);
  }

  public static ActivityLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLoginBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for this view by the activity_login layout id and casts the result to
    // this type.
    return (ActivityLoginBinding)bind(component, view, R.layout.activity_login);
  }
}
