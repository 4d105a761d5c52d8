/*
 * Typed access to the views of activity_event_detail, an ImageView, a plain View, a RecyclerView
 * and four TextViews, plus one bindable EventDetailVO. A subclass implements setVo. The static
 * inflate and bind methods create or attach the binding for this layout through ViewDataBinding.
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
import androidx.recyclerview.widget.RecyclerView;

import com.lanbero.operator.R;
import com.lanbero.operator.event.EventDetailVO;

public abstract class ActivityEventDetailBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgHeadpic;

  @NonNull
  public final View line;

  @NonNull
  public final RecyclerView recycleviewPhotos;

  @NonNull
  public final TextView txtContent;

  @NonNull
  public final TextView txtReportTime;

  @NonNull
  public final TextView txtReporter;

  @NonNull
  public final TextView txtTitleEvent;

  /**
   * Returned by getVo; it holds whatever the subclass's setVo last stored and may be null.
   */
  @Bindable
  protected EventDetailVO mVo;

  protected ActivityEventDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgHeadpic, View line, RecyclerView recycleviewPhotos, TextView txtContent,
      TextView txtReportTime, TextView txtReporter, TextView txtTitleEvent) {
    // Passes the binding component, the root and the count of observed local fields to
    // ViewDataBinding before the view fields are set.
    super(_bindingComponent, _root, _localFieldCount);
    this.imgHeadpic = imgHeadpic;
    this.line = line;
    this.recycleviewPhotos = recycleviewPhotos;
    this.txtContent = txtContent;
    this.txtReportTime = txtReportTime;
    this.txtReporter = txtReporter;
    this.txtTitleEvent = txtTitleEvent;
  }

  /**
   * The concrete binding supplies the body; null is accepted.
   */
  public abstract void setVo(@Nullable EventDetailVO vo);

  @Nullable
  public EventDetailVO getVo() {
    return mVo;
  }

  @NonNull
  public static ActivityEventDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityEventDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.activity_event_detail; with attachToRoot false the parent only supplies
    // layout parameters.
    return ViewDataBinding.<ActivityEventDetailBinding>inflateInternal(inflater, R.layout.activity_event_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityEventDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityEventDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, leaving the root detached.
    return ViewDataBinding.<ActivityEventDetailBinding>inflateInternal(inflater, R.layout.activity_event_detail, null, false, component);
  }

  public static ActivityEventDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityEventDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of this layout for the cast to hold.
    return (ActivityEventDetailBinding)bind(component, view, R.layout.activity_event_detail);
  }
}
