/*
 * Drives the photo slot of item_select_photo: it tracks pending changes in a bit mask, applies
 * them to the views in executeBindings and routes clicks back to the handler. setHandler,
 * setBitmap and invalidateAll each set a bit in mDirtyFlags under the object lock and request a
 * rebind. executeBindings then takes and clears the mask and updates only what the set bits cover.
 * The bitmap decides the visibility of the photo, the add button and a third bound view, while the
 * two click listeners are attached once and look up the current handler on each click.
 */
package com.lanbero.operator.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ItemSelectPhotoBindingImpl extends ItemSelectPhotoBinding implements com.lanbero.operator.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.ImageButton mboundView3;
    // listeners
    private final android.view.View.OnClickListener mCallback85;
    /**
     * Listener for btnAddPhoto, source id 1, which leads to addPhoto.
     */
    private final android.view.View.OnClickListener mCallback84;

    public ItemSelectPhotoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an array of 4: index 0 is the root constraint layout, 1 and 2 the
        // image views passed to the base constructor, 3 the image button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemSelectPhotoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            );
        // Clearing the tags removes the markers mapBindings used to find these views.
        this.btnAddPhoto.setTag(null);
        this.imgPhoto.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.ImageButton) bindings[3];
        this.mboundView3.setTag(null);
        // Attaches this binding to the root view so a later bind on the same root can find it.
        setRootTag(root);
        // listeners
        mCallback85 = new com.lanbero.operator.generated.callback.OnClickListener(this, 2);
        // Both listeners exist before invalidateAll, so they are ready when the first rebind
        // attaches them.
        mCallback84 = new com.lanbero.operator.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the mask rather than OR-ing into it, which drops the all-ones start
                // value. 0x4 alone passes both the 0x6 visibility check and the 0x4 listener check
                // in executeBindings, so everything is bound once.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including a handler change for which executeBindings
            // has no view work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // These ids match those the setters pass to notifyPropertyChanged: 12 for the handler, 5
        // for the bitmap. Any other id is ignored and reported with false.
        if (12 == variableId) {
            setHandler((com.lanbero.operator.event.IHandlerSelectPhoto) variable);
        }
        else if (5 == variableId) {
            setBitmap((android.graphics.Bitmap) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHandler(@Nullable com.lanbero.operator.event.IHandlerSelectPhoto Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            // Bit 0x1 is the handler's and lies outside the 0x6 and 0x4 masks, so a handler change
            // alone updates no view; clicks reach the new handler through mHandler.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }
    @Override
    public void setBitmap(@Nullable android.graphics.Bitmap Bitmap) {
        this.mBitmap = Bitmap;
        synchronized(this) {
            // Bit 0x2 marks the bitmap, which the 0x6 mask in executeBindings reacts to.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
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
            // Copying and zeroing the mask under the lock means a setter running during the rebind
            // leaves its bit for the next pass instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.lanbero.operator.event.IHandlerSelectPhoto handler = mHandler;
        android.graphics.Bitmap bitmap = mBitmap;
        boolean viewVisibleBoolean = false;
        int viewVisibleBooleanViewVISIBLEViewGONE = 0;
        int viewGoneBooleanViewGONEViewVISIBLE = 0;

        // Example: after setBitmap(null) the mask is 0x2, and 0x2 & 0x6 is nonzero.
        // viewVisibleBoolean is false, so imgPhoto and mboundView3 get GONE and btnAddPhoto gets
        // VISIBLE.
        if ((dirtyFlags & 0x6L) != 0) {
                // bitmap != null
                viewVisibleBoolean = (bitmap) != (null);
            if((dirtyFlags & 0x6L) != 0) {
                if(viewVisibleBoolean) {
                        dirtyFlags |= 0x20L | 0x10L;
                }
                else {
                        dirtyFlags |= 0x40L | 0x8L;
                }
            }

                // the photo is shown once a bitmap is set, the add button otherwise
                viewVisibleBooleanViewVISIBLEViewGONE = ((viewVisibleBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                viewGoneBooleanViewGONEViewVISIBLE = ((viewVisibleBoolean) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }

        if ((dirtyFlags & 0x6L) != 0) {
            this.imgPhoto.setVisibility(viewVisibleBooleanViewVISIBLEViewGONE);
            this.btnAddPhoto.setVisibility(viewGoneBooleanViewGONEViewVISIBLE);
            this.mboundView3.setVisibility(viewVisibleBooleanViewVISIBLEViewGONE);
        }
        // Only the full invalidation sets 0x4, so the listeners are attached on the first pass and
        // not again on later bitmap changes.
        if ((dirtyFlags & 0x4L) != 0) {
            this.btnAddPhoto.setOnClickListener(mCallback84);
            this.imgPhoto.setOnClickListener(mCallback85);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the number each listener was built with in the constructor; any other id
        // does nothing.
        switch(sourceId) {
            case 2: {
                // localize variables for thread safety
                // handler
                com.lanbero.operator.event.IHandlerSelectPhoto handler = mHandler;
                // handler != null
                boolean handlerJavaLangObjectNull = false;



                // mHandler is copied into a local first, so the null check and the call see the
                // same handler even if setHandler runs in between; with no handler the click is
                // ignored.
                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {


                    handler.photoDetail();
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                // handler
                com.lanbero.operator.event.IHandlerSelectPhoto handler = mHandler;
                // handler != null
                boolean handlerJavaLangObjectNull = false;



                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {


                    handler.addPhoto();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

}
