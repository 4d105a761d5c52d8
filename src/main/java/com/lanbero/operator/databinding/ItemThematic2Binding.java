/*
 * Exposes the icGoTxt, imgIcon and txtTitle views of item_thematic2 and keeps the current vo, of
 * type Style3VO, which the subclass's setVo assigns and getVo returns. Instances come from the
 * static inflate and bind factories. The overloads without a component supply
 * DataBindingUtil.getDefaultComponent() and forward to the deprecated ones, which inflate or bind
 * R.layout.item_thematic2 and return this type.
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

import com.lanbero.operator.R;
import com.lanbero.operator.common.adapter.Style3VO;

/**
 * Base for the item_thematic2 layout. It holds the vo variable, and the subclass writes it to the views.
 */
public abstract class ItemThematic2Binding extends ViewDataBinding {
  @NonNull
  public final TextView icGoTxt;

  @NonNull
  public final ImageView imgIcon;

  @NonNull
  public final TextView txtTitle;

  /**
   * Assigned by setVo in the subclass; getVo returns the last stored value, null included, and
   * each pass reads it anew.
   */
  @Bindable
  protected Style3VO mVo;

  /**
   * Parameter order is icGoTxt, imgIcon, txtTitle, which differs from the slot order the subclass
   * uses, so callers must pass by this order.
   */
  protected ItemThematic2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView icGoTxt,
      ImageView imgIcon,
      TextView txtTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icGoTxt = icGoTxt;
    this.imgIcon = imgIcon;
    this.txtTitle = txtTitle;
  }

  /**
   * Implementations store vo and schedule a pass that writes its title and go text; null is
   * accepted.
   */
  public abstract void setVo(@Nullable Style3VO vo);

  @Nullable
  public Style3VO getVo() {
    return mVo;
  }

  @NonNull
  public static ItemThematic2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form with the default component filled in.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  @SuppressWarnings("unchecked")
  public static ItemThematic2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the item joins root; with false, root only supplies layout
    // parameters.
    return (ItemThematic2Binding)ViewDataBinding.<ItemThematic2Binding>inflateInternal(inflater, R.layout.item_thematic2, root, attachToRoot, component);
  }

  @NonNull
  public static ItemThematic2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  @SuppressWarnings("unchecked")
  public static ItemThematic2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and false return an item with no parent.
    return (ItemThematic2Binding)ViewDataBinding.<ItemThematic2Binding>inflateInternal(inflater, R.layout.item_thematic2, null, false, component);
  }

  public static ItemThematic2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @SuppressWarnings("unchecked")
  public static ItemThematic2Binding bind(@NonNull View view, @Nullable Object component) {
    // Narrows the general binding returned for a view already inflated from
    // R.layout.item_thematic2.
    return (ItemThematic2Binding)bind(component, view, R.layout.item_thematic2);
  }
}
