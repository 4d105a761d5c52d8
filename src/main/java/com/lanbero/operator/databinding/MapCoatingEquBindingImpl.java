/*
 * Connects the three ImageButtons of this layout to an IHandlerEquMap: imgAutoRefresh calls
 * autoRefresh, imgRefresh calls refresh, and imgMyLocation calls moveMyPosition. Each button gets
 * a listener carrying a fixed source id from 1 to 3, created once in the constructor and attached
 * on a pass where the refresh bit is set. setHandler only stores the handler and requests a
 * rebind, because the listeners read mHandler at click time. With no handler set, a click does
 * nothing.
 */
package com.lanbero.operator.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binds the device map's three buttons to an IHandlerEquMap. Each click goes through _internalCallbackOnClick
 * by source id to whatever handler is set at that moment.
 */
public class MapCoatingEquBindingImpl extends MapCoatingEquBinding  implements com.lanbero.operator.generated.callback.OnClickListener.Listener {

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
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listener callbacks
    private final android.view.View.OnClickListener mCallback1;
    /**
     * Each callback wraps this object with its own source id; the id, not the button, decides
     * which handler method runs.
     */
    private final android.view.View.OnClickListener mCallback2;
    private final android.view.View.OnClickListener mCallback3;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public MapCoatingEquBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 slots: the root at 0, imgAutoRefresh at 1, imgRefresh at 2, imgMyLocation at 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private MapCoatingEquBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base constructor takes imgAutoRefresh, imgMyLocation, imgRefresh, so slots 1, 3 and
        // 2 are passed in that order.
        super(bindingComponent, root, 0
            , (android.widget.ImageButton) bindings[1]
            , (android.widget.ImageButton) bindings[3]
            , (android.widget.ImageButton) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.imgAutoRefresh.setTag(null);
        this.imgMyLocation.setTag(null);
        this.imgRefresh.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.lanbero.operator.generated.callback.OnClickListener(this, 1);
        // Ids 2 and 3 must stay matched to the cases in _internalCallbackOnClick; 2 goes on
        // imgRefresh and 3 on imgMyLocation in executeBindings.
        mCallback2 = new com.lanbero.operator.generated.callback.OnClickListener(this, 2);
        mCallback3 = new com.lanbero.operator.generated.callback.OnClickListener(this, 3);
        // Sets flag 0x2 so the scheduled pass attaches the three listeners created above.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment; 0x2 is the only bit that causes the listeners to be attached.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                // Any bit counts, the handler bit included, until a pass zeroes the flags.
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 12 is the id setHandler notifies with; other ids return false with no change, and a
        // non-IHandlerEquMap value throws ClassCastException at the cast.
        if (12 == variableId) {
            setHandler((com.lanbero.operator.equipment.IHandlerEquMap) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setHandler(@Nullable com.lanbero.operator.equipment.IHandlerEquMap Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            // Bit 0x1 is recorded, but executeBindings tests only 0x2, so a new handler reaches
            // the buttons through mHandler when they are clicked, not through this pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(12);
        // Schedules a pass rather than running it; after construction that pass only clears the
        // flags.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so nothing is observed and no change is reported.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copy-and-clear under the lock, so a setHandler during this pass sets new bits for a
            // later pass.
            mDirtyFlags = 0;
        }
        // The listeners are set once; a click reads the handler that is set when it happens.
        if ((dirtyFlags & 0x2L) != 0) {

            // Example: a tap on imgAutoRefresh goes through mCallback1 with source id 1 and
            // reaches handler.autoRefresh().
            this.imgAutoRefresh.setOnClickListener(mCallback1);
            this.imgMyLocation.setOnClickListener(mCallback3);
            this.imgRefresh.setOnClickListener(mCallback2);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // handler
        com.lanbero.operator.equipment.IHandlerEquMap handler = mHandler;
        // handler != null
        boolean handlerJavaLangObjectNull = false;
        // An id outside 1 to 3 matches no case, so the click is ignored.
        switch(sourceId) {
            case 1: {
                // handler != null
                handlerJavaLangObjectNull = (handler) != (null);
                // Without a handler each case returns quietly instead of throwing
                // NullPointerException.
                if (handlerJavaLangObjectNull) {

                    handler.autoRefresh();
                }
                break;
            }
            case 2: {
                // handler != null
                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {

                    // Source id 2 belongs to imgRefresh.
                    handler.refresh();
                }
                break;
            }
            case 3: {
                // handler != null
                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {

                    // Source id 3 belongs to imgMyLocation.
                    handler.moveMyPosition();
                }
                break;
            }
        }
    }
    /* flag mapping
        flag 0 (0x1L): handler
        flag 1 (0x2L): null
    flag mapping end*/
}
