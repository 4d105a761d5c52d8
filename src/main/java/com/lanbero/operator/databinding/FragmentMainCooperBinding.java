/*
 * Holds typed references to the views of the main cooper layout: two CircleIcon views, four radio
 * buttons in a RadioGroup, a FrameLayout container and a plain placeholder View. It declares no
 * bindable variables, so besides the constructor it offers only static factories. The overloads
 * without a component forward to siblings that use DataBindingUtil's default component and
 * R.layout.fragment_main_cooper.
 */
package com.lanbero.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanbero.operator.R;
import com.lanbero.operator.common.widget.CircleIcon;

public abstract class FragmentMainCooperBinding extends ViewDataBinding {
  @NonNull
  public final CircleIcon add;

  @NonNull
  public final AppCompatRadioButton btn1;

  @NonNull
  public final AppCompatRadioButton btn2;

  @NonNull
  public final AppCompatRadioButton btn3;

  @NonNull
  public final AppCompatRadioButton btn4;

  @NonNull
  public final FrameLayout fragmentContainer;

  /**
   * RadioGroup that the layout pairs with btn1 to btn4.
   */
  @NonNull
  public final RadioGroup group;

  /**
   * Typed as a plain View, so only base View methods are available on it without a cast.
   */
  @NonNull
  public final View placeholder;

  @NonNull
  public final CircleIcon zhezhao;

  /**
   * A subclass passes the located views in this parameter order. Reordering the parameters without
   * matching its casts would store the wrong views.
   */
  protected FragmentMainCooperBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CircleIcon add, AppCompatRadioButton btn1, AppCompatRadioButton btn2,
      AppCompatRadioButton btn3, AppCompatRadioButton btn4, FrameLayout fragmentContainer,
      RadioGroup group, View placeholder, CircleIcon zhezhao) {
    super(_bindingComponent, _root, _localFieldCount);
    this.add = add;
    this.btn1 = btn1;
    this.btn2 = btn2;
    this.btn3 = btn3;
    this.btn4 = btn4;
    this.fragmentContainer = fragmentContainer;
    this.group = group;
    this.placeholder = placeholder;
    this.zhezhao = zhezhao;
  }

  @NonNull
  public static FragmentMainCooperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMainCooperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated tree is added to root. Otherwise root only supplies
    // layout parameters.
    return ViewDataBinding.<FragmentMainCooperBinding>inflateInternal(inflater, R.layout.fragment_main_cooper, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMainCooperBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMainCooperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach, so the root view gets no container layout parameters.
    return ViewDataBinding.<FragmentMainCooperBinding>inflateInternal(inflater, R.layout.fragment_main_cooper, null, false, component);
  }

  @NonNull
  public static FragmentMainCooperBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMainCooperBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from the main cooper layout.
    return (FragmentMainCooperBinding)bind(component, view, R.layout.fragment_main_cooper);
  }
}
