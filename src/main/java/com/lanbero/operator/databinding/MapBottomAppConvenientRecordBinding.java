/*
 * Gives typed access to the map_bottom_app_convenient_record layout: a close ImageButton, a
 * RecyclerView named layoutPictures and the text views txtEventDesc, txtReportTime, txtRepoter and
 * txtTitleEvent. It carries three bindable values, an EventOfBottomViewVO, an ImageAdapter and an
 * IBaseMapBottomFragment. Each value has a getter here, and its setter is left to the concrete
 * subclass the library creates. Every static inflate and bind overload ends in ViewDataBinding
 * with R.layout.map_bottom_app_convenient_record and returns that subclass.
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
import androidx.recyclerview.widget.RecyclerView;

import com.lanbero.operator.R;
import com.lanbero.operator.app.EventOfBottomViewVO;
import com.lanbero.operator.app.ImageAdapter;
import com.lanbero.operator.common.map.IBaseMapBottomFragment;

public abstract class MapBottomAppConvenientRecordBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton btnClose;

  /**
   * Exposed as a plain field; the bindable adapter is held separately, and nothing in this class
   * attaches one to the other.
   */
  @NonNull
  public final RecyclerView layoutPictures;

  @NonNull
  public final TextView txtEventDesc;

  @NonNull
  public final TextView txtReportTime;

  @NonNull
  public final TextView txtRepoter;

  @NonNull
  public final TextView txtTitleEvent;

  /**
   * The value displayed by the layout, null until setVo runs.
   */
  @Bindable
  protected EventOfBottomViewVO mVo;

  /**
   * Stored for the layout's expressions; getAdapter returns whatever was last set.
   */
  @Bindable
  protected ImageAdapter mAdapter;

  /**
   * Stored in the same way as the other two values and null until setHandler is called.
   */
  @Bindable
  protected IBaseMapBottomFragment mHandler;

  /**
   * The six views are passed in already located, and each goes into a final field that stays fixed
   * for the binding's life.
   */
  protected MapBottomAppConvenientRecordBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageButton btnClose, RecyclerView layoutPictures, TextView txtEventDesc,
      TextView txtReportTime, TextView txtRepoter, TextView txtTitleEvent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnClose = btnClose;
    this.layoutPictures = layoutPictures;
    this.txtEventDesc = txtEventDesc;
    this.txtReportTime = txtReportTime;
    this.txtRepoter = txtRepoter;
    this.txtTitleEvent = txtTitleEvent;
  }

  /**
   * Implemented by the concrete subclass chosen when the layout is inflated or bound.
   */
  public abstract void setVo(@Nullable EventOfBottomViewVO vo);

  @Nullable
  public EventOfBottomViewVO getVo() {
    return mVo;
  }

  public abstract void setAdapter(@Nullable ImageAdapter adapter);

  @Nullable
  public ImageAdapter getAdapter() {
    return mAdapter;
  }

  public abstract void setHandler(@Nullable IBaseMapBottomFragment handler);

  @Nullable
  public IBaseMapBottomFragment getHandler() {
    return mHandler;
  }

  @NonNull
  public static MapBottomAppConvenientRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default DataBindingComponent and forwards to the deprecated four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MapBottomAppConvenientRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout params for the panel, and attachToRoot decides whether the panel is
    // added to root straight away.
    return ViewDataBinding.<MapBottomAppConvenientRecordBinding>inflateInternal(inflater, R.layout.map_bottom_app_convenient_record, root, attachToRoot, component);
  }

  @NonNull
  public static MapBottomAppConvenientRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MapBottomAppConvenientRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached from any parent, leaving placement to the caller.
    return ViewDataBinding.<MapBottomAppConvenientRecordBinding>inflateInternal(inflater, R.layout.map_bottom_app_convenient_record, null, false, component);
  }

  public static MapBottomAppConvenientRecordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MapBottomAppConvenientRecordBinding bind(@NonNull View view,
      @Nullable Object component) {
    // view must be the root of this layout; the cast narrows the generic binding the library
    // returns.
    return (MapBottomAppConvenientRecordBinding)bind(component, view, R.layout.map_bottom_app_convenient_record);
  }
}
