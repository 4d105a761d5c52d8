/*
 * Declares the typed binding for the map_bottom_gourp_member_info layout: three text views for
 * title, subtitle and detail, plus bindable handler and vo slots that a subclass fills through the
 * abstract setters. The static inflate and bind methods pass the layout id to ViewDataBinding,
 * which builds the concrete binding. The overloads that take no component pass DataBindingUtil's
 * default component, and the getters return whatever was last stored.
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
import com.lanbero.operator.member.IHandlerGroupMemberInfo;
import com.lanbero.operator.member.MemberLocationVO;

public abstract class MapBottomGourpMemberInfoBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvDetail;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvTitle;

  @Bindable
  protected IHandlerGroupMemberInfo mHandler;

  @Bindable
  protected MemberLocationVO mVo;

  /**
   * The text views arrive already looked up and cast by the subclass. Being final, they stay fixed
   * for the life of the binding.
   */
  protected MapBottomGourpMemberInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvDetail, TextView tvSubTitle, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvDetail = tvDetail;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
  }

  /**
   * Abstract so that the subclass can both store the handler and mark it dirty for a rebind.
   */
  public abstract void setHandler(@Nullable IHandlerGroupMemberInfo handler);

  @Nullable
  public IHandlerGroupMemberInfo getHandler() {
    return mHandler;
  }

  /**
   * Abstract for the same reason as setHandler: storing the vo must also schedule a rebind in the
   * subclass.
   */
  public abstract void setVo(@Nullable MemberLocationVO vo);

  @Nullable
  public MemberLocationVO getVo() {
    return mVo;
  }

  @NonNull
  public static MapBottomGourpMemberInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MapBottomGourpMemberInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns its binding. With attachToRoot false, root
    // only supplies layout parameters and the view is not added to it.
    return ViewDataBinding.<MapBottomGourpMemberInfoBinding>inflateInternal(inflater, R.layout.map_bottom_gourp_member_info, root, attachToRoot, component);
  }

  @NonNull
  public static MapBottomGourpMemberInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MapBottomGourpMemberInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root view gets no layout parameters from a container.
    return ViewDataBinding.<MapBottomGourpMemberInfoBinding>inflateInternal(inflater, R.layout.map_bottom_gourp_member_info, null, false, component);
  }

  public static MapBottomGourpMemberInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MapBottomGourpMemberInfoBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when view is the root of this layout, since the lookup is keyed by this
    // layout id.
    return (MapBottomGourpMemberInfoBinding)bind(component, view, R.layout.map_bottom_gourp_member_info);
  }
}
