/*
 * Passes a CommonCardVO to a CommonCard through SolrotraDataBindingAdapter.initValue. The card
 * occupies slot 0 of the binding array, so it is the layout root itself. setVo and invalidateAll
 * set dirty bits 0x1 and 0x2. executeBindings clears them under the lock and reinitialises the
 * card if either bit was set.
 */
package com.lanbero.operator.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ItemHomepageCommonCardBindingImpl extends ItemHomepageCommonCardBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No id lookups are needed because the only view is the root.
        sViewsWithIds = null;
    }

    private long mDirtyFlags = -1L;

    public ItemHomepageCommonCardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // A one-entry array whose slot 0 holds the CommonCard.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ItemHomepageCommonCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.lanbero.operator.common.widget.CommonCard) bindings[0]
            );
        // Clears the marker tag that mapBindings used; setRootTag then attaches this binding to
        // the same view.
        this.commonCard.setTag(null);
        setRootTag(root);
        // Schedules an initial bind, which calls initValue with whatever mVo holds at that moment,
        // or null if setVo has not run.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites any pending Vo bit, which is harmless because both bits lead to the
                // same work.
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
        // Only id 26 is recognised; other ids leave the binding untouched and return false.
        if (26 == variableId) {
            setVo((com.lanbero.operator.home.CommonCardVO) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVo(@Nullable com.lanbero.operator.home.CommonCardVO Vo) {
        // Written before the flag is set, so the rebind reads the new value.
        this.mVo = Vo;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so there is never a change to handle.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The snapshot and reset happen together under the lock, so a concurrent setVo is not
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Vo
        final com.lanbero.operator.home.CommonCardVO Vo = mVo;

        // Mask 0x3 covers both bits; a pass with flags 0 does nothing.
        if ((dirtyFlags & 0x3L) != 0) {

            com.lanbero.operator.common.SolrotraDataBindingAdapter.initValue(this.commonCard, Vo);
        }
    }
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): Vo
        flag 1 (0x2L): null
    flag mapping end*/
}
