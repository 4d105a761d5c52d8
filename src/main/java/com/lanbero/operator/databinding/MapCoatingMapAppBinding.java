/*
 * Declares the typed binding for the map_coating_map_app layout: five ImageButton fields and a
 * bindable IHandlerMapApp that a subclass must store and apply. Each static inflate and bind
 * overload passes this layout's id to the androidx data binding helpers, and the overloads without
 * a component pass DataBindingUtil's default component. getHandler returns null until a handler
 * has been set.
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
import com.lanbero.operator.app.IHandlerMapApp;

/**
 * Base for the map_coating_map_app layout. It holds the handler variable, and the subclass writes it to the views.
 */
public abstract class MapCoatingMapAppBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton imgAnnouncement;

  @NonNull
  public final ImageButton imgDefaultPosition;

  @NonNull
  public final ImageButton imgEriser;

  @NonNull
  public final ImageButton imgLayer;

  @NonNull
  public final ImageButton imgMyLocation;

  /**
   * The current click target; the subclass writes it in setHandler and reads it when a button is
   * clicked, and it may be null.
   */
  @Bindable
  protected IHandlerMapApp mHandler;

  /**
   * The subclass locates the five buttons and passes them here; final fields keep the same button
   * instances for the binding's whole life.
   */
  protected MapCoatingMapAppBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton imgAnnouncement,
      ImageButton imgDefaultPosition,
      ImageButton imgEriser,
      ImageButton imgLayer,
      ImageButton imgMyLocation) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgAnnouncement = imgAnnouncement;
    this.imgDefaultPosition = imgDefaultPosition;
    this.imgEriser = imgEriser;
    this.imgLayer = imgLayer;
    this.imgMyLocation = imgMyLocation;
  }

  /**
   * Abstract so the implementation can store the value and also raise its dirty flag and request a
   * rebind.
   */
  public abstract void setHandler(@Nullable IHandlerMapApp handler);

  @Nullable
  public IHandlerMapApp getHandler() {
    return mHandler;
  }

  /**
   * Attaches the inflated view to root only when attachToRoot is true; with a null root the view
   * gets no parent layout params.
   */
  @NonNull
  public static MapCoatingMapAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  @SuppressWarnings("unchecked")
  public static MapCoatingMapAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (MapCoatingMapAppBinding)ViewDataBinding.<MapCoatingMapAppBinding>inflateInternal(inflater, R.layout.map_coating_map_app, root, attachToRoot, component);
  }

  /**
   * Builds the view with no parent and does not attach it; the caller must add getRoot() to a
   * container.
   */
  @NonNull
  public static MapCoatingMapAppBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  @SuppressWarnings("unchecked")
  public static MapCoatingMapAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (MapCoatingMapAppBinding)ViewDataBinding.<MapCoatingMapAppBinding>inflateInternal(inflater, R.layout.map_coating_map_app, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout rather than inflating a new one, using the
   * default component.
   */
  public static MapCoatingMapAppBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @SuppressWarnings("unchecked")
  public static MapCoatingMapAppBinding bind(@NonNull View view, @Nullable Object component) {
    return (MapCoatingMapAppBinding)bind(component, view, R.layout.map_coating_map_app);
  }
}
