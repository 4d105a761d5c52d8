/*
 * Connects the three image buttons of a map overlay layout to an IHandlerBaseMap2 handler. The
 * constructor takes the root ConstraintLayout and the buttons from the bindings array, builds one
 * click listener per button with its own id, and marks everything dirty. executeBindings then
 * attaches those listeners. A click reaches _internalCallbackOnClick, which reads the handler
 * current at that moment and calls the method matching the id, so setHandler only stores the
 * handler and sets a flag.
 */
package com.lanbero.operator.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class MapCoatingCommonBindingImpl extends MapCoatingCommonBinding implements com.lanbero.operator.generated.callback.OnClickListener.Listener {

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
    private final android.view.View.OnClickListener mCallback25;
    /**
     * Each listener pairs this binding with an id, and each id matches one case in
     * _internalCallbackOnClick.
     */
    private final android.view.View.OnClickListener mCallback23;
    private final android.view.View.OnClickListener mCallback24;
    // dirty flag
    private  long mDirtyFlags = -1L;

    public MapCoatingCommonBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a four-slot array: slot 0 is the root ConstraintLayout and slots 1 to
        // 3 are the buttons, which the private constructor casts in place.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private MapCoatingCommonBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageButton) bindings[2]
            , (android.widget.ImageButton) bindings[1]
            , (android.widget.ImageButton) bindings[3]
            );
        // Clear the tags the layout used to mark bound views, now that mapBindings has put those
        // views in the array.
        this.imgFenceLoc.setTag(null);
        this.imgLayer.setTag(null);
        this.imgMyLocation.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Attaches this binding to the root view so that a lookup from that view finds it.
        setRootTag(root);
        // listeners
        mCallback25 = new com.lanbero.operator.generated.callback.OnClickListener(this, 3);
        mCallback23 = new com.lanbero.operator.generated.callback.OnClickListener(this, 1);
        mCallback24 = new com.lanbero.operator.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the bit that executeBindings checks before attaching listeners; assigning
                // it replaces the starting -1 and any pending handler bit.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts, so a handler change alone (0x1) still reports pending work even
            // though executeBindings does nothing for it.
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
            // An object of another type throws ClassCastException here; any id other than 12
            // returns false, which tells the caller this layout has no such variable.
            setHandler((com.lanbero.operator.common.map.IHandlerBaseMap2) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setHandler(@Nullable com.lanbero.operator.common.map.IHandlerBaseMap2 Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            // Example: with flags at 0 this makes them 0x1, and 0x1 & 0x2 is 0, so the rebind
            // attaches nothing, because the listeners read mHandler only when clicked.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy and clear the flags under the lock, so a setHandler that runs during the rebind
            // sets a fresh bit instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.lanbero.operator.common.map.IHandlerBaseMap2 handler = mHandler;
        if ((dirtyFlags & 0x2L) != 0) {

            this.imgFenceLoc.setOnClickListener(mCallback24);
            this.imgLayer.setOnClickListener(mCallback23);
            this.imgMyLocation.setOnClickListener(mCallback25);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // handler
        com.lanbero.operator.common.map.IHandlerBaseMap2 handler = mHandler;
        // handler != null
        boolean handlerJavaLangObjectNull = false;



        // Example: tapping imgLayer fires the id 1 listener, which calls showSideBar; imgFenceLoc
        // gives id 2 and moveDefaultPosition; imgMyLocation gives id 3 and moveMyPosition. If no
        // handler is set or the id is unknown, the click does nothing.
        switch(sourceId) {
            case 1: {
                // handler != null
                handlerJavaLangObjectNull = (handler) != (null);
                // handler != null
                if (handlerJavaLangObjectNull) {



                    handler.showSideBar();
                }
                break;
            }
            case 2: {
                // handler != null
                handlerJavaLangObjectNull = (handler) != (null);
                // handler != null
                if (handlerJavaLangObjectNull) {



                    handler.moveDefaultPosition();
                }
                break;
            }
            case 3: {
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
        // The super constructor was given zero observable fields, so no field change leads to a
        // rebind.
        return false;
    }
    /* flag mapping
        flag 0 (0x1L): handler
        flag 1 (0x2L): null
    flag mapping end*/
}
