/*
 * Declares the binding type for the equipment map overlay: three image buttons for auto refresh,
 * my location and refresh, fixed at construction, plus a bindable IHandlerEquMap handler that a
 * subclass stores through setHandler. The static inflate and bind methods create a binding for the
 * map_coating_equ layout or attach one to it. The overloads without a component fall back to
 * DataBindingUtil's default component.
 */
package com.lanbero.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanbero.operator.R;
import com.lanbero.operator.equipment.IHandlerEquMap;

public abstract class MapCoatingEquBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton imgAutoRefresh;

  @NonNull
  public final ImageButton imgMyLocation;

  @NonNull
  public final ImageButton imgRefresh;

  /**
   * Null until setHandler stores a handler; getHandler returns it unchanged.
   */
  @Bindable
  protected IHandlerEquMap mHandler;

  /**
   * The buttons arrive already found and cast by the subclass; the final fields keep the same
   * buttons for the binding's life.
   */
  protected MapCoatingEquBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton imgAutoRefresh, ImageButton imgMyLocation, ImageButton imgRefresh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgAutoRefresh = imgAutoRefresh;
    this.imgMyLocation = imgMyLocation;
    this.imgRefresh = imgRefresh;
  }

  public abstract void setHandler(@Nullable IHandlerEquMap Handler);

  @Nullable
  public IHandlerEquMap getHandler() {
    return mHandler;
  }

  @NonNull
  public static MapCoatingEquBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MapCoatingEquBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates map_coating_equ under the given parent and returns the binding for its root;
    // attachToRoot decides whether that root is added to the parent.
    return ViewDataBinding.<MapCoatingEquBinding>inflateInternal(inflater, R.layout.map_coating_equ, root, attachToRoot, component);
  }

  @NonNull
  public static MapCoatingEquBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MapCoatingEquBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false leaves the inflated view detached for the caller to
    // place.
    return ViewDataBinding.<MapCoatingEquBinding>inflateInternal(inflater, R.layout.map_coating_equ, null, false, component);
  }

  public static MapCoatingEquBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MapCoatingEquBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of map_coating_equ; the base bind result is cast to this type.
    return (MapCoatingEquBinding)bind(component, view, R.layout.map_coating_equ);
  }
}
