/*
 * Declares the three views of a base-map choice (picture, name and a selection mask) and the vo
 * slot with its SelectBaseMapVO. The static inflate and bind methods build or attach a binding by
 * passing R.layout.item_select_base_map to ViewDataBinding helpers and casting the result. They
 * fill in DataBindingUtil.getDefaultComponent() when no component is given. The subclass
 * implements setVo and writes vo into the views.
 */
package com.lanbero.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanbero.operator.R;
import com.lanbero.operator.common.map.sidebar.SelectBaseMapVO;

/**
 * Base for the item_select_base_map layout. It holds the vo variable, and the subclass writes it to the views.
 */
public abstract class ItemSelectBaseMapBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgBasemap;

  @NonNull
  public final TextView txtBasemapName;

  /**
   * Typed as a plain View, so only View methods such as setVisibility are available on the mask.
   */
  @NonNull
  public final View viewSelectedMask;

  /**
   * Null until setVo runs in the subclass; getVo returns it as stored.
   */
  @Bindable
  protected SelectBaseMapVO mVo;

  protected ItemSelectBaseMapBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgBasemap,
      TextView txtBasemapName,
      View viewSelectedMask) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgBasemap = imgBasemap;
    this.txtBasemapName = txtBasemapName;
    this.viewSelectedMask = viewSelectedMask;
  }

  public abstract void setVo(@Nullable SelectBaseMapVO vo);

  @Nullable
  public SelectBaseMapVO getVo() {
    return mVo;
  }

  @NonNull
  public static ItemSelectBaseMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  @SuppressWarnings("unchecked")
  public static ItemSelectBaseMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ItemSelectBaseMapBinding)ViewDataBinding.<ItemSelectBaseMapBinding>inflateInternal(inflater, R.layout.item_select_base_map, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSelectBaseMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  @SuppressWarnings("unchecked")
  public static ItemSelectBaseMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach, so the row lacks parent layout params until added.
    return (ItemSelectBaseMapBinding)ViewDataBinding.<ItemSelectBaseMapBinding>inflateInternal(inflater, R.layout.item_select_base_map, null, false, component);
  }

  public static ItemSelectBaseMapBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @SuppressWarnings("unchecked")
  public static ItemSelectBaseMapBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an item_select_base_map layout; the cast relies on that layout's
    // binding being this type.
    return (ItemSelectBaseMapBinding)bind(component, view, R.layout.item_select_base_map);
  }
}
