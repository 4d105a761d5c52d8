/*
 * Typed binding for item_style_2 with five views: text views icGo, icGoTxt and txtTitle, a
 * CircleIcon and a plain View maskGoTxt. Its one variable is a Style2VO set through setVo.
 * Instances come from inflating the layout through the inflate overloads or from bind on an
 * existing view. The setter is abstract, so the subclass controls how the object's fields reach
 * the views, and getVo returns whatever was stored last.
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
import com.lanbero.operator.common.adapter.Style2VO;
import com.lanbero.operator.common.widget.CircleIcon;

public abstract class ItemStyle2Binding extends ViewDataBinding {
  @NonNull
  public final TextView icGo;

  @NonNull
  public final TextView icGoTxt;

  @NonNull
  public final CircleIcon imgIcon;

  @NonNull
  public final View maskGoTxt;

  @NonNull
  public final TextView txtTitle;

  /**
   * Last Style2VO given to setVo; its title, go text and showGoIcon flag are what is shown, and
   * null means empty texts with icGo hidden.
   */
  @Bindable
  protected Style2VO mVo;

  protected ItemStyle2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView icGo, TextView icGoTxt, CircleIcon imgIcon, View maskGoTxt, TextView txtTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icGo = icGo;
    this.icGoTxt = icGoTxt;
    this.imgIcon = imgIcon;
    this.maskGoTxt = maskGoTxt;
    this.txtTitle = txtTitle;
  }

  public abstract void setVo(@Nullable Style2VO vo);

  @Nullable
  public Style2VO getVo() {
    return mVo;
  }

  @NonNull
  public static ItemStyle2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component; root and attachToRoot act as in LayoutInflater.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemStyle2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated layout is added to root, which also supplies its layout
    // params.
    return ViewDataBinding.<ItemStyle2Binding>inflateInternal(inflater, R.layout.item_style_2, root, attachToRoot, component);
  }

  @NonNull
  public static ItemStyle2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemStyle2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates item_style_2 with no parent and no attachment.
    return ViewDataBinding.<ItemStyle2Binding>inflateInternal(inflater, R.layout.item_style_2, null, false, component);
  }

  public static ItemStyle2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemStyle2Binding bind(@NonNull View view, @Nullable Object component) {
    // Expects the root of an item_style_2 layout; the result is cast to this type.
    return (ItemStyle2Binding)bind(component, view, R.layout.item_style_2);
  }
}
