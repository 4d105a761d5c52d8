/*
 * Concrete binding that pushes two adapters into the two lists of
 * sidebar_header_app_convenient_record. Each setter records its own dirty bit and requests a
 * rebind. executeBindings then takes the bits under the lock and refreshes only the list whose
 * bit, or the full-rebind bit, is set. The basemap list is set up through
 * SolrotraDataBindingAdapter.setGridAdapter, and the thematic list through
 * MyDataBindingAdapter.setRecycleViewAdapter.
 */
package com.lanbero.operator.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lanbero.operator.R;

public class SidebarHeaderAppConvenientRecordBindingImpl extends SidebarHeaderAppConvenientRecordBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The two section TextViews are found by view id into slots 3 and 4. The root and both
        // lists come from their binding tags in slots 0 to 2.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.section_basemap, 3);
        sViewsWithIds.put(R.id.section_thematic, 4);
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;

    // dirty flag
    private  long mDirtyFlags = -1L;
    public SidebarHeaderAppConvenientRecordBindingImpl(@Nullable androidx.databinding.DataBindingComponent root, @NonNull android.view.View v) {
        // Five slots: the root, the basemap list, the thematic list and the two section headers.
        this(root, v, mapBindings(root, v, 5, sIncludes, sViewsWithIds));
    }
    private SidebarHeaderAppConvenientRecordBindingImpl(androidx.databinding.DataBindingComponent root, android.view.View v, Object[] bindings) {
        super(root, v, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        // Only views found through binding tags have their tags cleared. The section TextViews
        // were located by id, so they are left alone.
        this.mboundView0.setTag(null);
        this.recycleViewBasemap.setTag(null);
        this.recycleViewThematic.setTag(null);
        // Records this binding on the root so that a later bind(view) returns it instead of
        // building a second one.
        setRootTag(v);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-rebind bit. It satisfies both masks in executeBindings (0x5 and
                // 0x6), so the first pass sets up both lists.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit, including the initial -1, counts as pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 4 is basemapAdapter and id 1 is adapter. Any other id returns false and sets
        // nothing.
        if (4 == variableId) {
            setBasemapAdapter((com.lanbero.base.BaseBindingAdapter) variable);
        }
        else if (1 == variableId) {
            setAdapter((com.lanbero.operator.app.ConvenientRecordAdapter) variable);
        }
        else {
            variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setBasemapAdapter(@Nullable com.lanbero.base.BaseBindingAdapter BasemapAdapter) {
        this.mBasemapAdapter = BasemapAdapter;
        synchronized(this) {
            // Bit 0x1 belongs to the basemap adapter and is OR-ed in so that other pending bits
            // survive.
            mDirtyFlags |= 0x1L;
        }
        // Lets observers of this binding hear that the basemapAdapter property (id 4) changed.
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Override
    public void setAdapter(@Nullable com.lanbero.operator.app.ConvenientRecordAdapter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            // Bit 0x2 belongs to the thematic adapter.
            mDirtyFlags |= 0x2L;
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
            // Clearing under the lock leaves later setter calls for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.lanbero.base.BaseBindingAdapter basemapAdapter = mBasemapAdapter;
        com.lanbero.operator.app.ConvenientRecordAdapter adapter = mAdapter;

        // Mask 0x5 covers the basemap bit and the full-rebind bit. After setAdapter alone the
        // flags are 0x2, so 0x2 & 0x5 = 0 and the grid is not reset.
        if ((dirtyFlags & 0x5L) != 0) {
            // 3 is passed through as given in the layout, and setGridAdapter decides how it is
            // used.
            com.lanbero.operator.common.SolrotraDataBindingAdapter.setGridAdapter(this.recycleViewBasemap, basemapAdapter, 3);
        }
        // Mask 0x6 covers the thematic bit and the full-rebind bit. After setBasemapAdapter alone,
        // 0x1 & 0x6 = 0 and this list is left as is.
        if ((dirtyFlags & 0x6L) != 0) {
            com.lanbero.base.databinding.MyDataBindingAdapter.setRecycleViewAdapter(this.recycleViewThematic, adapter, 0, 0, 0, 0);
        }
    }
}
