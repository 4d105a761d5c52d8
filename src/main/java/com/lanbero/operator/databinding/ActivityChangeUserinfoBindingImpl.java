/*
 * Concrete binding for the change-user-info layout: the constructor locates the views, then
 * invalidateAll schedules a first bind. executeBindings copies vo.name and vo.email into the two
 * inputs whenever vo changes. Only on a full refresh does it attach text watchers, whose inverse
 * listeners write user edits back into the same vo fields. Dirty flags, guarded by
 * synchronized(this), record which of these steps is pending between the setters and the bind
 * pass.
 */
package com.lanbero.operator.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lanbero.operator.R;

public class ActivityChangeUserinfoBindingImpl extends ActivityChangeUserinfoBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Maps each view id to its slot in the bindings array; the two inputs (slots 1 and 2) and the
    // root (slot 0) are found by tag instead.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.label_name, 3);
    sViewsWithIds.put(R.id.label_email, 4);
    sViewsWithIds.put(R.id.barrier_label, 5);
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public ActivityChangeUserinfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings fills a six-slot array, indices 0 to 5, which the private constructor then
    // unpacks by index.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private ActivityChangeUserinfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.widget.Barrier) bindings[5]
        , (android.widget.EditText) bindings[2]
        , (android.widget.EditText) bindings[1]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[3]
        );
    // Clears the tags that mapBindings used to find these views.
    this.inputEmail.setTag(null);
    this.inputName.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Stores this binding on the root view so DataBindingUtil can find it from that view later.
    setRootTag(root);
    // Runs after the view fields and the two inverse listeners are set, so the first bind pass can
    // attach those listeners.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Replaces the field's all-ones start value with the single full-refresh bit 0x4, which
        // executeBindings reads as "set both texts and attach the watchers".
        mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Ids 12 and 26 route to setHandler and setVo; any other id returns false so the caller knows
    // it was not handled.
    if (12 == variableId) {
      setHandler((com.lanbero.operator.center.IHandlerChangeUserInfo) variable);
    }
    else if (26 == variableId) {
      setVo((com.lanbero.operator.center.ChangeUserInfoVO) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setHandler(@Nullable com.lanbero.operator.center.IHandlerChangeUserInfo Handler) {
    // Only stores the handler; no binding step reads it, so no dirty bit or rebind is requested.
    this.mHandler = Handler;
  }

  @Override
  public void setVo(@Nullable com.lanbero.operator.center.ChangeUserInfoVO Vo) {
    this.mVo = Vo;
    synchronized(this) {
      // Bit 0x2 makes the next pass re-read vo; it is ORed in so that a pending full refresh (0x4)
      // is kept.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(26);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
      // Takes and clears the flags under the lock, so a setter running during this pass sets fresh
      // bits for another pass instead of having them lost.
      long dirtyFlags = 0;
      synchronized(this) {
          dirtyFlags = mDirtyFlags;
          mDirtyFlags = 0;
      }
      // localize variables for thread safety
      java.lang.String vo2Name = null;
      com.lanbero.operator.center.ChangeUserInfoVO vo = mVo;
      java.lang.String vo2Email = null;
      java.lang.String androidxDatabindingViewDataBindingSafeUnboxVoName = null;

      // Mask 0x6 matches either a vo change (0x2) or a full refresh (0x4); with vo null both
      // strings stay null and both inputs get null text.
      if ((dirtyFlags & 0x6L) != 0) {
                if (vo != null) {
                    // read vo.name
                    androidxDatabindingViewDataBindingSafeUnboxVoName = vo.name;
                    // read vo.email
                    vo2Email = vo.email;
                }
                vo2Name = androidxDatabindingViewDataBindingSafeUnboxVoName;
      }
      if ((dirtyFlags & 0x6L) != 0) {
          androidx.databinding.adapters.TextViewBindingAdapter.setText(this.inputEmail, vo2Email);
          androidx.databinding.adapters.TextViewBindingAdapter.setText(this.inputName, vo2Name);
      }
      // Only a full refresh attaches the watchers. After setVo alone the flags are 0x2, and 0x2 &
      // 0x4 is 0, so later vo updates leave the listeners as they are.
      if ((dirtyFlags & 0x4L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.inputEmail, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, inputEmailandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.inputName, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, inputNameandroidTextAttrChanged);
      }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 1 (0x2L): vo
      flag 2 (0x4L): null
    flag mapping end*/
  private androidx.databinding.InverseBindingListener inputEmailandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
    @Override
    public void onChange() {
      // writes the edited text back to vo.email
      java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(inputEmail);
      // localize variables for thread safety
      com.lanbero.operator.center.ChangeUserInfoVO vo = mVo;

      // An edit is dropped when no vo is set; writing the field sets no dirty bit, so typing does
      // not schedule a rebind.
      if (vo != null) {
          vo.email = ((java.lang.String) (callbackArg_0));
      }
    }
  };
  private androidx.databinding.InverseBindingListener inputNameandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
    @Override
    public void onChange() {
      // writes the edited text back to vo.name
      java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(inputName);
      // localize variables for thread safety
      com.lanbero.operator.center.ChangeUserInfoVO vo = mVo;

      if (vo != null) {
          // Same rule as the email listener: with a null vo the edited name is dropped.
          vo.name = callbackArg_0;
      }
    }
  };

}
