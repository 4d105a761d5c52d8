/*
 * Concrete binding for sidebar_header_thematic_map that finds the root ConstraintLayout and one
 * RecyclerView. It feeds the stored adapter into that RecyclerView whenever executeBindings sees
 * the adapter bit 0x1 or the full-refresh bit 0x2. setAdapter stores the adapter, raises 0x1 under
 * the lock, notifies listeners with id 1 and requests a rebind. The constructor's invalidateAll
 * schedules the first bind.
 */
package com.lanbero.operator.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class SidebarHeaderThematicMapBindingImpl extends SidebarHeaderThematicMapBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null because both views are found through binding tags, and none through an id-only lookup.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    private final androidx.recyclerview.widget.RecyclerView recycleView;

    public SidebarHeaderThematicMapBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: slot 0 holds the root layout and slot 1 holds the RecyclerView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private SidebarHeaderThematicMapBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.recycleView = (androidx.recyclerview.widget.RecyclerView) bindings[1];
        // Clears the mapping tags of both views before setRootTag marks the root with this
        // binding.
        this.recycleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-refresh bit; replacing the flags rather than OR-ing them drops
                // nothing, because the single test in executeBindings covers 0x2 together with
                // 0x1.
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
        // Only variable id 1 is accepted, the same id that setAdapter notifies; an object that is
        // not a ThematicMapSidebarAdapter fails the cast with ClassCastException.
        if (1 == variableId) {
            setAdapter((com.lanbero.operator.thematic.ThematicMapSidebarAdapter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setAdapter(@Nullable com.lanbero.operator.thematic.ThematicMapSidebarAdapter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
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
            // Snapshots and resets the flags under the lock, so a later setAdapter schedules a new
            // pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.lanbero.operator.thematic.ThematicMapSidebarAdapter adapter = mAdapter;
        // 0x3 covers both bits: flags 0x1 after setAdapter and 0x2 after invalidateAll each give a
        // nonzero result, so in either case the RecyclerView gets the current adapter, null
        // included.
        if ((dirtyFlags & 0x3L) != 0) {
            com.lanbero.base.databinding.MyDataBindingAdapter.setRecycleViewAdapter(this.recycleView, adapter, 0, 0, 0, 0);
        }
    }
    /**
     * The all-ones start value is overwritten with 0x2 by invalidateAll in the constructor.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): adapter
        flag 1 (0x2L): null
    flag mapping end*/
}
