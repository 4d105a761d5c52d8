/*
 * Exposes the two lists of fragment_rollcall_main and a handler variable of type IHandlerRollCall,
 * with static factories that inflate the layout or bind an existing view. The subclass's
 * setHandler stores the handler, and getHandler reads it back. The binding offers no adapter
 * variable for either list.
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

/**
 * Binding for fragment_rollcall_main: a roll-call button that calls the handler, and two lists.
 */
public abstract class FragmentRollcallMainBinding extends ViewDataBinding {
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recycleviewOriginate;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recycleviewReceive;

  /**
   * This field is read by the subclass at click time, so a newly set handler replaces the old one
   * without any view work.
   */
  @Bindable
  protected com.lanbero.operator.coorperation.IHandlerRollCall mHandler;

  /**
   * The lists come in field order: originate first, then receive.
   */
  protected FragmentRollcallMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.recyclerview.widget.RecyclerView recycleviewOriginate,
      androidx.recyclerview.widget.RecyclerView recycleviewReceive) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recycleviewOriginate = recycleviewOriginate;
    this.recycleviewReceive = recycleviewReceive;
  }

  /**
   * Implementations store the handler and announce the change.
   */
  public abstract void setHandler(@Nullable com.lanbero.operator.coorperation.IHandlerRollCall handler);

  @Nullable
  public com.lanbero.operator.coorperation.IHandlerRollCall getHandler() {
    return mHandler;
  }

  @NonNull
  public static FragmentRollcallMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRollcallMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, the parent only lends layout parameters.
    return ViewDataBinding.<FragmentRollcallMainBinding>inflateInternal(inflater, R.layout.fragment_rollcall_main, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentRollcallMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRollcallMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and leaves the view detached.
    return ViewDataBinding.<FragmentRollcallMainBinding>inflateInternal(inflater, R.layout.fragment_rollcall_main, null, false, component);
  }

  public static FragmentRollcallMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRollcallMainBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from fragment_rollcall_main.
    return (FragmentRollcallMainBinding)bind(component, view, R.layout.fragment_rollcall_main);
  }
}
