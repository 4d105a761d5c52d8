/*
 * Connects the eight image buttons of the home map overlay to an IHandlerCooperHome handler. The
 * constructor takes the root ConstraintLayout and the buttons from a nine-slot bindings array,
 * creates one click listener per button with ids 1 to 8, and sets the dirty flags. executeBindings
 * attaches the listeners when bit 0x2 is set. Each click reaches _internalCallbackOnClick, which
 * reads the handler current at that moment and calls the action tied to the id, so replacing the
 * handler needs no further view work.
 */
package com.lanbero.operator.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class MapCoatingCooperHomeBindingImpl extends MapCoatingCooperHomeBinding implements com.lanbero.operator.generated.callback.OnClickListener.Listener {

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
    private final android.view.View.OnClickListener mCallback38;
    private final android.view.View.OnClickListener mCallback39;
    private final android.view.View.OnClickListener mCallback45;
    private final android.view.View.OnClickListener mCallback43;
    private final android.view.View.OnClickListener mCallback44;
    private final android.view.View.OnClickListener mCallback41;
    private final android.view.View.OnClickListener mCallback42;
    /**
     * Each listener carries this binding and an id; the id picks the matching case in
     * _internalCallbackOnClick, so an id must stay unique per button.
     */
    private final android.view.View.OnClickListener mCallback40;
    // dirty flag
    private  long mDirtyFlags = -1L;

    public MapCoatingCooperHomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns nine slots: slot 0 is the root ConstraintLayout and slots 1 to 8 are
        // buttons. For example, slot 1 becomes imgMyLocation, slots 2 and 3 become zoomIn and
        // zoomOut, and slot 8 becomes btnCreateMarker.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private MapCoatingCooperHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageButton) bindings[8]
            , (android.widget.ImageButton) bindings[4]
            , (android.widget.ImageButton) bindings[6]
            , (android.widget.ImageButton) bindings[5]
            , (android.widget.ImageButton) bindings[7]
            , (android.widget.ImageButton) bindings[1]
            , (android.widget.ImageButton) bindings[2]
            , (android.widget.ImageButton) bindings[3]
            );
        // Clear the marker tags from the bound views, since the views now sit in the bindings
        // array.
        this.btnCreateMarker.setTag(null);
        this.btnDevice.setTag(null);
        this.btnHome.setTag(null);
        this.btnMapData.setTag(null);
        this.btnSos.setTag(null);
        this.imgMyLocation.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.zoomIn.setTag(null);
        this.zoomOut.setTag(null);
        // Links this binding to the root view so that a lookup from that view finds it.
        setRootTag(root);
        // listeners
        mCallback38 = new com.lanbero.operator.generated.callback.OnClickListener(this, 1);
        mCallback39 = new com.lanbero.operator.generated.callback.OnClickListener(this, 2);
        mCallback45 = new com.lanbero.operator.generated.callback.OnClickListener(this, 8);
        mCallback43 = new com.lanbero.operator.generated.callback.OnClickListener(this, 6);
        mCallback44 = new com.lanbero.operator.generated.callback.OnClickListener(this, 7);
        mCallback41 = new com.lanbero.operator.generated.callback.OnClickListener(this, 4);
        mCallback42 = new com.lanbero.operator.generated.callback.OnClickListener(this, 5);
        mCallback40 = new com.lanbero.operator.generated.callback.OnClickListener(this, 3);
        // Sets bit 0x2 and requests a rebind, so the first executeBindings attaches all eight
        // listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning replaces the starting value of -1, and any handler bit, with only the
                // bit that triggers listener attachment.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, even a lone handler bit (0x1) that executeBindings
            // does nothing with.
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
            // Passing an object of another type throws ClassCastException at this cast; ids other
            // than 12 are rejected by returning false.
            setHandler((com.lanbero.operator.IHandlerCooperHome) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setHandler(@Nullable com.lanbero.operator.IHandlerCooperHome Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            // Example: with flags at 0 this makes them 0x1, and the next pass sees 0x1 & 0x2 equal
            // to 0, so no listener is reattached; clicks pick up the new handler by reading
            // mHandler.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy and clear the flags under the lock so that a setHandler arriving during the
            // rebind keeps its bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.lanbero.operator.IHandlerCooperHome handler = mHandler;
        // Only the bit set by invalidateAll attaches listeners, so they are attached once per
        // invalidation and not on each handler change.
        if ((dirtyFlags & 0x2L) != 0) {

            this.btnCreateMarker.setOnClickListener(mCallback45);
            this.btnDevice.setOnClickListener(mCallback41);
            this.btnHome.setOnClickListener(mCallback43);
            this.btnMapData.setOnClickListener(mCallback42);
            this.btnSos.setOnClickListener(mCallback44);
            this.imgMyLocation.setOnClickListener(mCallback38);
            this.zoomIn.setOnClickListener(mCallback39);
            this.zoomOut.setOnClickListener(mCallback40);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // handler != null
        boolean handlerJavaLangObjectNull = false;
        // handler
        com.lanbero.operator.IHandlerCooperHome handler = mHandler;


        // Example: imgMyLocation fires id 1, which calls myLocation; zoomIn fires id 2 and zoomOut
        // fires id 3; btnDevice fires id 4, which calls device; btnMapData fires id 5, which calls
        // mapData; btnHome fires id 6, which calls home; btnSos fires id 7, which calls sos;
        // btnCreateMarker fires id 8, which calls createMarker. When the handler is null or the id
        // is unknown, nothing happens.
        switch(sourceId) {
            case 1: {
                // handler != null
                handlerJavaLangObjectNull = (handler) != (null);
                // handler != null
                if (handlerJavaLangObjectNull) {



                    handler.myLocation();
                }
                break;
            }
            case 2: {
                // handler != null
                handlerJavaLangObjectNull = (handler) != (null);
                // handler != null
                if (handlerJavaLangObjectNull) {



                    handler.zoomIn();
                }
                break;
            }
            case 3: {
                // handler != null
                handlerJavaLangObjectNull = (handler) != (null);
                // handler != null
                if (handlerJavaLangObjectNull) {



                    handler.zoomOut();
                }
                break;
            }
            case 4: {
                // handler != null
                handlerJavaLangObjectNull = (handler) != (null);
                // handler != null
                if (handlerJavaLangObjectNull) {



                    handler.device();
                }
                break;
            }
            case 5: {
                // handler != null
                handlerJavaLangObjectNull = (handler) != (null);
                // handler != null
                if (handlerJavaLangObjectNull) {



                    handler.mapData();
                }
                break;
            }
            case 6: {
                // handler != null
                handlerJavaLangObjectNull = (handler) != (null);
                // handler != null
                if (handlerJavaLangObjectNull) {



                    handler.home();
                }
                break;
            }
            case 7: {
                // handler != null
                handlerJavaLangObjectNull = (handler) != (null);
                // handler != null
                if (handlerJavaLangObjectNull) {



                    handler.sos();
                }
                break;
            }
            case 8: {
                // handler != null
                handlerJavaLangObjectNull = (handler) != (null);
                // handler != null
                if (handlerJavaLangObjectNull) {



                    handler.createMarker();
                }
                break;
            }
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The super constructor received zero observable fields, so no field change ever requests
        // a rebind.
        return false;
    }
    /* flag mapping
        flag 0 (0x1L): handler
        flag 1 (0x2L): null
    flag mapping end*/
}
