/*
 * Binds a layout with a ConstraintLayout root to one Style2Adapter variable. setAdapter, or
 * setVariable with id 1, stores the adapter and marks a dirty bit. executeBindings later passes it
 * to the list view through MyDataBindingAdapter.setRecycleViewAdapter. The constructor maps four
 * views from the inflated root, clears their tags and calls invalidateAll, so the first rebind
 * applies whatever adapter is present, null included. Setters and the rebind pass share
 * mDirtyFlags and read or change it under the instance lock.
 */
package com.lanbero.operator.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lanbero.operator.R;

public class FragmentPolygonListBindingImpl extends FragmentPolygonListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Views known only by id get fixed slots 2 and 3 in the array that mapBindings fills. Slot
        // 0 is the root and slot 1 is the recycler view, which is not in this table.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.section, 2);
        sViewsWithIds.put(R.id.btn_add, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public FragmentPolygonListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four is the slot count, one more than the highest index used.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentPolygonListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.recycleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assignment overwrites rather than ORs, so the all-ones starting value
                // becomes the single full-rebind bit 0x2 before the first pass.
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
        // Only variable id 1 is accepted. Any other id returns false and leaves the binding
        // unchanged.
        if (1 == variableId) {
            setAdapter((com.lanbero.operator.common.adapter.Style2Adapter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAdapter(@Nullable com.lanbero.operator.common.adapter.Style2Adapter Adapter) {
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.lanbero.operator.common.adapter.Style2Adapter adapter = mAdapter;
        // Mask 0x3 covers the adapter bit and the full-rebind bit, so the adapter is pushed after
        // either setAdapter or invalidateAll. A null adapter is passed along as it is.
        if ((dirtyFlags & 0x3L) != 0) {
            com.lanbero.base.databinding.MyDataBindingAdapter.setRecycleViewAdapter(this.recycleView, adapter, 0, 0, 0, 0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): adapter
        flag 1 (0x2L): null
    flag mapping end*/
}
