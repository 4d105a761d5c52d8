/*
 * Declares typed access to the views of the fragment_chat layout and to three bindable variables:
 * a ChatVO, an IChatHandler and a MoreAdapter. The public final fields hold an ImageButton, two
 * Buttons, an EditText, a ConstraintLayout, two RecyclerViews, a Placeholder, a plain View and a
 * ToggleButton. The setters are abstract and left to a subclass that performs the view updates,
 * while the getters return the stored fields. Instances come from inflate, which inflates
 * R.layout.fragment_chat, or from bind for a tree that is already inflated. Overloads without a
 * component argument use DataBindingUtil.getDefaultComponent().
 */
package com.lanbero.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Placeholder;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lanbero.operator.R;
import com.lanbero.operator.chat.ChatVO;
import com.lanbero.operator.chat.IChatHandler;
import com.lanbero.operator.chat.MoreAdapter;

public abstract class FragmentChatBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton btnMoreMsgType;

  @NonNull
  public final Button btnSend;

  @NonNull
  public final Button btnSpeakVoice;

  @NonNull
  public final EditText inputContent;

  @NonNull
  public final ConstraintLayout layoutBottom;

  @NonNull
  public final RecyclerView layoutMoreMsgType;

  @NonNull
  public final View line;

  @NonNull
  public final Placeholder placeholderContent;

  @NonNull
  public final RecyclerView recycleviewChat;

  @NonNull
  public final ToggleButton toggleTxtOrVoice;

  @Bindable
  protected ChatVO mVo;

  @Bindable
  protected IChatHandler mHandler;

  @Bindable
  protected MoreAdapter mMoreAdapter;

  /**
   * Arguments must follow this order, because each is stored in the field at the same position; a
   * subclass supplies them from its mapped view slots.
   */
  protected FragmentChatBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton btnMoreMsgType, Button btnSend, Button btnSpeakVoice, EditText inputContent,
      ConstraintLayout layoutBottom, RecyclerView layoutMoreMsgType, View line,
      Placeholder placeholderContent, RecyclerView recycleviewChat, ToggleButton toggleTxtOrVoice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnMoreMsgType = btnMoreMsgType;
    this.btnSend = btnSend;
    this.btnSpeakVoice = btnSpeakVoice;
    this.inputContent = inputContent;
    this.layoutBottom = layoutBottom;
    this.layoutMoreMsgType = layoutMoreMsgType;
    this.line = line;
    this.placeholderContent = placeholderContent;
    this.recycleviewChat = recycleviewChat;
    this.toggleTxtOrVoice = toggleTxtOrVoice;
  }

  public abstract void setVo(@Nullable ChatVO Vo);

  @Nullable
  public ChatVO getVo() {
    return mVo;
  }

  public abstract void setHandler(@Nullable IChatHandler Handler);

  @Nullable
  public IChatHandler getHandler() {
    return mHandler;
  }

  /**
   * Like the other two setters, the implementation comes from the subclass; getMoreAdapter returns
   * mMoreAdapter as last stored there.
   */
  public abstract void setMoreAdapter(@Nullable MoreAdapter MoreAdapter);

  @Nullable
  public MoreAdapter getMoreAdapter() {
    return mMoreAdapter;
  }

  @NonNull
  public static FragmentChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.fragment_chat under root, attaching only when attachToRoot is true, and
    // returns its binding cast to this type.
    return ViewDataBinding.<FragmentChatBinding>inflateInternal(inflater, R.layout.fragment_chat, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach: the caller must place the returned root view itself.
    return ViewDataBinding.<FragmentChatBinding>inflateInternal(inflater, R.layout.fragment_chat, null, false, component);
  }

  public static FragmentChatBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentChatBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects a view inflated from R.layout.fragment_chat; the base bind is keyed by that layout
    // id and its result is cast here.
    return (FragmentChatBinding)bind(component, view, R.layout.fragment_chat);
  }
}
