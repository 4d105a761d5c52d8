/*
 * Binds the member screen's layout to three list adapters (system, member and group) and pushes
 * each one into its RecyclerView when it changes. The views are resolved once in the constructor.
 * Each setter stores its adapter, sets that adapter's bit in mDirtyFlags and requests a rebind.
 * executeBindings then takes and clears the bits under the lock. It calls
 * MyDataBindingAdapter.setRecycleViewAdapter only for lists whose own bit, or the invalidate-all
 * bit 0x8, is set. The constructor ends with invalidateAll, so the first pass binds all three
 * lists.
 */
package com.lanbero.operator.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lanbero.operator.R;

public class FragmentMemberBindingImpl extends FragmentMemberBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Maps layout ids to slots 4–10 of the bindings array. Slots 0–3 (the root and the three
        // RecyclerViews) are not in this table. The constructor casts every slot to a fixed view
        // type, so a slot number changed here must be changed there too.
        sViewsWithIds.put(R.id.layout_toolbar, 4);
        sViewsWithIds.put(R.id.layout_system_manager, 5);
        sViewsWithIds.put(R.id.section_system, 6);
        sViewsWithIds.put(R.id.layout_group, 7);
        sViewsWithIds.put(R.id.section_group, 8);
        sViewsWithIds.put(R.id.layout_member, 9);
        sViewsWithIds.put(R.id.section_member, 10);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout layoutRoot;

    public FragmentMemberBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the size of the bindings array, one slot for each index 0–10 that the private
        // constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentMemberBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No local field is observed (count 0), which is why onFieldChange can always return
        // false.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (com.lanbero.operator.common.widget.MainToolsBar) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[6]
            );
        this.layoutRoot = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.layoutRoot.setTag(null);
        this.recycleviewGroup.setTag(null);
        this.recycleviewMember.setTag(null);
        this.recycleviewSystemMember.setTag(null);
        setRootTag(root);
        // Leaves only bit 0x8 set, so the first executeBindings passes all three adapters to their
        // lists, null included if no setter has run yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns rather than ORs, so any earlier bits, including the all-ones start value,
        // collapse to the single invalidate-all bit.
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The ids 21, 15 and 11 are the same ones the setters pass to notifyPropertyChanged. Any
        // other id returns false. A value of the wrong type fails at the cast with
        // ClassCastException.
        if (21 == variableId) {
            setSystemAdapter((com.lanbero.base.BaseBindingAdapter) variable);
        }
        else if (15 == variableId) {
            setMemberAdapter((com.lanbero.base.BaseBindingAdapter) variable);
        }
        else if (11 == variableId) {
            setGroupAdapter((com.lanbero.base.BaseBindingAdapter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setSystemAdapter(@Nullable com.lanbero.base.BaseBindingAdapter SystemAdapter) {
        this.mSystemAdapter = SystemAdapter;
        synchronized(this) {
            // Bit 0x1 is tested only by the mask 0x9 in executeBindings, so it refreshes the
            // system list alone.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }
    public void setMemberAdapter(@Nullable com.lanbero.base.BaseBindingAdapter MemberAdapter) {
        this.mMemberAdapter = MemberAdapter;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }
    public void setGroupAdapter(@Nullable com.lanbero.base.BaseBindingAdapter GroupAdapter) {
        this.mGroupAdapter = GroupAdapter;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(11);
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
            // Copying and zeroing the flags inside one lock means a setter that runs during this
            // pass sets a fresh bit and requests another pass, rather than having its bit wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.lanbero.base.BaseBindingAdapter systemAdapter = mSystemAdapter;
        com.lanbero.base.BaseBindingAdapter memberAdapter = mMemberAdapter;
        com.lanbero.base.BaseBindingAdapter groupAdapter = mGroupAdapter;
        // The mask 0xc is 0x8 | 0x4: the group list rebinds on invalidate-all or a group change.
        // For example, after only setMemberAdapter, dirtyFlags is 0x2. Then 0x2 & 0xc and 0x2 &
        // 0x9 are 0, while 0x2 & 0xa is 0x2, so only the member list is rebound.
        if ((dirtyFlags & 0xcL) != 0) {

            com.lanbero.base.databinding.MyDataBindingAdapter.setRecycleViewAdapter(this.recycleviewGroup, groupAdapter, 0, 0, 0, 0);
        }
        // The mask 0xa is 0x8 | 0x2: invalidate-all or a new member adapter.
        if ((dirtyFlags & 0xaL) != 0) {

            com.lanbero.base.databinding.MyDataBindingAdapter.setRecycleViewAdapter(this.recycleviewMember, memberAdapter, 0, 0, 0, 0);
        }
        // The mask 0x9 is 0x8 | 0x1: invalidate-all or a new system adapter.
        if ((dirtyFlags & 0x9L) != 0) {

            com.lanbero.base.databinding.MyDataBindingAdapter.setRecycleViewAdapter(this.recycleviewSystemMember, systemAdapter, 0, 0, 0, 0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: systemAdapter
        0x2L: memberAdapter
        0x4L: groupAdapter
        0x8L: invalidate all
    */
}
