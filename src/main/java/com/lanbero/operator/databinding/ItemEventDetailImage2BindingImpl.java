/*
 * Shows the picture described by an ImageAdapterVO in imgPic. setVo stores the vo and sets dirty
 * bit 0x1, invalidateAll sets 0x2, and either one requests a rebind. The library then calls
 * executeBindings, which clears the bits under the lock and passes the vo's path and drawable to
 * SolrotraDataBindingAdapter.loadImage. The view mapping in the constructor must come first, since
 * imgPic is read from its result.
 */
package com.lanbero.operator.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * One of an event's several pictures, loaded from its path; the placeholder shows when it can't be.
 */
public class ItemEventDetailImage2BindingImpl extends ItemEventDetailImage2Binding {

    /**
     * Null tables mean mapBindings has no included layouts to set up and no views to collect by
     * id.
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
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ItemEventDetailImage2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 2 slots: the root at 0, imgPic at 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemEventDetailImage2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 becomes imgPic. The 0 tells the base class there are no observable fields,
        // matching onFieldChange always returning false.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.imgPic.setTag(null);
        setRootTag(root);
        // Narrows the all-ones start value to 0x2 and schedules the first pass, so loadImage runs
        // once even if setVo never does.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Id 26 is the only variable this binding takes. A value that is not an ImageAdapterVO
        // throws ClassCastException rather than returning false.
        if (26 == variableId) {
            setVo((com.lanbero.operator.app.ImageAdapterVO) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVo(@Nullable com.lanbero.operator.app.ImageAdapterVO Vo) {
        this.mVo = Vo;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(26);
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
            // Copying and zeroing in one locked step means a setVo during the pass sets a new bit
            // and is picked up by the next pass.
            mDirtyFlags = 0;
        }
        com.lanbero.operator.app.ImageAdapterVO vo = mVo;
        java.lang.String voPath = null;
        android.graphics.drawable.Drawable voDrawable = null;

        // With a null vo, loadImage still runs, with a null path and a null drawable.
        if ((dirtyFlags & 0x3L) != 0) {

                if (vo != null) {
                    // read vo.path
                    voPath = vo.path;
                    // read vo.drawable
                    voDrawable = vo.drawable;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            com.lanbero.operator.common.SolrotraDataBindingAdapter.loadImage(this.imgPic, voPath, voDrawable);
        }
    }
    /* flag mapping
        flag 0 (0x1L): vo
        flag 1 (0x2L): null
    flag mapping end*/
}
