/*
 * Declares the binding type for the home map overlay: eight image buttons, covering location,
 * zoom, device, map data, home, SOS and marker creation, fixed at construction, plus a bindable
 * IHandlerCooperHome handler that a subclass stores through setHandler. The static inflate and
 * bind methods create a binding for the map_coating_cooper_home layout or attach one to it. The
 * overloads without a component use DataBindingUtil's default component.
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

import com.lanbero.operator.IHandlerCooperHome;
import com.lanbero.operator.R;

public abstract class MapCoatingCooperHomeBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton btnCreateMarker;

  @NonNull
  public final ImageButton btnDevice;

  @NonNull
  public final ImageButton btnHome;

  @NonNull
  public final ImageButton btnMapData;

  @NonNull
  public final ImageButton btnSos;

  @NonNull
  public final ImageButton imgMyLocation;

  @NonNull
  public final ImageButton zoomIn;

  @NonNull
  public final ImageButton zoomOut;

  /**
   * Null until setHandler runs; getHandler hands back whatever was stored, including null.
   */
  @Bindable
  protected IHandlerCooperHome mHandler;

  /**
   * The subclass passes each button already found and cast; because the fields are final, they
   * cannot be replaced later.
   */
  protected MapCoatingCooperHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton btnCreateMarker, ImageButton btnDevice, ImageButton btnHome,
      ImageButton btnMapData, ImageButton btnSos, ImageButton imgMyLocation, ImageButton zoomIn,
      ImageButton zoomOut) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCreateMarker = btnCreateMarker;
    this.btnDevice = btnDevice;
    this.btnHome = btnHome;
    this.btnMapData = btnMapData;
    this.btnSos = btnSos;
    this.imgMyLocation = imgMyLocation;
    this.zoomIn = zoomIn;
    this.zoomOut = zoomOut;
  }

  public abstract void setHandler(@Nullable IHandlerCooperHome Handler);

  @Nullable
  public IHandlerCooperHome getHandler() {
    return mHandler;
  }

  @NonNull
  public static MapCoatingCooperHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MapCoatingCooperHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates map_coating_cooper_home under the given parent and returns the binding for the new
    // root; attachToRoot decides whether that root is added to the parent.
    return ViewDataBinding.<MapCoatingCooperHomeBinding>inflateInternal(inflater, R.layout.map_coating_cooper_home, root, attachToRoot, component);
  }

  @NonNull
  public static MapCoatingCooperHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MapCoatingCooperHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the caller must add the inflated view itself.
    return ViewDataBinding.<MapCoatingCooperHomeBinding>inflateInternal(inflater, R.layout.map_coating_cooper_home, null, false, component);
  }

  public static MapCoatingCooperHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MapCoatingCooperHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects the root view of map_coating_cooper_home and casts the base bind result to this
    // type.
    return (MapCoatingCooperHomeBinding)bind(component, view, R.layout.map_coating_cooper_home);
  }
}
