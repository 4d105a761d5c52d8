/*
 * Exposes the views of the offline-data screen as typed final fields and keeps one bindable
 * handler reference, so callers get a single object for inflating or attaching that layout. Every
 * static inflate and bind method resolves R.layout.activity_offline_data through ViewDataBinding,
 * which builds the concrete subclass and returns it as this type. The abstract setHandler is left
 * to that subclass, and getHandler returns mHandler directly, so an implementation has to assign
 * mHandler for the getter to reflect it. The six image buttons and four labels are assigned once
 * in the constructor and cannot be replaced afterwards.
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
import com.lanbero.operator.center.IHandlerOfflineData;

public abstract class ActivityOfflineDataBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton btnClearAddressbook;

  @NonNull
  public final ImageButton btnClearChatRecord;

  @NonNull
  public final ImageButton btnClearMapElement;

  @NonNull
  public final ImageButton btnClearMessage;

  @NonNull
  public final ImageButton btnUpdateAddressbook;

  @NonNull
  public final ImageButton btnUpdateMapElement;

  @NonNull
  public final TextView labelAddressbook;

  @NonNull
  public final TextView labelChatRecord;

  @NonNull
  public final TextView labelMapElement;

  @NonNull
  public final TextView labelMessage;

  /**
   * Bindable so a change can be announced through notifyPropertyChanged; protected so the concrete
   * binding can assign it, while getHandler reads it.
   */
  @Bindable
  protected IHandlerOfflineData mHandler;

  /**
   * Receives views already located in the inflated hierarchy; _localFieldCount passes through to
   * ViewDataBinding as the number of observed local fields.
   */
  protected ActivityOfflineDataBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton btnClearAddressbook, ImageButton btnClearChatRecord,
      ImageButton btnClearMapElement, ImageButton btnClearMessage,
      ImageButton btnUpdateAddressbook, ImageButton btnUpdateMapElement, TextView labelAddressbook,
      TextView labelChatRecord, TextView labelMapElement, TextView labelMessage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnClearAddressbook = btnClearAddressbook;
    this.btnClearChatRecord = btnClearChatRecord;
    this.btnClearMapElement = btnClearMapElement;
    this.btnClearMessage = btnClearMessage;
    this.btnUpdateAddressbook = btnUpdateAddressbook;
    this.btnUpdateMapElement = btnUpdateMapElement;
    this.labelAddressbook = labelAddressbook;
    this.labelChatRecord = labelChatRecord;
    this.labelMapElement = labelMapElement;
    this.labelMessage = labelMessage;
  }

  /**
   * Null is accepted; the implementation decides when the new handler reaches the views.
   */
  public abstract void setHandler(@Nullable IHandlerOfflineData Handler);

  @Nullable
  public IHandlerOfflineData getHandler() {
    return mHandler;
  }

  /**
   * Uses the default binding component; attachToRoot behaves as in LayoutInflater, adding the new
   * layout's root to root when true.
   */
  @NonNull
  public static ActivityOfflineDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Component-taking form that every other inflate overload funnels into or mirrors.
   */
  @NonNull
  @Deprecated
  public static ActivityOfflineDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityOfflineDataBinding>inflateInternal(inflater, R.layout.activity_offline_data, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the new layout is never attached and its root layout parameters
   * are not resolved against a parent.
   */
  @NonNull
  public static ActivityOfflineDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOfflineDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityOfflineDataBinding>inflateInternal(inflater, R.layout.activity_offline_data, null, false, component);
  }

  /**
   * Wraps an already inflated view, which must be the root of activity_offline_data because the
   * result is cast to this type.
   */
  public static ActivityOfflineDataBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityOfflineDataBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityOfflineDataBinding)bind(component, view, R.layout.activity_offline_data);
  }
}
