/*
 * Concrete homepage binding: it maps layout views into the parent's fields and pushes the app
 * adapter and module adapter into their RecyclerViews. setAppAdapter and setModuleAdapter OR a
 * dirty bit and request a rebind. executeBindings takes and clears the bits under a lock and
 * reapplies only what changed. invalidateAll sets bit 0x8, which every block tests, so the
 * constructor's call applies both adapters once. The title has a setter but takes no part in this
 * cycle.
 */
package com.lanbero.operator.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lanbero.operator.R;

public class FragmentHomepageBindingImpl extends FragmentHomepageBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to bindings slots. Slots 0, 1 and 2 are absent; they are the root,
     * layoutModule and layoutApp, whose tags the constructor clears.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.layout_toolbar, 3);
        sViewsWithIds.put(R.id.section_app, 4);
        sViewsWithIds.put(R.id.label_more_app, 5);
        sViewsWithIds.put(R.id.section_group, 6);
        sViewsWithIds.put(R.id.layout_group, 7);
        sViewsWithIds.put(R.id.section_device, 8);
        sViewsWithIds.put(R.id.label_more_device, 9);
        sViewsWithIds.put(R.id.layout_device, 10);
        sViewsWithIds.put(R.id.section_map, 11);
        sViewsWithIds.put(R.id.label_more_map, 12);
        sViewsWithIds.put(R.id.layout_map, 13);
        sViewsWithIds.put(R.id.section_event, 14);
        sViewsWithIds.put(R.id.label_more_event, 15);
        sViewsWithIds.put(R.id.layout_event, 16);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentHomepageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 is the bindings array length, covering slots 0 through 16.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private FragmentHomepageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the parent constructor's order; for example, slot 2 becomes layoutApp
        // and slot 1 becomes layoutModule. The 0 means no observable fields.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[12]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[16]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (com.lanbero.operator.common.widget.MainToolsBar) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[11]
            );
        this.layoutApp.setTag(null);
        this.layoutModule.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules the first full pass that applies both adapters.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces pending bits with 0x8. Every block in executeBindings tests 0x8, so
                // nothing is skipped.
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
        // Ids 16, 2 and 18 match the setters' notifyPropertyChanged ids. Any other id returns
        // false.
        if (16 == variableId) {
            setModuleAdapter((com.lanbero.operator.home.ModuleAdapter) variable);
        }
        else if (2 == variableId) {
            setAppAdapter((com.lanbero.operator.app.AppAdapter) variable);
        }
        else if (18 == variableId) {
            setMyTitle((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x1 is inside the 0x9 mask that reapplies the grid adapter.
     */
    public void setModuleAdapter(@Nullable com.lanbero.operator.home.ModuleAdapter ModuleAdapter) {
        this.mModuleAdapter = ModuleAdapter;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }
    /**
     * Bit 0x2 is inside the 0xa mask that reapplies the app adapter.
     */
    public void setAppAdapter(@Nullable com.lanbero.operator.app.AppAdapter AppAdapter) {
        this.mAppAdapter = AppAdapter;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    /**
     * Only stores the value. Mapping flag 0x4 is never set, no notification is sent and no rebind
     * follows.
     */
    public void setMyTitle(@Nullable java.lang.String MyTitle) {
        this.mMyTitle = MyTitle;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing under the lock keeps bits set by setters during this pass for the
        // next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.lanbero.operator.home.ModuleAdapter moduleAdapter = mModuleAdapter;
        int appAdapterDividerHeight = 0;
        com.lanbero.operator.app.AppAdapter appAdapter = mAppAdapter;

        // 0xa is the app-adapter bit 0x2 together with the full bit 0x8. With a null adapter, the
        // divider height stays 0. After setAppAdapter(null), dirty is 0x2, so the list gets a null
        // adapter and a divider height of 0.
        if (((dirtyFlags & 0xaL) != 0) && (appAdapter != null)) {
            appAdapterDividerHeight = appAdapter.dividerHeight;
        }
        if ((dirtyFlags & 0xaL) != 0) {
            // Passes the app adapter's divider height as the last argument, after three literal
            // zero arguments.
            com.lanbero.base.databinding.MyDataBindingAdapter.setRecycleViewAdapter(this.layoutApp, appAdapter, 0, 0, 0, appAdapterDividerHeight);
        }
        // 0x9 is the module-adapter bit 0x1 together with the full bit 0x8. The module adapter,
        // which may be null, is passed with the literal 3.
        if ((dirtyFlags & 0x9L) != 0) {
            com.lanbero.operator.common.SolrotraDataBindingAdapter.setGridAdapter(this.layoutModule, moduleAdapter, 3);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): moduleAdapter
        flag 1 (0x2L): appAdapter
        flag 2 (0x4L): myTitle
        flag 3 (0x8L): null
    flag mapping end*/
}
