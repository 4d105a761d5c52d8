/*
 * Implements the login binding over a LinearLayout root holding two EditTexts, a Button and two
 * TextViews, which are reached by position because no view ids are mapped. A bind pass attaches
 * three click listeners and hangs the vo's username and password watchers on the two inputs.
 * Clicks then read mVo and mHandler at that moment and call login, register or wechatLogin on the
 * handler. mDirtyFlags holds 0x1 for vo, 0x2 for handler and 0x4 for a full invalidate; setters
 * set their bit under the object lock and executeBindings takes the mask and clears it.
 */
package com.lanbero.operator.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lanbero.operator.R;

public class ActivityLoginBindingImpl extends ActivityLoginBinding implements com.lanbero.operator.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.EditText mboundView1;
    @NonNull
    private final android.widget.EditText mboundView2;
    @NonNull
    private final android.widget.Button mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    // listeners
    private final android.view.View.OnClickListener mCallback1;
    private final android.view.View.OnClickListener mCallback2;
    private final android.view.View.OnClickListener mCallback3;

    public ActivityLoginBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root at 0 and the five bound children at positions 1 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityLoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.EditText) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.EditText) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.Button) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        setRootTag(root);
        // The second argument is the source id that _internalCallbackOnClick switches on: 1 for
        // the Button, and 2 and 3 for the two TextViews.
        mCallback1 = new com.lanbero.operator.generated.callback.OnClickListener(this, 1);
        mCallback2 = new com.lanbero.operator.generated.callback.OnClickListener(this, 2);
        mCallback3 = new com.lanbero.operator.generated.callback.OnClickListener(this, 3);
        // Called last, so the callbacks are already set when the first pass attaches them.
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
        // Id 26 routes to setVo and 12 to setHandler; any other id returns false and changes
        // nothing.
        if (26 == variableId) {
            setVo((com.lanbero.operator.login.LoginVO) variable);
        }
        else if (12 == variableId) {
            setHandler((com.lanbero.operator.login.ILoginHandler) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setVo(@Nullable com.lanbero.operator.login.LoginVO Vo) {
        this.mVo = Vo;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    @Override
    public void setHandler(@Nullable com.lanbero.operator.login.ILoginHandler Handler) {
        this.mHandler = Handler;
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
        com.lanbero.operator.login.LoginVO vo = mVo;
        com.lanbero.operator.login.ILoginHandler handler = mHandler;
        // Only a full invalidate (0x4) attaches the click listeners, and they read mVo and
        // mHandler when clicked, so a new handler needs no rebind. Example: setHandler alone
        // leaves the flags at 0x2, and both 0x2 & 0x4 and 0x2 & 0x5 are 0, so the pass changes no
        // view.
        if ((dirtyFlags & 0x4L) != 0) {
            this.mboundView3.setOnClickListener(mCallback1);
            this.mboundView4.setOnClickListener(mCallback2);
            this.mboundView5.setOnClickListener(mCallback3);
        }
        // Mask 0x5 covers a vo change or a full invalidate. After setVo the flags are 0x1 and 0x1
        // & 0x5 = 1, so the watchers are added again from the new vo, or null is passed when there
        // is no vo.
        if ((dirtyFlags & 0x5L) != 0) {
            com.lanbero.base.databinding.MyDataBindingAdapter.addTextWatcher(this.mboundView1, vo != null ? vo.usernameWatcher : null);
            com.lanbero.base.databinding.MyDataBindingAdapter.addTextWatcher(this.mboundView2, vo != null ? vo.passwordWatcher : null);
        }
    }

    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        com.lanbero.operator.login.LoginVO vo = mVo;
        com.lanbero.operator.login.ILoginHandler handler = mHandler;
        switch(sourceId) {
            case 1: {
                // Passes username and password as they stand on the vo at click time, each one
                // null when there is no vo; with no handler the click does nothing.
                if (handler != null) { handler.login(vo != null ? vo.username : null, vo != null ? vo.password : null); }
                break;
            }
            case 2: {
                if (handler != null) { handler.register(); }
                break;
            }
            case 3: {
                if (handler != null) { handler.wechatLogin(); }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vo
        flag 1 (0x2L): handler
        flag 2 (0x4L): null
    flag mapping end*/
}
