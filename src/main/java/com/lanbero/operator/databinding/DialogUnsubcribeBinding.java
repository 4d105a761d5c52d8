/*
 * Exposes the four views with ids in dialog_unsubcribe, two buttons, an error TextView and a
 * password EditText, as final fields, and provides the inflate and bind factories for that layout.
 * Overloads without a component fill in DataBindingUtil's default component before they reach
 * inflateInternal or bind. The subclass finds the views in layout order and reorders them to fit
 * this constructor.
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
 * Binding for dialog_unsubcribe. It declares no variables; the fragment wires the buttons.
 */
public abstract class DialogUnsubcribeBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.Button btnCancle;

  @NonNull
  public final android.widget.Button btnUnsubcrise;

  @NonNull
  public final android.widget.TextView errorTips;

  @NonNull
  public final android.widget.EditText inputPassword;

  /**
   * The parameters follow the field order, not the layout order; the subclass maps slots 3, 4, 2
   * and 1 onto them.
   */
  protected DialogUnsubcribeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.Button btnCancle,
      android.widget.Button btnUnsubcrise,
      android.widget.TextView errorTips,
      android.widget.EditText inputPassword) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancle = btnCancle;
    this.btnUnsubcrise = btnUnsubcrise;
    this.errorTips = errorTips;
    this.inputPassword = inputPassword;
  }

  @NonNull
  public static DialogUnsubcribeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogUnsubcribeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, root becomes the parent as well as supplying layout parameters.
    return ViewDataBinding.<DialogUnsubcribeBinding>inflateInternal(inflater, R.layout.dialog_unsubcribe, root, attachToRoot, component);
  }

  @NonNull
  public static DialogUnsubcribeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogUnsubcribeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Null parent and attachToRoot false; the returned root is not attached to anything.
    return ViewDataBinding.<DialogUnsubcribeBinding>inflateInternal(inflater, R.layout.dialog_unsubcribe, null, false, component);
  }

  public static DialogUnsubcribeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogUnsubcribeBinding bind(@NonNull View view, @Nullable Object component) {
    // Valid only for a view inflated from dialog_unsubcribe, because the lookup is keyed on that
    // layout id.
    return (DialogUnsubcribeBinding)bind(component, view, R.layout.dialog_unsubcribe);
  }
}
