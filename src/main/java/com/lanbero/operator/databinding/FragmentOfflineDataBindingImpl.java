/*
 * Resolves the offline-data screen's twenty views once and hands them to
 * FragmentOfflineDataBinding; the screen has no data values to bind. setVariable stores nothing
 * and onFieldChange observes nothing. executeBindings only clears the dirty flags, so a rebind
 * pass never changes a view. The dirty flags therefore only drive hasPendingBindings: it is true
 * from construction until the first pass runs.
 */
package com.lanbero.operator.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lanbero.operator.R;

public class FragmentOfflineDataBindingImpl extends FragmentOfflineDataBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Every view except the root is found by id, in slots 1–19. The private constructor's
        // casts use these numbers. For example, item_chat is slot 17 and is passed third to super,
        // matching the itemChat parameter.
        sViewsWithIds.put(R.id.layout_all, 1);
        sViewsWithIds.put(R.id.item_all, 2);
        sViewsWithIds.put(R.id.layout_application, 3);
        sViewsWithIds.put(R.id.item_app, 4);
        sViewsWithIds.put(R.id.item_map, 5);
        sViewsWithIds.put(R.id.item_layer, 6);
        sViewsWithIds.put(R.id.item_device, 7);
        sViewsWithIds.put(R.id.item_event, 8);
        sViewsWithIds.put(R.id.layout_element, 9);
        sViewsWithIds.put(R.id.item_marker, 10);
        sViewsWithIds.put(R.id.item_line, 11);
        sViewsWithIds.put(R.id.item_polygon, 12);
        sViewsWithIds.put(R.id.layout_addressbook, 13);
        sViewsWithIds.put(R.id.item_group, 14);
        sViewsWithIds.put(R.id.item_member, 15);
        sViewsWithIds.put(R.id.layout_chat, 16);
        sViewsWithIds.put(R.id.item_chat, 17);
        sViewsWithIds.put(R.id.layout_icon, 18);
        sViewsWithIds.put(R.id.item_icon, 19);
    }
    @NonNull
    private final android.widget.ScrollView layoutRoot;

    public FragmentOfflineDataBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 20 is the size of the bindings array: slot 0 for the root plus slots 1–19 from the id
        // table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private FragmentOfflineDataBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each slot is cast to its declared widget type, so a view of another class at that id
        // fails here with ClassCastException.
        super(bindingComponent, root, 0
            , (com.lanbero.operator.common.widget.OfflineDataItem) bindings[2]
            , (com.lanbero.operator.common.widget.OfflineDataItem) bindings[4]
            , (com.lanbero.operator.common.widget.OfflineDataItem) bindings[17]
            , (com.lanbero.operator.common.widget.OfflineDataItem) bindings[7]
            , (com.lanbero.operator.common.widget.OfflineDataItem) bindings[8]
            , (com.lanbero.operator.common.widget.OfflineDataItem) bindings[14]
            , (com.lanbero.operator.common.widget.OfflineDataItem) bindings[19]
            , (com.lanbero.operator.common.widget.OfflineDataItem) bindings[6]
            , (com.lanbero.operator.common.widget.OfflineDataItem) bindings[11]
            , (com.lanbero.operator.common.widget.OfflineDataItem) bindings[5]
            , (com.lanbero.operator.common.widget.OfflineDataItem) bindings[10]
            , (com.lanbero.operator.common.widget.OfflineDataItem) bindings[15]
            , (com.lanbero.operator.common.widget.OfflineDataItem) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            );
        // Slot 0 is the layout's root, which must be a ScrollView for this cast to succeed.
        this.layoutRoot = (android.widget.ScrollView) bindings[0];
        this.layoutRoot.setTag(null);
        setRootTag(root);
        // Sets bit 0x1 and requests a pass. That pass only clears the bit, so hasPendingBindings
        // becomes false without any view being touched.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only bit this binding uses.
                mDirtyFlags = 0x1L;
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
        // Nothing is stored for any id, and true is returned whatever id or value is passed.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing every bit is the whole pass: hasPendingBindings turns false and no view is
            // updated.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: invalidate all
    */
}
