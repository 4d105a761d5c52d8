/*
 * Hands an AppItemVO to an AppModelCard through SolrotraDataBindingAdapter.initValue. setVo sets
 * dirty bit 0x1 and invalidateAll sets 0x2. executeBindings clears both under the lock and calls
 * initValue whenever either was set, passing the whole value object, including null.
 */
package com.lanbero.operator.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ItemHomepageAppBindingImpl extends ItemHomepageAppBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No views need an id lookup; mapBindings locates both bound views by itself.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final com.lanbero.operator.common.widget.AppModelCard mboundView1;

    private long mDirtyFlags = -1L;

    public ItemHomepageAppBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has two slots: 0 for the root ConstraintLayout and 1 for the AppModelCard.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemHomepageAppBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The cast assumes slot 1 is an AppModelCard; any other view type there throws
        // ClassCastException during construction.
        this.mboundView1 = (com.lanbero.operator.common.widget.AppModelCard) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Makes initValue run on the first rebind even before setVo is called, in which case it
        // receives null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any pending Vo bit, which is harmless because executeBindings treats
                // 0x2 the same as 0x1.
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
        // Accepts only variable id 26; other ids return false without touching any state.
        if (26 == variableId) {
            setVo((com.lanbero.operator.app.AppItemVO) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVo(@Nullable com.lanbero.operator.app.AppItemVO Vo) {
        // The field is written before the dirty bit is set, so the scheduled rebind sees the new
        // value.
        this.mVo = Vo;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing observable is registered, so field changes are ignored.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing under the same lock means a setVo during binding schedules
            // another pass rather than being dropped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Vo
        final com.lanbero.operator.app.AppItemVO Vo = mVo;

        // Either bit passes the mask. For example, after invalidateAll the flags are 0x2, and 0x2
        // & 0x3 = 2, so the card is reinitialised with the current Vo.
        if ((dirtyFlags & 0x3L) != 0) {

            com.lanbero.operator.common.SolrotraDataBindingAdapter.initValue(this.mboundView1, Vo);
        }
    }
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): Vo
        flag 1 (0x2L): null
    flag mapping end*/
}
