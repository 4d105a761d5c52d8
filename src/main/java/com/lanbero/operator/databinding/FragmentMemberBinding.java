/*
 * Holds the views of fragment_member: a toolbar, three containers, three lists and three titles,
 * plus three adapter variables typed as BaseBindingAdapter. Each variable has an abstract setter
 * for the subclass and a getter that returns the last value stored, or null before any set. The
 * static factories inflate fragment_member or bind an existing view, and fall back to
 * DataBindingUtil's default component when none is given.
 */
package com.lanbero.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanbero.operator.R;

/**
 * Binding for fragment_member: system members, groups and members, each list showing its adapter.
 */
public abstract class FragmentMemberBinding extends ViewDataBinding {
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout layoutGroup;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout layoutMember;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout layoutSystemManager;

  /**
   * MainToolsBar is an app widget that is passed in like any other view and is not bound to a
   * variable here.
   */
  @NonNull
  public final com.lanbero.operator.common.widget.MainToolsBar layoutToolbar;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recycleviewGroup;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recycleviewMember;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recycleviewSystemMember;

  @NonNull
  public final android.widget.TextView sectionGroup;

  @NonNull
  public final android.widget.TextView sectionMember;

  @NonNull
  public final android.widget.TextView sectionSystem;

  /**
   * The three adapters are separate slots, so setting one leaves the other two as they were.
   */
  @Bindable
  protected com.lanbero.base.BaseBindingAdapter mSystemAdapter;

  @Bindable
  protected com.lanbero.base.BaseBindingAdapter mMemberAdapter;

  @Bindable
  protected com.lanbero.base.BaseBindingAdapter mGroupAdapter;

  /**
   * Parameters arrive in alphabetical order of field name, so a subclass must pass views in
   * exactly this sequence. Same-typed views swapped in position would compile but land in the
   * wrong fields.
   */
  protected FragmentMemberBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.constraintlayout.widget.ConstraintLayout layoutGroup,
      androidx.constraintlayout.widget.ConstraintLayout layoutMember,
      androidx.constraintlayout.widget.ConstraintLayout layoutSystemManager,
      com.lanbero.operator.common.widget.MainToolsBar layoutToolbar,
      androidx.recyclerview.widget.RecyclerView recycleviewGroup,
      androidx.recyclerview.widget.RecyclerView recycleviewMember,
      androidx.recyclerview.widget.RecyclerView recycleviewSystemMember,
      android.widget.TextView sectionGroup,
      android.widget.TextView sectionMember,
      android.widget.TextView sectionSystem) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutGroup = layoutGroup;
    this.layoutMember = layoutMember;
    this.layoutSystemManager = layoutSystemManager;
    this.layoutToolbar = layoutToolbar;
    this.recycleviewGroup = recycleviewGroup;
    this.recycleviewMember = recycleviewMember;
    this.recycleviewSystemMember = recycleviewSystemMember;
    this.sectionGroup = sectionGroup;
    this.sectionMember = sectionMember;
    this.sectionSystem = sectionSystem;
  }

  /**
   * Implementations store the value in mSystemAdapter and request a rebind.
   */
  public abstract void setSystemAdapter(@Nullable com.lanbero.base.BaseBindingAdapter systemAdapter);

  @Nullable
  public com.lanbero.base.BaseBindingAdapter getSystemAdapter() {
    // Returns null until setSystemAdapter has been called.
    return mSystemAdapter;
  }

  /**
   * Implementations store the value in mMemberAdapter and request a rebind.
   */
  public abstract void setMemberAdapter(@Nullable com.lanbero.base.BaseBindingAdapter memberAdapter);

  @Nullable
  public com.lanbero.base.BaseBindingAdapter getMemberAdapter() {
    // Returns null until setMemberAdapter has been called.
    return mMemberAdapter;
  }

  /**
   * Implementations store the value in mGroupAdapter and request a rebind.
   */
  public abstract void setGroupAdapter(@Nullable com.lanbero.base.BaseBindingAdapter groupAdapter);

  @Nullable
  public com.lanbero.base.BaseBindingAdapter getGroupAdapter() {
    // Returns null until setGroupAdapter has been called.
    return mGroupAdapter;
  }

  @NonNull
  public static FragmentMemberBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMemberBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, the parent only lends layout parameters.
    return ViewDataBinding.<FragmentMemberBinding>inflateInternal(inflater, R.layout.fragment_member, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMemberBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMemberBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, the inflated root is neither attached nor given layout parameters.
    return ViewDataBinding.<FragmentMemberBinding>inflateInternal(inflater, R.layout.fragment_member, null, false, component);
  }

  public static FragmentMemberBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMemberBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from fragment_member.
    return (FragmentMemberBinding)bind(component, view, R.layout.fragment_member);
  }
}
