/*
 * Holds typed references to the org-apply screen's views along with two bindable values: a handler
 * for actions and a value object for shown and edited data. Every static inflate and bind method
 * resolves R.layout.activity_org_apply through ViewDataBinding, which creates the concrete
 * subclass implementing setHandler and setVo. The getters return the protected fields directly, so
 * a setter implementation has to store into mHandler and mVo for them to reflect new values.
 */
package com.lanbero.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanbero.operator.R;
import com.lanbero.operator.login.IHandlerOrgApply;
import com.lanbero.operator.login.OrgApplyVO;

public abstract class ActivityOrgApplyBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnCancle;

  @NonNull
  public final Button btnLogout;

  @NonNull
  public final TextView btnRefreshRequstInfo;

  @NonNull
  public final TextView btnRequest;

  @NonNull
  public final ImageView imgLogo;

  @NonNull
  public final EditText inputOrg;

  @NonNull
  public final ConstraintLayout middleLayout;

  @NonNull
  public final TextView txtLogo;

  @NonNull
  public final TextView txtRequestInfo;

  /**
   * Receives the button actions through the concrete binding; may be null, in which case clicks do
   * nothing there.
   */
  @Bindable
  protected IHandlerOrgApply mHandler;

  /**
   * Supplies the request text, the organisation text and two visibility values, and receives edits
   * to the organisation input.
   */
  @Bindable
  protected OrgApplyVO mVo;

  /**
   * Views arrive in this parameter order, which a subclass must match when picking them from its
   * bindings array; imgLogo, txtLogo and middleLayout are held for code access only and carry no
   * data.
   */
  protected ActivityOrgApplyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnCancle, Button btnLogout, TextView btnRefreshRequstInfo, TextView btnRequest,
      ImageView imgLogo, EditText inputOrg, ConstraintLayout middleLayout, TextView txtLogo,
      TextView txtRequestInfo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancle = btnCancle;
    this.btnLogout = btnLogout;
    this.btnRefreshRequstInfo = btnRefreshRequstInfo;
    this.btnRequest = btnRequest;
    this.imgLogo = imgLogo;
    this.inputOrg = inputOrg;
    this.middleLayout = middleLayout;
    this.txtLogo = txtLogo;
    this.txtRequestInfo = txtRequestInfo;
  }

  public abstract void setHandler(@Nullable IHandlerOrgApply Handler);

  @Nullable
  public IHandlerOrgApply getHandler() {
    return mHandler;
  }

  /**
   * Null is accepted; the implementation decides how a null value object is shown.
   */
  public abstract void setVo(@Nullable OrgApplyVO Vo);

  @Nullable
  public OrgApplyVO getVo() {
    return mVo;
  }

  /**
   * Uses the default binding component; attachToRoot behaves as in LayoutInflater.
   */
  @NonNull
  public static ActivityOrgApplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOrgApplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityOrgApplyBinding>inflateInternal(inflater, R.layout.activity_org_apply, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the layout is not attached anywhere.
   */
  @NonNull
  public static ActivityOrgApplyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOrgApplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityOrgApplyBinding>inflateInternal(inflater, R.layout.activity_org_apply, null, false, component);
  }

  /**
   * The view must be the root of activity_org_apply, since the result is cast to this type.
   */
  public static ActivityOrgApplyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityOrgApplyBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityOrgApplyBinding)bind(component, view, R.layout.activity_org_apply);
  }
}
