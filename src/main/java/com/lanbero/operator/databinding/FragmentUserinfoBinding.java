/*
 * Declares the typed binding for the user info layout. It exposes the buttons, arrow icons,
 * clickable item rows, labels, section layouts and value TextViews found in the tree, and holds
 * two bindable variables: a CenterVO for the data and an IHandlerUserInfo for actions. setVo and
 * setHandler are abstract, so only a concrete subclass decides how either value reaches the views.
 * The getters just return the stored fields. The static inflate overloads create the tree from
 * fragment_userinfo, and the bind overloads wrap one that already exists.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanbero.operator.R;
import com.lanbero.operator.center.CenterVO;
import com.lanbero.operator.center.userinfo.IHandlerUserInfo;

public abstract class FragmentUserinfoBinding extends ViewDataBinding {
  @NonNull
  public final Button btnChangeAccount;

  @NonNull
  public final Button btnLogout;

  @NonNull
  public final ImageView imgGoEmail;

  @NonNull
  public final ImageView imgGoName;

  @NonNull
  public final ImageView imgGoOrg;

  @NonNull
  public final ImageView imgGoPhone;

  @NonNull
  public final ImageView imgGoResetPassword;

  @NonNull
  public final ImageView imgWechatGo;

  /**
   * The item rows are ConstraintLayouts, the same type as the section layouts further down, so
   * only the constructor's argument order decides which field holds which container.
   */
  @NonNull
  public final ConstraintLayout itemEmail;

  @NonNull
  public final ConstraintLayout itemName;

  @NonNull
  public final ConstraintLayout itemOrg;

  @NonNull
  public final ConstraintLayout itemPhone;

  @NonNull
  public final ConstraintLayout itemResetPassword;

  @NonNull
  public final TextView labelEmail;

  @NonNull
  public final TextView labelName;

  @NonNull
  public final TextView labelOrg;

  @NonNull
  public final TextView labelPhone;

  @NonNull
  public final TextView labelResetPassword;

  @NonNull
  public final TextView labelThird;

  @NonNull
  public final TextView labelWechat;

  @NonNull
  public final ConstraintLayout layoutInfo;

  @NonNull
  public final ConstraintLayout layoutPassword;

  @NonNull
  public final ConstraintLayout layoutThird;

  @NonNull
  public final TextView txtEmail;

  @NonNull
  public final TextView txtGo;

  @NonNull
  public final TextView txtName;

  @NonNull
  public final TextView txtOrg;

  @NonNull
  public final TextView txtPhone;

  @Bindable
  protected CenterVO mVo;

  /**
   * Stored separately from mVo, so the handler and the data can be set in either order. It is null
   * until setHandler runs.
   */
  @Bindable
  protected IHandlerUserInfo mHandler;

  /**
   * All views arrive by position. Many share a type (ImageView, ConstraintLayout, TextView), so a
   * misordered call compiles and wires the wrong view into a field. For example, passing txtName
   * where txtEmail is expected would put the name view into txtEmail.
   */
  protected FragmentUserinfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnChangeAccount, Button btnLogout, ImageView imgGoEmail, ImageView imgGoName,
      ImageView imgGoOrg, ImageView imgGoPhone, ImageView imgGoResetPassword,
      ImageView imgWechatGo, ConstraintLayout itemEmail, ConstraintLayout itemName,
      ConstraintLayout itemOrg, ConstraintLayout itemPhone, ConstraintLayout itemResetPassword,
      TextView labelEmail, TextView labelName, TextView labelOrg, TextView labelPhone,
      TextView labelResetPassword, TextView labelThird, TextView labelWechat,
      ConstraintLayout layoutInfo, ConstraintLayout layoutPassword, ConstraintLayout layoutThird,
      TextView txtEmail, TextView txtGo, TextView txtName, TextView txtOrg, TextView txtPhone) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnChangeAccount = btnChangeAccount;
    this.btnLogout = btnLogout;
    this.imgGoEmail = imgGoEmail;
    this.imgGoName = imgGoName;
    this.imgGoOrg = imgGoOrg;
    this.imgGoPhone = imgGoPhone;
    this.imgGoResetPassword = imgGoResetPassword;
    this.imgWechatGo = imgWechatGo;
    this.itemEmail = itemEmail;
    this.itemName = itemName;
    this.itemOrg = itemOrg;
    this.itemPhone = itemPhone;
    this.itemResetPassword = itemResetPassword;
    this.labelEmail = labelEmail;
    this.labelName = labelName;
    this.labelOrg = labelOrg;
    this.labelPhone = labelPhone;
    this.labelResetPassword = labelResetPassword;
    this.labelThird = labelThird;
    this.labelWechat = labelWechat;
    this.layoutInfo = layoutInfo;
    this.layoutPassword = layoutPassword;
    this.layoutThird = layoutThird;
    this.txtEmail = txtEmail;
    this.txtGo = txtGo;
    this.txtName = txtName;
    this.txtOrg = txtOrg;
    this.txtPhone = txtPhone;
  }

  /**
   * The implementation decides how a new vo reaches the views. This class only declares the
   * contract.
   */
  public abstract void setVo(@Nullable CenterVO vo);

  @Nullable
  public CenterVO getVo() {
    return mVo;
  }

  /**
   * The implementation decides how the handler is applied. Passing null is allowed by the
   * annotation.
   */
  public abstract void setHandler(@Nullable IHandlerUserInfo handler);

  @Nullable
  public IHandlerUserInfo getHandler() {
    return mHandler;
  }

  @NonNull
  public static FragmentUserinfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component. attachToRoot chooses between adding the tree to root and using
    // root only for layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentUserinfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates fragment_userinfo and returns the binding the library builds for
    // that layout id.
    return ViewDataBinding.<FragmentUserinfoBinding>inflateInternal(inflater, R.layout.fragment_userinfo, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentUserinfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentUserinfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent, so the root's layout_* attributes are resolved only once the
    // caller attaches the view.
    return ViewDataBinding.<FragmentUserinfoBinding>inflateInternal(inflater, R.layout.fragment_userinfo, null, false, component);
  }

  public static FragmentUserinfoBinding bind(@NonNull View view) {
    // Wraps a tree already inflated from fragment_userinfo, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentUserinfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The binding class is looked up from the layout id. The cast holds only when the view came
    // from fragment_userinfo.
    return (FragmentUserinfoBinding)bind(component, view, R.layout.fragment_userinfo);
  }
}
