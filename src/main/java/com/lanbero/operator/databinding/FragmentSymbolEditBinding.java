/*
 * Gives typed entry points for the fragment_symbol_edit layout and exposes six of its views as
 * final fields, among them a custom CircleIcon and two containers. The subclass's constructor
 * fills the fields once from the views it maps. No variables are declared, so the caller sets
 * content on the views directly. The inflate overloads create the views and the bind overloads
 * wrap views already inflated. The overloads without a component forward DataBindingUtil's default
 * component to their deprecated twins.
 */
package com.lanbero.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanbero.operator.R;

/**
 * Binding for fragment_symbol_edit: the symbol preview, its tip and the colour picker's container.
 * It declares no variables.
 */
public abstract class FragmentSymbolEditBinding extends ViewDataBinding {
  /**
   * Typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final android.view.View barrier;

  @NonNull
  public final com.lanbero.operator.common.widget.CircleIcon icon;

  @NonNull
  public final android.widget.TextView labelSybmol;

  /**
   * The binding puts nothing into this container itself.
   */
  @NonNull
  public final android.widget.FrameLayout layoutSelectColor;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout layoutSybmol;

  @NonNull
  public final android.widget.TextView tips;

  /**
   * Parameters come in the same order as the fields, and the subclass must pass its mapped views
   * in that order.
   */
  protected FragmentSymbolEditBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.view.View barrier,
      com.lanbero.operator.common.widget.CircleIcon icon,
      android.widget.TextView labelSybmol,
      android.widget.FrameLayout layoutSelectColor,
      androidx.constraintlayout.widget.ConstraintLayout layoutSybmol,
      android.widget.TextView tips) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barrier = barrier;
    this.icon = icon;
    this.labelSybmol = labelSybmol;
    this.layoutSelectColor = layoutSelectColor;
    this.layoutSybmol = layoutSybmol;
    this.tips = tips;
  }

  @NonNull
  public static FragmentSymbolEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSymbolEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSymbolEditBinding>inflateInternal(inflater, R.layout.fragment_symbol_edit, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSymbolEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSymbolEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent and without attaching; the caller places the returned root.
    return ViewDataBinding.<FragmentSymbolEditBinding>inflateInternal(inflater, R.layout.fragment_symbol_edit, null, false, component);
  }

  public static FragmentSymbolEditBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSymbolEditBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentSymbolEditBinding)bind(component, view, R.layout.fragment_symbol_edit);
  }
}
