/*
 * Declares the views and the two bindable values of the event-map bottom panel layout, plus static
 * factories that either inflate that layout or attach to an existing view. The concrete subclass
 * implements setVo and setHandler and supplies the views from the inflated layout. The getters
 * only return what those setters last stored.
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
import com.lanbero.operator.event.EventMapVO;
import com.lanbero.operator.event.IHandlerEventMap;

/**
 * The seven view fields are final and set once in the constructor, so they always point at the
 * views of the layout this binding was made for.
 */
public abstract class FragmentEventMapBottomBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton btnClose;

  @NonNull
  public final TextView btnDetail;

  @NonNull
  public final TextView btnPicture;

  @NonNull
  public final TextView btnPosition;

  @NonNull
  public final TextView titleEvent;

  @NonNull
  public final TextView txtEventDesc;

  @NonNull
  public final TextView txtReportTime;

  /**
   * Assigned by the subclass's setVo; its title, desc and time fields feed the three text views.
   */
  @Bindable
  protected EventMapVO mVo;

  @Bindable
  protected IHandlerEventMap mHandler;

  /**
   * The local field count goes straight to ViewDataBinding, and each view is stored from the
   * argument of the same name, so subclasses must pass them in this parameter order.
   */
  protected FragmentEventMapBottomBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton btnClose, TextView btnDetail, TextView btnPicture, TextView btnPosition,
      TextView titleEvent, TextView txtEventDesc, TextView txtReportTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnClose = btnClose;
    this.btnDetail = btnDetail;
    this.btnPicture = btnPicture;
    this.btnPosition = btnPosition;
    this.titleEvent = titleEvent;
    this.txtEventDesc = txtEventDesc;
    this.txtReportTime = txtReportTime;
  }

  /**
   * Implementations store the value and schedule a rebind rather than updating views at once.
   */
  public abstract void setVo(@Nullable EventMapVO vo);

  @Nullable
  public EventMapVO getVo() {
    return mVo;
  }

  public abstract void setHandler(@Nullable IHandlerEventMap handler);

  @Nullable
  public IHandlerEventMap getHandler() {
    return mHandler;
  }

  /**
   * Uses the default binding component; root and attachToRoot keep their usual LayoutInflater
   * meaning.
   */
  @NonNull
  public static FragmentEventMapBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates R.layout.fragment_event_map_bottom with the given component and returns the binding
   * created for it.
   */
  @Deprecated
  @NonNull
  public static FragmentEventMapBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentEventMapBottomBinding>inflateInternal(inflater, R.layout.fragment_event_map_bottom, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentEventMapBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add the returned root view
   * itself.
   */
  @Deprecated
  @NonNull
  public static FragmentEventMapBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentEventMapBottomBinding>inflateInternal(inflater, R.layout.fragment_event_map_bottom, null, false, component);
  }

  public static FragmentEventMapBottomBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast assumes the view is the root of this layout.
   */
  @Deprecated
  public static FragmentEventMapBottomBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentEventMapBottomBinding)bind(component, view, R.layout.fragment_event_map_bottom);
  }
}
