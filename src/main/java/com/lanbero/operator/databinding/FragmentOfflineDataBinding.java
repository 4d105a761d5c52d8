/*
 * Declares the offline-data screen's binding type. It holds thirteen OfflineDataItem views and six
 * ConstraintLayout sections as public final fields. It declares no bindable variables, so it only
 * gives callers typed access to those views. All the static inflate and bind overloads resolve to
 * R.layout.fragment_offline_data. Those given no component use
 * DataBindingUtil.getDefaultComponent().
 */
package com.lanbero.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanbero.operator.R;
import com.lanbero.operator.common.widget.OfflineDataItem;

public abstract class FragmentOfflineDataBinding extends ViewDataBinding {
  @NonNull
  public final OfflineDataItem itemAll;

  @NonNull
  public final OfflineDataItem itemApp;

  @NonNull
  public final OfflineDataItem itemChat;

  @NonNull
  public final OfflineDataItem itemDevice;

  @NonNull
  public final OfflineDataItem itemEvent;

  @NonNull
  public final OfflineDataItem itemGroup;

  @NonNull
  public final OfflineDataItem itemIcon;

  @NonNull
  public final OfflineDataItem itemLayer;

  @NonNull
  public final OfflineDataItem itemLine;

  @NonNull
  public final OfflineDataItem itemMap;

  @NonNull
  public final OfflineDataItem itemMarker;

  @NonNull
  public final OfflineDataItem itemMember;

  @NonNull
  public final OfflineDataItem itemPolygon;

  @NonNull
  public final ConstraintLayout layoutAddressbook;

  @NonNull
  public final ConstraintLayout layoutAll;

  @NonNull
  public final ConstraintLayout layoutApplication;

  @NonNull
  public final ConstraintLayout layoutChat;

  @NonNull
  public final ConstraintLayout layoutElement;

  @NonNull
  public final ConstraintLayout layoutIcon;

  /**
   * The parameters follow the alphabetical order of the fields, not the layout order. Every item
   * shares the type OfflineDataItem and every section shares ConstraintLayout, so passing two
   * views in swapped positions still compiles and silently mislabels them.
   */
  protected FragmentOfflineDataBinding(Object _bindingComponent, View _root, int _localFieldCount,
      OfflineDataItem itemAll, OfflineDataItem itemApp, OfflineDataItem itemChat,
      OfflineDataItem itemDevice, OfflineDataItem itemEvent, OfflineDataItem itemGroup,
      OfflineDataItem itemIcon, OfflineDataItem itemLayer, OfflineDataItem itemLine,
      OfflineDataItem itemMap, OfflineDataItem itemMarker, OfflineDataItem itemMember,
      OfflineDataItem itemPolygon, ConstraintLayout layoutAddressbook, ConstraintLayout layoutAll,
      ConstraintLayout layoutApplication, ConstraintLayout layoutChat, ConstraintLayout layoutElement,
      ConstraintLayout layoutIcon) {
    // _localFieldCount is handed to ViewDataBinding unchanged, and the views are stored as given.
    super(_bindingComponent, _root, _localFieldCount);
    this.itemAll = itemAll;
    this.itemApp = itemApp;
    this.itemChat = itemChat;
    this.itemDevice = itemDevice;
    this.itemEvent = itemEvent;
    this.itemGroup = itemGroup;
    this.itemIcon = itemIcon;
    this.itemLayer = itemLayer;
    this.itemLine = itemLine;
    this.itemMap = itemMap;
    this.itemMarker = itemMarker;
    this.itemMember = itemMember;
    this.itemPolygon = itemPolygon;
    this.layoutAddressbook = layoutAddressbook;
    this.layoutAll = layoutAll;
    this.layoutApplication = layoutApplication;
    this.layoutChat = layoutChat;
    this.layoutElement = layoutElement;
    this.layoutIcon = layoutIcon;
  }

  @NonNull
  public static FragmentOfflineDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters. With true, the inflated view
    // is also added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOfflineDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.fragment_offline_data and returns its binding, using the given component
    // instead of the default one.
    return ViewDataBinding.<FragmentOfflineDataBinding>inflateInternal(inflater, R.layout.fragment_offline_data, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentOfflineDataBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOfflineDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // to a container.
    return ViewDataBinding.<FragmentOfflineDataBinding>inflateInternal(inflater, R.layout.fragment_offline_data, null, false, component);
  }

  @NonNull
  public static FragmentOfflineDataBinding bind(@NonNull View view) {
    // Binds a view that is already inflated from fragment_offline_data rather than inflating a new
    // one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOfflineDataBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the binding found for this layout is a FragmentOfflineDataBinding.
    return (FragmentOfflineDataBinding)bind(component, view, R.layout.fragment_offline_data);
  }
}
