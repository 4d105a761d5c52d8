/*
 * Turns an OfflinePolygonVO into an offline-area row: a title text, a progress value, and a text
 * and a visibility for each of the two buttons, with btn1 driving btnDownload and btn2 driving
 * btnDelete. setVo and invalidateAll record in mDirtyFlags why a rebind is needed and request one.
 * executeBindings later reads the vo and writes all six values. Because no fields are observed, a
 * change made inside the current vo appears only after setVo or invalidateAll is called again.
 */
package com.lanbero.operator.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * An offline area: name, download progress and the two buttons whose texts and visibility follow the download state.
 * OfflinePolygonAdapter sets the buttons' clicks.
 */
public class ItemOfflinePolygonBindingImpl extends ItemOfflinePolygonBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Every view in this layout has an expression, so none is looked up by id; mapBindings
        // finds all of them by their tags.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ItemOfflinePolygonBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 slots: the root at 0, txtTitle at 1, progressBar at 2, btnDownload at 3, btnDelete at 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemOfflinePolygonBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base expects btnDelete, btnDownload, progressBar, txtTitle, so the slots go in as 4,
        // 3, 2, 1; reversing the two buttons would swap their texts and visibility.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[4]
            , (android.widget.Button) bindings[3]
            , (android.widget.ProgressBar) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // All four child views were found by tag, so all four tags are cleared.
        this.btnDelete.setTag(null);
        this.btnDownload.setTag(null);
        this.progressBar.setTag(null);
        this.txtTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces rather than ORs the flags; executeBindings tests the mask 0x3, so this
                // bit alone rewrites every view.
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
            setVo((com.lanbero.operator.center.offlinepolygon.OfflinePolygonVO) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVo(@Nullable com.lanbero.operator.center.offlinepolygon.OfflinePolygonVO Vo) {
        this.mVo = Vo;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, since nothing is observed.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.lanbero.operator.center.offlinepolygon.OfflinePolygonVO vo = mVo;
        java.lang.String voTitle = null;
        int voProgress = 0;
        java.lang.String voBtn1Txt = null;
        int voBtn1Visible = 0;
        java.lang.String voBtn2Txt = null;
        int voBtn2Visible = 0;

        if ((dirtyFlags & 0x3L) != 0) {

                // With a null vo the ints stay 0: progress is 0, and visibility 0 equals
                // View.VISIBLE, so both buttons stay shown with null text.
                if (vo != null) {
                    // read vo.title
                    voTitle = vo.title;
                    // read vo.progress
                    voProgress = vo.progress;
                    // read vo.btn1Txt
                    voBtn1Txt = vo.btn1Txt;
                    // read vo.btn1Visible
                    voBtn1Visible = vo.btn1Visible;
                    // read vo.btn2Txt
                    voBtn2Txt = vo.btn2Txt;
                    // read vo.btn2Visible
                    voBtn2Visible = vo.btn2Visible;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtTitle, voTitle);
            this.progressBar.setProgress(voProgress);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btnDownload, voBtn1Txt);
            // The visibility ints are passed through unchanged, so vo must hold View constants
            // such as View.VISIBLE (0) or View.GONE (8).
            this.btnDownload.setVisibility(voBtn1Visible);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btnDelete, voBtn2Txt);
            this.btnDelete.setVisibility(voBtn2Visible);
        }
    }
    /* flag mapping
        flag 0 (0x1L): vo
        flag 1 (0x2L): null
    flag mapping end*/
}
