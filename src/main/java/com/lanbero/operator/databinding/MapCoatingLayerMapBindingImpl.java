/*
 * Wires each of the layer map's buttons to a fixed click listener and tracks, in mDirtyFlags, what
 * still has to be applied to the views. The constructor maps the inflated views into slots, builds
 * one listener per button and marks the listener bit dirty. The next executeBindings attaches
 * those listeners once. After that, setHandler only replaces the stored handler and raises a bit
 * that changes no view, which is why a new handler takes effect without re-attaching anything.
 */
package com.lanbero.operator.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binds the layer map's four buttons to an IHandlerLayerMap. Each click goes through _internalCallbackOnClick by
 * source id to whatever handler is set at that moment.
 */
public class MapCoatingLayerMapBindingImpl extends MapCoatingLayerMapBinding  implements com.lanbero.operator.generated.callback.OnClickListener.Listener {

    /**
     * Both are null because this layout has no included layouts and no id-only views, so
     * mapBindings fills the slots from the binding tags alone.
     */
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
    private final android.view.View.OnClickListener mCallback2;
    private final android.view.View.OnClickListener mCallback3;
    private final android.view.View.OnClickListener mCallback4;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public MapCoatingLayerMapBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 slots: the root at 0, imgChangeMapLayer at 1, imgLayer at 2, imgDefaultPosition at 3, imgMyLocation at 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    /**
     * Receives the slot array from mapBindings and passes the buttons in the base constructor's
     * parameter order, which is not slot order: slot 3 becomes imgDefaultPosition and slot 2
     * becomes imgLayer. The field count 0 means no observable objects are tracked, which is why
     * onFieldChange always returns false.
     */
    private MapCoatingLayerMapBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageButton) bindings[1]
            , (android.widget.ImageButton) bindings[3]
            , (android.widget.ImageButton) bindings[2]
            , (android.widget.ImageButton) bindings[4]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clearing the tags the layout used for lookup frees them for app code, and setRootTag
        // then records this binding on the root view.
        this.mboundView0.setTag(null);
        this.imgChangeMapLayer.setTag(null);
        this.imgDefaultPosition.setTag(null);
        this.imgLayer.setTag(null);
        this.imgMyLocation.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.lanbero.operator.generated.callback.OnClickListener(this, 1);
        mCallback2 = new com.lanbero.operator.generated.callback.OnClickListener(this, 2);
        mCallback3 = new com.lanbero.operator.generated.callback.OnClickListener(this, 3);
        mCallback4 = new com.lanbero.operator.generated.callback.OnClickListener(this, 4);
        // Replaces the all-ones start value with 0x2 and schedules a rebind, so the first
        // executeBindings attaches the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so a pending 0x1 bit is cleared; executeBindings acts
                // on 0x2 only.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the flags under the same lock that setHandler and executeBindings use, so a bit
        // set on another thread is visible here.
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
        // Only id 12, the same id setHandler reports to notifyPropertyChanged, is recognised; any
        // other id returns false and changes nothing. A non-null value of the wrong type for id 12
        // throws ClassCastException at the cast.
        if (12 == variableId) {
            setHandler((com.lanbero.operator.thematic.IHandlerLayerMap) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setHandler(@Nullable com.lanbero.operator.thematic.IHandlerLayerMap Handler) {
        this.mHandler = Handler;
        // Example: flags 0x0 become 0x1, so hasPendingBindings is true until executeBindings
        // clears them to 0 and skips the listener block.
        synchronized(this) {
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
        // Copying and clearing inside the lock means a setHandler that runs during this pass sets
        // a fresh bit for the next pass instead of being wiped.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The listeners are set once; a click reads the handler that is set when it happens.
        if ((dirtyFlags & 0x2L) != 0) {

            this.imgChangeMapLayer.setOnClickListener(mCallback1);
            this.imgDefaultPosition.setOnClickListener(mCallback3);
            this.imgLayer.setOnClickListener(mCallback2);
            this.imgMyLocation.setOnClickListener(mCallback4);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // handler
        com.lanbero.operator.thematic.IHandlerLayerMap handler = mHandler;
        // handler != null
        boolean handlerJavaLangObjectNull = false;
        // Source ids outside 1 to 4 match no case, and every case does nothing while the handler
        // is null, so clicks before setHandler are ignored.
        switch(sourceId) {
            case 1: {
                // handler != null
                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {

                    handler.changeMapLayer();
                }
                break;
            }
            case 2: {
                // handler != null
                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {

                    // Source id 2 is imgLayer's listener, so that button opens the layer list.
                    handler.showLayerlist();
                }
                break;
            }
            case 3: {
                // handler != null
                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {

                    // Source id 3 is imgDefaultPosition's listener, which calls defaultLoc.
                    handler.defaultLoc();
                }
                break;
            }
            case 4: {
                // handler != null
                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {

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
