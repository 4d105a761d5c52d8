/*
 * Typed holder for the view_chat_my_loc layout: it exposes the coordinates TextView and keeps two
 * bindable values, a send-or-receive boolean and a coordinates string. Callers obtain it from the
 * static inflate or bind factories. Each factory reaches ViewDataBinding with
 * R.layout.view_chat_my_loc and uses the default binding component when none is passed. Both
 * setters are abstract, so the subclass decides whether a value reaches the view.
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

public abstract class ViewChatMyLocBinding extends ViewDataBinding {
  /**
   * The TextView that the subclass writes the coordinates string into.
   */
  @NonNull
  public final TextView tvCoor;

  /**
   * A primitive, so it reads false until it is set; getSendOrReceive returns it as stored.
   */
  @Bindable
  protected boolean mSendOrReceive;

  /**
   * The last string given to setCoordinates, null before that call; getCoordinates returns it.
   */
  @Bindable
  protected String mCoordinates;

  /**
   * Stores the TextView that the subclass pulled from slot 1 of its bindings array.
   */
  protected ViewChatMyLocBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvCoor) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvCoor = tvCoor;
  }

  public abstract void setSendOrReceive(boolean sendOrReceive);

  public boolean getSendOrReceive() {
    return mSendOrReceive;
  }

  public abstract void setCoordinates(@Nullable String coordinates);

  @Nullable
  public String getCoordinates() {
    return mCoordinates;
  }

  /**
   * Forwards to the four-argument form with the default binding component.
   */
  @NonNull
  public static ViewChatMyLocBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ViewChatMyLocBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component may be null; the view_chat_my_loc resource is the only thing that sets this
    // factory apart from those of the other holders.
    return ViewDataBinding.<ViewChatMyLocBinding>inflateInternal(inflater, R.layout.view_chat_my_loc, root, attachToRoot, component);
  }

  @NonNull
  public static ViewChatMyLocBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ViewChatMyLocBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewChatMyLocBinding>inflateInternal(inflater, R.layout.view_chat_my_loc, null, false, component);
  }

  /**
   * Binds an existing view inflated from view_chat_my_loc instead of inflating a new one.
   */
  public static ViewChatMyLocBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ViewChatMyLocBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewChatMyLocBinding)bind(component, view, R.layout.view_chat_my_loc);
  }
}
