/*
 * Writes a BleDeviceInfoVO's name, MAC and connection-state text into three fields of the smaller
 * device layout. setVo stores the vo, ORs 0x1 into mDirtyFlags and requests a rebind. Later,
 * executeBindings reads and clears the flags under the lock. When either the vo bit or the
 * invalidate-all bit is set, it copies the three strings into the fields. There are no click
 * listeners and no observed fields, so these two bits are all the change tracking the binding
 * does.
 */
package com.lanbero.operator.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lanbero.operator.R;

public class FragmentBleTempDeviceInfoBindingImpl extends FragmentBleTempDeviceInfoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are no includes; the four ids below are plain views placed in slots 4 to 7.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.label_name, 4);
        sViewsWithIds.put(R.id.label_mac, 5);
        sViewsWithIds.put(R.id.label_conn_state, 6);
        sViewsWithIds.put(R.id.layout_bg_conn_state, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentBleTempDeviceInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 slots: slot 0 is the root ConstraintLayout, slots 1 to 3 are the name, MAC and state
        // fields, and slots 4 to 7 are the labels and the background.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentBleTempDeviceInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[3]
            , (android.widget.EditText) bindings[2]
            , (android.widget.EditText) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.view.View) bindings[7]
            );
        this.inputConnState.setTag(null);
        this.inputMac.setTag(null);
        this.inputName.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the invalidate-all bit, so the first pass fills the fields even before any vo is
        // set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Only id 26 is handled; every other id returns false.
        if (26 == variableId) {
            setVo((com.lanbero.operator.center.device.BleDeviceInfoVO) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVo(@Nullable com.lanbero.operator.center.device.BleDeviceInfoVO Vo) {
        this.mVo = Vo;
        synchronized(this) {
            // 0x1 passes the 0x3 test in executeBindings, so the next pass rewrites all three
            // fields.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.lanbero.operator.center.device.BleDeviceInfoVO vo = mVo;
        java.lang.String voName = null;
        java.lang.String voConnStateString = null;
        java.lang.String voMac = null;

        // 0x3 covers vo changed (0x1) and invalidate all (0x2). With a null vo the three strings
        // stay null and the fields are set to null.
        if ((dirtyFlags & 0x3L) != 0) {



                if (vo != null) {
                    // read vo.name
                    voName = vo.name;
                    // read vo.connStateString
                    voConnStateString = vo.connStateString;
                    // read vo.mac
                    voMac = vo.mac;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.inputConnState, voConnStateString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.inputMac, voMac);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.inputName, voName);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist, which matches the local field count of 0 passed to the
        // superclass.
        return false;
    }
    // dirty flags: 0x1L vo, 0x2L invalidate all
    private long mDirtyFlags = 0xffffffffffffffffL;
}
