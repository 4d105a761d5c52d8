/*
 * Declares the typed binding for the fragment_thematic_list2 layout. It exposes the load-more
 * TextView, the RecyclerView and the section TextView, and keeps a bindable ThematicListAdapter2.
 * A concrete subclass supplies setAdapter, which is where the adapter gets applied to the list.
 * getAdapter only reads the stored field. The static inflate overloads create the view tree, and
 * the bind overloads attach to a tree that already exists.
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
import com.lanbero.operator.thematic.ThematicListAdapter2;

public abstract class FragmentThematicList2Binding extends ViewDataBinding {
  @NonNull
  public final TextView btnLoadMoreType;

  @NonNull
  public final RecyclerView recycleViewThematic;

  @NonNull
  public final TextView sectionThematicMap;

  @Bindable
  protected ThematicListAdapter2 mAdapter;

  /**
   * Two TextView parameters sit on either side of the RecyclerView. Swapping btnLoadMoreType and
   * sectionThematicMap at a call site would compile and silently cross the fields.
   */
  protected FragmentThematicList2Binding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView btnLoadMoreType, RecyclerView recycleViewThematic,
      TextView sectionThematicMap) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnLoadMoreType = btnLoadMoreType;
    this.recycleViewThematic = recycleViewThematic;
    this.sectionThematicMap = sectionThematicMap;
  }

  public abstract void setAdapter(@Nullable ThematicListAdapter2 adapter);

  @Nullable
  public ThematicListAdapter2 getAdapter() {
    return mAdapter;
  }

  @NonNull
  public static FragmentThematicList2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component. attachToRoot decides whether the tree is added to root or root
    // only shapes its layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentThematicList2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates fragment_thematic_list2 and returns the binding the library builds
    // for that layout id.
    return ViewDataBinding.<FragmentThematicList2Binding>inflateInternal(inflater, R.layout.fragment_thematic_list2, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentThematicList2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentThematicList2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root's layout_* attributes are not resolved until the caller adds the
    // view to a container.
    return ViewDataBinding.<FragmentThematicList2Binding>inflateInternal(inflater, R.layout.fragment_thematic_list2, null, false, component);
  }

  public static FragmentThematicList2Binding bind(@NonNull View view) {
    // Wraps a view tree already inflated from this layout rather than creating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentThematicList2Binding bind(@NonNull View view, @Nullable Object component) {
    // The binding class is looked up from the layout id, so the cast holds only when the view was
    // inflated from fragment_thematic_list2.
    return (FragmentThematicList2Binding)bind(component, view, R.layout.fragment_thematic_list2);
  }
}
