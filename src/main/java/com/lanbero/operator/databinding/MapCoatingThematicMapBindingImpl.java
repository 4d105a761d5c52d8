/*
 * Concrete binding that connects the four buttons of map_coating_thematic_map to a handler's
 * methods. The constructor gathers the root and the buttons with mapBindings and gives each button
 * a click callback with its own id from 1 to 4. It then calls invalidateAll, which sets the
 * full-rebind bit and schedules executeBindings, and that pass installs the callbacks on the
 * buttons. setHandler only stores the handler, because _internalCallbackOnClick reads mHandler at
 * the moment of each click and skips the call while it is null. The dirty flags are read and
 * cleared under the object's lock.
 */
package com.lanbero.operator.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Implements the callback Listener so that every OnClickListener created below reports back here
 * with its source id.
 */
public class MapCoatingThematicMapBindingImpl extends MapCoatingThematicMapBinding implements com.lanbero.operator.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts and no id-only views, so all five views are located through their
        // binding tags.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // holder for activity method listener
    @NonNull
    private final android.view.View.OnClickListener mCallback5;
    /**
     * Each callback carries a fixed source id, and that id alone selects the handler method in
     * _internalCallbackOnClick. Field names and ids differ: mCallback6 carries id 4.
     */
    @NonNull
    private final android.view.View.OnClickListener mCallback6;
    /**
     * Carries id 1 and is installed on imgChangeMapLayer.
     */
    @NonNull
    private final android.view.View.OnClickListener mCallback3;
    /**
     * Carries id 2 and is installed on imgLayer.
     */
    @NonNull
    private final android.view.View.OnClickListener mCallback4;

    // dirty flag
    private  long mDirtyFlags = -1L;
    public MapCoatingThematicMapBindingImpl(@Nullable androidx.databinding.DataBindingComponent root, @NonNull android.view.View v) {
        // Five slots are filled: the root in slot 0 and the four buttons in slots 1 to 4.
        this(root, v, mapBindings(root, v, 5, sIncludes, sViewsWithIds));
    }
    private MapCoatingThematicMapBindingImpl(androidx.databinding.DataBindingComponent root, android.view.View v, Object[] bindings) {
        // Slot order follows the layout, not the field order: 1 is imgChangeMapLayer, 2 is
        // imgLayer, 3 is imgFenceLoc and 4 is imgMyLocation.
        super(root, v, 0
            , (android.widget.ImageButton) bindings[1]
            , (android.widget.ImageButton) bindings[3]
            , (android.widget.ImageButton) bindings[2]
            , (android.widget.ImageButton) bindings[4]
            );
        // Clears the tags that mapBindings used to find each view, leaving the tags free for other
        // use.
        this.imgChangeMapLayer.setTag(null);
        this.imgFenceLoc.setTag(null);
        this.imgLayer.setTag(null);
        this.imgMyLocation.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so that a later bind(view) call can find it again.
        setRootTag(v);
        // listeners
        mCallback5 = new com.lanbero.operator.generated.callback.OnClickListener(this, 3);
        // Id 4 goes to imgMyLocation and ends in moveMyPosition.
        mCallback6 = new com.lanbero.operator.generated.callback.OnClickListener(this, 4);
        mCallback3 = new com.lanbero.operator.generated.callback.OnClickListener(this, 1);
        mCallback4 = new com.lanbero.operator.generated.callback.OnClickListener(this, 2);
        // Makes the first executeBindings pass attach the listeners. Without this call, no button
        // would respond.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 means "rebind everything" and bit 0x1 means "handler changed". Assigning
                // instead of OR-ing is enough here, because the full pass covers the handler bit
                // as well.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending. The flags start at -1, so a fresh binding reports
            // pending work even before invalidateAll runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 12 is the variable id of handler. Any other id is declined by returning false, and
        // nothing changes.
        if (12 == variableId) {
            setHandler((com.lanbero.operator.thematic.IHandlerThematicMap) variable);
        }
        else {
            variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setHandler(@Nullable com.lanbero.operator.thematic.IHandlerThematicMap Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            // OR-ing keeps any bit that is already pending, such as 0x2 from invalidateAll.
            mDirtyFlags |= 0x1L;
        }
        // Lets observers registered on this binding hear that the handler property (id 12)
        // changed.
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
            // Taking and clearing the flags under the lock means a setter that runs during this
            // pass re-marks the state for the next pass instead of losing its bit.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.lanbero.operator.thematic.IHandlerThematicMap handler = mHandler;
        // Only the full-rebind bit installs listeners. A handler change alone sets 0x1, so the
        // mask gives 0x1 & 0x2 = 0 and no view is touched. That is enough, because clicks read
        // mHandler when they happen.
        if ((dirtyFlags & 0x2L) != 0) {

            this.imgChangeMapLayer.setOnClickListener(mCallback3);
            this.imgFenceLoc.setOnClickListener(mCallback5);
            this.imgLayer.setOnClickListener(mCallback4);
            this.imgMyLocation.setOnClickListener(mCallback6);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Ids map to handler methods as follows: 1 to changeMapLayer, 2 to showLayerlist, 3 to
        // fenceLoc and 4 to moveMyPosition. Ids outside these cases do nothing.
        switch(sourceId) {
            case 3: {
                // handler != null
                boolean handlerJavaLangObjectNull = false;
                // handler
                com.lanbero.operator.thematic.IHandlerThematicMap handler = mHandler;


                // Reads the field once into a local so that the check and the call see the same
                // handler. With no handler set, the click is ignored.
                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {
                    handler.fenceLoc();
                }
                break;
            }
            case 4: {
                // handler != null
                boolean handlerJavaLangObjectNull = false;
                // handler
                com.lanbero.operator.thematic.IHandlerThematicMap handler = mHandler;


                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {
                    handler.moveMyPosition();
                }
                break;
            }
            case 1: {
                // handler != null
                boolean handlerJavaLangObjectNull = false;
                // handler
                com.lanbero.operator.thematic.IHandlerThematicMap handler = mHandler;


                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {
                    handler.changeMapLayer();
                }
                break;
            }
            case 2: {
                // handler != null
                boolean handlerJavaLangObjectNull = false;
                // handler
                com.lanbero.operator.thematic.IHandlerThematicMap handler = mHandler;


                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {
                    handler.showLayerlist();
                }
                break;
            }
        }
    }
}
