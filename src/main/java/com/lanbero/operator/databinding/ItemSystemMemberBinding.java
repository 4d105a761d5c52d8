/*
 * Exposes the txtName view of item_system_member and keeps the current vo, which the subclass's
 * setVo assigns and getVo returns. Instances are made by the static inflate and bind factories;
 * the overloads without a component supply DataBindingUtil.getDefaultComponent() and forward to
 * the deprecated overloads. Those call inflateInternal or bind with R.layout.item_system_member
 * and return this type.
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
import com.lanbero.operator.member.SystemMemberItemVO;

/**
 * Base for the item_system_member layout. It holds the vo variable, and the subclass writes it to the views.
 */
public abstract class ItemSystemMemberBinding extends ViewDataBinding {
  @NonNull
  public final TextView txtName;

  /**
   * Assigned by setVo in the subclass; getVo returns the last value stored, including null, and
   * each binding pass reads it again.
   */
  @Bindable
  protected SystemMemberItemVO mVo;

  /**
   * The only view, txtName, arrives already located; _localFieldCount goes straight to
   * ViewDataBinding.
   */
  protected ItemSystemMemberBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView txtName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.txtName = txtName;
  }

  /**
   * Implementations store vo in mVo and schedule a pass that shows it; null is allowed.
   */
  public abstract void setVo(@Nullable SystemMemberItemVO vo);

  @Nullable
  public SystemMemberItemVO getVo() {
    return mVo;
  }

  @NonNull
  public static ItemSystemMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same result as the four-argument form with the default component filled in.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  @SuppressWarnings("unchecked")
  public static ItemSystemMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the item is added to root; with false, root only supplies layout
    // parameters.
    return (ItemSystemMemberBinding)ViewDataBinding.<ItemSystemMemberBinding>inflateInternal(inflater, R.layout.item_system_member, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSystemMemberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  @SuppressWarnings("unchecked")
  public static ItemSystemMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and false return an item that is not attached to any parent.
    return (ItemSystemMemberBinding)ViewDataBinding.<ItemSystemMemberBinding>inflateInternal(inflater, R.layout.item_system_member, null, false, component);
  }

  public static ItemSystemMemberBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @SuppressWarnings("unchecked")
  public static ItemSystemMemberBinding bind(@NonNull View view, @Nullable Object component) {
    // Narrows the general binding that bind returns for a view already inflated from
    // R.layout.item_system_member.
    return (ItemSystemMemberBinding)bind(component, view, R.layout.item_system_member);
  }
}
