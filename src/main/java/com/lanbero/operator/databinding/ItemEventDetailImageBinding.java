/*
 * Declares imgPic and an ImageAdapterVO variable for the item_event_detail_image layout, plus
 * static inflate and bind factories. Factories without a component pass
 * DataBindingUtil.getDefaultComponent() to their deprecated twins, which reach the library with
 * this layout's id. The subclass implements setVo and turns mVo into the picture.
 */
package com.lanbero.operator.databinding;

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
import com.lanbero.operator.app.ImageAdapterVO;

/**
 * Base for the item_event_detail_image layout. It holds the vo variable, and the subclass writes it to the views.
 */
public abstract class ItemEventDetailImageBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgPic;

  /**
   * Protected, so the subclass can read it in executeBindings and write it in setVo; it is null
   * until a vo is set.
   */
  @Bindable
  protected ImageAdapterVO mVo;

  protected ItemEventDetailImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgPic) {
    // The subclass passes 0 here, so the library observes no fields for this binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.imgPic = imgPic;
  }

  public abstract void setVo(@Nullable ImageAdapterVO vo);

  @Nullable
  public ImageAdapterVO getVo() {
    return mVo;
  }

  @NonNull
  public static ItemEventDetailImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  @SuppressWarnings("unchecked")
  public static ItemEventDetailImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id chosen here decides which binding the library builds, and the cast to this
    // type relies on it.
    return (ItemEventDetailImageBinding)ViewDataBinding.<ItemEventDetailImageBinding>inflateInternal(inflater, R.layout.item_event_detail_image, root, attachToRoot, component);
  }

  @NonNull
  public static ItemEventDetailImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  @SuppressWarnings("unchecked")
  public static ItemEventDetailImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the view comes back detached.
    return (ItemEventDetailImageBinding)ViewDataBinding.<ItemEventDetailImageBinding>inflateInternal(inflater, R.layout.item_event_detail_image, null, false, component);
  }

  public static ItemEventDetailImageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @SuppressWarnings("unchecked")
  public static ItemEventDetailImageBinding bind(@NonNull View view, @Nullable Object component) {
    // The view's layout must be item_event_detail_image, since the result is cast to this type.
    return (ItemEventDetailImageBinding)bind(component, view, R.layout.item_event_detail_image);
  }
}
