/*
 * Connects the roll-call button of fragment_rollcall_main to the handler variable through one
 * click listener built in the constructor. The listener calls back into _internalCallbackOnClick
 * with source id 1, which reads the current mHandler and, if one is set, calls rollCall. Because
 * the handler is looked up at click time, executeBindings attaches the listener only on a full
 * rebind, and setHandler just records and announces the value.
 */
package com.lanbero.operator.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lanbero.operator.R;

public class FragmentRollcallMainBindingImpl extends FragmentRollcallMainBinding implements com.lanbero.operator.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The two lists are found by id into slots 2 and 3; the root and the button come from
        // binding tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.recycleview_originate, 2);
        sViewsWithIds.put(R.id.recycleview_receive, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * The button has no public field; only the click listener is bound to it.
     */
    @NonNull
    private final android.widget.Button mboundView1;
    // listeners
    private final android.view.View.OnClickListener mCallback1;

    public FragmentRollcallMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // There are four slots: the root, the button, then the two lists.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentRollcallMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.Button) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // The listener is built before invalidateAll, so it already exists when the first pass
        // attaches it; source id 1 identifies this listener in the callback.
        mCallback1 = new com.lanbero.operator.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the only bit that executeBindings tests.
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
        // Id 12 is the handler, matching the id that setHandler announces; other ids return false.
        if (12 == variableId) {
            setHandler((com.lanbero.operator.coorperation.IHandlerRollCall) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setHandler(@Nullable com.lanbero.operator.coorperation.IHandlerRollCall Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            // Sets the handler bit, which executeBindings ignores; the new handler takes effect on
            // the next click anyway.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(12);
        // With only 0x1 set, the requested pass changes no view.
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
        com.lanbero.operator.coorperation.IHandlerRollCall handler = mHandler;
        // Example: after setHandler alone the flags are 0x1, and 0x1 & 0x2 is 0, so the listener
        // is not set again; after invalidateAll the flags are 0x2 and it is.
        if ((dirtyFlags & 0x2L) != 0) {
            this.mboundView1.setOnClickListener(mCallback1);
        }
    }

    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Reading the field now, rather than a copy taken at bind time, means the handler current
        // at the moment of the click is the one called.
        com.lanbero.operator.coorperation.IHandlerRollCall handler = mHandler;
        switch(sourceId) {
            // Source id 1 is the id given to mCallback1; any other id does nothing.
            case 1: {
                // A click before any handler is set, or after the handler is set back to null, is
                // ignored.
                if (handler != null) { handler.rollCall(); }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): handler
        flag 1 (0x2L): null
    flag mapping end*/
}
