/*
 * Binds an ImageAdapterVO to a single ImageView inside a ConstraintLayout root, passing the item's
 * path and drawable to SolrotraDataBindingAdapter.loadImage. setVo and invalidateAll set bits in
 * mDirtyFlags and request a rebind. executeBindings later takes and clears those bits under the
 * object lock, then pushes the values to the view. The constructor maps two views, the root in
 * slot 0 and the image in slot 1, and ends by invalidating so that the first pass binds
 * everything.
 */
package com.lanbero.operator.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lanbero.operator.app.ImageAdapterVO;
import com.lanbero.operator.common.SolrotraDataBindingAdapter;

public class ItemImageBindingImpl extends ItemImageBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    private final ConstraintLayout rootLayout;
    /**
     * Bit 1 means the view-model changed and bit 2 means a full invalidation; every read and write
     * happens inside synchronized(this).
     */
    private long mDirtyFlags;

    public ItemImageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots are collected, and with no id table or includes both views are found through
        // their layout tags.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private ItemImageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ImageView) bindings[1]
        );
        // Starts with every bit set; invalidateAll at the end of the constructor narrows this to
        // 2.
        this.mDirtyFlags = -1L;
        this.imgPic.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }

        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 26 is accepted. Any other id leaves state untouched and returns false.
        if (26 == variableId) {
            this.setVo((ImageAdapterVO) variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    public void setVo(@Nullable ImageAdapterVO Vo) {
        // The field is stored before the flag is raised, so the pass triggered by requestRebind
        // reads the new object.
        this.mVo = Vo;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(26);
        super.requestRebind();
    }

    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // Clearing inside the same lock means a setVo that arrives during a pass sets a fresh
            // bit and schedules another pass instead of being lost.
            this.mDirtyFlags = 0L;
        }

        ImageAdapterVO model = this.mVo;
        String path = null;
        Drawable localId = null;

        // Mask 3 covers both the model bit and the invalidate bit. For example, after setVo alone
        // the flags are 1, and 1 & 3 = 1, so the image reloads. With a null model, loadImage is
        // still called with a null path and a null drawable.
        if ((dirtyFlags & 3L) != 0L) {
            if (model != null) {
                localId = model.drawable;
                path = model.path;
            }

            SolrotraDataBindingAdapter.loadImage(this.imgPic, path, localId);
        }

    }

    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        return false;
    }

}
