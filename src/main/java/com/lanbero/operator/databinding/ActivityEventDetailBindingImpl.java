/*
 * Fills five views one way from an EventDetailVO. setVo stores the vo, ORs dirty bit 0x1 and
 * requests a rebind. executeBindings then copies the vo's title, reporter, time, content and
 * drawable into the views when the vo bit or the initial-pass bit is set. The constructor passes
 * the views from the mapBindings array to the superclass, which owns them as fields.
 */
package com.lanbero.operator.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lanbero.operator.R;

/**
 * Binding for activity_event_detail: writes the vo's title, reporter, time, text and icon into
 * the views. The photo list is set up by the activity.
 */
public class ActivityEventDetailBindingImpl extends ActivityEventDetailBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The divider and the photo recycler have ids but no binding expressions, so they are
        // found by id and stored in array slots 6 and 7.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.line, 6);
        sViewsWithIds.put(R.id.recycleview_photos, 7);
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;

    public ActivityEventDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Array size 8: slot 0 is the root scroll view, slots 1 to 5 the bound views and 6 and 7
        // the id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityEventDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments are positional and must match the superclass constructor's parameter order;
        // the array index of each cast comes from the mapping above.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.view.View) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.txtTitleEvent.setTag(null);
        this.imgHeadpic.setTag(null);
        this.txtReporter.setTag(null);
        this.txtReportTime.setTag(null);
        this.txtContent.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the initial-pass bit and lies inside the 0x3 mask, so the first pass
                // fills every view.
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
        // Only id 26 is known here; any other id returns false.
        if (26 == variableId) {
            setVo((com.lanbero.operator.event.EventDetailVO) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setVo(@Nullable com.lanbero.operator.event.EventDetailVO Vo) {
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
            mDirtyFlags = 0;
        }
        com.lanbero.operator.event.EventDetailVO vo = mVo;
        // Mask 0x3 is vo (0x1) or initial (0x2). After setVo, 0x1 & 0x3 = 1 and all five views
        // refresh together; a null vo clears the texts and the image.
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtTitleEvent, vo != null ? vo.title : null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtReporter, vo != null ? vo.reporter : null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtReportTime, vo != null ? vo.reportTime : null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtContent, vo != null ? vo.content : null);
            this.imgHeadpic.setImageDrawable(vo != null ? vo.drawable : null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vo
        flag 1 (0x2L): null
    flag mapping end*/
}
