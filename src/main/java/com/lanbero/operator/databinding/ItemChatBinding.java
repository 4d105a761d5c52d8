/*
 * Gives typed access to the item_chat views and the ChatItemVO they show, plus static factories
 * that inflate item_chat or attach to an existing view through the ViewDataBinding helpers.
 * Callers inflate or bind first and then call setVo. The subclass's setVo stores mVo and schedules
 * the views to be rewritten.
 */
package com.lanbero.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanbero.operator.R;
import com.lanbero.operator.chat.ChatItemVO;

/**
 * Base for the item_chat layout. It holds the vo variable, and the subclass writes it to the views.
 */
public abstract class ItemChatBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flContent;

  @NonNull
  public final ImageView imgState;

  @NonNull
  public final TextView txtSenderName;

  @NonNull
  public final TextView txtTime;

  /**
   * Read back by getVo. Only the subclass's setVo assigns it, so it stays null until a vo is set.
   */
  @Bindable
  protected ChatItemVO mVo;

  /**
   * The views arrive already located from the inflated layout. This constructor only stores them,
   * so each reference is fixed for the binding's life.
   */
  protected ItemChatBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flContent,
      ImageView imgState,
      TextView txtSenderName,
      TextView txtTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flContent = flContent;
    this.imgState = imgState;
    this.txtSenderName = txtSenderName;
    this.txtTime = txtTime;
  }

  public abstract void setVo(@Nullable ChatItemVO vo);

  @Nullable
  public ChatItemVO getVo() {
    return mVo;
  }

  @NonNull
  public static ItemChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies DataBindingUtil's default component, so callers need not pass one. The parent is
    // used for layout params, and attachToRoot decides whether the row is added to it at once.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  @SuppressWarnings("unchecked")
  public static ItemChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ItemChatBinding)ViewDataBinding.<ItemChatBinding>inflateInternal(inflater, R.layout.item_chat, root, attachToRoot, component);
  }

  @NonNull
  public static ItemChatBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the row is inflated detached and the caller must attach getRoot()
    // itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  @SuppressWarnings("unchecked")
  public static ItemChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ItemChatBinding)ViewDataBinding.<ItemChatBinding>inflateInternal(inflater, R.layout.item_chat, null, false, component);
  }

  public static ItemChatBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @SuppressWarnings("unchecked")
  public static ItemChatBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from item_chat.
    return (ItemChatBinding)bind(component, view, R.layout.item_chat);
  }
}
