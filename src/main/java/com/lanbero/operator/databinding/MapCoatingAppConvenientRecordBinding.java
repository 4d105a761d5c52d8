/*
 * Declares the typed binding for map_coating_app_convenient_record: four image buttons and one
 * bindable IHandlerConvenientRecord slot whose setter a subclass implements. The static inflate
 * and bind methods pass the layout id to ViewDataBinding, which creates the concrete binding. The
 * shorter overloads fill in DataBindingUtil's default component. The handler is the only variable;
 * no text or data object is held.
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
import com.lanbero.operator.app.IHandlerConvenientRecord;

public abstract class MapCoatingAppConvenientRecordBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton imgAnnouncement;

  @NonNull
  public final ImageButton imgDefaultPosition;

  @NonNull
  public final ImageButton imgMyLocation;

  @NonNull
  public final ImageButton imgSelectLayer;

  @Bindable
  protected IHandlerConvenientRecord mHandler;

  /**
   * The four buttons arrive already looked up and cast by the subclass. Being final, they are
   * fixed for the life of the binding.
   */
  protected MapCoatingAppConvenientRecordBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageButton imgAnnouncement, ImageButton imgDefaultPosition,
      ImageButton imgMyLocation, ImageButton imgSelectLayer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgAnnouncement = imgAnnouncement;
    this.imgDefaultPosition = imgDefaultPosition;
    this.imgMyLocation = imgMyLocation;
    this.imgSelectLayer = imgSelectLayer;
  }

  /**
   * Abstract so that the subclass can store the handler and also mark it dirty and request a
   * rebind.
   */
  public abstract void setHandler(@Nullable IHandlerConvenientRecord handler);

  @Nullable
  public IHandlerConvenientRecord getHandler() {
    return mHandler;
  }

  @NonNull
  public static MapCoatingAppConvenientRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MapCoatingAppConvenientRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the inflated view is not
    // added to it.
    return ViewDataBinding.<MapCoatingAppConvenientRecordBinding>inflateInternal(inflater, R.layout.map_coating_app_convenient_record, root, attachToRoot, component);
  }

  @NonNull
  public static MapCoatingAppConvenientRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MapCoatingAppConvenientRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so no container supplies layout parameters.
    return ViewDataBinding.<MapCoatingAppConvenientRecordBinding>inflateInternal(inflater, R.layout.map_coating_app_convenient_record, null, false, component);
  }

  public static MapCoatingAppConvenientRecordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MapCoatingAppConvenientRecordBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when view is the root of this layout, since the binding is looked up by
    // this layout id.
    return (MapCoatingAppConvenientRecordBinding)bind(component, view, R.layout.map_coating_app_convenient_record);
  }
}
