/*
 * Declares the binding type for the map bottom-view layout. It holds three TextViews for title,
 * subtitle and detail, plus two bindable variables: a CommonMapBottomViewVO and an
 * IBaseMapBottomFragment handler. Getters read the protected fields directly. The setters are
 * abstract so that the subclass can record which variable changed and schedule a rebind. Static
 * inflate and bind factories all resolve to the same layout resource.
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
import com.lanbero.operator.common.map.CommonMapBottomViewVO;
import com.lanbero.operator.common.map.IBaseMapBottomFragment;

public abstract class FragmentCommonMapBottomViewBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvDetail;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * Assigning this field directly skips the dirty flag and rebind that setVo performs, so the
   * TextViews would keep their old text.
   */
  @Bindable
  protected CommonMapBottomViewVO mVo;

  @Bindable
  protected IBaseMapBottomFragment mHandler;

  protected FragmentCommonMapBottomViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView tvDetail, TextView tvSubTitle, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvDetail = tvDetail;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
  }

  /**
   * Implementations store the value, flag it dirty and request a rebind. null is accepted.
   */
  public abstract void setVo(@Nullable CommonMapBottomViewVO vo);

  @Nullable
  public CommonMapBottomViewVO getVo() {
    return mVo;
  }

  public abstract void setHandler(@Nullable IBaseMapBottomFragment handler);

  @Nullable
  public IBaseMapBottomFragment getHandler() {
    return mHandler;
  }

  @NonNull
  public static FragmentCommonMapBottomViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCommonMapBottomViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The binding class for this layout is looked up for the inflated view and cast to this type.
    return ViewDataBinding.<FragmentCommonMapBottomViewBinding>inflateInternal(inflater, R.layout.fragment_common_map_bottom_view, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCommonMapBottomViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCommonMapBottomViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentCommonMapBottomViewBinding>inflateInternal(inflater, R.layout.fragment_common_map_bottom_view, null, false, component);
  }

  public static FragmentCommonMapBottomViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCommonMapBottomViewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // view must belong to this layout for the cast to hold.
    return (FragmentCommonMapBottomViewBinding)bind(component, view, R.layout.fragment_common_map_bottom_view);
  }
}
