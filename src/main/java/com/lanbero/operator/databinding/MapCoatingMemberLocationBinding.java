/*
 * Declares the typed binding for the map_coating_member_location layout: two ImageButton fields
 * and a bindable IHandlerBaseMap that a subclass must store and apply. Each static inflate and
 * bind overload passes this layout's id to the androidx data binding helpers, and those without a
 * component use DataBindingUtil's default component. getHandler returns null until a handler is
 * set.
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
import com.lanbero.operator.common.map.IHandlerBaseMap;

/**
 * Base for the map_coating_member_location layout. It holds the handler variable, and the subclass writes it to the views.
 */
public abstract class MapCoatingMemberLocationBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton imgLayer;

  @NonNull
  public final ImageButton imgMyLocation;

  /**
   * The handler clicks are sent to; the subclass writes it in setHandler, and it may be null.
   */
  @Bindable
  protected IHandlerBaseMap mHandler;

  /**
   * Receives the two buttons located by the subclass and keeps them in final fields for the
   * binding's lifetime.
   */
  protected MapCoatingMemberLocationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton imgLayer,
      ImageButton imgMyLocation) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgLayer = imgLayer;
    this.imgMyLocation = imgMyLocation;
  }

  /**
   * Abstract so the implementation both stores the value and raises its dirty flag before
   * requesting a rebind.
   */
  public abstract void setHandler(@Nullable IHandlerBaseMap handler);

  @Nullable
  public IHandlerBaseMap getHandler() {
    return mHandler;
  }

  /**
   * Attaches the new view to root only when attachToRoot is true; a null root leaves it without
   * parent layout params.
   */
  @NonNull
  public static MapCoatingMemberLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  @SuppressWarnings("unchecked")
  public static MapCoatingMemberLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (MapCoatingMemberLocationBinding)ViewDataBinding.<MapCoatingMemberLocationBinding>inflateInternal(inflater, R.layout.map_coating_member_location, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and never attaches; the caller must place getRoot() in a container.
   */
  @NonNull
  public static MapCoatingMemberLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  @SuppressWarnings("unchecked")
  public static MapCoatingMemberLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (MapCoatingMemberLocationBinding)ViewDataBinding.<MapCoatingMemberLocationBinding>inflateInternal(inflater, R.layout.map_coating_member_location, null, false, component);
  }

  /**
   * Wraps an already inflated view of this layout instead of inflating again, with the default
   * component.
   */
  public static MapCoatingMemberLocationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @SuppressWarnings("unchecked")
  public static MapCoatingMemberLocationBinding bind(@NonNull View view, @Nullable Object component) {
    return (MapCoatingMemberLocationBinding)bind(component, view, R.layout.map_coating_member_location);
  }
}
