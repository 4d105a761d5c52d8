/*
 * Two-way binds the feedback form. The title, content and account EditTexts show the matching
 * fields of a FeedBackVO, and typing in them writes back into those fields. setVo stores the
 * object, sets a dirty bit and requests a rebind; executeBindings then copies the three strings
 * into the views and, on a full pass, attaches text watchers. Each watcher calls one of three
 * InverseBindingListener objects, which read the EditText's text and store it in the vo current at
 * that moment. The other fourteen views are only located, never bound.
 */
package com.lanbero.operator.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lanbero.operator.R;

public class FragmentFeedbackBindingImpl extends FragmentFeedbackBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The fourteen views without binding expressions are found by id into slots 4 to 17; slots
        // 1 to 3 are the EditTexts found by tag.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.divider_1, 4);
        sViewsWithIds.put(R.id.divider_2, 5);
        sViewsWithIds.put(R.id.divider_3, 6);
        sViewsWithIds.put(R.id.divider_4, 7);
        sViewsWithIds.put(R.id.label_type, 8);
        sViewsWithIds.put(R.id.go_txt_type, 9);
        sViewsWithIds.put(R.id.label_title, 10);
        sViewsWithIds.put(R.id.label_content, 11);
        sViewsWithIds.put(R.id.label_comm_type, 12);
        sViewsWithIds.put(R.id.label_comm_type2, 13);
        sViewsWithIds.put(R.id.placeholder_comm_type, 14);
        sViewsWithIds.put(R.id.txt_comm_type, 15);
        sViewsWithIds.put(R.id.label_comm_account, 16);
        sViewsWithIds.put(R.id.btn_commit, 17);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener inputCommAccountandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vo.commAccount
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(inputCommAccount);
            // localize variables for thread safety
            // vo != null
            boolean voJavaLangObjectNull = false;
            // vo
            com.lanbero.operator.center.FeedBackVO vo = mVo;



            voJavaLangObjectNull = (vo) != (null);
            // mVo is read when the text changes, so edits land in whichever object is current, and
            // with a null vo the edit is dropped.
            if (voJavaLangObjectNull) {




                // A plain field write; no rebind is requested, so nothing else is refreshed.
                vo.commAccount = ((java.lang.String) (callbackArg_0));
            }
        }
    };
    /**
     * Same write-back for the content field; each listener is attached to its own EditText in
     * executeBindings.
     */
    private androidx.databinding.InverseBindingListener inputContentandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vo.content
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(inputContent);
            // localize variables for thread safety
            // vo != null
            boolean voJavaLangObjectNull = false;
            // vo
            com.lanbero.operator.center.FeedBackVO vo = mVo;



            voJavaLangObjectNull = (vo) != (null);
            if (voJavaLangObjectNull) {




                vo.content = ((java.lang.String) (callbackArg_0));
            }
        }
    };
    private androidx.databinding.InverseBindingListener inputTitleandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vo.title
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(inputTitle);
            // localize variables for thread safety
            // vo != null
            boolean voJavaLangObjectNull = false;
            // vo
            com.lanbero.operator.center.FeedBackVO vo = mVo;



            voJavaLangObjectNull = (vo) != (null);
            if (voJavaLangObjectNull) {




                vo.title = ((java.lang.String) (callbackArg_0));
            }
        }
    };

    public FragmentFeedbackBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 18 slots: 0 is the root, 1 to 3 are the EditTexts and 4 to 17 are the
        // views listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private FragmentFeedbackBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // For example inputTitle is slot 1, inputContent slot 2 and inputCommAccount slot 3, while
        // btnCommit comes first as slot 17.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[17]
            , (android.view.View) bindings[4]
            , (android.view.View) bindings[5]
            , (android.view.View) bindings[6]
            , (android.view.View) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (android.widget.EditText) bindings[3]
            , (android.widget.EditText) bindings[2]
            , (android.widget.EditText) bindings[1]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[8]
            , (android.view.View) bindings[14]
            , (android.widget.TextView) bindings[15]
            );
        // Only the root and the three tagged EditTexts had binding tags to clear.
        this.inputCommAccount.setTag(null);
        this.inputContent.setTag(null);
        this.inputTitle.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-pass bit and the only one that attaches the text watchers.
                mDirtyFlags = 0x2L;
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
        // The only variable this layout accepts; any other id returns false.
        if (26 == variableId) {
            setVo((com.lanbero.operator.center.FeedBackVO) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x1 falls in mask 0x3, so a new vo refreshes the three texts but leaves the watchers
     * alone; they already read mVo at change time.
     */
    public void setVo(@Nullable com.lanbero.operator.center.FeedBackVO Vo) {
        this.mVo = Vo;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so fields of vo changed in code appear only after another setVo or
        // invalidateAll.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so a setVo during this pass schedules another pass
        // instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.lanbero.operator.center.FeedBackVO vo = mVo;
        java.lang.String voTitle = null;
        java.lang.String voContent = null;
        java.lang.String voCommAccount = null;

        // 0x3 is 0x1 or 0x2; for example after setVo alone the flags are 0x1 and 0x1 & 0x3 is 0x1.
        // With a null vo all three strings stay null.
        if ((dirtyFlags & 0x3L) != 0) {



                if (vo != null) {
                    // read vo.title
                    voTitle = vo.title;
                    // read vo.content
                    voContent = vo.content;
                    // read vo.commAccount
                    voCommAccount = vo.commAccount;
                }
        }
        // Text is set before the watchers below are attached, so on the first pass these calls
        // cannot write back into vo; on later passes the watchers are already present and may
        // fire.
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.inputCommAccount, voCommAccount);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.inputContent, voContent);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.inputTitle, voTitle);
        }
        // Only the first pass and invalidateAll attach the watchers, each passing the matching
        // listener declared above as its text-change callback.
        if ((dirtyFlags & 0x2L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.inputCommAccount, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, inputCommAccountandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.inputContent, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, inputContentandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.inputTitle, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, inputTitleandroidTextAttrChanged);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
