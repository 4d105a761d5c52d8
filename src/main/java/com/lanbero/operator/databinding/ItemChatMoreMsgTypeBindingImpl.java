/*
 * Binds a MoreMsgTypeItemVO into one cell. setVo stores it and sets bit 0x1, invalidateAll sets
 * bit 0x2, and executeBindings applies the icon resource, the name text and the click listener
 * whenever either bit is set. Flags are swapped out under synchronized(this), so changes made
 * during a pass trigger another one.
 */
package com.lanbero.operator.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * One entry of the chat's "more" panel: icon and name; the whole cell takes the item's click listener.
 */
public class ItemChatMoreMsgTypeBindingImpl extends ItemChatMoreMsgTypeBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // With no id map, mapBindings finds all three views through their layout tags, and each
        // tag is cleared afterwards.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ItemChatMoreMsgTypeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 slots: the root at 0, imgModuleIcon at 1, txtModuleName at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemChatMoreMsgTypeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.imgModuleIcon.setTag(null);
        this.txtModuleName.setTag(null);
        setRootTag(root);
        // Forces an initial pass, so the cell is populated, or cleared, before it is first drawn.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
            // Accepts only id 26, the id setVo notifies. It returns false for every other id
            // without touching the vo.
            setVo((com.lanbero.operator.chat.MoreMsgTypeItemVO) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVo(@Nullable com.lanbero.operator.chat.MoreMsgTypeItemVO Vo) {
        this.mVo = Vo;
        synchronized(this) {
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
            // Clears the flags before reading mVo, so a setVo racing with this pass leaves a bit
            // for the next pass instead of being missed.
            mDirtyFlags = 0;
        }
        com.lanbero.operator.chat.MoreMsgTypeItemVO vo = mVo;
        int voModulePicResId = 0;
        java.lang.String voModuleName = null;
        android.view.View.OnClickListener voOnClickListener = null;

        if ((dirtyFlags & 0x3L) != 0) {

                // A null vo leaves the resource id at 0, the name null and the listener null.
                if (vo != null) {
                    // read vo.modulePicResId
                    voModulePicResId = vo.modulePicResId;
                    // read vo.moduleName
                    voModuleName = vo.moduleName;
                    // read vo.onClickListener
                    voOnClickListener = vo.onClickListener;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The resource id is handed to ImageViewAttrAdapter.setSrc as is, including 0 for a
            // null vo.
            com.lanbero.base.databinding.ImageViewAttrAdapter.setSrc(this.imgModuleIcon, voModulePicResId);
            // The listener goes on the root, so the whole cell is clickable. A null listener
            // removes any listener set by an earlier vo.
            this.mboundView0.setOnClickListener(voOnClickListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtModuleName, voModuleName);
        }
    }
    /* flag mapping
        flag 0 (0x1L): vo
        flag 1 (0x2L): null
    flag mapping end*/
}
