/*
 * Declares the binding type for the communication-app map overlay: four image buttons fixed at
 * construction and a bindable IHandlerCommunicationApp handler, which a subclass stores through
 * setHandler. The static inflate and bind methods create a binding for the
 * map_coating_communication_app layout or attach one to it. The overloads without a component fall
 * back to DataBindingUtil's default component.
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
import com.lanbero.operator.app.IHandlerCommunicationApp;

public abstract class MapCoatingCommunicationAppBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton imgAnnouncement;

  @NonNull
  public final ImageButton imgFenceLoc;

  @NonNull
  public final ImageButton imgLayer;

  @NonNull
  public final ImageButton imgMyLocation;

  /**
   * Stays null until setHandler stores a handler; getHandler returns it unchanged.
   */
  @Bindable
  protected IHandlerCommunicationApp mHandler;

  /**
   * The subclass finds and casts the buttons before passing them in; the fields are final, so a
   * binding keeps the same buttons for its whole life.
   */
  protected MapCoatingCommunicationAppBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageButton imgAnnouncement, ImageButton imgFenceLoc,
      ImageButton imgLayer, ImageButton imgMyLocation) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgAnnouncement = imgAnnouncement;
    this.imgFenceLoc = imgFenceLoc;
    this.imgLayer = imgLayer;
    this.imgMyLocation = imgMyLocation;
  }

  public abstract void setHandler(@Nullable IHandlerCommunicationApp Handler);

  @Nullable
  public IHandlerCommunicationApp getHandler() {
    return mHandler;
  }

  @NonNull
  public static MapCoatingCommunicationAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MapCoatingCommunicationAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding for its root; attachToRoot
    // decides whether the new view is added to root.
    return ViewDataBinding.<MapCoatingCommunicationAppBinding>inflateInternal(inflater, R.layout.map_coating_communication_app, root, attachToRoot, component);
  }

  @NonNull
  public static MapCoatingCommunicationAppBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MapCoatingCommunicationAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the new view stays detached and the caller places it.
    return ViewDataBinding.<MapCoatingCommunicationAppBinding>inflateInternal(inflater, R.layout.map_coating_communication_app, null, false, component);
  }

  public static MapCoatingCommunicationAppBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MapCoatingCommunicationAppBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of the communication-app layout; the base bind result is cast to
    // this type.
    return (MapCoatingCommunicationAppBinding)bind(component, view, R.layout.map_coating_communication_app);
  }
}
