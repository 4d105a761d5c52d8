/*
 * Copies an event's title, content and report time into three text views for item_home_event.
 * State lives in the bit mask mDirtyFlags: setVo sets 0x1, invalidateAll replaces the mask with
 * 0x2, and executeBindings snapshots and clears it under the object lock before reading mVo.
 * Either bit causes all three texts to be rewritten, so any setVo call or full invalidation
 * refreshes the whole row. The icon view is only located here and is never written.
 */
package com.lanbero.operator.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lanbero.operator.R;

public class ItemHomeEventBindingImpl extends ItemHomeEventBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only the icon needs an id lookup, and it is assigned slot 4 of the array that
        // mapBindings fills, which matches the cast in the private constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.icon, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * Starts with every bit set, so bindings count as pending before the constructor's
     * invalidateAll narrows the mask to 0x2.
     */
    private long mDirtyFlags = -1L;

    public ItemHomeEventBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root hierarchy into a five-entry array with slots 0 to 4, which
        // the private constructor then unpacks by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemHomeEventBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order matters: 4 is the icon, 2 the content, 3 the time and 1 the title. A
        // mismatched index would hand the wrong view to a field or fail the cast.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the marker tags that mapBindings used to find these views.
        this.mboundView0.setTag(null);
        this.txtContent.setTag(null);
        this.txtTime.setTag(null);
        this.txtTitle.setTag(null);
        // Stores this binding on the root view so it can later be retrieved from that view.
        setRootTag(root);
        // Forces a first bind, so the views are filled even if setVo is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR, so any pending 0x1 is folded into the
                // full-refresh bit; executeBindings treats both bits the same way.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the initial -1, means executeBindings still has work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 26 is the only variable id this binding accepts. Any other id returns false, and an
        // object of the wrong type throws ClassCastException at the cast.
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
        // The field is written before the flag, so the rebind that the flag triggers reads the new
        // value.
        this.mVo = Vo;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies property listeners of id 26 before scheduling the rebind.
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the local field count is 0), so there is never a
        // field change to handle.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The snapshot and the reset happen together under the lock. A setVo that arrives
            // during binding sets a fresh bit and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Vo
        final com.lanbero.operator.event.EventDetailVO Vo = mVo;
        // Vo != null
        boolean VoJavaLangObjectNull = false;
        // Vo.title
        java.lang.String VoTitle = null;
        // Vo.content
        java.lang.String VoContent = null;
        // Vo.reportTime
        java.lang.String VoReportTime = null;



        // Mask 0x3 matches either the Vo bit or the full-refresh bit. For example, after setVo the
        // flags are 0x1, and 0x1 & 0x3 = 1, so the texts update; with flags 0 nothing is read.
        if ((dirtyFlags & 0x3L) != 0) {


            // if Vo != null
            VoJavaLangObjectNull = (Vo) != (null);
            // When Vo is null all three strings stay null, and the setText calls below clear the
            // views.
            if (VoJavaLangObjectNull) {


                VoTitle = Vo.title;
                VoContent = Vo.content;
                VoReportTime = Vo.reportTime;
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtContent, VoContent);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtTime, VoReportTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtTitle, VoTitle);
        }
    }
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): Vo
        flag 1 (0x2L): null
    flag mapping end*/
}
