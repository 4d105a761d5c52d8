/*
 * Declares the binding for the item_app_map_app_sidebar layout. It exposes an icon, a visibility
 * switch and a layer-name text view, and holds a bindable SolrotraMapLayerItemVO. The static
 * inflate and bind methods resolve the default component and pass it to the deprecated overloads,
 * which delegate to ViewDataBinding. The subclass implements setVo.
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
import com.lanbero.operator.app.SolrotraMapLayerItemVO;

public abstract class ItemAppMapAppSidebarBinding extends ViewDataBinding {
  /**
   * The three public views are assigned once in the constructor from views the subclass passes in.
   */
  @NonNull
  public final ImageView imgIcon;

  /**
   * The switch is exposed for callers to use directly.
   */
  @NonNull
  public final Switch toggleLayerVisible;

  @NonNull
  public final TextView txtLayerName;

  @Bindable
  protected SolrotraMapLayerItemVO mVo;

  /**
   * Stores the views after the base constructor has received the component, root and
   * observed-field count.
   */
  protected ItemAppMapAppSidebarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgIcon, Switch toggleLayerVisible, TextView txtLayerName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgIcon = imgIcon;
    this.toggleLayerVisible = toggleLayerVisible;
    this.txtLayerName = txtLayerName;
  }

  public abstract void setVo(@Nullable SolrotraMapLayerItemVO Vo);

  @Nullable
  public SolrotraMapLayerItemVO getVo() {
    return mVo;
  }

  @NonNull
  public static ItemAppMapAppSidebarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated view is added to root; with false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  @SuppressWarnings("unchecked")
  public static ItemAppMapAppSidebarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ItemAppMapAppSidebarBinding)ViewDataBinding.<ItemAppMapAppSidebarBinding>inflateInternal(inflater, R.layout.item_app_map_app_sidebar, root, attachToRoot, component);
  }

  @NonNull
  public static ItemAppMapAppSidebarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  @SuppressWarnings("unchecked")
  public static ItemAppMapAppSidebarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null root and false: the view is returned without a parent.
    return (ItemAppMapAppSidebarBinding)ViewDataBinding.<ItemAppMapAppSidebarBinding>inflateInternal(inflater, R.layout.item_app_map_app_sidebar, null, false, component);
  }

  public static ItemAppMapAppSidebarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @SuppressWarnings("unchecked")
  public static ItemAppMapAppSidebarBinding bind(@NonNull View view, @Nullable Object component) {
    // Attaches to a view already inflated from item_app_map_app_sidebar and casts the result to
    // this type.
    return (ItemAppMapAppSidebarBinding)bind(component, view, R.layout.item_app_map_app_sidebar);
  }
}
