/*
 * Pushes a ThematicListAdapter into the fragment_thematic_list RecyclerView through data binding.
 * setAdapter records the adapter, raises dirty bit 0x1 and requests a rebind. invalidateAll raises
 * bit 0x2. In executeBindings, the bits are taken and cleared under the lock, and any set bit
 * leads to one MyDataBindingAdapter.setRecycleViewAdapter call with the adapter and four zero
 * arguments. The two TextViews are exposed but receive no bound values.
 */
package com.lanbero.operator.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lanbero.operator.R;

public class FragmentThematicListBindingImpl extends FragmentThematicListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 2 and 3 come from ids. Slot 1, the RecyclerView, is filled from its binding tag,
        // and slot 0 is the root, which totals 4 entries.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.section_thematic_map, 2);
        sViewsWithIds.put(R.id.btn_load_more_type, 3);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentThematicListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentThematicListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent's first view parameter is the load-more TextView, so slot 3 goes first. A
        // wrong index between the two TextViews would not fail the cast.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Drops the marker tag that mapping used on the RecyclerView.
        this.recycleViewThematic.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Starts from 0x2 rather than the all-ones initial value. The first pass therefore
                // runs and applies the stored adapter, which may still be null.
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
        // Variable id 1 maps to setAdapter. Every other id is ignored and reported with false.
        if (1 == variableId) {
            setAdapter((com.lanbero.operator.thematic.ThematicListAdapter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public void setAdapter(@Nullable com.lanbero.operator.thematic.ThematicListAdapter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            // OR keeps an outstanding 0x2. If setAdapter follows construction before any pass, the
            // flags become 0x3 and are cleared together.
            mDirtyFlags |= 0x1L;
        }
        // Reports property id 1, the id routed here by setVariable, before the rebind request.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot-and-clear under the lock, so bits set while the pass runs start a later
            // pass instead of being erased.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.lanbero.operator.thematic.ThematicListAdapter adapter = mAdapter;
        // Fixed at 0; this binding supplies no layout ids or orientation.
        int adapterRecycleViewAdapterLayoutMId = 0;
        int adapterRecycleViewAdapterLayoutAPId = 0;
        int adapterRecycleViewLayoutManagerAPOrientation = 0;
        int adapterRecycleViewAdapterLayoutNeedSetId = 0;

        // Any of 0x1, 0x2 or 0x3 passes the mask, for example 0x2 & 0x3 = 2, so both triggers
        // apply the adapter.
        if ((dirtyFlags & 0x3L) != 0) {
                com.lanbero.base.databinding.MyDataBindingAdapter.setRecycleViewAdapter(this.recycleViewThematic, adapter, adapterRecycleViewAdapterLayoutMId, adapterRecycleViewAdapterLayoutAPId, adapterRecycleViewAdapterLayoutNeedSetId, adapterRecycleViewLayoutManagerAPOrientation);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): adapter
        flag 1 (0x2L): null
    flag mapping end*/
}
