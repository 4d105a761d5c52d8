/*
 * Holds the CircleIcon and the txtColor text view of item_symbol as public final fields for
 * outside code to fill, since the layout declares no bound variable. The static inflate and bind
 * factories create or look up the instance. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent() to the deprecated ones, which inflate or bind
 * R.layout.item_symbol.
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
import com.lanbero.operator.common.widget.CircleIcon;

/**
 * Base for the item_symbol layout. It has no variables; it only holds the views.
 */
public abstract class ItemSymbolBinding extends ViewDataBinding {
  @NonNull
  public final CircleIcon icon;

  @NonNull
  public final TextView txtColor;

  /**
   * The views arrive already located, icon first and txtColor second; there is no variable field
   * to set up.
   */
  protected ItemSymbolBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CircleIcon icon,
      TextView txtColor) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.txtColor = txtColor;
  }

  @NonNull
  public static ItemSymbolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form with the default component supplied.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  @SuppressWarnings("unchecked")
  public static ItemSymbolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated tree is added to root; with false, root only supplies
    // layout parameters.
    return (ItemSymbolBinding)ViewDataBinding.<ItemSymbolBinding>inflateInternal(inflater, R.layout.item_symbol, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSymbolBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  @SuppressWarnings("unchecked")
  public static ItemSymbolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and false give a detached item with no parent.
    return (ItemSymbolBinding)ViewDataBinding.<ItemSymbolBinding>inflateInternal(inflater, R.layout.item_symbol, null, false, component);
  }

  public static ItemSymbolBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @SuppressWarnings("unchecked")
  public static ItemSymbolBinding bind(@NonNull View view, @Nullable Object component) {
    // Narrows the general binding that bind returns for a view already inflated from
    // R.layout.item_symbol.
    return (ItemSymbolBinding)bind(component, view, R.layout.item_symbol);
  }
}
