/*
 * Fills an offline edit-record row from an ItemEditRecordVO. Name, time and edit type go to the
 * three texts, and editTypeColor colours the edit type. commitStatu and commitBtnColor set
 * btnSync's text and text colour. imgIcon and btnDelete are found but never written here. setVo
 * and invalidateAll only mark bits in mDirtyFlags and request a rebind; executeBindings runs
 * later, takes the bits under the lock and rewrites all six values whenever either bit is set.
 */
package com.lanbero.operator.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lanbero.operator.R;

/**
 * An offline edit record: name, time, edit type in its colour, and the sync button showing the sync state in its
 * colour. EditRecordAdapter draws the icon and sets the two buttons' clicks.
 */
public class ItemOfflineMarkerEditRecordBindingImpl extends ItemOfflineMarkerEditRecordBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // img_icon and btn_delete have ids but no expressions, so mapBindings puts them by id in
        // slots 5 and 6; the four bound views are found by their tags instead.
        sViewsWithIds.put(R.id.img_icon, 5);
        sViewsWithIds.put(R.id.btn_delete, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ItemOfflineMarkerEditRecordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 slots: the root at 0, txtName at 1, txtTime at 2, txtEditType at 3, btnSync at 4, imgIcon at 5, btnDelete at 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemOfflineMarkerEditRecordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 6 goes first because the base expects btnDelete, btnSync, imgIcon, txtEditType,
        // txtName, txtTime in that order, not slot order.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[6]
            , (android.widget.Button) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Only the four tagged views are cleared; imgIcon and btnDelete, matched by id, carry no
        // binding tag.
        this.btnSync.setTag(null);
        this.txtEditType.setTag(null);
        this.txtName.setTag(null);
        this.txtTime.setTag(null);
        setRootTag(root);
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
        // 26 is the only variable id accepted; other ids return false without touching the flags.
        if (26 == variableId) {
            setVo((com.lanbero.operator.home.ItemEditRecordVO) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVo(@Nullable com.lanbero.operator.home.ItemEditRecordVO Vo) {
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
        // Taking and zeroing the flags in one locked step means a setVo during this pass sets a
        // new bit and schedules another pass rather than being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.lanbero.operator.home.ItemEditRecordVO vo = mVo;
        java.lang.String voName = null;
        java.lang.String voTime = null;
        java.lang.String voEditType = null;
        int voEditTypeColor = 0;
        java.lang.String voCommitStatu = null;
        int voCommitBtnColor = 0;

        if ((dirtyFlags & 0x3L) != 0) {

                // With a null vo the texts become empty and both colours become 0, a fully
                // transparent ARGB value.
                if (vo != null) {
                    // read vo.name
                    voName = vo.name;
                    // read vo.time
                    voTime = vo.time;
                    // read vo.editType
                    voEditType = vo.editType;
                    // read vo.editTypeColor
                    voEditTypeColor = vo.editTypeColor;
                    // read vo.commitStatu
                    voCommitStatu = vo.commitStatu;
                    // read vo.commitBtnColor
                    voCommitBtnColor = vo.commitBtnColor;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtName, voName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtTime, voTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtEditType, voEditType);
            this.txtEditType.setTextColor(voEditTypeColor);
            // btnSync is a Button, which extends TextView, so the same text adapter and
            // setTextColor apply to it.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btnSync, voCommitStatu);
            this.btnSync.setTextColor(voCommitBtnColor);
        }
    }
    /* flag mapping
        flag 0 (0x1L): vo
        flag 1 (0x2L): null
    flag mapping end*/
}
