/*
 * Concrete binding for sidebar_header_thematic_map2 that locates the layout's views and keeps
 * three adapters in step with three RecyclerViews. Each setter stores its adapter, raises one bit
 * in mDirtyFlags, notifies listeners and requests a rebind. executeBindings later snapshots and
 * clears the bits. It then calls a grid or list helper only for the RecyclerViews whose own bit,
 * or the full-refresh bit 0x8, is set. mDirtyFlags is the state shared between the setters and the
 * rebind, and it is read and written inside synchronized(this) blocks.
 */
package com.lanbero.operator.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lanbero.operator.R;

public class SidebarHeaderThematicMap2BindingImpl extends SidebarHeaderThematicMap2Binding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the ids of the three section TextViews to slots 4 to 6 of the bindings array; slots 0
     * to 3 are found through binding tags instead.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.section_basemap, 4);
        sViewsWithIds.put(R.id.section_thematic, 5);
        sViewsWithIds.put(R.id.section_layer, 6);
    }
    @NonNull
    private final androidx.core.widget.NestedScrollView nestedScrollView;

    public SidebarHeaderThematicMap2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 7 is the length of the bindings array, slots 0 to 6, that mapBindings fills from the
        // inflated tree.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private SidebarHeaderThematicMap2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order does not follow field order: slot 3 is the layer list and slot 2 the thematic
        // list, and slot 6 is sectionLayer while slot 5 is sectionThematic, so changing slot
        // numbers means keeping these casts aligned.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            );
        this.nestedScrollView = (androidx.core.widget.NestedScrollView) bindings[0];
        // Clears the mapping tags on the root and the three RecyclerViews once they are held in
        // fields; the section TextViews were found by id and are not touched.
        this.nestedScrollView.setTag(null);
        this.recycleViewBasemap.setTag(null);
        this.recycleViewLayer.setTag(null);
        this.recycleViewThematic.setTag(null);
        setRootTag(root);
        // Sets the full-refresh bit and schedules the first bind, so each RecyclerView receives
        // its current, possibly null, adapter even if no setter is ever called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR is enough because every test in executeBindings
                // includes 0x8, so any pending per-adapter bits are covered.
                mDirtyFlags = 0x8L;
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
        if (13 == variableId) {
            setLayerAdapter((com.lanbero.operator.thematic.ThematicMapSidebarAdapter) variable);
        }
        else if (22 == variableId) {
            setThematicAdapter((com.lanbero.operator.common.map.sidebar.SelectThematicAdapter) variable);
        }
        else if (4 == variableId) {
            setBasemapAdapter((com.lanbero.operator.common.map.sidebar.SelectBaseMapAdapter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Each setter writes its field before raising its bit, so the rebind it triggers reads the new
     * adapter; the bits are 0x1 for layer, 0x2 for thematic and 0x4 for basemap.
     */
    public void setLayerAdapter(@Nullable com.lanbero.operator.thematic.ThematicMapSidebarAdapter LayerAdapter) {
        this.mLayerAdapter = LayerAdapter;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }
    public void setThematicAdapter(@Nullable com.lanbero.operator.common.map.sidebar.SelectThematicAdapter ThematicAdapter) {
        this.mThematicAdapter = ThematicAdapter;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }
    public void setBasemapAdapter(@Nullable com.lanbero.operator.common.map.sidebar.SelectBaseMapAdapter BasemapAdapter) {
        this.mBasemapAdapter = BasemapAdapter;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and zeroes the flags under the lock, so a setter that runs during the rest of
        // this pass raises a fresh bit and causes another rebind instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.lanbero.operator.thematic.ThematicMapSidebarAdapter layerAdapter = mLayerAdapter;
        com.lanbero.operator.common.map.sidebar.SelectThematicAdapter thematicAdapter = mThematicAdapter;
        com.lanbero.operator.common.map.sidebar.SelectBaseMapAdapter basemapAdapter = mBasemapAdapter;
        // 0xc is basemap 0x4 plus full refresh 0x8; for example, flags 0x4 from setBasemapAdapter
        // alone rebind only the basemap grid, because 0x4 & 0x9 and 0x4 & 0xa are both zero.
        if ((dirtyFlags & 0xcL) != 0) {
            com.lanbero.operator.common.SolrotraDataBindingAdapter.setGridAdapter(this.recycleViewBasemap, basemapAdapter, 3);
        }
        // 0x9 is layer 0x1 plus full refresh 0x8; the layer list goes through the list helper with
        // four zero arguments, not the grid helper used by the other two lists.
        if ((dirtyFlags & 0x9L) != 0) {
            com.lanbero.base.databinding.MyDataBindingAdapter.setRecycleViewAdapter(this.recycleViewLayer, layerAdapter, 0, 0, 0, 0);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            com.lanbero.operator.common.SolrotraDataBindingAdapter.setGridAdapter(this.recycleViewThematic, thematicAdapter, 3);
        }
    }
    /**
     * Starts with all bits set, but the constructor's invalidateAll replaces this value with 0x8
     * before any binding pass runs.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): layerAdapter
        flag 1 (0x2L): thematicAdapter
        flag 2 (0x4L): basemapAdapter
        flag 3 (0x8L): null
    flag mapping end*/
}
