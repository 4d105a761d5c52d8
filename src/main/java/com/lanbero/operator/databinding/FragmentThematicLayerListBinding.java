/*
 * Declares the typed binding for the thematic layer list layout. It exposes the RecyclerView and
 * the section TextView found in the inflated tree and holds the bindable LayerListAdapter. Its
 * static factories either inflate the layout or attach to a tree that is already inflated. A
 * concrete subclass supplies setAdapter, which is the only path by which the adapter reaches the
 * RecyclerView. getAdapter just returns the last value stored.
 */
package com.lanbero.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lanbero.operator.R;
import com.lanbero.operator.thematic.LayerListAdapter;

public abstract class FragmentThematicLayerListBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recycleViewThematic;

  @NonNull
  public final TextView sectionThematicMap;

  @Bindable
  protected LayerListAdapter mAdapter;

  /**
   * The views arrive by position after the local field count. The two have different types, so
   * swapping them at a call site would not compile.
   */
  protected FragmentThematicLayerListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recycleViewThematic, TextView sectionThematicMap) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recycleViewThematic = recycleViewThematic;
    this.sectionThematicMap = sectionThematicMap;
  }

  public abstract void setAdapter(@Nullable LayerListAdapter adapter);

  @Nullable
  public LayerListAdapter getAdapter() {
    return mAdapter;
  }

  @NonNull
  public static FragmentThematicLayerListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the library's default component. With attachToRoot true the inflated tree is added to
    // root; with false, root only supplies layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentThematicLayerListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates fragment_thematic_layer_list and returns the binding the library
    // creates for that layout id.
    return ViewDataBinding.<FragmentThematicLayerListBinding>inflateInternal(inflater, R.layout.fragment_thematic_layer_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentThematicLayerListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentThematicLayerListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent, so the root view's layout_* attributes have no container to resolve
    // against until the caller attaches it.
    return ViewDataBinding.<FragmentThematicLayerListBinding>inflateInternal(inflater, R.layout.fragment_thematic_layer_list, null, false, component);
  }

  public static FragmentThematicLayerListBinding bind(@NonNull View view) {
    // Binds a view tree already inflated from this layout instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentThematicLayerListBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The library looks up the binding class by the layout id. The cast assumes the view really
    // came from fragment_thematic_layer_list.
    return (FragmentThematicLayerListBinding)bind(component, view, R.layout.fragment_thematic_layer_list);
  }
}
