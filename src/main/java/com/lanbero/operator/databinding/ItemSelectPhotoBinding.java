/*
 * Exposes the views and variables of the item_select_photo layout as one typed object: two image
 * views, a click handler and a bitmap. Callers get an instance from one of the inflate overloads,
 * which inflate the layout, or from bind on a view already inflated from it. They then push data
 * in through setHandler and setBitmap. Those setters are abstract, so the subclass decides how a
 * new value reaches the views, while the getters only return the last value kept in the protected
 * fields.
 */
package com.lanbero.operator.databinding;

import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanbero.operator.R;
import com.lanbero.operator.event.IHandlerSelectPhoto;

public abstract class ItemSelectPhotoBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnAddPhoto;

  @NonNull
  public final ImageView imgPhoto;

  /**
   * Last handler passed to setHandler; the click listeners read it at click time, so a new handler
   * applies from the next click.
   */
  @Bindable
  protected IHandlerSelectPhoto mHandler;

  /**
   * Last bitmap passed to setBitmap; whether it is null decides which image view is shown.
   */
  @Bindable
  protected Bitmap mBitmap;

  protected ItemSelectPhotoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnAddPhoto, ImageView imgPhoto) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAddPhoto = btnAddPhoto;
    this.imgPhoto = imgPhoto;
  }

  public abstract void setHandler(@Nullable IHandlerSelectPhoto handler);

  @Nullable
  public IHandlerSelectPhoto getHandler() {
    return mHandler;
  }

  public abstract void setBitmap(@Nullable Bitmap bitmap);

  @Nullable
  public Bitmap getBitmap() {
    return mBitmap;
  }

  @NonNull
  public static ItemSelectPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes DataBindingUtil's default component; root and attachToRoot keep their LayoutInflater
    // meaning.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSelectPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root also supplies layout params, and with attachToRoot true the inflated layout is added to
    // it.
    return ViewDataBinding.<ItemSelectPhotoBinding>inflateInternal(inflater, R.layout.item_select_photo, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSelectPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSelectPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the returned root is not placed in any
    // container.
    return ViewDataBinding.<ItemSelectPhotoBinding>inflateInternal(inflater, R.layout.item_select_photo, null, false, component);
  }

  public static ItemSelectPhotoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSelectPhotoBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects view to be the root of an item_select_photo layout; the result is cast to this type.
    return (ItemSelectPhotoBinding)bind(component, view, R.layout.item_select_photo);
  }
}
