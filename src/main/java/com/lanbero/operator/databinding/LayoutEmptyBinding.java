/*
 * Gives typed access to the layout_empty placeholder, exposing its icon and message views and one
 * nullable Boolean, emptyVisible, that the concrete subclass maps to the placeholder's visibility.
 * The static inflate and bind overloads all resolve R.layout.layout_empty through ViewDataBinding.
 * The shorter overloads add the default DataBindingComponent.
 */
package com.lanbero.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanbero.operator.R;

public abstract class LayoutEmptyBinding extends ViewDataBinding {
  @NonNull
  public final ImageView iconEmpty;

  @NonNull
  public final TextView txtEmpty;

  /**
   * Boxed, so null is possible; the concrete binding treats null the same as false.
   */
  @Bindable
  protected Boolean mEmptyVisible;

  /**
   * The icon and message views reach this class already found in the inflated tree.
   */
  protected LayoutEmptyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iconEmpty, TextView txtEmpty) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconEmpty = iconEmpty;
    this.txtEmpty = txtEmpty;
  }

  /**
   * Left to the subclass, which also schedules the visibility update.
   */
  public abstract void setEmptyVisible(@Nullable Boolean emptyVisible);

  @Nullable
  public Boolean getEmptyVisible() {
    return mEmptyVisible;
  }

  @NonNull
  public static LayoutEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component registered with DataBindingUtil, possibly null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutEmptyBinding>inflateInternal(inflater, R.layout.layout_empty, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attachment; the caller adds the returned root itself.
    return ViewDataBinding.<LayoutEmptyBinding>inflateInternal(inflater, R.layout.layout_empty, null, false, component);
  }

  public static LayoutEmptyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutEmptyBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of a layout_empty inflation for the cast to hold.
    return (LayoutEmptyBinding)bind(component, view, R.layout.layout_empty);
  }
}
