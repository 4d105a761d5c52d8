/*
 * Maps a SelectBaseMapVO onto a base-map tile. imgDrawableId goes to imgBasemap through
 * ImageViewAttrAdapter.setSrc, and selectedMaskedVisible sets the mask's visibility. basemapName
 * and txtColor set the name's text and colour. setVo and invalidateAll only set bits in
 * mDirtyFlags and request a rebind; executeBindings later takes those bits under the lock and
 * writes all four values when either bit is set.
 */
package com.lanbero.operator.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * A base map to choose: its picture, its name in the selection colour and the mask shown when it is chosen.
 */
public class ItemSelectBaseMapBindingImpl extends ItemSelectBaseMapBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // All three child views have expressions, so none is matched by id.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ItemSelectBaseMapBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 slots: the root at 0, imgBasemap at 1, viewSelectedMask at 2, txtBasemapName at 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemSelectBaseMapBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base wants imgBasemap, txtBasemapName, viewSelectedMask, so the slots arrive as 1,
        // 3, 2.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.view.View) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.imgBasemap.setTag(null);
        this.txtBasemapName.setTag(null);
        this.viewSelectedMask.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags with 0x2; the constructor relies on this to drop the all-ones
                // start so only the known bits remain.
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
            setVo((com.lanbero.operator.common.map.sidebar.SelectBaseMapVO) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVo(@Nullable com.lanbero.operator.common.map.sidebar.SelectBaseMapVO Vo) {
        this.mVo = Vo;
        synchronized(this) {
            // ORs in 0x1 and keeps any pending 0x2, so setVo right after construction leaves 0x3
            // and one pass serves both.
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
        com.lanbero.operator.common.map.sidebar.SelectBaseMapVO vo = mVo;
        int voImgDrawableId = 0;
        int voSelectedMaskedVisible = 0;
        java.lang.String voBasemapName = null;
        int voTxtColor = 0;

        if ((dirtyFlags & 0x3L) != 0) {

                // With a null vo all ints stay 0: the mask's visibility 0 is View.VISIBLE, the
                // text colour 0 is fully transparent, and setSrc receives 0.
                if (vo != null) {
                    // read vo.imgDrawableId
                    voImgDrawableId = vo.imgDrawableId;
                    // read vo.selectedMaskedVisible
                    voSelectedMaskedVisible = vo.selectedMaskedVisible;
                    // read vo.basemapName
                    voBasemapName = vo.basemapName;
                    // read vo.txtColor
                    voTxtColor = vo.txtColor;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            com.lanbero.base.databinding.ImageViewAttrAdapter.setSrc(this.imgBasemap, voImgDrawableId);
            // The int is used unchanged as a View visibility constant, so vo must hold VISIBLE,
            // INVISIBLE or GONE.
            this.viewSelectedMask.setVisibility(voSelectedMaskedVisible);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtBasemapName, voBasemapName);
            this.txtBasemapName.setTextColor(voTxtColor);
        }
    }
    /* flag mapping
        flag 0 (0x1L): vo
        flag 1 (0x2L): null
    flag mapping end*/
}
