/*
 * Concrete binding for sidebar_manager_2 that only locates views: the root NestedScrollView and
 * the LinearLayout exposed by the parent class. The binding declares no variables, so setVariable
 * stores nothing. executeBindings only clears the single full-refresh bit that invalidateAll sets
 * in the constructor, and hasPendingBindings reports whether that bit is still set.
 */
package com.lanbero.operator.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lanbero.operator.R;

public class SidebarManager2BindingImpl extends SidebarManager2Binding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The LinearLayout is found by its id rather than by a binding tag, and it is placed in
        // slot 1.
        sViewsWithIds.put(R.id.linearlayout, 1);
    }
    @NonNull
    private final androidx.core.widget.NestedScrollView nestedScrollView;

    public SidebarManager2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: slot 0 holds the root scroll view and slot 1 holds the LinearLayout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private SidebarManager2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            );
        this.nestedScrollView = (androidx.core.widget.NestedScrollView) bindings[0];
        // Only the root carries a mapping tag to clear; the LinearLayout was reached through its
        // id.
        this.nestedScrollView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The only flag is 0x1, the full-refresh bit, so hasPendingBindings is true from
                // construction until the first executeBindings pass.
                mDirtyFlags = 0x1L;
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
        // Reports true for every id while storing nothing, since this binding declares no
        // variables.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flag is the whole pass, because no view here has a value to update.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
