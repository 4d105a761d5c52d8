/*
 * Defines what callers see of the binding for the map_coating_thematic_map layout: four image
 * buttons from that layout and one bindable handler that receives their clicks. Every static
 * inflate and bind overload passes the same layout id to ViewDataBinding's inflateInternal or
 * bind. The binding they return therefore has these fields already filled in. Callers then supply
 * a handler through setHandler.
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
import com.lanbero.operator.thematic.IHandlerThematicMap;

/**
 * Abstract so that the concrete subclass can own the dirty-flag bookkeeping and the click
 * dispatch, while callers depend only on these fields and accessors.
 */
public abstract class MapCoatingThematicMapBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton imgChangeMapLayer;

  @NonNull
  public final ImageButton imgFenceLoc;

  @NonNull
  public final ImageButton imgLayer;

  @NonNull
  public final ImageButton imgMyLocation;

  /**
   * Read by the subclass at click time, not when the binding is built. It is null until a handler
   * is supplied, and clicks made before then are dropped.
   */
  @Bindable
  protected IHandlerThematicMap mHandler;

  protected MapCoatingThematicMapBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton imgChangeMapLayer, ImageButton imgFenceLoc, ImageButton imgLayer,
      ImageButton imgMyLocation) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgChangeMapLayer = imgChangeMapLayer;
    this.imgFenceLoc = imgFenceLoc;
    this.imgLayer = imgLayer;
    this.imgMyLocation = imgMyLocation;
  }

  /**
   * The concrete binding stores the value, sets its handler dirty bit, announces property 12 and
   * requests a rebind.
   */
  public abstract void setHandler(@Nullable IHandlerThematicMap handler);

  @Nullable
  public IHandlerThematicMap getHandler() {
    return mHandler;
  }

  @NonNull
  public static MapCoatingThematicMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // DataBindingUtil returns null here unless a default component was installed, and a null
    // component is accepted.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MapCoatingThematicMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated view is added to root. With false, root only supplies
    // layout params for it.
    return ViewDataBinding.<MapCoatingThematicMapBinding>inflateInternal(inflater, R.layout.map_coating_thematic_map, root, attachToRoot, component);
  }

  @NonNull
  public static MapCoatingThematicMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MapCoatingThematicMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent. Layout params declared on the layout's root element are therefore
    // not applied, and the view is left detached.
    return ViewDataBinding.<MapCoatingThematicMapBinding>inflateInternal(inflater, R.layout.map_coating_thematic_map, null, false, component);
  }

  @NonNull
  public static MapCoatingThematicMapBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MapCoatingThematicMapBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view that is already inflated instead of creating one. The cast holds only when the
    // view came from map_coating_thematic_map.
    return (MapCoatingThematicMapBinding)bind(component, view, R.layout.map_coating_thematic_map);
  }
}
