/*
 * Gives typed access to the item_thematic layout: an icon, a title text view, a go view, and one
 * bindable ThematicItemVO. Every static inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or bind with R.layout.item_thematic, and the data binding
 * library returns the concrete subclass that implements setVo. Reading the VO back needs no
 * subclass work, because getVo simply returns the protected field the subclass writes.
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

import com.lanbero.operator.R;
import com.lanbero.operator.common.widget.CircleIcon;
import com.lanbero.operator.thematic.ThematicItemVO;

public abstract class ItemThematicBinding extends ViewDataBinding {
  @NonNull
  public final TextView icGo;

  @NonNull
  public final CircleIcon imgIcon;

  @NonNull
  public final TextView txtTitle;

  /**
   * Holds the last value handed to setVo and stays null until one is set; getVo returns it
   * unchanged.
   */
  @Bindable
  protected ThematicItemVO mVo;

  /**
   * _localFieldCount is the number of observable fields the subclass watches, and the three views
   * arrive already located in the inflated tree.
   */
  protected ItemThematicBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView icGo, CircleIcon imgIcon, TextView txtTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icGo = icGo;
    this.imgIcon = imgIcon;
    this.txtTitle = txtTitle;
  }

  public abstract void setVo(@Nullable ThematicItemVO vo);

  @Nullable
  public ThematicItemVO getVo() {
    return mVo;
  }

  @NonNull
  public static ItemThematicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls through to the four-argument form with the app-wide default DataBindingComponent,
    // which is null unless one was registered.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemThematicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemThematicBinding>inflateInternal(inflater, R.layout.item_thematic, root, attachToRoot, component);
  }

  @NonNull
  public static ItemThematicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemThematicBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with attachToRoot false means the root gets no layout params from a parent and
    // is not added to any view group.
    return ViewDataBinding.<ItemThematicBinding>inflateInternal(inflater, R.layout.item_thematic, null, false, component);
  }

  public static ItemThematicBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemThematicBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated item_thematic layout; the cast narrows the
    // library's generic result to this type.
    return (ItemThematicBinding)bind(component, view, R.layout.item_thematic);
  }
}
