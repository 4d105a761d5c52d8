/*
 * Exposes the icon, subtitle and title views of item_common_style_1 together with the CommonItemVO
 * bound to them. Static inflate and bind factories create the row or attach to one already
 * inflated, always going through the item_common_style_1 layout id. A caller inflates or binds,
 * then calls setVo, which the concrete subclass implements to mark the row for rewriting.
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
import com.lanbero.operator.common.CommonItemVO;

/**
 * Base for the item_common_style_1 layout. It holds the vo variable, and the subclass writes it to the views.
 */
public abstract class ItemCommonStyle1Binding extends ViewDataBinding {
  @NonNull
  public final ImageView imgIcon;

  @NonNull
  public final TextView txtSubTitle;

  @NonNull
  public final TextView txtTitle;

  /**
   * Stays null until setVo stores a value, and getVo returns exactly what was stored.
   */
  @Bindable
  protected CommonItemVO mVo;

  /**
   * The views come in already located. They are kept as final fields so callers can reach them
   * without lookups.
   */
  protected ItemCommonStyle1Binding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgIcon,
      TextView txtSubTitle,
      TextView txtTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgIcon = imgIcon;
    this.txtSubTitle = txtSubTitle;
    this.txtTitle = txtTitle;
  }

  /**
   * Declared abstract so the subclass can both store the vo and schedule the rewrite of the icon
   * and texts.
   */
  public abstract void setVo(@Nullable CommonItemVO vo);

  @Nullable
  public CommonItemVO getVo() {
    return mVo;
  }

  @NonNull
  public static ItemCommonStyle1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards DataBindingUtil's default component. With attachToRoot false the parent supplies
    // layout params only.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  @SuppressWarnings("unchecked")
  public static ItemCommonStyle1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ItemCommonStyle1Binding)ViewDataBinding.<ItemCommonStyle1Binding>inflateInternal(inflater, R.layout.item_common_style_1, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCommonStyle1Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the returned root still needs attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  @SuppressWarnings("unchecked")
  public static ItemCommonStyle1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ItemCommonStyle1Binding)ViewDataBinding.<ItemCommonStyle1Binding>inflateInternal(inflater, R.layout.item_common_style_1, null, false, component);
  }

  public static ItemCommonStyle1Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @SuppressWarnings("unchecked")
  public static ItemCommonStyle1Binding bind(@NonNull View view, @Nullable Object component) {
    // Assumes the view was inflated from item_common_style_1, otherwise the cast fails.
    return (ItemCommonStyle1Binding)bind(component, view, R.layout.item_common_style_1);
  }
}
