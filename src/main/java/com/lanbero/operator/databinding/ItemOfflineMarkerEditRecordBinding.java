/*
 * Declares the six views of an offline edit-record row (two buttons, an icon and three texts) and
 * the vo slot that holds the ItemEditRecordVO shown in it. The static inflate and bind methods
 * pass R.layout.item_offline_marker_edit_record to the ViewDataBinding helpers and cast the
 * result, so that layout must yield a binding of this type. The overloads without a component fill
 * in DataBindingUtil.getDefaultComponent(). setVo is left to the subclass, which also writes vo to
 * the views.
 */
package com.lanbero.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanbero.operator.R;
import com.lanbero.operator.home.ItemEditRecordVO;

/**
 * Base for the item_offline_marker_edit_record layout. It holds the vo variable, and the subclass writes it to the views.
 */
public abstract class ItemOfflineMarkerEditRecordBinding extends ViewDataBinding {
  @NonNull
  public final Button btnDelete;

  @NonNull
  public final Button btnSync;

  @NonNull
  public final ImageView imgIcon;

  @NonNull
  public final TextView txtEditType;

  @NonNull
  public final TextView txtName;

  @NonNull
  public final TextView txtTime;

  /**
   * Null until setVo runs; getVo returns it as stored.
   */
  @Bindable
  protected ItemEditRecordVO mVo;

  /**
   * btnDelete and btnSync share a type, as do the three TextViews, so a subclass passing them in
   * the wrong order would still compile and bind the wrong view.
   */
  protected ItemOfflineMarkerEditRecordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnDelete,
      Button btnSync,
      ImageView imgIcon,
      TextView txtEditType,
      TextView txtName,
      TextView txtTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDelete = btnDelete;
    this.btnSync = btnSync;
    this.imgIcon = imgIcon;
    this.txtEditType = txtEditType;
    this.txtName = txtName;
    this.txtTime = txtTime;
  }

  /**
   * Implementations store vo in mVo and request a rebind; null is accepted.
   */
  public abstract void setVo(@Nullable ItemEditRecordVO vo);

  @Nullable
  public ItemEditRecordVO getVo() {
    return mVo;
  }

  @NonNull
  public static ItemOfflineMarkerEditRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  @SuppressWarnings("unchecked")
  public static ItemOfflineMarkerEditRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ItemOfflineMarkerEditRecordBinding)ViewDataBinding.<ItemOfflineMarkerEditRecordBinding>inflateInternal(inflater, R.layout.item_offline_marker_edit_record, root, attachToRoot, component);
  }

  @NonNull
  public static ItemOfflineMarkerEditRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  @SuppressWarnings("unchecked")
  public static ItemOfflineMarkerEditRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and unattached, so the row has no parent layout params until
    // something adds it.
    return (ItemOfflineMarkerEditRecordBinding)ViewDataBinding.<ItemOfflineMarkerEditRecordBinding>inflateInternal(inflater, R.layout.item_offline_marker_edit_record, null, false, component);
  }

  public static ItemOfflineMarkerEditRecordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @SuppressWarnings("unchecked")
  public static ItemOfflineMarkerEditRecordBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemOfflineMarkerEditRecordBinding)bind(component, view, R.layout.item_offline_marker_edit_record);
  }
}
