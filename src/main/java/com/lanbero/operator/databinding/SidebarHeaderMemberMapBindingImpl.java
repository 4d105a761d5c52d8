/*
 * Concrete binding that sets a MemberMapSidebarAdapter on the single RecyclerView of
 * sidebar_header_member_map. invalidateAll sets full-rebind bit 0x2, and setAdapter sets bit 0x1.
 * Each of them requests a rebind, and executeBindings pushes the current adapter through
 * MyDataBindingAdapter.setRecycleViewAdapter whenever either bit is set. The flags are read and
 * cleared under the object's lock.
 */
package com.lanbero.operator.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class SidebarHeaderMemberMapBindingImpl extends SidebarHeaderMemberMapBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final androidx.recyclerview.widget.RecyclerView mboundView1;

    // dirty flag
    private  long mDirtyFlags = -1L;
    public SidebarHeaderMemberMapBindingImpl(@Nullable androidx.databinding.DataBindingComponent root, @NonNull android.view.View v) {
        // Two binding-tagged slots: the root layout in slot 0 and the RecyclerView in slot 1.
        this(root, v, mapBindings(root, v, 2, sIncludes, sViewsWithIds));
    }
    private SidebarHeaderMemberMapBindingImpl(androidx.databinding.DataBindingComponent root, android.view.View v, Object[] bindings) {
        super(root, v, 0
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tags that were used to locate each view once the view has been stored.
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.recyclerview.widget.RecyclerView) bindings[1];
        this.mboundView1.setTag(null);
        // Records this binding on the root so that bind(view) finds it instead of creating
        // another.
        setRootTag(v);
        // Starts the first pass. Until a pass runs, the list has no adapter.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 forces a full pass.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the initial -1, means a pass is still due.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 1 is handled. Any other id is rejected with false.
        if (1 == variableId) {
            setAdapter((com.lanbero.operator.member.MemberMapSidebarAdapter) variable);
        }
        else {
            variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setAdapter(@Nullable com.lanbero.operator.member.MemberMapSidebarAdapter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            // OR preserves any full-rebind bit that is still pending.
            mDirtyFlags |= 0x1L;
        }
        // Lets observers of this binding hear that the adapter property (id 1) changed.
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
            // Clearing under the lock keeps a concurrent setAdapter from being lost. Its bit is
            // simply left for the following pass.
            mDirtyFlags = 0;
        }
        com.lanbero.operator.member.MemberMapSidebarAdapter adapter = mAdapter;

        // 0x3 matches either the adapter bit or the full-rebind bit. For example, flags 0x2 give
        // 0x2 & 0x3 = 0x2, so the list is refreshed.
        if ((dirtyFlags & 0x3L) != 0) {
            // The adapter, possibly null, and the four zero arguments go to setRecycleViewAdapter
            // unchanged.
            com.lanbero.base.databinding.MyDataBindingAdapter.setRecycleViewAdapter(this.mboundView1, adapter, 0, 0, 0, 0);
        }
    }
}
