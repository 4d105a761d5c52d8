/*
 * Connects the four image buttons of the communication-app map overlay to an
 * IHandlerCommunicationApp handler. The constructor takes the root ConstraintLayout and the
 * buttons from the bindings array, creates one click listener per button with its own id, and sets
 * the dirty flags. executeBindings attaches the listeners once those flags carry bit 0x2. A click
 * reaches _internalCallbackOnClick, which reads the current handler and calls the method tied to
 * the id, so changing the handler needs no view update.
 */
package com.lanbero.operator.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class MapCoatingCommunicationAppBindingImpl extends MapCoatingCommunicationAppBinding implements com.lanbero.operator.generated.callback.OnClickListener.Listener {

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
    private final android.view.View.OnClickListener mCallback76;
    private final android.view.View.OnClickListener mCallback77;
    private final android.view.View.OnClickListener mCallback74;
    /**
     * Each listener holds this binding and an id from 1 to 4, and the switch in
     * _internalCallbackOnClick dispatches on that id.
     */
    private final android.view.View.OnClickListener mCallback75;
    // dirty flag
    private  long mDirtyFlags = -1L;

    public MapCoatingCommunicationAppBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns five slots: slot 0 is the root ConstraintLayout and slots 1 to 4 are
        // buttons. For example, slot 1 becomes imgLayer and slot 2 becomes imgAnnouncement.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private MapCoatingCommunicationAppBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageButton) bindings[2]
            , (android.widget.ImageButton) bindings[3]
            , (android.widget.ImageButton) bindings[1]
            , (android.widget.ImageButton) bindings[4]
            );
        // Clear the marker tags from the bound views, since mapBindings has already placed them in
        // the array.
        this.imgAnnouncement.setTag(null);
        this.imgFenceLoc.setTag(null);
        this.imgLayer.setTag(null);
        this.imgMyLocation.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so that a later lookup from that view returns it.
        setRootTag(root);
        // listeners
        mCallback76 = new com.lanbero.operator.generated.callback.OnClickListener(this, 3);
        mCallback77 = new com.lanbero.operator.generated.callback.OnClickListener(this, 4);
        mCallback74 = new com.lanbero.operator.generated.callback.OnClickListener(this, 1);
        mCallback75 = new com.lanbero.operator.generated.callback.OnClickListener(this, 2);
        // Sets bit 0x2 and requests a rebind, so the first executeBindings attaches all four
        // listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing replaces the starting value of -1 with just the bit
                // that executeBindings acts on.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True for any set bit, including a lone handler bit that causes no view work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 12 is the id of the "handler" variable
        if (12 == variableId) {
            // A wrong object type throws ClassCastException at this cast; any id other than 12
            // falls to the else branch and returns false.
            setHandler((com.lanbero.operator.app.IHandlerCommunicationApp) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setHandler(@Nullable com.lanbero.operator.app.IHandlerCommunicationApp Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            // Bit 0x1 only records the change; the listeners already reach mHandler at click time,
            // so executeBindings has nothing to redo.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing under the lock means a setHandler racing with the rebind leaves
            // its bit set for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.lanbero.operator.app.IHandlerCommunicationApp handler = mHandler;
        // Only bit 0x2 attaches listeners, so a pass with flags 0x1 attaches nothing.
        if ((dirtyFlags & 0x2L) != 0) {

            this.imgAnnouncement.setOnClickListener(mCallback75);
            this.imgFenceLoc.setOnClickListener(mCallback76);
            this.imgLayer.setOnClickListener(mCallback74);
            this.imgMyLocation.setOnClickListener(mCallback77);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // handler
        com.lanbero.operator.app.IHandlerCommunicationApp handler = mHandler;
        // handler != null
        boolean handlerJavaLangObjectNull = false;



        // Example: imgLayer fires id 1, which calls showLayerlist; imgAnnouncement fires id 2,
        // which calls publishAnnouncement; imgFenceLoc fires id 3, which calls
        // moveDefaultPosition; imgMyLocation fires id 4, which calls moveMyPosition. A null
        // handler or an unknown id ignores the click.
        switch(sourceId) {
            case 1: {
                // handler != null
                handlerJavaLangObjectNull = (handler) != (null);
                // handler != null
                if (handlerJavaLangObjectNull) {



                    handler.showLayerlist();
                }
                break;
            }
            case 2: {
                // handler != null
                handlerJavaLangObjectNull = (handler) != (null);
                // handler != null
                if (handlerJavaLangObjectNull) {



                    handler.publishAnnouncement();
                }
                break;
            }
            case 3: {
                // handler != null
                handlerJavaLangObjectNull = (handler) != (null);
                // handler != null
                if (handlerJavaLangObjectNull) {



                    handler.moveDefaultPosition();
                }
                break;
            }
            case 4: {
                // handler != null
                handlerJavaLangObjectNull = (handler) != (null);
                // handler != null
                if (handlerJavaLangObjectNull) {



                    handler.moveMyPosition();
                }
                break;
            }
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The binding was built with zero observable fields, so it reports that no field change
        // needs a rebind.
        return false;
    }
    /* flag mapping
        flag 0 (0x1L): handler
        flag 1 (0x2L): null
    flag mapping end*/
}
