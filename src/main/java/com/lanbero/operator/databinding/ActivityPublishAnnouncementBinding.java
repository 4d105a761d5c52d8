/*
 * Gives typed access to the views of the announcement-publishing screen and keeps two bindable
 * values, a value object and a handler, for a concrete binding to apply. Every static inflate and
 * bind method resolves R.layout.activity_publish_announcement through ViewDataBinding, which
 * creates that concrete subclass and returns it as this type. The abstract setVo and setHandler
 * are left to the subclass, while getVo and getHandler read the protected fields directly, so an
 * implementation has to assign mVo and mHandler for the getters to see new values. Every view
 * field is final and set once in the constructor.
 */
package com.lanbero.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanbero.operator.R;
import com.lanbero.operator.app.IHandlerPublishAnnouncement;
import com.lanbero.operator.app.PublishAnnouncementVO;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

public abstract class ActivityPublishAnnouncementBinding extends ViewDataBinding {
  /**
   * Rounded button from the QMUI widget library, held like any other view.
   */
  @NonNull
  public final QMUIRoundButton btnSend;

  /**
   * Typed as plain View because these separators only need layout access.
   */
  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  @NonNull
  public final EditText inputContent;

  @NonNull
  public final EditText inputTitle;

  @NonNull
  public final TextView labelContent;

  @NonNull
  public final TextView labelTitle;

  @NonNull
  public final TextView sectionPublishAnnouncement;

  /**
   * Bindable pair; each setter may be given null, and the getters return whatever was last stored.
   */
  @Bindable
  protected PublishAnnouncementVO mVo;

  @Bindable
  protected IHandlerPublishAnnouncement mHandler;

  /**
   * Views arrive in this parameter order, which a subclass must follow when passing them in;
   * _localFieldCount goes to ViewDataBinding as the number of observed local fields.
   */
  protected ActivityPublishAnnouncementBinding(Object _bindingComponent, View _root,
      int _localFieldCount, QMUIRoundButton btnSend, View divider1, View divider2,
      EditText inputContent, EditText inputTitle, TextView labelContent, TextView labelTitle,
      TextView sectionPublishAnnouncement) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSend = btnSend;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.inputContent = inputContent;
    this.inputTitle = inputTitle;
    this.labelContent = labelContent;
    this.labelTitle = labelTitle;
    this.sectionPublishAnnouncement = sectionPublishAnnouncement;
  }

  public abstract void setVo(@Nullable PublishAnnouncementVO Vo);

  @Nullable
  public PublishAnnouncementVO getVo() {
    return mVo;
  }

  public abstract void setHandler(@Nullable IHandlerPublishAnnouncement Handler);

  @Nullable
  public IHandlerPublishAnnouncement getHandler() {
    return mHandler;
  }

  /**
   * Uses the default binding component; attachToRoot behaves as in LayoutInflater, attaching the
   * new root to root when true.
   */
  @NonNull
  public static ActivityPublishAnnouncementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPublishAnnouncementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityPublishAnnouncementBinding>inflateInternal(inflater, R.layout.activity_publish_announcement, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the layout is never attached and its root layout parameters are
   * not resolved.
   */
  @NonNull
  public static ActivityPublishAnnouncementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPublishAnnouncementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityPublishAnnouncementBinding>inflateInternal(inflater, R.layout.activity_publish_announcement, null, false, component);
  }

  /**
   * The view must be the root of activity_publish_announcement, since the result is cast to this
   * type.
   */
  public static ActivityPublishAnnouncementBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Component-taking form of bind that the short form delegates to.
   */
  @Deprecated
  public static ActivityPublishAnnouncementBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityPublishAnnouncementBinding)bind(component, view, R.layout.activity_publish_announcement);
  }
}
