/*
 * Declares the binding for the item_annoucement layout: a bindable AnnoucementItemVO plus static
 * methods that inflate the layout or attach to an existing view. The overloads without a component
 * pass DataBindingUtil.getDefaultComponent() to the deprecated overloads that take one, and those
 * delegate to ViewDataBinding. The concrete subclass implements setVo and the binding logic.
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
import com.lanbero.operator.message.AnnoucementItemVO;

public abstract class ItemAnnoucementBinding extends ViewDataBinding {
  @Bindable
  protected AnnoucementItemVO mVo;

  protected ItemAnnoucementBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setVo(@Nullable AnnoucementItemVO Vo);

  @Nullable
  public AnnoucementItemVO getVo() {
    return mVo;
  }

  @NonNull
  public static ItemAnnoucementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated view is added to root; with false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  @SuppressWarnings("unchecked")
  public static ItemAnnoucementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ItemAnnoucementBinding)ViewDataBinding.<ItemAnnoucementBinding>inflateInternal(inflater, R.layout.item_annoucement, root, attachToRoot, component);
  }

  @NonNull
  public static ItemAnnoucementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  @SuppressWarnings("unchecked")
  public static ItemAnnoucementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null root and false, so the view has no parent and no parent-derived layout
    // parameters until the caller adds it.
    return (ItemAnnoucementBinding)ViewDataBinding.<ItemAnnoucementBinding>inflateInternal(inflater, R.layout.item_annoucement, null, false, component);
  }

  public static ItemAnnoucementBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @SuppressWarnings("unchecked")
  public static ItemAnnoucementBinding bind(@NonNull View view, @Nullable Object component) {
    // Attaches to a view already inflated from item_annoucement and casts the result to this type.
    return (ItemAnnoucementBinding)bind(component, view, R.layout.item_annoucement);
  }
}
