/*
 * Typed binding for item_style_3 with text views icGo, icGoTxt and txtTitle, an ImageView imgIcon
 * and a plain View maskGoTxt, plus one Style3VO variable. Instances come from inflating
 * item_style_3 through the inflate overloads or from bind on a view inflated from it. setVo is
 * abstract, so the subclass decides what reaches the views, and getVo returns the last stored
 * value.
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
import com.lanbero.operator.common.adapter.Style3VO;

public abstract class ItemStyle3Binding extends ViewDataBinding {
  @NonNull
  public final TextView icGo;

  @NonNull
  public final TextView icGoTxt;

  @NonNull
  public final ImageView imgIcon;

  @NonNull
  public final View maskGoTxt;

  @NonNull
  public final TextView txtTitle;

  /**
   * Last Style3VO given to setVo; only its title and go text are shown, and null clears both
   * texts.
   */
  @Bindable
  protected Style3VO mVo;

  protected ItemStyle3Binding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView icGo, TextView icGoTxt, ImageView imgIcon, View maskGoTxt, TextView txtTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icGo = icGo;
    this.icGoTxt = icGoTxt;
    this.imgIcon = imgIcon;
    this.maskGoTxt = maskGoTxt;
    this.txtTitle = txtTitle;
  }

  public abstract void setVo(@Nullable Style3VO vo);

  @Nullable
  public Style3VO getVo() {
    return mVo;
  }

  @NonNull
  public static ItemStyle3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component; root and attachToRoot act as in LayoutInflater.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemStyle3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated layout is added to root, which also supplies its layout
    // params.
    return ViewDataBinding.<ItemStyle3Binding>inflateInternal(inflater, R.layout.item_style_3, root, attachToRoot, component);
  }

  @NonNull
  public static ItemStyle3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemStyle3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates item_style_3 with no parent and no attachment.
    return ViewDataBinding.<ItemStyle3Binding>inflateInternal(inflater, R.layout.item_style_3, null, false, component);
  }

  public static ItemStyle3Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemStyle3Binding bind(@NonNull View view, @Nullable Object component) {
    // Expects the root of an item_style_3 layout; the result is cast to this type.
    return (ItemStyle3Binding)bind(component, view, R.layout.item_style_3);
  }
}
