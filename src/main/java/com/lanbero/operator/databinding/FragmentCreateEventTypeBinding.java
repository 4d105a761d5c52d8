/*
 * Declares the view fields and bound variables of the event-type creation screen and leaves the
 * setters to a subclass, which turns them into view updates. The static inflate overloads build a
 * binding from the layout fragment_create_event_type. The bind overloads attach a binding to a
 * view already inflated from that layout. The overloads without a component argument use
 * DataBindingUtil's default component.
 */
package com.lanbero.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanbero.operator.R;
import com.lanbero.operator.event.CreateEventTypeVO;
import com.lanbero.operator.event.IHandlerCreateEventType;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

public abstract class FragmentCreateEventTypeBinding extends ViewDataBinding {
  @NonNull
  public final QMUIRoundButton btnCommit;

  @NonNull
  public final EditText inputDesc;

  @NonNull
  public final EditText inputName;

  @NonNull
  public final Barrier labelBarrier;

  @NonNull
  public final TextView labelDesc;

  @NonNull
  public final TextView labelName;

  @NonNull
  public final TextView sectionCreateType;

  /**
   * mVo is protected so the implementing subclass can store the VO in its setter. getVo returns
   * whatever was last stored, which is null until setVo runs.
   */
  @Bindable
  protected CreateEventTypeVO mVo;

  @Bindable
  protected IHandlerCreateEventType mHandler;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks. The views arrive
   * already located by the subclass and are kept as public final fields.
   */
  protected FragmentCreateEventTypeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      QMUIRoundButton btnCommit, EditText inputDesc, EditText inputName, Barrier labelBarrier,
      TextView labelDesc, TextView labelName, TextView sectionCreateType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCommit = btnCommit;
    this.inputDesc = inputDesc;
    this.inputName = inputName;
    this.labelBarrier = labelBarrier;
    this.labelDesc = labelDesc;
    this.labelName = labelName;
    this.sectionCreateType = sectionCreateType;
  }

  public abstract void setVo(@Nullable CreateEventTypeVO vo);

  @Nullable
  public CreateEventTypeVO getVo() {
    return mVo;
  }

  public abstract void setHandler(@Nullable IHandlerCreateEventType handler);

  @Nullable
  public IHandlerCreateEventType getHandler() {
    return mHandler;
  }

  @NonNull
  public static FragmentCreateEventTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, so both public entry points reach inflateInternal with
    // the same layout id.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCreateEventTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentCreateEventTypeBinding>inflateInternal(inflater, R.layout.fragment_create_event_type, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCreateEventTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCreateEventTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflating with a null parent and attachToRoot false returns an unattached root, and the
    // layout params of its root element are not applied.
    return ViewDataBinding.<FragmentCreateEventTypeBinding>inflateInternal(inflater, R.layout.fragment_create_event_type, null, false, component);
  }

  public static FragmentCreateEventTypeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCreateEventTypeBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id is passed so the binding for that layout is built, and the cast narrows it to
    // this type.
    return (FragmentCreateEventTypeBinding)bind(component, view, R.layout.fragment_create_event_type);
  }
}
