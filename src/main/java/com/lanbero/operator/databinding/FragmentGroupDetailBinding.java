/*
 * Holds typed references to the views of the group-detail layout and two bindable variables, a
 * click handler and a member adapter, and supplies static factories that inflate that layout or
 * bind an existing view to it. A concrete subclass finds the views, passes them up through the
 * constructor and implements the two setters that decide when a rebind is scheduled. The getters
 * only return the stored fields. Each inflate or bind overload without a component forwards to its
 * sibling with DataBindingUtil's default component, and that sibling hands
 * R.layout.fragment_group_detail to ViewDataBinding.
 */
package com.lanbero.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lanbero.base.BaseBindingAdapter;
import com.lanbero.operator.R;
import com.lanbero.operator.member.IHandlerGroupDetail;

public abstract class FragmentGroupDetailBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout btnChat;

  @NonNull
  public final ConstraintLayout btnMemberEvent;

  @NonNull
  public final ConstraintLayout btnMemberLoc;

  @NonNull
  public final ImageView iconChat;

  @NonNull
  public final ImageView iconEvent;

  @NonNull
  public final ImageView imgIcon;

  @NonNull
  public final TextView labelChat;

  @NonNull
  public final TextView labelMemberloc;

  @NonNull
  public final TextView labelThematicName;

  @NonNull
  public final ConstraintLayout layoutButtons;

  @NonNull
  public final ConstraintLayout layoutMembers;

  @NonNull
  public final RecyclerView recycleviewMember;

  @NonNull
  public final TextView sectionButtons;

  @NonNull
  public final TextView sectionMember;

  /**
   * Receives the three button actions. It may be null, and it is stored only by the subclass's
   * setHandler.
   */
  @Bindable
  protected IHandlerGroupDetail mHandler;

  /**
   * Adapter that the subclass pushes into recycleviewMember. It may be null.
   */
  @Bindable
  protected BaseBindingAdapter mMemberAdapter;

  /**
   * The subclass supplies the view arguments in this exact order, casting each one from its
   * bindings array. Reordering these parameters without changing those casts would put the wrong
   * view in a field or throw ClassCastException.
   */
  protected FragmentGroupDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout btnChat, ConstraintLayout btnMemberEvent, ConstraintLayout btnMemberLoc,
      ImageView iconChat, ImageView iconEvent, ImageView imgIcon, TextView labelChat,
      TextView labelMemberloc, TextView labelThematicName, ConstraintLayout layoutButtons,
      ConstraintLayout layoutMembers, RecyclerView recycleviewMember, TextView sectionButtons,
      TextView sectionMember) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnChat = btnChat;
    this.btnMemberEvent = btnMemberEvent;
    this.btnMemberLoc = btnMemberLoc;
    this.iconChat = iconChat;
    this.iconEvent = iconEvent;
    this.imgIcon = imgIcon;
    this.labelChat = labelChat;
    this.labelMemberloc = labelMemberloc;
    this.labelThematicName = labelThematicName;
    this.layoutButtons = layoutButtons;
    this.layoutMembers = layoutMembers;
    this.recycleviewMember = recycleviewMember;
    this.sectionButtons = sectionButtons;
    this.sectionMember = sectionMember;
  }

  /**
   * Abstract so the concrete binding can mark its dirty bit and request a rebind as well as store
   * the value.
   */
  public abstract void setHandler(@Nullable IHandlerGroupDetail handler);

  @Nullable
  public IHandlerGroupDetail getHandler() {
    return mHandler;
  }

  public abstract void setMemberAdapter(@Nullable BaseBindingAdapter memberAdapter);

  @Nullable
  public BaseBindingAdapter getMemberAdapter() {
    return mMemberAdapter;
  }

  @NonNull
  public static FragmentGroupDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Convenience overload that fills in the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentGroupDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated layout is added to root. Otherwise root only
    // supplies layout parameters.
    return ViewDataBinding.<FragmentGroupDetailBinding>inflateInternal(inflater, R.layout.fragment_group_detail, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentGroupDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentGroupDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attach, so the root view gets no layout parameters from a
    // container.
    return ViewDataBinding.<FragmentGroupDetailBinding>inflateInternal(inflater, R.layout.fragment_group_detail, null, false, component);
  }

  @NonNull
  public static FragmentGroupDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentGroupDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast succeeds only if the view's root is tagged as this layout; binding a view from
    // another layout fails inside ViewDataBinding.
    return (FragmentGroupDetailBinding)bind(component, view, R.layout.fragment_group_detail);
  }
}
