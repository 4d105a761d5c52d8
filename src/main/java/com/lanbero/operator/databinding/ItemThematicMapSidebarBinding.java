/*
 * Gives typed access to the item_thematic_map_sidebar layout: an image icon, a Switch and a
 * layer-name text view, plus one bindable ThematicItemVO. All inflate and bind overloads resolve
 * through ViewDataBinding with R.layout.item_thematic_map_sidebar, which yields the concrete
 * subclass that implements setVo. The switch is only exposed as a field, so its checked state and
 * listeners are the caller's to set.
 */
package com.lanbero.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanbero.operator.R;
import com.lanbero.operator.thematic.ThematicItemVO;

public abstract class ItemThematicMapSidebarBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgIcon;

  @NonNull
  public final Switch toggleLayerVisible;

  @NonNull
  public final TextView txtLayerName;

  /**
   * Last value given to setVo, returned as is by getVo and null until set.
   */
  @Bindable
  protected ThematicItemVO mVo;

  /**
   * The three views come from the subclass, which locates them in the inflated tree before calling
   * this constructor.
   */
  protected ItemThematicMapSidebarBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView imgIcon, Switch toggleLayerVisible, TextView txtLayerName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgIcon = imgIcon;
    this.toggleLayerVisible = toggleLayerVisible;
    this.txtLayerName = txtLayerName;
  }

  public abstract void setVo(@Nullable ThematicItemVO vo);

  @Nullable
  public ThematicItemVO getVo() {
    return mVo;
  }

  @NonNull
  public static ItemThematicMapSidebarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default DataBindingComponent from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemThematicMapSidebarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // As with LayoutInflater, root supplies the item's layout params even when attachToRoot is
    // false.
    return ViewDataBinding.<ItemThematicMapSidebarBinding>inflateInternal(inflater, R.layout.item_thematic_map_sidebar, root, attachToRoot, component);
  }

  @NonNull
  public static ItemThematicMapSidebarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemThematicMapSidebarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller decides where the view goes.
    return ViewDataBinding.<ItemThematicMapSidebarBinding>inflateInternal(inflater, R.layout.item_thematic_map_sidebar, null, false, component);
  }

  public static ItemThematicMapSidebarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemThematicMapSidebarBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of this layout; the cast narrows the library's generic binding to
    // this type.
    return (ItemThematicMapSidebarBinding)bind(component, view, R.layout.item_thematic_map_sidebar);
  }
}
