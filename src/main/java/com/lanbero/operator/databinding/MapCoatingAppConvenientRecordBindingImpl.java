/*
 * Wires the four map buttons of this overlay to handler calls: imgAnnouncement to createEvent,
 * imgSelectLayer to showEventList, imgDefaultPosition to moveDefaultPosition and imgMyLocation to
 * moveMyPosition. No text or data is bound; executeBindings only attaches the four listeners, and
 * only when the full invalidation bit 0x2 is set. setHandler sets bit 0x1, which executeBindings
 * never checks, because each click reads mHandler at click time.
 */
package com.lanbero.operator.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class MapCoatingAppConvenientRecordBindingImpl extends MapCoatingAppConvenientRecordBinding implements com.lanbero.operator.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Every bit starts set; the constructor's invalidateAll replaces this with 0x2.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public MapCoatingAppConvenientRecordBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Collects 5 views: index 0 is the root ConstraintLayout, 1 imgAnnouncement, 2
        // imgSelectLayer, 3 imgDefaultPosition and 4 imgMyLocation.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private MapCoatingAppConvenientRecordBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageButton) bindings[1]
            , (android.widget.ImageButton) bindings[3]
            , (android.widget.ImageButton) bindings[4]
            , (android.widget.ImageButton) bindings[2]
            );
        this.imgAnnouncement.setTag(null);
        this.imgDefaultPosition.setTag(null);
        this.imgMyLocation.setTag(null);
        this.imgSelectLayer.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback65 = new com.lanbero.operator.generated.callback.OnClickListener(this, 3);
        mCallback66 = new com.lanbero.operator.generated.callback.OnClickListener(this, 4);
        mCallback63 = new com.lanbero.operator.generated.callback.OnClickListener(this, 1);
        mCallback64 = new com.lanbero.operator.generated.callback.OnClickListener(this, 2);
        // Sets 0x2, so the first executeBindings attaches all four listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs; 0x2 is the only bit executeBindings checks.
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
            // Only id 12, the handler, is accepted; any other id returns false.
            if (12 == variableId) {
                setHandler((com.lanbero.operator.app.IHandlerConvenientRecord) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setHandler(@Nullable com.lanbero.operator.app.IHandlerConvenientRecord Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            // 0x1 is checked by no mask, so the pass it schedules only clears the bits. The new
            // handler takes effect on the next click.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0 there are no observable fields to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock lets a setter that runs during this pass
            // schedule another one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.lanbero.operator.app.IHandlerConvenientRecord handler = mHandler;
        if ((dirtyFlags & 0x2L) != 0) {

            this.imgAnnouncement.setOnClickListener(mCallback63);
            this.imgDefaultPosition.setOnClickListener(mCallback65);
            this.imgMyLocation.setOnClickListener(mCallback66);
            this.imgSelectLayer.setOnClickListener(mCallback64);
        }
    }
    // callback impls
    private final View.OnClickListener mCallback65;
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Each case copies mHandler locally, so the null check and the call see the same
        // reference. With no handler set, the click is ignored.
        switch(sourceId) {
            case 3: {
                // localize variables for thread safety
                com.lanbero.operator.app.IHandlerConvenientRecord handler = mHandler;
                // handler != null
                boolean handlerJavaLangObjectNull = false;



                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {


                    handler.moveDefaultPosition();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                com.lanbero.operator.app.IHandlerConvenientRecord handler = mHandler;
                // handler != null
                boolean handlerJavaLangObjectNull = false;



                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {


                    handler.moveMyPosition();
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                com.lanbero.operator.app.IHandlerConvenientRecord handler = mHandler;
                // handler != null
                boolean handlerJavaLangObjectNull = false;



                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {


                    handler.createEvent();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                com.lanbero.operator.app.IHandlerConvenientRecord handler = mHandler;
                // handler != null
                boolean handlerJavaLangObjectNull = false;



                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {


                    handler.showEventList();
                }
                break;
            }
        }
    }
    /**
     * Callback id 1 on imgAnnouncement, leading to createEvent().
     */
    private final View.OnClickListener mCallback63;
    /**
     * Callback id 4 on imgMyLocation, leading to moveMyPosition().
     */
    private final View.OnClickListener mCallback66;
    /**
     * Callback id 2 on imgSelectLayer, leading to showEventList().
     */
    private final View.OnClickListener mCallback64;
}
