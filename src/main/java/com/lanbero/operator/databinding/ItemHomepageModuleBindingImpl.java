/*
 * Shows a module's picture resource, name and click handler. setVo sets dirty bit 0x1 and
 * invalidateAll sets 0x2. executeBindings snapshots and clears the mask under the lock. If either
 * bit was set, it reads all three fields from mVo and writes them to the icon, the name text and
 * the root layout's click listener. With a null Vo it writes 0, null and null.
 */
package com.lanbero.operator.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ItemHomepageModuleBindingImpl extends ItemHomepageModuleBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No id lookups are needed; mapBindings locates all three views.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    private long mDirtyFlags = -1L;

    public ItemHomepageModuleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: 0 for the root layout, 1 for the icon and 2 for the name text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemHomepageModuleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Indexes 1 and 2 must match the icon and name views, or the casts fail at construction.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.imgModuleIcon.setTag(null);
        // The root layout is kept private because it only receives the click listener.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.txtModuleName.setTag(null);
        setRootTag(root);
        // Runs a first bind so the views are populated even before setVo.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites any pending Vo bit; both bits trigger the same full update.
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
        // Only id 26 maps to setVo; other ids return false.
        if (26 == variableId) {
            setVo((com.lanbero.operator.home.ModuleItemVO) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVo(@Nullable com.lanbero.operator.home.ModuleItemVO Vo) {
        // Assigned before the flag, so the scheduled rebind reads the new module.
        this.mVo = Vo;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is nothing to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The snapshot and clear happen together under the lock, so a concurrent setVo causes
            // another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Vo != null
        boolean VoJavaLangObjectNull = false;
        // Vo
        final com.lanbero.operator.home.ModuleItemVO Vo = mVo;
        // Vo.modulePicResId
        int VoModulePicResId = 0;
        // Vo.onClickListener
        android.view.View.OnClickListener VoOnClickListener = null;
        // Vo.moduleName
        java.lang.String VoModuleName = null;



        // Either bit passes the mask. For example, flags 0x1 give 0x1 & 0x3 = 1, and all three
        // values are rebound, not just the changed one.
        if ((dirtyFlags & 0x3L) != 0) {


            // if Vo != null
            VoJavaLangObjectNull = (Vo) != (null);
            // With a null Vo the defaults stay: picture id 0, no listener and no name.
            if (VoJavaLangObjectNull) {


                VoModulePicResId = Vo.modulePicResId;
                VoOnClickListener = Vo.onClickListener;
                VoModuleName = Vo.moduleName;
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The resource id is passed straight to setSrc, including 0 when there is no module.
            com.lanbero.base.databinding.ImageViewAttrAdapter.setSrc(this.imgModuleIcon, VoModulePicResId);
            // Clicks go to the whole row. A null listener replaces the previous module's handler,
            // so stale clicks are not forwarded.
            this.mboundView0.setOnClickListener(VoOnClickListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtModuleName, VoModuleName);
        }
    }
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): Vo
        flag 1 (0x2L): null
    flag mapping end*/
}
