/*
 * Keeps a row's icon, title and subtitle in step with a CommonItemVO. The vo comes in through
 * setVo or setVariable, and a dirty bit is set under the object lock. requestRebind then has the
 * library call executeBindings later, which consumes the bits and copies drawable, title and
 * subTitle into the views held by the base class. invalidateAll, run once from the constructor,
 * forces the first full pass even before any vo exists.
 */
package com.lanbero.operator.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * An event or event type row: icon, title and subtitle, from a CommonItemVO.
 */
public class ItemEventAndEventTypeBindingImpl extends ItemEventAndEventTypeBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ItemEventAndEventTypeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 slots: the root at 0, imgIcon at 1, txtTitle at 2, txtSubTitle at 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemEventAndEventTypeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots go to the base constructor in its own imgIcon, txtSubTitle, txtTitle order, so
        // index 3 comes before index 2.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // mapBindings located these views by their tags; clearing them afterwards leaves each view
        // with a null tag.
        this.mboundView0.setTag(null);
        this.imgIcon.setTag(null);
        this.txtSubTitle.setTag(null);
        this.txtTitle.setTag(null);
        // Stores this binding on the root view, so a later bind on the same view can find it
        // rather than make a new one.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned rather than OR-ed, so any earlier bits are dropped; 0x2 alone already
                // lies inside the 0x3 mask that rewrites every view.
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
            setVo((com.lanbero.operator.common.CommonItemVO) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVo(@Nullable com.lanbero.operator.common.CommonItemVO Vo) {
        this.mVo = Vo;
        synchronized(this) {
            // OR-ing keeps a pending 0x2 from invalidateAll. A rebind is requested even when the
            // same vo is set again.
            mDirtyFlags |= 0x1L;
        }
        // Property-change listeners on this binding hear the same id 26 before the rebind is
        // scheduled.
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
        // mVo is read once into a local, so all three views take values from the same object even
        // if setVo runs mid-pass.
        com.lanbero.operator.common.CommonItemVO vo = mVo;
        int voDrawable = 0;
        java.lang.String voTitle = null;
        java.lang.String voSubTitle = null;

        if ((dirtyFlags & 0x3L) != 0) {

                if (vo != null) {
                    // read vo.drawable
                    voDrawable = vo.drawable;
                    // read vo.title
                    voTitle = vo.title;
                    // read vo.subTitle
                    voSubTitle = vo.subTitle;
                }
        }
        // The same mask gates the writes, so a pass with no bit set leaves the views untouched.
        if ((dirtyFlags & 0x3L) != 0) {

            com.lanbero.base.databinding.ImageViewAttrAdapter.setSrc(this.imgIcon, voDrawable);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtTitle, voTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtSubTitle, voSubTitle);
        }
    }
    /* flag mapping
        flag 0 (0x1L): vo
        flag 1 (0x2L): null
    flag mapping end*/
}
