/*
 * Typed binding for item_select_thematic2, exposing an icon image, the constraint layout around it
 * and one variable, a SelectThematicVO. Instances come from the inflate overloads, which inflate
 * the layout, or from bind on a view already inflated from it. Callers then hand in data through
 * setVo. setVo is abstract, so the subclass decides how the object's fields reach the views, while
 * getVo returns the last stored value.
 */
package com.lanbero.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanbero.operator.R;
import com.lanbero.operator.common.map.sidebar.SelectThematicVO;

public abstract class ItemSelectThematic2Binding extends ViewDataBinding {
  @NonNull
  public final ImageView icon;

  @NonNull
  public final ConstraintLayout layoutIcon;

  /**
   * Last object passed to setVo, null until one is set; its name, text color and background
   * drawable feed the views.
   */
  @Bindable
  protected SelectThematicVO mVo;

  protected ItemSelectThematic2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icon, ConstraintLayout layoutIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.layoutIcon = layoutIcon;
  }

  public abstract void setVo(@Nullable SelectThematicVO vo);

  @Nullable
  public SelectThematicVO getVo() {
    return mVo;
  }

  @NonNull
  public static ItemSelectThematic2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component; root and attachToRoot act as in LayoutInflater.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSelectThematic2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated layout is added to root, which also supplies its layout
    // params.
    return ViewDataBinding.<ItemSelectThematic2Binding>inflateInternal(inflater, R.layout.item_select_thematic2, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSelectThematic2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSelectThematic2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same layout with no parent and no attachment.
    return ViewDataBinding.<ItemSelectThematic2Binding>inflateInternal(inflater, R.layout.item_select_thematic2, null, false, component);
  }

  public static ItemSelectThematic2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSelectThematic2Binding bind(@NonNull View view, @Nullable Object component) {
    // Expects the root of an item_select_thematic2 layout; the result is cast to this type.
    return (ItemSelectThematic2Binding)bind(component, view, R.layout.item_select_thematic2);
  }
}
