/*
 * Declares typed access to the views of the fragment_center layout and to three bindable
 * variables: a CenterVO, a CenterSceneVO and an ICenterHandler. The public final fields hold views
 * of type CircleIcon, ImageView, CenterItem, TextView, ConstraintLayout, MainToolsBar and
 * SwitchCompat. The constructor only stores the views a subclass hands it. The setters are
 * abstract, so the subclass decides how a new value reaches the views, while the getters simply
 * return the protected fields. Callers get an instance from inflate, which inflates
 * R.layout.fragment_center, or from bind, which attaches to a view tree that is already inflated.
 * Overloads without a component argument use DataBindingUtil.getDefaultComponent().
 */
package com.lanbero.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanbero.operator.R;
import com.lanbero.operator.center.CenterSceneVO;
import com.lanbero.operator.center.CenterVO;
import com.lanbero.operator.center.ICenterHandler;
import com.lanbero.operator.common.widget.CenterItem;
import com.lanbero.operator.common.widget.CircleIcon;
import com.lanbero.operator.common.widget.MainToolsBar;

/**
 * Subclasses must implement setVo, setSceneVo and setHandler and do the actual view updates;
 * FragmentCenterBindingImpl below is one such subclass.
 */
public abstract class FragmentCenterBinding extends ViewDataBinding {
  @NonNull
  public final CircleIcon iconDarkMode;

  @NonNull
  public final CircleIcon iconUser;

  @NonNull
  public final ImageView imgUserGo;

  @NonNull
  public final CenterItem itemAddDevice;

  @NonNull
  public final CenterItem itemAddressbook;

  @NonNull
  public final CenterItem itemBasicMap;

  @NonNull
  public final CenterItem itemIndividuration;

  @NonNull
  public final CenterItem itemMyAdvice;

  @NonNull
  public final CenterItem itemOfflinePolygon;

  @NonNull
  public final CenterItem itemSysData;

  @NonNull
  public final TextView labelDarkMode;

  @NonNull
  public final ConstraintLayout layoutDevice;

  @NonNull
  public final ConstraintLayout layoutOffline;

  @NonNull
  public final ConstraintLayout layoutOther;

  @NonNull
  public final MainToolsBar layoutToolbar;

  @NonNull
  public final ConstraintLayout layoutUser;

  @NonNull
  public final TextView sectionDevice;

  @NonNull
  public final TextView sectionOffline;

  @NonNull
  public final TextView sectionOther;

  @NonNull
  public final TextView sectionUser;

  @NonNull
  public final SwitchCompat switchDarkMode;

  @NonNull
  public final TextView txtName;

  @NonNull
  public final TextView txtOrgName;

  /**
   * Backing fields for the bindable variables; the getters read them directly, so they return
   * whatever a subclass setter last stored, even before any rebinding has run.
   */
  @Bindable
  protected CenterVO mVo;

  @Bindable
  protected CenterSceneVO mSceneVo;

  @Bindable
  protected ICenterHandler mHandler;

  /**
   * _localFieldCount goes straight to ViewDataBinding; the view arguments must come in exactly
   * this order, because each is stored in the field at the same position and the subclass casts
   * its binding slots to match.
   */
  protected FragmentCenterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CircleIcon iconDarkMode, CircleIcon iconUser, ImageView imgUserGo, CenterItem itemAddDevice,
      CenterItem itemAddressbook, CenterItem itemBasicMap, CenterItem itemIndividuration,
      CenterItem itemMyAdvice, CenterItem itemOfflinePolygon, CenterItem itemSysData,
      TextView labelDarkMode, ConstraintLayout layoutDevice, ConstraintLayout layoutOffline,
      ConstraintLayout layoutOther, MainToolsBar layoutToolbar, ConstraintLayout layoutUser,
      TextView sectionDevice, TextView sectionOffline, TextView sectionOther, TextView sectionUser,
      SwitchCompat switchDarkMode, TextView txtName, TextView txtOrgName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconDarkMode = iconDarkMode;
    this.iconUser = iconUser;
    this.imgUserGo = imgUserGo;
    this.itemAddDevice = itemAddDevice;
    this.itemAddressbook = itemAddressbook;
    this.itemBasicMap = itemBasicMap;
    this.itemIndividuration = itemIndividuration;
    this.itemMyAdvice = itemMyAdvice;
    this.itemOfflinePolygon = itemOfflinePolygon;
    this.itemSysData = itemSysData;
    this.labelDarkMode = labelDarkMode;
    this.layoutDevice = layoutDevice;
    this.layoutOffline = layoutOffline;
    this.layoutOther = layoutOther;
    this.layoutToolbar = layoutToolbar;
    this.layoutUser = layoutUser;
    this.sectionDevice = sectionDevice;
    this.sectionOffline = sectionOffline;
    this.sectionOther = sectionOther;
    this.sectionUser = sectionUser;
    this.switchDarkMode = switchDarkMode;
    this.txtName = txtName;
    this.txtOrgName = txtOrgName;
  }

  public abstract void setVo(@Nullable CenterVO Vo);

  @Nullable
  public CenterVO getVo() {
    return mVo;
  }

  public abstract void setSceneVo(@Nullable CenterSceneVO sceneVo);

  @Nullable
  public CenterSceneVO getSceneVo() {
    return mSceneVo;
  }

  public abstract void setHandler(@Nullable ICenterHandler Handler);

  @Nullable
  public ICenterHandler getHandler() {
    return mHandler;
  }

  /**
   * Resolves the default binding component and delegates to the four-argument inflate.
   */
  @NonNull
  public static FragmentCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.fragment_center under root, attaching it only when
    // attachToRoot is true, and returns the binding for the new tree cast to this type.
    return ViewDataBinding.<FragmentCenterBinding>inflateInternal(inflater, R.layout.fragment_center, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the caller must add the returned root
    // view to a hierarchy itself.
    return ViewDataBinding.<FragmentCenterBinding>inflateInternal(inflater, R.layout.fragment_center, null, false, component);
  }

  public static FragmentCenterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCenterBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects a view tree inflated from R.layout.fragment_center; the base bind is keyed by that
    // layout id and its result is cast here.
    return (FragmentCenterBinding)bind(component, view, R.layout.fragment_center);
  }
}
