/*
 * Exposes the icon and title views of item_style_4 as final fields and keeps the current vo, which
 * the subclass's setVo assigns and getVo reads back. Instances come from the static inflate and
 * bind factories, not the protected constructor. The overloads without a component fetch
 * DataBindingUtil.getDefaultComponent() and forward to the deprecated overloads. Those run
 * inflateInternal or bind against R.layout.item_style_4 and return the result as this type.
 */
package com.lanbero.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanbero.operator.R;
import com.lanbero.operator.common.adapter.Style4VO;

/**
 * Base for the item_style_4 layout. It holds the vo variable, and the subclass writes it to the views.
 */
public abstract class ItemStyle4Binding extends ViewDataBinding {
  @NonNull
  public final ImageView imgIcon;

  @NonNull
  public final TextView txtTitle;

  /**
   * Assigned by setVo in the subclass; getVo returns whatever was stored last, including null, and
   * the subclass reads it again on each binding pass.
   */
  @Bindable
  protected Style4VO mVo;

  /**
   * The views arrive already located by the subclass, icon before title; _localFieldCount goes
   * straight to ViewDataBinding.
   */
  protected ItemStyle4Binding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgIcon,
      TextView txtTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgIcon = imgIcon;
    this.txtTitle = txtTitle;
  }

  /**
   * Implementations store the value in mVo and schedule a pass that shows it; a null vo is
   * allowed.
   */
  public abstract void setVo(@Nullable Style4VO vo);

  @Nullable
  public Style4VO getVo() {
    return mVo;
  }

  @NonNull
  public static ItemStyle4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same result as the four-argument form, with the default component filled in so callers need
    // not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  @SuppressWarnings("unchecked")
  public static ItemStyle4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated tree is added to root; with false, root only supplies
    // layout parameters and the item stays detached.
    return (ItemStyle4Binding)ViewDataBinding.<ItemStyle4Binding>inflateInternal(inflater, R.layout.item_style_4, root, attachToRoot, component);
  }

  @NonNull
  public static ItemStyle4Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  @SuppressWarnings("unchecked")
  public static ItemStyle4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and false, so the returned item has no parent and no layout parameters
    // taken from one.
    return (ItemStyle4Binding)ViewDataBinding.<ItemStyle4Binding>inflateInternal(inflater, R.layout.item_style_4, null, false, component);
  }

  public static ItemStyle4Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @SuppressWarnings("unchecked")
  public static ItemStyle4Binding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind returns the general binding type for a view already inflated from
    // R.layout.item_style_4, so the cast narrows it to this class.
    return (ItemStyle4Binding)bind(component, view, R.layout.item_style_4);
  }
}
