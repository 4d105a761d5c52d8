/*
 * Declares the typed binding for the map_coating_layer_map layout: four ImageButton fields for its
 * controls and a bindable handler that a subclass must store and apply. Every static inflate and
 * bind entry point passes this layout's id to the androidx data binding helpers, and the overloads
 * without a component pass DataBindingUtil's default component. The handler stays null until
 * setHandler is called, so getHandler can return null right after inflation.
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
import com.lanbero.operator.thematic.IHandlerLayerMap;

/**
 * Base for the map_coating_layer_map layout. It holds the handler variable, and the subclass writes it to the views.
 */
public abstract class MapCoatingLayerMapBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton imgChangeMapLayer;

  @NonNull
  public final ImageButton imgDefaultPosition;

  @NonNull
  public final ImageButton imgLayer;

  @NonNull
  public final ImageButton imgMyLocation;

  /**
   * Holds the current click target; the subclass writes it in setHandler and reads it on each
   * click, and it may be null.
   */
  @Bindable
  protected IHandlerLayerMap mHandler;

  /**
   * The subclass locates the four buttons and passes them in; keeping them in final fields means
   * they can't be swapped once the binding exists.
   */
  protected MapCoatingLayerMapBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton imgChangeMapLayer,
      ImageButton imgDefaultPosition,
      ImageButton imgLayer,
      ImageButton imgMyLocation) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgChangeMapLayer = imgChangeMapLayer;
    this.imgDefaultPosition = imgDefaultPosition;
    this.imgLayer = imgLayer;
    this.imgMyLocation = imgMyLocation;
  }

  /**
   * Abstract because storing the value is not enough: the implementation must also raise its dirty
   * flag and schedule a rebind.
   */
  public abstract void setHandler(@Nullable IHandlerLayerMap handler);

  @Nullable
  public IHandlerLayerMap getHandler() {
    return mHandler;
  }

  /**
   * Inflates under root and attaches only when attachToRoot is true; root may be null, and then
   * the view gets no parent layout params.
   */
  @NonNull
  public static MapCoatingLayerMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  @SuppressWarnings("unchecked")
  public static MapCoatingLayerMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (MapCoatingLayerMapBinding)ViewDataBinding.<MapCoatingLayerMapBinding>inflateInternal(inflater, R.layout.map_coating_layer_map, root, attachToRoot, component);
  }

  /**
   * Builds the view with no parent and never attaches it, so the caller must add getRoot() to a
   * container itself.
   */
  @NonNull
  public static MapCoatingLayerMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  @SuppressWarnings("unchecked")
  public static MapCoatingLayerMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (MapCoatingLayerMapBinding)ViewDataBinding.<MapCoatingLayerMapBinding>inflateInternal(inflater, R.layout.map_coating_layer_map, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout instead of creating a new one; the default
   * component is used.
   */
  public static MapCoatingLayerMapBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @SuppressWarnings("unchecked")
  public static MapCoatingLayerMapBinding bind(@NonNull View view, @Nullable Object component) {
    return (MapCoatingLayerMapBinding)bind(component, view, R.layout.map_coating_layer_map);
  }
}
