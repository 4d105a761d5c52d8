/*
 * Applies a Style3VO to item_style_3 by writing its title and go text into txtTitle and icGoTxt;
 * no field changes a view's visibility here. setVo and invalidateAll set bits in mDirtyFlags and
 * request a rebind. executeBindings takes and clears the mask and rewrites both texts when bit 0x1
 * or 0x2 is set. imgIcon, icGo and maskGoTxt are found by id and left untouched.
 */
package com.lanbero.operator.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lanbero.operator.R;

public class ItemStyle3BindingImpl extends ItemStyle3Binding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.img_icon, 3);
        // Unlike item_style_2, icGo is listed here as an id-only view, so nothing in this class
        // sets its visibility.
        sViewsWithIds.put(R.id.ic_go, 4);
        sViewsWithIds.put(R.id.mask_go_txt, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemStyle3BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Array of 6: 0 root, 1 txtTitle, 2 icGoTxt, 3 imgIcon, 4 icGo, 5 maskGoTxt.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemStyle3BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.view.View) bindings[5]
            , (android.widget.TextView) bindings[1]
            );
        // Only the two bound text views and the root have their tags cleared.
        this.icGoTxt.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.txtTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones start value with 0x2, which the 0x3 mask catches, so both
                // texts are bound on the first pass.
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
        // Accepts only id 26, the one setVo notifies with; anything else returns false.
        if (26 == variableId) {
            setVo((com.lanbero.operator.common.adapter.Style3VO) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVo(@Nullable com.lanbero.operator.common.adapter.Style3VO Vo) {
        this.mVo = Vo;
        synchronized(this) {
            // Bit 0x1 marks a new vo for the next executeBindings.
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
            // Reset under the lock, so a setVo during the rebind leaves its bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String voGoText = null;
        com.lanbero.operator.common.adapter.Style3VO vo = mVo;
        java.lang.String voTitle = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // setVo(null) keeps both strings null, so both text views are cleared.
                if (vo != null) {
                    // read vo.goText
                    voGoText = vo.goText;
                    // read vo.title
                    voTitle = vo.title;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.icGoTxt, voGoText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtTitle, voTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

}
