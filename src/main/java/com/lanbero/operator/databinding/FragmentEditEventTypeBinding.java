/*
 * Exposes the event-type edit screen's views and two bindable values: a value object holding the
 * name and description, and a handler for the screen's actions. The static inflate and bind
 * methods create an instance for R.layout.fragment_edit_event_type through ViewDataBinding, which
 * passes the located views to the constructor. A concrete subclass implements the setters and
 * keeps the views in step, while the getters return the last stored value, which may be null.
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
import com.lanbero.operator.event.IHandlerEditEventType;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

public abstract class FragmentEditEventTypeBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnCommit;

  @NonNull
  public final QMUIRoundButton btnDelete;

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
  public final TextView sectionEditType;

  /**
   * Holds the object that the two inputs read from and write back into. Assign it through setVo so
   * that the inputs are refreshed.
   */
  @Bindable
  protected CreateEventTypeVO mVo;

  @Bindable
  protected IHandlerEditEventType mHandler;

  /**
   * Views arrive in the order the subclass casts them out of its bindings array. The Barrier and
   * the labels are kept only as references, and nothing here binds values into them.
   */
  protected FragmentEditEventTypeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView btnCommit, QMUIRoundButton btnDelete, EditText inputDesc,
      EditText inputName, Barrier labelBarrier, TextView labelDesc, TextView labelName,
      TextView sectionEditType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCommit = btnCommit;
    this.btnDelete = btnDelete;
    this.inputDesc = inputDesc;
    this.inputName = inputName;
    this.labelBarrier = labelBarrier;
    this.labelDesc = labelDesc;
    this.labelName = labelName;
    this.sectionEditType = sectionEditType;
  }

  public abstract void setVo(@Nullable CreateEventTypeVO vo);

  @Nullable
  public CreateEventTypeVO getVo() {
    return mVo;
  }

  public abstract void setHandler(@Nullable IHandlerEditEventType handler);

  @Nullable
  public IHandlerEditEventType getHandler() {
    return mHandler;
  }

  /**
   * Uses DataBindingUtil's default component, so any app-wide DataBindingComponent also applies to
   * this layout.
   */
  @NonNull
  public static FragmentEditEventTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates fragment_edit_event_type. A non-null root supplies layout parameters even when
   * attachToRoot is false.
   */
  @NonNull
  @Deprecated
  public static FragmentEditEventTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentEditEventTypeBinding>inflateInternal(inflater, R.layout.fragment_edit_event_type, root, attachToRoot, component);
  }

  /**
   * Produces a detached root view with no parent layout parameters.
   */
  @NonNull
  public static FragmentEditEventTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEditEventTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentEditEventTypeBinding>inflateInternal(inflater, R.layout.fragment_edit_event_type, null, false, component);
  }

  /**
   * Binds an existing view, whose layout must be fragment_edit_event_type for the cast in the
   * two-argument form to hold.
   */
  public static FragmentEditEventTypeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentEditEventTypeBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentEditEventTypeBinding)bind(component, view, R.layout.fragment_edit_event_type);
  }
}
