/*
 * Exposes the five views of the item_chat_list layout and the ChatListItemVO they display. It also
 * provides static inflate and bind factories that create the row or attach to one already
 * inflated. The concrete subclass implements setVo and does the view updates, so a caller needs
 * only this type plus a setVo call.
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
import com.lanbero.operator.chat.ChatListItemVO;

/**
 * Base for the item_chat_list layout. It holds the vo variable, and the subclass writes it to the views.
 */
public abstract class ItemChatListBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgHead;

  @NonNull
  public final TextView txtContent;

  @NonNull
  public final TextView txtConversationName;

  @NonNull
  public final TextView txtNewMessageCount;

  @NonNull
  public final TextView txtTime;

  /**
   * Holds whatever setVo last stored, possibly null, and getVo returns it unchanged.
   */
  @Bindable
  protected ChatListItemVO mVo;

  /**
   * Stores the located views. Their order here differs from the slot order the subclass reads them
   * from, so each argument must keep its position.
   */
  protected ItemChatListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgHead,
      TextView txtContent,
      TextView txtConversationName,
      TextView txtNewMessageCount,
      TextView txtTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgHead = imgHead;
    this.txtContent = txtContent;
    this.txtConversationName = txtConversationName;
    this.txtNewMessageCount = txtNewMessageCount;
    this.txtTime = txtTime;
  }

  /**
   * Implemented by the subclass, which also marks the row dirty so the views are rewritten on the
   * next pass.
   */
  public abstract void setVo(@Nullable ChatListItemVO vo);

  @Nullable
  public ChatListItemVO getVo() {
    return mVo;
  }

  @NonNull
  public static ItemChatListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component. Passing a parent with attachToRoot false, as list adapters do,
    // keeps the parent's layout params without adding the row to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  @SuppressWarnings("unchecked")
  public static ItemChatListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ItemChatListBinding)ViewDataBinding.<ItemChatListBinding>inflateInternal(inflater, R.layout.item_chat_list, root, attachToRoot, component);
  }

  @NonNull
  public static ItemChatListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the returned root is free to be added
    // anywhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  @SuppressWarnings("unchecked")
  public static ItemChatListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ItemChatListBinding)ViewDataBinding.<ItemChatListBinding>inflateInternal(inflater, R.layout.item_chat_list, null, false, component);
  }

  public static ItemChatListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @SuppressWarnings("unchecked")
  public static ItemChatListBinding bind(@NonNull View view, @Nullable Object component) {
    // Attaches to a view already inflated from item_chat_list. The cast assumes the view came from
    // that layout.
    return (ItemChatListBinding)bind(component, view, R.layout.item_chat_list);
  }
}
