/*
 * Declares the binding for the data-entrance screen: one RecyclerView and one bound ModuleAdapter
 * variable, whose setter a subclass implements. The inflate overloads build the binding from
 * fragment_data_entrance, and the bind overloads wrap a view already inflated from it. The
 * overloads without a component argument use DataBindingUtil's default component.
 */
package com.lanbero.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lanbero.operator.R;
import com.lanbero.operator.home.ModuleAdapter;

public abstract class FragmentDataEntranceBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView layoutModule;

  /**
   * mAdapter is null until setAdapter runs, and getAdapter returns it as last stored.
   */
  @Bindable
  protected ModuleAdapter mAdapter;

  protected FragmentDataEntranceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView layoutModule) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutModule = layoutModule;
  }

  /**
   * The implementation stores the adapter and requests a rebind, and that rebind is what hands the
   * adapter to layoutModule.
   */
  public abstract void setAdapter(@Nullable ModuleAdapter adapter);

  @Nullable
  public ModuleAdapter getAdapter() {
    return mAdapter;
  }

  @NonNull
  public static FragmentDataEntranceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDataEntranceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentDataEntranceBinding>inflateInternal(inflater, R.layout.fragment_data_entrance, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDataEntranceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDataEntranceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent the root is inflated unattached, and the layout params of its root element
    // are not applied.
    return ViewDataBinding.<FragmentDataEntranceBinding>inflateInternal(inflater, R.layout.fragment_data_entrance, null, false, component);
  }

  public static FragmentDataEntranceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDataEntranceBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the binding to build, and the cast narrows it to this type.
    return (FragmentDataEntranceBinding)bind(component, view, R.layout.fragment_data_entrance);
  }
}
