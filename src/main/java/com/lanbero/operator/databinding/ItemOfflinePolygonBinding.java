/*
 * Declares the views of an offline-area row (a title, a progress bar and two buttons) plus the vo
 * slot holding its OfflinePolygonVO. The static inflate and bind methods each pass
 * R.layout.item_offline_polygon to a ViewDataBinding helper and cast the result.
 * DataBindingUtil.getDefaultComponent() is filled in when no component is given. Writing vo into
 * the views is the subclass's job through setVo.
 */
package com.lanbero.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanbero.operator.R;
import com.lanbero.operator.center.offlinepolygon.OfflinePolygonVO;

/**
 * Base for the item_offline_polygon layout. It holds the vo variable, and the subclass writes it to the views.
 */
public abstract class ItemOfflinePolygonBinding extends ViewDataBinding {
  @NonNull
  public final Button btnDelete;

  @NonNull
  public final Button btnDownload;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView txtTitle;

  /**
   * Stays null until the subclass's setVo assigns it; getVo hands back the same reference.
   */
  @Bindable
  protected OfflinePolygonVO mVo;

  /**
   * btnDelete and btnDownload are both Buttons, so a subclass that swapped them would compile yet
   * drive the wrong button.
   */
  protected ItemOfflinePolygonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnDelete,
      Button btnDownload,
      ProgressBar progressBar,
      TextView txtTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDelete = btnDelete;
    this.btnDownload = btnDownload;
    this.progressBar = progressBar;
    this.txtTitle = txtTitle;
  }

  public abstract void setVo(@Nullable OfflinePolygonVO vo);

  @Nullable
  public OfflinePolygonVO getVo() {
    return mVo;
  }

  @NonNull
  public static ItemOfflinePolygonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root may be null; attachToRoot decides whether the row is added to it, as in
    // LayoutInflater.inflate.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  @SuppressWarnings("unchecked")
  public static ItemOfflinePolygonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ItemOfflinePolygonBinding)ViewDataBinding.<ItemOfflinePolygonBinding>inflateInternal(inflater, R.layout.item_offline_polygon, root, attachToRoot, component);
  }

  @NonNull
  public static ItemOfflinePolygonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  @SuppressWarnings("unchecked")
  public static ItemOfflinePolygonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ItemOfflinePolygonBinding)ViewDataBinding.<ItemOfflinePolygonBinding>inflateInternal(inflater, R.layout.item_offline_polygon, null, false, component);
  }

  public static ItemOfflinePolygonBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @SuppressWarnings("unchecked")
  public static ItemOfflinePolygonBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an item_offline_polygon layout; the cast assumes that layout's
    // binding is this type.
    return (ItemOfflinePolygonBinding)bind(component, view, R.layout.item_offline_polygon);
  }
}
