/*
 * Declares the views and the vo variable of the item_group layout: an icon and two text views
 * filled from a GroupItemVO. The static inflate and bind factories without a component argument
 * fill in DataBindingUtil.getDefaultComponent() and delegate to their deprecated twins. Those
 * twins reach the library with this layout's id. A subclass must implement setVo and write mVo
 * into the views.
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
import com.lanbero.operator.member.GroupItemVO;

/**
 * Base for the item_group layout. It holds the vo variable, and the subclass writes it to the views.
 */
public abstract class ItemGroupBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgIcon;

  @NonNull
  public final TextView txtName;

  @NonNull
  public final TextView txtSubTitle;

  /**
   * Holds the vo that setVo is to store; getVo returns this reference, which is null before any vo
   * is set.
   */
  @Bindable
  protected GroupItemVO mVo;

  protected ItemGroupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgIcon,
      TextView txtName,
      TextView txtSubTitle) {
    // The order imgIcon, txtName, txtSubTitle here fixes the order in which a subclass passes its
    // mapped views.
    super(_bindingComponent, _root, _localFieldCount);
    this.imgIcon = imgIcon;
    this.txtName = txtName;
    this.txtSubTitle = txtSubTitle;
  }

  public abstract void setVo(@Nullable GroupItemVO vo);

  @Nullable
  public GroupItemVO getVo() {
    return mVo;
  }

  @NonNull
  public static ItemGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  @SuppressWarnings("unchecked")
  public static ItemGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id picks the binding the library builds, and the cast to ItemGroupBinding depends
    // on it.
    return (ItemGroupBinding)ViewDataBinding.<ItemGroupBinding>inflateInternal(inflater, R.layout.item_group, root, attachToRoot, component);
  }

  @NonNull
  public static ItemGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  @SuppressWarnings("unchecked")
  public static ItemGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and false, the view is built detached, without parent layout parameters.
    return (ItemGroupBinding)ViewDataBinding.<ItemGroupBinding>inflateInternal(inflater, R.layout.item_group, null, false, component);
  }

  public static ItemGroupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @SuppressWarnings("unchecked")
  public static ItemGroupBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must hold the item_group layout, since the result is cast to this type.
    return (ItemGroupBinding)bind(component, view, R.layout.item_group);
  }
}
