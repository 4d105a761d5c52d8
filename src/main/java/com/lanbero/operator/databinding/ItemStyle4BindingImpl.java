/*
 * Writes vo.title into txtTitle; imgIcon is only located, never written here. setVo and
 * invalidateAll set bits in mDirtyFlags and request a rebind. executeBindings later takes and
 * clears those bits under the object's lock and rewrites the text when vo changed or a full
 * refresh is pending. The constructor ends with invalidateAll, so the first pass writes the title
 * even before setVo is ever called.
 */
package com.lanbero.operator.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lanbero.operator.R;

/**
 * A row of icon and title. Style4Adapter draws the icon into imgIcon.
 */
public class ItemStyle4BindingImpl extends ItemStyle4Binding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only img_icon is looked up by id, and mapBindings puts it in slot 2 of the array it
        // returns; the other two slots are filled without an id table entry.
        sViewsWithIds.put(R.id.img_icon, 2);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ItemStyle4BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 slots: the root at 0, txtTitle at 1, imgIcon at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemStyle4BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order follows the base constructor, icon then title, so slot 2 comes before
        // slot 1.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.txtTitle.setTag(null);
        // Links the root view to this instance so later binding lookups on that view return it.
        setRootTag(root);
        // Replaces the all-ones start value of mDirtyFlags with the single refresh bit and
        // schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment, not OR: a pending 0x1 bit is dropped because 0x2 alone already
                // makes executeBindings rewrite the text.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit counts; executeBindings resets the flags to 0, so this turns false
            // only after a pass has run.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 26 is the same id setVo passes to notifyPropertyChanged; any other id changes nothing
        // and returns false, and a value that is not a Style4VO fails the cast with
        // ClassCastException.
        if (26 == variableId) {
            setVo((com.lanbero.operator.common.adapter.Style4VO) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVo(@Nullable com.lanbero.operator.common.adapter.Style4VO Vo) {
        this.mVo = Vo;
        synchronized(this) {
            // OR keeps a pending refresh: right after construction the flags are 0x2, and a setVo
            // before the first pass makes them 0x3.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(26);
        // Schedules a pass instead of running it now, so several setVo calls before the next frame
        // end in one executeBindings.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observed field exists and no change is ever reported.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copy-and-clear under the lock means a setVo that arrives during this pass sets fresh
            // bits and gets a pass of its own.
            mDirtyFlags = 0;
        }
        com.lanbero.operator.common.adapter.Style4VO vo = mVo;
        java.lang.String voTitle = null;

        // 0x3 covers both a vo change and a full refresh: flags of 0x1, 0x2 or 0x3 all pass, and
        // only 0 skips the read.
        if ((dirtyFlags & 0x3L) != 0) {

                // A null vo leaves voTitle null, so the title view is given null text.
                if (vo != null) {
                    // read vo.title
                    voTitle = vo.title;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtTitle, voTitle);
        }
    }
    /* flag mapping
        flag 0 (0x1L): vo
        flag 1 (0x2L): null
    flag mapping end*/
}
