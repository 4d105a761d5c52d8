/*
 * Pushes device data into the device screen and forwards its two button clicks to a handler. A bit
 * mask records which inputs changed: each setter stores its value, sets its bit, notifies
 * listeners and asks for a rebind. executeBindings then takes and clears the mask under the
 * instance lock, and updates only the views whose inputs are marked. The text views show name, MAC
 * and state, the log list gets the adapter, and the buttons get listeners. The click listeners use
 * source ids 1 and 2 and reach _internalCallbackOnClick, which reads the current handler only at
 * click time.
 */
package com.lanbero.operator.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lanbero.operator.R;

public class FragmentDeviceBindingImpl extends FragmentDeviceBinding implements com.lanbero.operator.generated.callback.OnClickListener.Listener {

    /**
     * Null because the layout pulls in no other binding layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Lists the views that have an id but no binding expression, the three labels, and the
        // slots they take in the bindings array.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.label_device_name, 7);
        sViewsWithIds.put(R.id.label_device_mac, 8);
        sViewsWithIds.put(R.id.label_device_state, 9);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Listener with source id 1, attached to btnConnect on the first pass. mCallback68, with id 2,
     * goes to btnFindDevice.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback67;
    @Nullable
    private final android.view.View.OnClickListener mCallback68;

    public FragmentDeviceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a ten-slot array. Slots 0 to 6 hold views tagged for binding, and
        // slots 7 to 9 hold the id-only labels registered above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentDeviceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot mapping: 0 is the root ConstraintLayout, 1 btnConnect, 2 btnFindDevice, 3 to 5 the
        // name, MAC and state values, 6 the log list, and 7 to 9 the name, MAC and state labels.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[1]
            , (android.widget.Button) bindings[2]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            );
        // Clears the marker tags that mapBindings used to find the views, which leaves each view's
        // tag free for other code. setRootTag then stores this binding on the root so it can be
        // found from that view later.
        this.btnConnect.setTag(null);
        this.btnFindDevice.setTag(null);
        this.layoutLog.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.txtDeviceMac.setTag(null);
        this.txtDeviceName.setTag(null);
        this.txtDeviceState.setTag(null);
        setRootTag(root);
        // listeners
        mCallback67 = new com.lanbero.operator.generated.callback.OnClickListener(this, 1);
        mCallback68 = new com.lanbero.operator.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the mask instead of OR-ing into it. Bit 3 alone is enough, because
                // every mask that executeBindings tests (0xa, 0xc, 0x8) includes it, so a full
                // invalidate rebinds every view.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from any setter or invalidateAll until the next executeBindings clears the
            // mask.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (12 == variableId) {
            setHandler((com.lanbero.operator.ble.IHandlerDevice) variable);
        }
        else if (26 == variableId) {
            setVo((com.lanbero.operator.ble.DeviceVO) variable);
        }
        else if (1 == variableId) {
            setAdapter((com.lanbero.base.BaseBindingAdapter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setHandler(@Nullable com.lanbero.operator.ble.IHandlerDevice Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            // Bit 0x1 on its own matches none of the masks in executeBindings. A handler change
            // therefore updates no views, because clicks read mHandler when they happen.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }
    public void setVo(@Nullable com.lanbero.operator.ble.DeviceVO Vo) {
        // Only the reference is stored. Later changes to the fields of the same vo are not
        // watched, since onFieldChange always returns false. To show edited fields, call setVo
        // again or invalidateAll.
        this.mVo = Vo;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }
    public void setAdapter(@Nullable com.lanbero.base.BaseBindingAdapter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking the mask and zeroing it under the lock means a setter that runs during this pass
        // sets its bit for the next pass, and that change is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String voName = null;
        java.lang.String voMac = null;
        java.lang.String voState = null;
        com.lanbero.operator.ble.IHandlerDevice Handler = mHandler;
        com.lanbero.operator.ble.DeviceVO Vo = mVo;
        com.lanbero.base.BaseBindingAdapter adapter = mAdapter;

        // Worked example: after only setVo, the flags are 0x2. 0x2 & 0xa is nonzero, so the texts
        // are read and set. 0x2 & 0xc and 0x2 & 0x8 are both zero, so the adapter and listeners
        // are left alone.
        if ((dirtyFlags & 0xaL) != 0) {



                // With a null vo all three strings stay null, so the value text views get null
                // text.
                if (Vo != null) {
                    // read vo.name
                    voName = Vo.name;
                    // read vo.mac
                    voMac = Vo.mac;
                    // read vo.state
                    voState = Vo.state;
                }
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // Runs on the first pass or after setAdapter, passing the current adapter, null
            // included, to the project's RecyclerView adapter helper.
            com.lanbero.base.databinding.MyDataBindingAdapter.setRecycleViewAdapter(this.layoutLog, adapter, 0, 0, 0, 0);
        }
        // Only invalidateAll sets bit 0x8, so the listeners are attached once, not on every vo or
        // adapter change.
        if ((dirtyFlags & 0x8L) != 0) {

            this.btnConnect.setOnClickListener(mCallback67);
            this.btnFindDevice.setOnClickListener(mCallback68);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtDeviceMac, voMac);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtDeviceName, voName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtDeviceState, voState);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Source id 1 comes from btnConnect and calls connectDeivce. Source id 2 comes from
        // btnFindDevice and calls findDeivce. A null handler, or any other id, does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // handler
                com.lanbero.operator.ble.IHandlerDevice Handler = mHandler;
                // handler != null
                boolean handlerJavaLangObjectNull = false;



                handlerJavaLangObjectNull = (Handler) != (null);
                if (handlerJavaLangObjectNull) {




                    Handler.connectDeivce();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // handler
                com.lanbero.operator.ble.IHandlerDevice Handler = mHandler;
                // handler != null
                boolean handlerJavaLangObjectNull = false;



                handlerJavaLangObjectNull = (Handler) != (null);
                if (handlerJavaLangObjectNull) {




                    Handler.findDeivce();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): handler
        flag 1 (0x2L): vo
        flag 2 (0x4L): adapter
        flag 3 (0x8L): null
    flag mapping end*/
}
