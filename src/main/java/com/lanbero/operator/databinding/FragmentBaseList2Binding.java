/*
 * Exposes fragment_base_list2's RecyclerView and its included empty layout as final fields, and
 * provides the inflate and bind factories for that layout. The included layout is held as its own
 * LayoutEmptyBinding, so its views are reached through layoutEmpty rather than through separate
 * fields here. Overloads without a component supply DataBindingUtil's default component.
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
 * Binding for fragment_base_list2: a list with the included empty view over it. It declares no
 * variables.
 */
public abstract class FragmentBaseList2Binding extends ViewDataBinding {
  @NonNull
  public final com.lanbero.operator.databinding.LayoutEmptyBinding layoutEmpty;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recycleView;

  /**
   * Takes the included layout's binding object rather than a plain view, so the subclass must
   * build that inner binding before it calls this constructor.
   */
  protected FragmentBaseList2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      com.lanbero.operator.databinding.LayoutEmptyBinding layoutEmpty,
      androidx.recyclerview.widget.RecyclerView recycleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutEmpty = layoutEmpty;
    this.recycleView = recycleView;
  }

  @NonNull
  public static FragmentBaseList2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBaseList2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated tree is added to root.
    return ViewDataBinding.<FragmentBaseList2Binding>inflateInternal(inflater, R.layout.fragment_base_list2, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentBaseList2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBaseList2Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent and attachToRoot false, the caller attaches the result.
    return ViewDataBinding.<FragmentBaseList2Binding>inflateInternal(inflater, R.layout.fragment_base_list2, null, false, component);
  }

  public static FragmentBaseList2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBaseList2Binding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from fragment_base_list2, the layout id
    // used for the lookup.
    return (FragmentBaseList2Binding)bind(component, view, R.layout.fragment_base_list2);
  }
}
