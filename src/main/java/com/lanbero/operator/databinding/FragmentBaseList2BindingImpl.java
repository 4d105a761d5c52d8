/*
 * Binds a list layout whose root ConstraintLayout holds an included empty-state layout and a
 * RecyclerView, and keeps the included binding in step with this one. It declares no variables of
 * its own. Its work is passing invalidation, the lifecycle owner and rebinds down to the
 * layoutEmpty binding. Changes in that binding come back through onFieldChange as local field 0.
 */
package com.lanbero.operator.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lanbero.operator.R;

public class FragmentBaseList2BindingImpl extends FragmentBaseList2Binding {

    /**
     * Include table for the 3-slot bindings array: the view in slot 0 contains layout_empty, and
     * its binding is placed in slot 1.
     */
    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"layout_empty"},
            new int[] {1},
            new int[] {R.layout.layout_empty});
        // Maps the recycleView id to slot 2, so mapBindings puts the RecyclerView there.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recycleView, 2);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentBaseList2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Fills a 3-slot array from the view tree: slot 0 is the root, slot 1 the empty-layout
        // binding and slot 2 the RecyclerView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentBaseList2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, id 0, is reserved for watching the included binding.
        super(bindingComponent, root, 1
            , (com.lanbero.operator.databinding.LayoutEmptyBinding) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            );
        // Registers layoutEmpty so that its property changes arrive in onFieldChange with local
        // field 0.
        setContainedBinding(this.layoutEmpty);

        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so only the invalidate-all bit is left before the
                // included binding is invalidated as well.
                mDirtyFlags = 0x2L;
        }
        layoutEmpty.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included layout counts too, even when this binding's own flags are
        // 0.
        if (layoutEmpty.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are declared here, so every id is reported as set and nothing is stored.
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        layoutEmpty.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutEmpty((com.lanbero.operator.databinding.LayoutEmptyBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutEmpty(com.lanbero.operator.databinding.LayoutEmptyBinding LayoutEmpty, int fieldId) {
        // Only field id 0 sets 0x1; any other field id returns false and requests no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The flags are cleared without being read; the only binding step is running the
            // included layout's own pending bindings.
            mDirtyFlags = 0;
        }
        executeBindingsOn(layoutEmpty);
    }
    // dirty flags: 0x1L layoutEmpty changed, 0x2L invalidate all
    private long mDirtyFlags = 0xffffffffffffffffL;
}
