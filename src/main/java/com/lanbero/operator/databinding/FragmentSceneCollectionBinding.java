/*
 * Gives typed entry points for the fragment_scene_collection layout. The inflate overloads create
 * its views and return a binding for them, and the bind overloads wrap views already inflated.
 * Each overload without a component fetches DataBindingUtil's default component and forwards to
 * its deprecated twin, which hands the layout id to ViewDataBinding.
 */
package com.lanbero.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanbero.operator.R;

/**
 * Binding for fragment_scene_collection. It declares no variables.
 */
public abstract class FragmentSceneCollectionBinding extends ViewDataBinding {
  /**
   * The layout exposes no views as fields, so the subclass passes on only what ViewDataBinding
   * itself needs.
   */
  protected FragmentSceneCollectionBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static FragmentSceneCollectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSceneCollectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSceneCollectionBinding>inflateInternal(inflater, R.layout.fragment_scene_collection, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSceneCollectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSceneCollectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, the root's layout parameters are not applied and the view stays detached
    // until the caller adds it.
    return ViewDataBinding.<FragmentSceneCollectionBinding>inflateInternal(inflater, R.layout.fragment_scene_collection, null, false, component);
  }

  public static FragmentSceneCollectionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSceneCollectionBinding bind(@NonNull View view, @Nullable Object component) {
    // The view is expected to be the root of an inflated fragment_scene_collection layout, so that
    // the cast to this type holds.
    return (FragmentSceneCollectionBinding)bind(component, view, R.layout.fragment_scene_collection);
  }
}
