/*
 * Holds typed references to the views of the activity_change_userinfo layout plus two bindable
 * variables, a ChangeUserInfoVO and an IHandlerChangeUserInfo. Static inflate and bind methods
 * create or attach an instance for that layout through ViewDataBinding. The concrete subclass
 * supplies setVo and setHandler, which store into mVo and mHandler so the getters here return the
 * current values.
 */
package com.lanbero.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanbero.operator.R;
import com.lanbero.operator.center.ChangeUserInfoVO;
import com.lanbero.operator.center.IHandlerChangeUserInfo;

public abstract class ActivityChangeUserinfoBinding extends ViewDataBinding {
  @NonNull
  public final Barrier barrierLabel;

  @NonNull
  public final EditText inputEmail;

  @NonNull
  public final EditText inputName;

  @NonNull
  public final TextView labelEmail;

  @NonNull
  public final TextView labelName;

  /**
   * Read by the subclass when it copies the name and email into the two inputs; null is allowed,
   * and the inputs then receive null text.
   */
  @Bindable
  protected ChangeUserInfoVO mVo;

  @Bindable
  protected IHandlerChangeUserInfo mHandler;

  protected ActivityChangeUserinfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Barrier barrierLabel, EditText inputEmail, EditText inputName, TextView labelEmail,
      TextView labelName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barrierLabel = barrierLabel;
    this.inputEmail = inputEmail;
    this.inputName = inputName;
    this.labelEmail = labelEmail;
    this.labelName = labelName;
  }

  /**
   * Implemented by the subclass, which also marks the binding dirty so the inputs refresh on the
   * next bind pass.
   */
  public abstract void setVo(@Nullable ChangeUserInfoVO vo);

  @Nullable
  public ChangeUserInfoVO getVo() {
    return mVo;
  }

  public abstract void setHandler(@Nullable IHandlerChangeUserInfo handler);

  @Nullable
  public IHandlerChangeUserInfo getHandler() {
    return mHandler;
  }

  @NonNull
  public static ActivityChangeUserinfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default binding component; with attachToRoot false the caller adds
    // the returned root view itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityChangeUserinfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.activity_change_userinfo and returns its binding; the parent only supplies
    // layout parameters unless attachToRoot is true.
    return ViewDataBinding.<ActivityChangeUserinfoBinding>inflateInternal(inflater, R.layout.activity_change_userinfo, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityChangeUserinfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityChangeUserinfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the returned root view is not attached anywhere.
    return ViewDataBinding.<ActivityChangeUserinfoBinding>inflateInternal(inflater, R.layout.activity_change_userinfo, null, false, component);
  }

  public static ActivityChangeUserinfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityChangeUserinfoBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding found for an already inflated view; the view must be the root of
    // activity_change_userinfo for the cast to hold.
    return (ActivityChangeUserinfoBinding)bind(component, view, R.layout.activity_change_userinfo);
  }
}
