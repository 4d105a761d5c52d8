/*
 * Holds the two text inputs of fragment_marker_type_edit as public fields and offers static
 * factories that either inflate the layout or attach to a view already inflated. Every factory
 * ends in ViewDataBinding's inflateInternal or bind with this layout's id. The variants without a
 * component argument supply DataBindingUtil's default component.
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
 * Binding for fragment_marker_type_edit: the name and description inputs. It declares no
 * variables.
 */
public abstract class FragmentMarkerTypeEditBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.EditText inputDesc;

  @NonNull
  public final android.widget.EditText inputName;

  /**
   * Subclasses pass views they have already found in the layout; _localFieldCount sizes the set of
   * observable fields the binding watches.
   */
  protected FragmentMarkerTypeEditBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.EditText inputDesc,
      android.widget.EditText inputName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.inputDesc = inputDesc;
    this.inputName = inputName;
  }

  @NonNull
  public static FragmentMarkerTypeEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The default component is null unless the app has installed one through DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMarkerTypeEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, the parent only supplies layout parameters, and the binding's
    // root is the newly inflated view.
    return ViewDataBinding.<FragmentMarkerTypeEditBinding>inflateInternal(inflater, R.layout.fragment_marker_type_edit, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMarkerTypeEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without any parent and takes the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMarkerTypeEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, the inflated root gets no layout parameters from one and is not attached
    // anywhere.
    return ViewDataBinding.<FragmentMarkerTypeEditBinding>inflateInternal(inflater, R.layout.fragment_marker_type_edit, null, false, component);
  }

  public static FragmentMarkerTypeEditBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMarkerTypeEditBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from fragment_marker_type_edit.
    return (FragmentMarkerTypeEditBinding)bind(component, view, R.layout.fragment_marker_type_edit);
  }
}
