/*
 * Gives typed access to the event screen's views and holds three bindable values: a handler and
 * two list adapters, one for event types and one for the event list. The views are three clickable
 * text views, two RecyclerViews and two section titles. The static inflate and bind methods create
 * an instance for R.layout.fragment_event through ViewDataBinding, which passes the located views
 * to the constructor. A concrete subclass implements the abstract setters and binds the values
 * into the views. The getters only return the last value stored.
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
import androidx.recyclerview.widget.RecyclerView;

import com.lanbero.base.BaseBindingAdapter;
import com.lanbero.operator.R;
import com.lanbero.operator.event.IEventHandler;

public abstract class FragmentEventBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnCreateType;

  @NonNull
  public final TextView btnLoadMoreType;

  @NonNull
  public final TextView btnReportEvent;

  @NonNull
  public final RecyclerView recycleviewGroup;

  @NonNull
  public final RecyclerView recycleviewMember;

  @NonNull
  public final TextView sectionEventList;

  @NonNull
  public final TextView sectionEventType;

  /**
   * Changed only through setHandler in a subclass, which both stores the value and marks it dirty.
   * Assigning the field directly skips the rebind.
   */
  @Bindable
  protected IEventHandler mHandler;

  /**
   * The two adapters are separate bindable values, so either can be replaced without resetting the
   * other.
   */
  @Bindable
  protected BaseBindingAdapter mEventTypeAdapter;

  @Bindable
  protected BaseBindingAdapter mEventListAdapter;

  /**
   * Stores views already found in the inflated layout. _localFieldCount is passed on unchanged to
   * ViewDataBinding.
   */
  protected FragmentEventBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnCreateType, TextView btnLoadMoreType, TextView btnReportEvent,
      RecyclerView recycleviewGroup, RecyclerView recycleviewMember, TextView sectionEventList,
      TextView sectionEventType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCreateType = btnCreateType;
    this.btnLoadMoreType = btnLoadMoreType;
    this.btnReportEvent = btnReportEvent;
    this.recycleviewGroup = recycleviewGroup;
    this.recycleviewMember = recycleviewMember;
    this.sectionEventList = sectionEventList;
    this.sectionEventType = sectionEventType;
  }

  /**
   * Implemented by the concrete subclass. The abstract class itself only keeps the field that the
   * getter reads.
   */
  public abstract void setHandler(@Nullable IEventHandler handler);

  @Nullable
  public IEventHandler getHandler() {
    return mHandler;
  }

  public abstract void setEventTypeAdapter(@Nullable BaseBindingAdapter eventTypeAdapter);

  @Nullable
  public BaseBindingAdapter getEventTypeAdapter() {
    return mEventTypeAdapter;
  }

  public abstract void setEventListAdapter(@Nullable BaseBindingAdapter eventListAdapter);

  @Nullable
  public BaseBindingAdapter getEventListAdapter() {
    return mEventListAdapter;
  }

  /**
   * Delegates with DataBindingUtil's default component, so an app-wide DataBindingComponent
   * applies here too.
   */
  @NonNull
  public static FragmentEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates fragment_event. A non-null root supplies layout parameters even when the view is not
   * attached to it.
   */
  @NonNull
  @Deprecated
  public static FragmentEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentEventBinding>inflateInternal(inflater, R.layout.fragment_event, root, attachToRoot, component);
  }

  /**
   * Passes no parent, so the root view comes back detached and has no parent layout parameters.
   */
  @NonNull
  public static FragmentEventBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentEventBinding>inflateInternal(inflater, R.layout.fragment_event, null, false, component);
  }

  /**
   * Binds an existing view, whose layout must be fragment_event for the cast in the two-argument
   * form to succeed.
   */
  public static FragmentEventBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentEventBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentEventBinding)bind(component, view, R.layout.fragment_event);
  }
}
