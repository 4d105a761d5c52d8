/*
 * Gives typed access to the swatch view and name text of the item_color layout, with static
 * factories that inflate it or bind to an existing view. It carries no variable and no setVo, so
 * callers set colours and text on the views directly.
 */
package com.lanbero.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanbero.operator.R;

/**
 * Base for the item_color layout. It has no variables; it only holds the views.
 */
public abstract class ItemColorBinding extends ViewDataBinding {
  @NonNull
  public final TextView txtColor;

  /**
   * A plain View, so the caller paints it directly, for example by setting its background colour.
   */
  @NonNull
  public final View viewColor;

  /**
   * Keeps the two located views for direct use by callers.
   */
  protected ItemColorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView txtColor,
      View viewColor) {
    super(_bindingComponent, _root, _localFieldCount);
    this.txtColor = txtColor;
    this.viewColor = viewColor;
  }

  @NonNull
  public static ItemColorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Takes the default component from DataBindingUtil and forwards it to the four-argument
    // overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  @SuppressWarnings("unchecked")
  public static ItemColorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ItemColorBinding)ViewDataBinding.<ItemColorBinding>inflateInternal(inflater, R.layout.item_color, root, attachToRoot, component);
  }

  @NonNull
  public static ItemColorBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attachment, the caller must add getRoot() to a container itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  @SuppressWarnings("unchecked")
  public static ItemColorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ItemColorBinding)ViewDataBinding.<ItemColorBinding>inflateInternal(inflater, R.layout.item_color, null, false, component);
  }

  public static ItemColorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @SuppressWarnings("unchecked")
  public static ItemColorBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding found for this view, assuming the view was inflated from item_color.
    return (ItemColorBinding)bind(component, view, R.layout.item_color);
  }
}
