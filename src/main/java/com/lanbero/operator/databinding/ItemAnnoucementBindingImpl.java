/*
 * Fills one announcement row: copies title, content and time from an AnnoucementItemVO into three
 * text views. setVo stores the VO, sets bit 0x1 and requests a rebind. executeBindings reads and
 * clears the flags under the lock, and writes all three texts when bit 0x1 or the full-refresh bit
 * 0x2 is set. There is no handler and no listener.
 */
package com.lanbero.operator.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ItemAnnoucementBindingImpl extends ItemAnnoucementBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Both are null: the layout has no includes and no untagged views that need ids, so every
        // view is found by its binding tag.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ItemAnnoucementBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has four slots: 0 is the root LinearLayout, and 1 to 3 are the text views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemAnnoucementBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Slot 1 shows title, slot 2 content and slot 3 time, as written in executeBindings.
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the full-refresh bit is set; 0x2 & 0x3 is nonzero, so the next pass writes
                // every text.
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
        // Only variable id 26 is used by this layout; any other id returns false.
        if (26 == variableId) {
            setVo((com.lanbero.operator.message.AnnoucementItemVO) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVo(@Nullable com.lanbero.operator.message.AnnoucementItemVO Vo) {
        this.mVo = Vo;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Reports the change, then schedules executeBindings.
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
        // Snapshots and zeroes the flags in one locked step, so a setVo during the bind keeps its
        // bit for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.lanbero.operator.message.AnnoucementItemVO vo = mVo;
        java.lang.String voContent = null;
        java.lang.String voTitle = null;
        java.lang.String voTime = null;

        // 0x3 is the VO bit or the full-refresh bit. After setVo(null) the flags are 0x1, the
        // strings stay null, and all three text views are set with null.
        if ((dirtyFlags & 0x3L) != 0) {



                if (vo != null) {
                    // read vo.content
                    voContent = vo.content;
                    // read vo.title
                    voTitle = vo.title;
                    // read vo.time
                    voTime = vo.time;
                }
        }
        // Same mask as the read above: when the VO values were read, they are written out.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, voTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, voContent);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, voTime);
        }
    }

        /* flag mapping
            flag 0 (0x1L): vo
            flag 1 (0x2L): null
        flag mapping end*/
}
