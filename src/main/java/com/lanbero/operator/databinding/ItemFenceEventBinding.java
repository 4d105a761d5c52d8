/*
 * Declares two text views and a FenceEventItemVO variable for the item_fence_event layout, with
 * static inflate and bind factories. Each factory lacking a component argument passes
 * DataBindingUtil.getDefaultComponent() to its deprecated twin, which calls the library with this
 * layout's id. The concrete subclass implements setVo and writes the vo's title and desc into
 * txtTitle and txtDesc.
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
import com.lanbero.operator.event.FenceEventItemVO;

/**
 * Base for the item_fence_event layout. It holds the vo variable, and the subclass writes it to the views.
 */
public abstract class ItemFenceEventBinding extends ViewDataBinding {
  @NonNull
  public final TextView txtDesc;

  @NonNull
  public final TextView txtTitle;

  /**
   * Null until setVo stores a vo; getVo returns the stored reference itself.
   */
  @Bindable
  protected FenceEventItemVO mVo;

  protected ItemFenceEventBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView txtDesc,
      TextView txtTitle) {
    // The constructor takes txtDesc before txtTitle, so the subclass must pass its slots in that
    // order.
    super(_bindingComponent, _root, _localFieldCount);
    this.txtDesc = txtDesc;
    this.txtTitle = txtTitle;
  }

  public abstract void setVo(@Nullable FenceEventItemVO vo);

  @Nullable
  public FenceEventItemVO getVo() {
    return mVo;
  }

  @NonNull
  public static ItemFenceEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  @SuppressWarnings("unchecked")
  public static ItemFenceEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the new view to root; false lets root supply only layout parameters.
    return (ItemFenceEventBinding)ViewDataBinding.<ItemFenceEventBinding>inflateInternal(inflater, R.layout.item_fence_event, root, attachToRoot, component);
  }

  @NonNull
  public static ItemFenceEventBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  @SuppressWarnings("unchecked")
  public static ItemFenceEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and no attach, the returned view is detached.
    return (ItemFenceEventBinding)ViewDataBinding.<ItemFenceEventBinding>inflateInternal(inflater, R.layout.item_fence_event, null, false, component);
  }

  public static ItemFenceEventBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @SuppressWarnings("unchecked")
  public static ItemFenceEventBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast, so the view has to hold this layout.
    return (ItemFenceEventBinding)bind(component, view, R.layout.item_fence_event);
  }
}
