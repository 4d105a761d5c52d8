/*
 * Exposes the txtText view of item_text and keeps the current vo, which the subclass's setVo
 * assigns and getVo returns. The static inflate and bind factories produce instances. The
 * overloads without a component pass DataBindingUtil.getDefaultComponent() on to the deprecated
 * ones, which inflate or bind R.layout.item_text and return this type.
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
import com.lanbero.operator.common.adapter.TextVO;

/**
 * Base for the item_text layout. It holds the vo variable, and the subclass writes it to the views.
 */
public abstract class ItemTextBinding extends ViewDataBinding {
  @NonNull
  public final TextView txtText;

  /**
   * Set by the subclass in setVo; getVo hands back the last value stored, null included.
   */
  @Bindable
  protected TextVO mVo;

  /**
   * txtText arrives already located; _localFieldCount is handed straight to ViewDataBinding.
   */
  protected ItemTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView txtText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.txtText = txtText;
  }

  /**
   * Implementations store vo and schedule a pass that writes vo.text; null is accepted.
   */
  public abstract void setVo(@Nullable TextVO vo);

  @Nullable
  public TextVO getVo() {
    return mVo;
  }

  @NonNull
  public static ItemTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component and otherwise behaves like the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  @SuppressWarnings("unchecked")
  public static ItemTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the item is added to root; with false, root only supplies layout
    // parameters.
    return (ItemTextBinding)ViewDataBinding.<ItemTextBinding>inflateInternal(inflater, R.layout.item_text, root, attachToRoot, component);
  }

  @NonNull
  public static ItemTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  @SuppressWarnings("unchecked")
  public static ItemTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and false give a detached item.
    return (ItemTextBinding)ViewDataBinding.<ItemTextBinding>inflateInternal(inflater, R.layout.item_text, null, false, component);
  }

  public static ItemTextBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @SuppressWarnings("unchecked")
  public static ItemTextBinding bind(@NonNull View view, @Nullable Object component) {
    // Narrows the general binding returned for a view already inflated from R.layout.item_text.
    return (ItemTextBinding)bind(component, view, R.layout.item_text);
  }
}
