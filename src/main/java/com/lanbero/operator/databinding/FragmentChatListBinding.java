/*
 * Declares the binding for the chat list layout, which exposes the included empty-state binding,
 * the toolbar and the recycler view as final fields set by a subclass constructor. The static
 * inflate and bind helpers pass the layout id and a binding component to ViewDataBinding, and the
 * overloads without a component use DataBindingUtil's default.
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

public abstract class FragmentChatListBinding extends ViewDataBinding {
  @NonNull
  public final LayoutEmptyBinding layoutEmpty;

  @NonNull
  public final MainToolsBar layoutToolbar;

  @NonNull
  public final RecyclerView recycleView;

  /**
   * _localFieldCount is handed to ViewDataBinding so it can size its table of observed fields for
   * the subclass.
   */
  protected FragmentChatListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutEmptyBinding layoutEmpty, MainToolsBar layoutToolbar, RecyclerView recycleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutEmpty = layoutEmpty;
    this.layoutToolbar = layoutToolbar;
    this.recycleView = recycleView;
  }

  /**
   * When attachToParent is true the inflated root is added to parent; parent may be null only when
   * attachToParent is false.
   */
  @NonNull
  public static FragmentChatListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentChatListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<FragmentChatListBinding>inflateInternal(inflater, R.layout.fragment_chat_list, parent, attachToParent, component);
  }

  @NonNull
  public static FragmentChatListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentChatListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the root view itself.
    return ViewDataBinding.<FragmentChatListBinding>inflateInternal(inflater, R.layout.fragment_chat_list, null, false, component);
  }

  public static FragmentChatListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentChatListBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that has already been inflated from fragment_chat_list and casts the result to
    // this type.
    return (FragmentChatListBinding)bind(component, view, R.layout.fragment_chat_list);
  }
}
