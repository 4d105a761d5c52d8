/*
 * Keeps one row's name text and icon in step with a SolrotraMapLayerItemVO. setVo, or setVariable
 * with id 26, stores the item, sets dirty bit 0x1 and asks for a rebind; invalidateAll sets bit
 * 0x2 instead. executeBindings takes and clears the flags under the lock. If either bit was set,
 * it copies the item's name, picUrl and drawable and writes them to the text and image views. A
 * null item writes null to both views.
 */
package com.lanbero.operator.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lanbero.operator.R;

/**
 * Shows a map layer's name and its picture (its style picture when it has one, else the colour swatch).
 * The visibility switch is found by id; MapAppSidebarAdapter listens to it.
 */
public class ItemAppMapAppSidebarBindingImpl extends ItemAppMapAppSidebarBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the switch is found by id, landing in slot 3. The name and icon views reach slots 1
        // and 2 through the layout's binding markers.
        sViewsWithIds.put(R.id.toggle_layer_visible, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ItemAppMapAppSidebarBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 slots: the root at 0, txtLayerName at 1, imgIcon at 2, toggleLayerVisible at 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemAppMapAppSidebarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The views are passed as icon, switch, name, so bindings[2], [3] and [1] in that order,
        // to match the base constructor's parameters.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.Switch) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.imgIcon.setTag(null);
        this.txtLayerName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 alone still passes the 0x3 mask in executeBindings, so a full pass runs
                // even before any vo is set.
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
        if (26 == variableId) {
            // The cast fails with ClassCastException if an object of a different type comes in
            // under id 26.
            setVo((com.lanbero.operator.app.SolrotraMapLayerItemVO) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVo(@Nullable com.lanbero.operator.app.SolrotraMapLayerItemVO Vo) {
        this.mVo = Vo;
        synchronized(this) {
            // OR-ing keeps a pending 0x2, so an earlier full invalidation is not lost.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(26);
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
            mDirtyFlags = 0;
        }
        // Read once outside the lock. A setVo from another thread during this pass sets the flag
        // again and is shown by the pass it requests.
        com.lanbero.operator.app.SolrotraMapLayerItemVO vo = mVo;
        java.lang.String voName = null;
        java.lang.String voPicUrl = null;
        android.graphics.drawable.Drawable voDrawable = null;

        if ((dirtyFlags & 0x3L) != 0) {

                if (vo != null) {
                    // read vo.name
                    voName = vo.name;
                    // read vo.picUrl
                    voPicUrl = vo.picUrl;
                    // read vo.drawable
                    voDrawable = vo.drawable;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtLayerName, voName);
            // Gets both the url and the drawable, even when either is null, and leaves the choice
            // between them to the adapter.
            com.lanbero.operator.common.SolrotraDataBindingAdapter.loadImage(this.imgIcon, voPicUrl, voDrawable);
        }
    }
    /* flag mapping
        flag 0 (0x1L): vo
        flag 1 (0x2L): null
    flag mapping end*/
}
