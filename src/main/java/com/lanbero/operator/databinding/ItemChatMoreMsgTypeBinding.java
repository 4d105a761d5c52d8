/*
 * Gives access to the icon and name views of item_chat_more_msg_type and to the MoreMsgTypeItemVO
 * bound to them. Static factories inflate the layout or bind to an existing view using
 * DataBindingUtil's default component. The subclass's setVo is what pushes the vo into the views.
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
import com.lanbero.operator.chat.MoreMsgTypeItemVO;

/**
 * Base for the item_chat_more_msg_type layout. It holds the vo variable, and the subclass writes it to the views.
 */
public abstract class ItemChatMoreMsgTypeBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgModuleIcon;

  @NonNull
  public final TextView txtModuleName;

  /**
   * Set only by the subclass's setVo and returned as is by getVo, so it is null until a vo is
   * bound.
   */
  @Bindable
  protected MoreMsgTypeItemVO mVo;

  /**
   * Only two views are passed. The root LinearLayout, which receives the click listener, is held
   * by the subclass instead.
   */
  protected ItemChatMoreMsgTypeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgModuleIcon,
      TextView txtModuleName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgModuleIcon = imgModuleIcon;
    this.txtModuleName = txtModuleName;
  }

  /**
   * The subclass stores the vo and raises its dirty bit. A null vo is accepted and clears the
   * cell.
   */
  public abstract void setVo(@Nullable MoreMsgTypeItemVO vo);

  @Nullable
  public MoreMsgTypeItemVO getVo() {
    return mVo;
  }

  @NonNull
  public static ItemChatMoreMsgTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component. attachToRoot true adds the cell to the parent immediately.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  @SuppressWarnings("unchecked")
  public static ItemChatMoreMsgTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ItemChatMoreMsgTypeBinding)ViewDataBinding.<ItemChatMoreMsgTypeBinding>inflateInternal(inflater, R.layout.item_chat_more_msg_type, root, attachToRoot, component);
  }

  @NonNull
  public static ItemChatMoreMsgTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent for layout params.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  @SuppressWarnings("unchecked")
  public static ItemChatMoreMsgTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ItemChatMoreMsgTypeBinding)ViewDataBinding.<ItemChatMoreMsgTypeBinding>inflateInternal(inflater, R.layout.item_chat_more_msg_type, null, false, component);
  }

  public static ItemChatMoreMsgTypeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @SuppressWarnings("unchecked")
  public static ItemChatMoreMsgTypeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from item_chat_more_msg_type.
    return (ItemChatMoreMsgTypeBinding)bind(component, view, R.layout.item_chat_more_msg_type);
  }
}
