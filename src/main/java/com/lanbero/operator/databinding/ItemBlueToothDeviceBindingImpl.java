/*
 * Shows one scanned Bluetooth device in four TextViews. setVo, or setVariable with id 26, stores
 * the device, sets dirty bit 0x1 and asks for a rebind, while invalidateAll sets bit 0x2.
 * executeBindings takes and clears the flags under the lock. If either bit was set, it copies the
 * device's name, mac, type and bondState and writes each to its view; a null device writes null to
 * all four.
 */
package com.lanbero.operator.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * A found Bluetooth device: its name, address, type and bond state.
 */
public class ItemBlueToothDeviceBindingImpl extends ItemBlueToothDeviceBinding {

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

    public ItemBlueToothDeviceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 slots: the root at 0, txtName at 1, txtMac at 2, txtType at 3, txtBondState at 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemBlueToothDeviceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base constructor wants bond state, address, name, type, so slots 4, 2, 1 and 3 are
        // passed in that order rather than by slot number.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the marker tags mapBindings used to find the views, leaving the tags free again.
        this.mboundView0.setTag(null);
        this.txtBondState.setTag(null);
        this.txtMac.setTag(null);
        this.txtName.setTag(null);
        this.txtType.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 alone passes the 0x3 mask, so the first pass writes the views, with
                // nulls if no device was set yet.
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
            // A value of another type under id 26 fails this cast with ClassCastException.
            setVo((com.lanbero.operator.ble.BlueToothScanVO) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVo(@Nullable com.lanbero.operator.ble.BlueToothScanVO Vo) {
        this.mVo = Vo;
        synchronized(this) {
            // OR-ing keeps a pending 0x2 from invalidateAll.
            mDirtyFlags |= 0x1L;
        }
        // Tells listeners on this binding that property 26 changed.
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
        // Read once after the lock is released. A setVo during the pass sets the flag again and
        // gets its own pass.
        com.lanbero.operator.ble.BlueToothScanVO vo = mVo;
        java.lang.String voName = null;
        java.lang.String voMac = null;
        java.lang.String voType = null;
        java.lang.String voBondState = null;

        if ((dirtyFlags & 0x3L) != 0) {

                if (vo != null) {
                    // read vo.name
                    voName = vo.name;
                    // read vo.mac
                    voMac = vo.mac;
                    // read vo.type
                    voType = vo.type;
                    // read vo.bondState
                    voBondState = vo.bondState;
                }
        }
        // Both checks test the same bits, so the fields read above are written only when they were
        // read.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtName, voName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtMac, voMac);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtType, voType);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtBondState, voBondState);
        }
    }
    /* flag mapping
        flag 0 (0x1L): vo
        flag 1 (0x2L): null
    flag mapping end*/
}
