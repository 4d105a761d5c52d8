/*
 * Connects the marker-type screen's views to a handler. The constructor resolves four views, wraps
 * itself in one click listener with source id 1, and forces a first bind. A bind pass attaches
 * that listener to btnCommit only when the full-invalidation bit is set. Each click reads mHandler
 * at that moment and calls addMarkerType, so replacing the handler needs no listener change. Dirty
 * bits guarded by this object's lock record what still awaits a bind pass.
 */
package com.lanbero.operator.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lanbero.operator.R;

public class ActivityAddMarkerType2BindingImpl extends ActivityAddMarkerType2Binding implements com.lanbero.operator.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The two FrameLayouts take slots 2 and 3. Slots 0 and 1 hold the root NestedScrollView
        // and the commit button, which the constructor casts below.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.layout_info, 2);
        sViewsWithIds.put(R.id.layout_sybmol, 3);
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback1;

    public ActivityAddMarkerType2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 is the size of the bindings array, with one slot for each view, indexed 0 to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityAddMarkerType2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[1]
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.FrameLayout) bindings[3]
            );
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.btnCommit.setTag(null);
        setRootTag(root);
        // Source id 1 must match case 1 in _internalCallbackOnClick, or clicks reach no branch.
        mCallback1 = new com.lanbero.operator.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the only bit executeBindings tests, so this reattaches the click
                // listener. It overwrites rather than ORs any bits already pending.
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
        // 12 is the handler's variable id, the same one passed to notifyPropertyChanged. Any other
        // id returns false, and a value that is not an IHandlerAddMarkerType throws
        // ClassCastException.
        if (12 == variableId) {
            setHandler((com.lanbero.operator.element.marker.IHandlerAddMarkerType) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setHandler(@Nullable com.lanbero.operator.element.marker.IHandlerAddMarkerType Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            // Bit 0x1 alone leads to a pass that changes no view, since executeBindings acts only
            // on 0x2. The new handler is picked up at click time instead.
            mDirtyFlags |= 0x1L;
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
            // Flags are read and cleared under the lock, so a setter that runs during the pass
            // sets a fresh bit and gets another pass.
            mDirtyFlags = 0;
        }
        com.lanbero.operator.element.marker.IHandlerAddMarkerType handler = mHandler;
        if ((dirtyFlags & 0x2L) != 0) {
            this.btnCommit.setOnClickListener(mCallback1);
        }
    }

    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        com.lanbero.operator.element.marker.IHandlerAddMarkerType handler = mHandler;
        switch(sourceId) {
            case 1: {
                // A click before setHandler, or after setHandler(null), is dropped without error.
                if (handler != null) { handler.addMarkerType(); }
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
