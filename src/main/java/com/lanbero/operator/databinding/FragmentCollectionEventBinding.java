/*
 * Declares the binding for the collection event layout, which exposes its toolbar and recycler
 * view as final fields filled by a subclass constructor. The static inflate and bind helpers
 * forward to ViewDataBinding with the layout id, and the overloads without a component use
 * DataBindingUtil's default component.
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

public abstract class FragmentCollectionEventBinding extends ViewDataBinding {
  @NonNull
  public final MainToolsBar layoutToolbar;

  @NonNull
  public final RecyclerView recycleView;

  /**
   * _localFieldCount is passed to ViewDataBinding to size its table of observed fields for the
   * subclass.
   */
  protected FragmentCollectionEventBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MainToolsBar layoutToolbar, RecyclerView recycleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutToolbar = layoutToolbar;
    this.recycleView = recycleView;
  }

  /**
   * When attachToParent is true the new root is added to parent; the component comes from
   * DataBindingUtil.
   */
  @NonNull
  public static FragmentCollectionEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCollectionEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // inflateInternal inflates fragment_collection_event and returns the binding, cast to this
    // type.
    return ViewDataBinding.<FragmentCollectionEventBinding>inflateInternal(inflater, R.layout.fragment_collection_event, parent, attachToParent, component);
  }

  @NonNull
  public static FragmentCollectionEventBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCollectionEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, leaving the caller to place the root view.
    return ViewDataBinding.<FragmentCollectionEventBinding>inflateInternal(inflater, R.layout.fragment_collection_event, null, false, component);
  }

  public static FragmentCollectionEventBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCollectionEventBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Expects a view that was already inflated from fragment_collection_event and casts the
    // binding returned for it.
    return (FragmentCollectionEventBinding)bind(component, view, R.layout.fragment_collection_event);
  }
}
