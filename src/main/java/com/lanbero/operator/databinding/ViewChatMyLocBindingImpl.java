/*
 * Concrete binding for view_chat_my_loc that shows the coordinates string in tvCoor.
 * setCoordinates stores the string, raises bit 0x2 under the lock, notifies listeners and requests
 * a rebind. executeBindings then snapshots and clears the flags, and it sets the text when 0x2 or
 * the full-refresh bit 0x4 is present. setSendOrReceive only stores its boolean: it raises no bit
 * and sends no notification, and executeBindings never reads that boolean.
 */
package com.lanbero.operator.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ViewChatMyLocBindingImpl extends ViewChatMyLocBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public ViewChatMyLocBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: slot 0 holds the root LinearLayout and slot 1 holds tvCoor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ViewChatMyLocBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Both views carried mapping tags, and these are cleared before setRootTag marks the root
        // with this binding.
        this.tvCoor.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-refresh bit, and it alone is enough to pass the text test in
                // executeBindings.
                mDirtyFlags = 0x4L;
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
        if (20 == variableId) {
            // The value for id 20 is unboxed to boolean, so passing null here throws
            // NullPointerException instead of storing false.
            setSendOrReceive((Boolean) variable);
        }
        else if (6 == variableId) {
            setCoordinates((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the flag only; no dirty bit, notification or rebind follows.
     */
    public void setSendOrReceive(boolean SendOrReceive) {
        this.mSendOrReceive = SendOrReceive;
    }
    /**
     * Writes the field first and then raises bit 0x2, so the rebind reads the new string.
     */
    public void setCoordinates(@Nullable java.lang.String Coordinates) {
        this.mCoordinates = Coordinates;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);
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
        java.lang.String coordinates = mCoordinates;
        // 0x6 is coordinates 0x2 plus full refresh 0x4; for example, flags 0x2 give 0x2 & 0x6 =
        // 0x2 and set the text, and a null string is passed on to TextViewBindingAdapter.setText
        // as it is.
        if ((dirtyFlags & 0x6L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCoor, coordinates);
        }
    }
    /**
     * invalidateAll in the constructor replaces this with 0x4, so the first pass sets the text
     * even if setCoordinates was never called.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): sendOrReceive
        flag 1 (0x2L): coordinates
        flag 2 (0x4L): null
    flag mapping end*/
}
