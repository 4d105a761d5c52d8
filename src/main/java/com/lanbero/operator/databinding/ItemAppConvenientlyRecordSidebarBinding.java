/*
 * Declares the binding for the item_app_conveniently_record_sidebar layout. It exposes an edit
 * button and a name text view, and holds a bindable CommonItemVO and an
 * IHandlerConvenientRecordItem. The static inflate and bind methods resolve the default component
 * and pass it to the deprecated overloads, which delegate to ViewDataBinding. The subclass
 * implements both setters.
 */
package com.lanbero.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanbero.operator.R;
import com.lanbero.operator.app.IHandlerConvenientRecordItem;
import com.lanbero.operator.common.CommonItemVO;

public abstract class ItemAppConvenientlyRecordSidebarBinding extends ViewDataBinding {
  /**
   * Public views are assigned once in the constructor, from slots the subclass passes in: slot 2
   * for the button and slot 1 for the text.
   */
  @NonNull
  public final ImageButton btnEditEvent;

  @NonNull
  public final TextView txtEventName;

  /**
   * Written only by the subclass's setVo; its title is shown in txtEventName.
   */
  @Bindable
  protected CommonItemVO mVo;

  /**
   * Written only by setHandler; the edit button's click callback reads it when the click happens.
   */
  @Bindable
  protected IHandlerConvenientRecordItem mHandler;

  /**
   * Stores the two views passed by the subclass after the base constructor runs.
   */
  protected ItemAppConvenientlyRecordSidebarBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageButton btnEditEvent, TextView txtEventName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnEditEvent = btnEditEvent;
    this.txtEventName = txtEventName;
  }

  public abstract void setVo(@Nullable CommonItemVO Vo);

  @Nullable
  public CommonItemVO getVo() {
    return mVo;
  }

  public abstract void setHandler(@Nullable IHandlerConvenientRecordItem Handler);

  @Nullable
  public IHandlerConvenientRecordItem getHandler() {
    return mHandler;
  }

  @NonNull
  public static ItemAppConvenientlyRecordSidebarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated view is added to root; with false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  @SuppressWarnings("unchecked")
  public static ItemAppConvenientlyRecordSidebarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ItemAppConvenientlyRecordSidebarBinding)ViewDataBinding.<ItemAppConvenientlyRecordSidebarBinding>inflateInternal(inflater, R.layout.item_app_conveniently_record_sidebar, root, attachToRoot, component);
  }

  @NonNull
  public static ItemAppConvenientlyRecordSidebarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  @SuppressWarnings("unchecked")
  public static ItemAppConvenientlyRecordSidebarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null root and false: the view is returned unattached.
    return (ItemAppConvenientlyRecordSidebarBinding)ViewDataBinding.<ItemAppConvenientlyRecordSidebarBinding>inflateInternal(inflater, R.layout.item_app_conveniently_record_sidebar, null, false, component);
  }

  public static ItemAppConvenientlyRecordSidebarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @SuppressWarnings("unchecked")
  public static ItemAppConvenientlyRecordSidebarBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Attaches to a view already inflated from this layout and casts the result.
    return (ItemAppConvenientlyRecordSidebarBinding)bind(component, view, R.layout.item_app_conveniently_record_sidebar);
  }
}
