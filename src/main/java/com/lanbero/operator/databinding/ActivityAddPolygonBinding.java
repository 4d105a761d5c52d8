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
import com.lanbero.operator.element.polygon.IAddPolygonView;

/**
 * Abstract binding for R.layout.activity_add_polygon. It holds four bindable variables. Each setter
 * is abstract so the subclass can mark its own dirty bit and schedule a rebind, which means views
 * change on the next binding pass and not inside the setter.
 */
public abstract class ActivityAddPolygonBinding extends ViewDataBinding {

  @Bindable
  protected Boolean mAsElecFence;

  @Bindable
  protected String mFenceAbilityName;

  @Bindable
  protected String mTypeName;

  @Bindable
  protected IAddPolygonView mViewmodel;

  protected ActivityAddPolygonBinding(Object _bindingComponent, View _root, int _localFieldCount) {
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

  public abstract void setViewmodel(@Nullable IAddPolygonView viewmodel);

  @Nullable
  public IAddPolygonView getViewmodel() {
    return mViewmodel;
  }

  public abstract void setFenceAbilityName(@Nullable String fenceAbilityName);

  @Nullable
  public String getFenceAbilityName() {
    return mFenceAbilityName;
  }

  @NonNull
  public static ActivityAddPolygonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form with the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAddPolygonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAddPolygonBinding>inflateInternal(inflater, R.layout.activity_add_polygon, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAddPolygonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAddPolygonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The root is null and attachToRoot is false, so the returned root view has no parent; the
    // caller must add it or set it as content.
    return ViewDataBinding.<ActivityAddPolygonBinding>inflateInternal(inflater, R.layout.activity_add_polygon, null, false, component);
  }

  public static ActivityAddPolygonBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAddPolygonBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated activity_add_polygon layout, or the lookup cannot
    // produce this binding type.
    return (ActivityAddPolygonBinding)bind(component, view, R.layout.activity_add_polygon);
  }
}
