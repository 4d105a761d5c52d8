/*
 * Declares the typed view fields and the vo slot for the member side-bar row, and gives the static
 * ways to get an instance: inflate a new view tree or bind an existing one. Every path ends in a
 * ViewDataBinding helper given R.layout.item_member_map_sidebar, and the result is cast to this
 * type. The overloads without a component argument pass DataBindingUtil.getDefaultComponent(). The
 * concrete subclass writes vo into the views.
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
import com.lanbero.operator.member.MemberLocationVO;

/**
 * Base for the item_member_map_sidebar layout. It holds the vo variable, and the subclass writes it to the views.
 */
public abstract class ItemMemberMapSidebarBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgIcon;

  @NonNull
  public final TextView txtSubTitle;

  @NonNull
  public final TextView txtTitle;

  /**
   * Holds the current item; the subclass assigns it in setVo and getVo reads it back, so it is
   * null until setVo is called.
   */
  @Bindable
  protected MemberLocationVO mVo;

  protected ItemMemberMapSidebarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgIcon,
      TextView txtSubTitle,
      TextView txtTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgIcon = imgIcon;
    this.txtSubTitle = txtSubTitle;
    this.txtTitle = txtTitle;
  }

  /**
   * Implementations store the value in mVo and request a rebind; a null vo is allowed.
   */
  public abstract void setVo(@Nullable MemberLocationVO vo);

  @Nullable
  public MemberLocationVO getVo() {
    return mVo;
  }

  @NonNull
  public static ItemMemberMapSidebarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  @SuppressWarnings("unchecked")
  public static ItemMemberMapSidebarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root may be null; attachToRoot decides whether the inflated row is added to it, as with
    // LayoutInflater.inflate.
    return (ItemMemberMapSidebarBinding)ViewDataBinding.<ItemMemberMapSidebarBinding>inflateInternal(inflater, R.layout.item_member_map_sidebar, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMemberMapSidebarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  @SuppressWarnings("unchecked")
  public static ItemMemberMapSidebarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the row has no parent layout params until
    // something adds it.
    return (ItemMemberMapSidebarBinding)ViewDataBinding.<ItemMemberMapSidebarBinding>inflateInternal(inflater, R.layout.item_member_map_sidebar, null, false, component);
  }

  public static ItemMemberMapSidebarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @SuppressWarnings("unchecked")
  public static ItemMemberMapSidebarBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an inflated item_member_map_sidebar layout; the cast relies on that
    // layout's binding being this type.
    return (ItemMemberMapSidebarBinding)bind(component, view, R.layout.item_member_map_sidebar);
  }
}
