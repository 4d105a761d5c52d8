/*
 * Declares the feedback form layout's views and its one bindable value, a FeedBackVO, with static
 * factories that inflate the layout or attach to an existing view. The subclass implements setVo
 * and does the actual binding; getVo returns whatever that setter last stored. Of the seventeen
 * view fields, the three EditTexts are the ones whose text is tied to the value object; the others
 * are exposed for code to use directly.
 */
package com.lanbero.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanbero.operator.R;
import com.lanbero.operator.center.FeedBackVO;

/**
 * Every view field is final and non-null, assigned once from the inflated layout.
 */
public abstract class FragmentFeedbackBinding extends ViewDataBinding {
  @NonNull
  public final Button btnCommit;

  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  @NonNull
  public final View divider3;

  @NonNull
  public final View divider4;

  @NonNull
  public final TextView goTxtType;

  @NonNull
  public final EditText inputCommAccount;

  @NonNull
  public final EditText inputContent;

  @NonNull
  public final EditText inputTitle;

  @NonNull
  public final TextView labelCommAccount;

  @NonNull
  public final TextView labelCommType;

  @NonNull
  public final TextView labelCommType2;

  @NonNull
  public final TextView labelContent;

  @NonNull
  public final TextView labelTitle;

  @NonNull
  public final TextView labelType;

  @NonNull
  public final View placeholderCommType;

  @NonNull
  public final TextView txtCommType;

  /**
   * Set by the subclass's setVo; text typed into the form is written back into this object's
   * fields.
   */
  @Bindable
  protected FeedBackVO mVo;

  /**
   * Each field takes the argument of the same name, so subclasses must pass the views in this
   * parameter order, which differs from their slot order in the layout.
   */
  protected FragmentFeedbackBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnCommit, View divider1, View divider2, View divider3, View divider4,
      TextView goTxtType, EditText inputCommAccount, EditText inputContent, EditText inputTitle,
      TextView labelCommAccount, TextView labelCommType, TextView labelCommType2,
      TextView labelContent, TextView labelTitle, TextView labelType, View placeholderCommType,
      TextView txtCommType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCommit = btnCommit;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.divider3 = divider3;
    this.divider4 = divider4;
    this.goTxtType = goTxtType;
    this.inputCommAccount = inputCommAccount;
    this.inputContent = inputContent;
    this.inputTitle = inputTitle;
    this.labelCommAccount = labelCommAccount;
    this.labelCommType = labelCommType;
    this.labelCommType2 = labelCommType2;
    this.labelContent = labelContent;
    this.labelTitle = labelTitle;
    this.labelType = labelType;
    this.placeholderCommType = placeholderCommType;
    this.txtCommType = txtCommType;
  }

  public abstract void setVo(@Nullable FeedBackVO vo);

  @Nullable
  public FeedBackVO getVo() {
    return mVo;
  }

  /**
   * Inflates with the default binding component; root and attachToRoot keep their LayoutInflater
   * meaning.
   */
  @NonNull
  public static FragmentFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates R.layout.fragment_feedback with the given component and returns its binding.
   */
  @Deprecated
  @NonNull
  public static FragmentFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentFeedbackBinding>inflateInternal(inflater, R.layout.fragment_feedback, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes a null parent and false, so the returned root is not attached anywhere.
   */
  @Deprecated
  @NonNull
  public static FragmentFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentFeedbackBinding>inflateInternal(inflater, R.layout.fragment_feedback, null, false, component);
  }

  /**
   * Attaches to an already inflated view using the default component.
   */
  public static FragmentFeedbackBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast assumes the view was inflated from this layout.
   */
  @Deprecated
  public static FragmentFeedbackBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentFeedbackBinding)bind(component, view, R.layout.fragment_feedback);
  }
}
