/*
 * Implements the register binding over a NestedScrollView root with five EditTexts and a Button,
 * all reached by position because no ids are mapped. Each input is bound both ways to one
 * RegisterVO field, in slot order phone, realName, password, confirmPassword, email. A bind pass
 * writes each field into its view, and one inverse listener per input writes typed text back into
 * the field. The button's click hands all five fields to the handler's register. mDirtyFlags
 * carries 0x1 for vo, 0x2 for handler and 0x4 for a full invalidate; setters OR their bit in under
 * the lock, and executeBindings takes the whole mask and clears it.
 */
package com.lanbero.operator.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lanbero.operator.R;

public class ActivityRegisterBindingImpl extends ActivityRegisterBinding implements com.lanbero.operator.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No included layouts and no views known only by id, so every view here is a bound one.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;
    @NonNull
    private final android.widget.EditText mboundView1;
    @NonNull
    private final android.widget.EditText mboundView2;
    @NonNull
    private final android.widget.EditText mboundView3;
    @NonNull
    private final android.widget.EditText mboundView4;
    @NonNull
    private final android.widget.EditText mboundView5;
    @NonNull
    private final android.widget.Button mboundView6;
    // listeners
    private final android.view.View.OnClickListener mCallback1;

    public ActivityRegisterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the root at 0, the inputs at 1 to 5 and the button at 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityRegisterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.EditText) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.EditText) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.EditText) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.EditText) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.EditText) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.Button) bindings[6];
        this.mboundView6.setTag(null);
        setRootTag(root);
        // Source id 1 is the only case that _internalCallbackOnClick handles.
        mCallback1 = new com.lanbero.operator.generated.callback.OnClickListener(this, 1);
        // Called after the callback exists, so the first pass attaches a real listener; it also
        // replaces the all-ones start value of the flags with 0x4.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Id 26 routes to setVo and 12 to setHandler; anything else returns false and changes
        // nothing.
        if (26 == variableId) {
            setVo((com.lanbero.operator.login.RegisterVO) variable);
        }
        else if (12 == variableId) {
            setHandler((com.lanbero.operator.login.IRegisterHandler) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setVo(@Nullable com.lanbero.operator.login.RegisterVO Vo) {
        this.mVo = Vo;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    @Override
    public void setHandler(@Nullable com.lanbero.operator.login.IRegisterHandler Handler) {
        this.mHandler = Handler;
        // Sets only 0x2, and executeBindings has no block for that bit because the handler is read
        // when the button is clicked.
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.lanbero.operator.login.RegisterVO vo = mVo;
        com.lanbero.operator.login.IRegisterHandler handler = mHandler;
        // Mask 0x5 means the vo was replaced (0x1) or everything was invalidated (0x4). Example:
        // after setVo the flags are 0x1 and 0x1 & 0x5 = 1, so all five inputs refresh from the new
        // vo, or get null when there is no vo.
        if ((dirtyFlags & 0x5L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, vo != null ? vo.phone : null);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, vo != null ? vo.realName : null);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, vo != null ? vo.password : null);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, vo != null ? vo.confirmPassword : null);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, vo != null ? vo.email : null);
        }
        // Runs only on a full invalidate. On the first pass the five setText calls above run
        // before these watchers attach, so loading the vo does not go back through the inverse
        // listeners. After setVo alone, 0x1 & 0x4 = 0, so the watchers already attached stay in
        // place.
        if ((dirtyFlags & 0x4L) != 0) {
            this.mboundView6.setOnClickListener(mCallback1);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView1, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView1androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView2, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView2androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView3, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView3androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView4, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView4androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView5, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView5androidTextAttrChanged);
        }
    }

    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        com.lanbero.operator.login.RegisterVO vo = mVo;
        com.lanbero.operator.login.IRegisterHandler handler = mHandler;
        switch(sourceId) {
            case 1: {
                // Needs both a handler and a vo; if either is null the click does nothing. The
                // fields are read at click time, so they hold whatever the inverse listeners or
                // the app last wrote.
                if (handler != null && vo != null) { handler.register(vo.phone, vo.realName, vo.password, vo.confirmPassword, vo.email); }
                break;
            }
        }
    }

    private androidx.databinding.InverseBindingListener mboundView1androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Runs on each text change in the phone input and takes the text as a String.
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView1);
            com.lanbero.operator.login.RegisterVO vo = mVo;
            // Without a vo the text is dropped. No dirty bit is set, so this write never triggers
            // a rebind.
            if (vo != null) {
                vo.phone = callbackArg_0;
            }
        }
    };

    private androidx.databinding.InverseBindingListener mboundView2androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView2);
            com.lanbero.operator.login.RegisterVO vo = mVo;
            if (vo != null) {
                // Same pattern as the phone listener, for realName.
                vo.realName = callbackArg_0;
            }
        }
    };

    private androidx.databinding.InverseBindingListener mboundView3androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView3);
            com.lanbero.operator.login.RegisterVO vo = mVo;
            if (vo != null) {
                // Stores the password text, while the next listener keeps confirmPassword
                // separately; both reach register as typed.
                vo.password = callbackArg_0;
            }
        }
    };

    private androidx.databinding.InverseBindingListener mboundView4androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView4);
            com.lanbero.operator.login.RegisterVO vo = mVo;
            if (vo != null) {
                // Same pattern, for confirmPassword.
                vo.confirmPassword = callbackArg_0;
            }
        }
    };

    private androidx.databinding.InverseBindingListener mboundView5androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView5);
            com.lanbero.operator.login.RegisterVO vo = mVo;
            if (vo != null) {
                // Same pattern, for email, the last of the five inputs.
                vo.email = callbackArg_0;
            }
        }
    };
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vo
        flag 1 (0x2L): handler
        flag 2 (0x4L): null
    flag mapping end*/
}
