/*
 * Declares the typed binding for map_coating_common: three image buttons, imgFenceLoc, imgLayer
 * and imgMyLocation, plus a bindable IHandlerBaseMap2 handler whose setter a subclass implements.
 * The static inflate and bind methods pass the layout id to ViewDataBinding, which builds the
 * concrete binding. The overloads that take no component use DataBindingUtil's default component.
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
import com.lanbero.operator.common.map.IHandlerBaseMap2;

public abstract class MapCoatingCommonBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton imgFenceLoc;

  @NonNull
  public final ImageButton imgLayer;

  @NonNull
  public final ImageButton imgMyLocation;

  @Bindable
  protected IHandlerBaseMap2 mHandler;

  /**
   * The three buttons arrive already looked up and cast by the subclass. Being final, they are
   * fixed for the life of the binding.
   */
  protected MapCoatingCommonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton imgFenceLoc, ImageButton imgLayer, ImageButton imgMyLocation) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgFenceLoc = imgFenceLoc;
    this.imgLayer = imgLayer;
    this.imgMyLocation = imgMyLocation;
  }

  /**
   * Abstract so that the subclass can both store the handler and schedule a rebind.
   */
  public abstract void setHandler(@Nullable IHandlerBaseMap2 handler);

  @Nullable
  public IHandlerBaseMap2 getHandler() {
    return mHandler;
  }

  @NonNull
  public static MapCoatingCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MapCoatingCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the inflated view is not
    // added to it.
    return ViewDataBinding.<MapCoatingCommonBinding>inflateInternal(inflater, R.layout.map_coating_common, root, attachToRoot, component);
  }

  @NonNull
  public static MapCoatingCommonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MapCoatingCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so no container supplies layout parameters.
    return ViewDataBinding.<MapCoatingCommonBinding>inflateInternal(inflater, R.layout.map_coating_common, null, false, component);
  }

  public static MapCoatingCommonBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MapCoatingCommonBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of this layout, since the lookup is keyed by this
    // layout id.
    return (MapCoatingCommonBinding)bind(component, view, R.layout.map_coating_common);
  }
}
