/*
 * Declares the typed handle for the activity_add_marker layout, holding the same four bindable
 * values as ActivityAddLineBinding but typing the view model as IAddMarkerView. Setters are
 * abstract for a concrete subclass and the getters return the protected fields, while the static
 * inflate and bind overloads create or attach the binding and pass DataBindingUtil's default
 * component when none is given.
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
import com.lanbero.operator.element.marker.IAddMarkerView;

public abstract class ActivityAddMarkerBinding extends ViewDataBinding {

  /**
   * Boxed, so it stays null until a value is set; null is a separate state from false.
   */
  @Bindable
  protected Boolean mAsElecFence;

  @Bindable
  protected String mFenceAbilityName;

  @Bindable
  protected String mTypeName;

  @Bindable
  protected IAddMarkerView mViewmodel;

  /**
   * _localFieldCount is the number of observable fields the concrete subclass watches.
   */
  protected ActivityAddMarkerBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setAsElecFence(@Nullable Boolean asElecFence);

  @Nullable
  public Boolean getAsElecFence() {
    return mAsElecFence;
  }

  public abstract void setTypeName(@Nullable String typeName);

  @Nullable
  public String getTypeName() {
    return mTypeName;
  }

  public abstract void setViewmodel(@Nullable IAddMarkerView viewmodel);

  @Nullable
  public IAddMarkerView getViewmodel() {
    return mViewmodel;
  }

  public abstract void setFenceAbilityName(@Nullable String fenceAbilityName);

  @Nullable
  public String getFenceAbilityName() {
    return mFenceAbilityName;
  }

  @NonNull
  public static ActivityAddMarkerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form with the default component, so both routes inflate
    // activity_add_marker.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAddMarkerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAddMarkerBinding>inflateInternal(inflater, R.layout.activity_add_marker, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAddMarkerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAddMarkerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and attachToRoot false, so the returned root view is detached until the caller
    // places it.
    return ViewDataBinding.<ActivityAddMarkerBinding>inflateInternal(inflater, R.layout.activity_add_marker, null, false, component);
  }

  public static ActivityAddMarkerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAddMarkerBinding bind(@NonNull View view, @Nullable Object component) {
    // Attaches to an existing view; the cast only succeeds if that view was inflated from
    // activity_add_marker.
    return (ActivityAddMarkerBinding)bind(component, view, R.layout.activity_add_marker);
  }
}
