/*
 * Binds a SelectThematicVO to item_select_thematic2: its name and text color go to a text view and
 * its drawable becomes the background of layoutIcon. setVo and invalidateAll set bits in
 * mDirtyFlags and request a rebind. executeBindings takes and clears the mask, then rewrites all
 * three values if either bit is set. The icon view is located by id only and gets no values here.
 */
package com.lanbero.operator.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lanbero.operator.R;

public class ItemSelectThematic2BindingImpl extends ItemSelectThematic2Binding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The icon has an id but no bound value, so this table places it at index 2 of the
        // bindings array.
        sViewsWithIds.put(R.id.icon, 2);
    }
    // views
    @NonNull
    private final android.widget.TextView mboundView1;

    public ItemSelectThematic2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Array of 3: index 0 is the root constraint layout, also used as layoutIcon, 1 the text
        // view and 2 the icon.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemSelectThematic2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        this.layoutIcon.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-invalidation bit and 0x1 is setVo's; the 0x3 mask in
                // executeBindings covers both, so either one rebinds every value.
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
        // 26 is the id setVo notifies with; other ids are left alone and return false.
        if (26 == variableId) {
            setVo((com.lanbero.operator.common.map.sidebar.SelectThematicVO) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVo(@Nullable com.lanbero.operator.common.map.sidebar.SelectThematicVO Vo) {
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
            // Snapshot and reset under the lock, so a setVo during the rebind leaves its bit for
            // the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int voTxtColor = 0;
        com.lanbero.operator.common.map.sidebar.SelectThematicVO vo = mVo;
        android.graphics.drawable.Drawable voStrokeBgDrawable = null;
        java.lang.String voThematicName = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null vo keeps the defaults. Example: setVo(null) gives a null background, null
                // text and text color 0, which as an ARGB int is fully transparent.
                if (vo != null) {
                    // read vo.txtColor
                    voTxtColor = vo.txtColor;
                    // read vo.strokeBgDrawable
                    voStrokeBgDrawable = vo.strokeBgDrawable;
                    // read vo.thematicName
                    voThematicName = vo.thematicName;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.layoutIcon, voStrokeBgDrawable);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, voThematicName);
            this.mboundView1.setTextColor(voTxtColor);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

}
