/*
 * Declares the binding type for the collection-marker layout and holds its toolbar and
 * RecyclerView as final fields. Static inflate and bind factories all resolve to that one layout
 * resource. The overloads without a component pass DataBindingUtil's default component on to the
 * deprecated overloads, which do the actual inflation or binding.
 */
package com.lanbero.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lanbero.operator.R;
import com.lanbero.operator.common.widget.MainToolsBar;

public abstract class FragmentCollectionMarkerBinding extends ViewDataBinding {
  @NonNull
  public final MainToolsBar layoutToolbar;

  @NonNull
  public final RecyclerView recycleView;

  /**
   * _localFieldCount goes straight to ViewDataBinding. The views come from the subclass, which has
   * already located them.
   */
  protected FragmentCollectionMarkerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MainToolsBar layoutToolbar, RecyclerView recycleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutToolbar = layoutToolbar;
    this.recycleView = recycleView;
  }

  @NonNull
  public static FragmentCollectionMarkerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCollectionMarkerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated layout is added to root. root may be null only when
    // attachToRoot is false.
    return ViewDataBinding.<FragmentCollectionMarkerBinding>inflateInternal(inflater, R.layout.fragment_collection_marker, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCollectionMarkerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCollectionMarkerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so no container's layout params are applied to the root view.
    return ViewDataBinding.<FragmentCollectionMarkerBinding>inflateInternal(inflater, R.layout.fragment_collection_marker, null, false, component);
  }

  public static FragmentCollectionMarkerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCollectionMarkerBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts the result of the base bind, which looks up the binding class for this layout. view
    // must therefore be the root of that layout.
    return (FragmentCollectionMarkerBinding)bind(component, view, R.layout.fragment_collection_marker);
  }
}
