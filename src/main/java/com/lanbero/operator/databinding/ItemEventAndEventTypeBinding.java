/*
 * Declares the views and the vo variable of the item_event_and_event_type layout and offers static
 * factories to inflate or bind it. Each factory without a component argument fills in
 * DataBindingUtil.getDefaultComponent() and hands off to its deprecated twin. That twin ends in
 * the library's inflateInternal or bind with this layout's id. The concrete subclass implements
 * setVo and writes mVo into the three views.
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
import com.lanbero.operator.common.CommonItemVO;

/**
 * Base for the item_event_and_event_type layout. It holds the vo variable, and the subclass writes it to the views.
 */
public abstract class ItemEventAndEventTypeBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgIcon;

  @NonNull
  public final TextView txtSubTitle;

  @NonNull
  public final TextView txtTitle;

  /**
   * The subclass's setVo assigns this, and getVo returns it as-is, so it reads null until a vo is
   * first set.
   */
  @Bindable
  protected CommonItemVO mVo;

  protected ItemEventAndEventTypeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgIcon,
      TextView txtSubTitle,
      TextView txtTitle) {
    // _localFieldCount sizes the library's table of observed fields;
    // ItemEventAndEventTypeBindingImpl passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.imgIcon = imgIcon;
    this.txtSubTitle = txtSubTitle;
    this.txtTitle = txtTitle;
  }

  public abstract void setVo(@Nullable CommonItemVO vo);

  @Nullable
  public CommonItemVO getVo() {
    return mVo;
  }

  @NonNull
  public static ItemEventAndEventTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  @SuppressWarnings("unchecked")
  public static ItemEventAndEventTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only lends layout parameters and the returned binding's root
    // view is not added to it.
    return (ItemEventAndEventTypeBinding)ViewDataBinding.<ItemEventAndEventTypeBinding>inflateInternal(inflater, R.layout.item_event_and_event_type, root, attachToRoot, component);
  }

  @NonNull
  public static ItemEventAndEventTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  @SuppressWarnings("unchecked")
  public static ItemEventAndEventTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the view is built detached and without parent layout
    // parameters.
    return (ItemEventAndEventTypeBinding)ViewDataBinding.<ItemEventAndEventTypeBinding>inflateInternal(inflater, R.layout.item_event_and_event_type, null, false, component);
  }

  public static ItemEventAndEventTypeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @SuppressWarnings("unchecked")
  public static ItemEventAndEventTypeBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast, so the view must come from this layout; the layout id tells the library
    // which binding class to create.
    return (ItemEventAndEventTypeBinding)bind(component, view, R.layout.item_event_and_event_type);
  }
}
