/*
 * Binds the device screen. It shows the VO's name, MAC and connection state, labels the connect
 * button by vo.isConnect, and forwards clicks on the two buttons to the handler. setVo and
 * setHandler set dirty bits and request a rebind. executeBindings refreshes the text only when the
 * VO bit or the invalidate-all bit is set, and attaches the click listeners only on
 * invalidate-all. Each button's listener calls _internalCallbackOnClick with its source id, 1 for
 * connect and 2 for find device. That method reads the current handler and VO when the click
 * happens.
 */
package com.lanbero.operator.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lanbero.operator.R;

public class FragmentMyDeviceBindingImpl extends FragmentMyDeviceBinding implements com.lanbero.operator.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the three labels and the divider are found by id, into slots 6–9. Slots 0–5 hold
        // the root, the two buttons and the three value text views, which the constructor casts by
        // these exact indices.
        sViewsWithIds.put(R.id.label_device_name, 6);
        sViewsWithIds.put(R.id.label_device_mac, 7);
        sViewsWithIds.put(R.id.label_device_state, 8);
        sViewsWithIds.put(R.id.divider, 9);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout layoutRoot;
    /**
     * mCallback54 (source id 2) is set on btnFindDevice and mCallback53 (source id 1) on
     * btnConnect.
     */
    private final android.view.View.OnClickListener mCallback54;
    private final android.view.View.OnClickListener mCallback53;

    public FragmentMyDeviceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 is the size of the bindings array, covering slots 0–9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentMyDeviceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[1]
            , (android.widget.Button) bindings[5]
            , (android.view.View) bindings[9]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            );
        this.btnConnect.setTag(null);
        this.btnFindDevice.setTag(null);
        this.layoutRoot = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.layoutRoot.setTag(null);
        this.txtDeviceMac.setTag(null);
        this.txtDeviceName.setTag(null);
        this.txtDeviceState.setTag(null);
        setRootTag(root);
        // listeners
        mCallback54 = new com.lanbero.operator.generated.callback.OnClickListener(this, 2);
        mCallback53 = new com.lanbero.operator.generated.callback.OnClickListener(this, 1);
        // Leaves bit 0x8 set, so the first pass both fills the texts and attaches the two
        // listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The ids 23, 12 and 26 are matched against the ids the setters pass to
        // notifyPropertyChanged. Any other id returns false.
        if (23 == variableId) {
            setTips((java.lang.String) variable);
        }
        else if (12 == variableId) {
            setHandler((com.lanbero.operator.center.IHandlerMyDevice) variable);
        }
        else if (26 == variableId) {
            setVo((com.lanbero.operator.center.MyDeviceVO) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTips(@Nullable java.lang.String Tips) {
        // Only stores the value: no dirty bit is set and no rebind is requested.
        this.mTips = Tips;
    }
    @Override
    public void setHandler(@Nullable com.lanbero.operator.center.IHandlerMyDevice Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            // Bit 0x2 is in none of the masks executeBindings tests, so a new handler by itself
            // updates no view. Clicks still use it because mHandler is read when they fire.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }
    @Override
    public void setVo(@Nullable com.lanbero.operator.center.MyDeviceVO Vo) {
        this.mVo = Vo;
        synchronized(this) {
            // Bit 0x4 falls in the mask 0xc, so a new VO refreshes the button label and the three
            // value texts.
            mDirtyFlags |= 0x4L;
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
            // Snapshot and clear under one lock, so a setter running during this pass sets a new
            // bit and triggers another pass instead of being lost.
            mDirtyFlags = 0;
        }
        com.lanbero.operator.center.IHandlerMyDevice handler = mHandler;
        com.lanbero.operator.center.MyDeviceVO vo = mVo;
        java.lang.String voDeviceName = null;
        java.lang.String voDeviceConnectState = null;
        boolean voIsConnect = false;
        java.lang.String voDeviceMac = null;

        if ((dirtyFlags & 0xcL) != 0) {



                // With a null VO the locals keep their defaults: the texts stay null and
                // voIsConnect stays false.
                if (vo != null) {
                    // read vo.deviceMac
                    voDeviceMac = vo.deviceMac;
                    // read vo.deviceConnectState
                    voDeviceConnectState = vo.deviceConnectState;
                    // read vo.isConnect
                    voIsConnect = vo.isConnect;
                    // read vo.deviceName
                    voDeviceName = vo.deviceName;
                }
            if((dirtyFlags & 0xcL) != 0) {
                if(voIsConnect) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // For example, isConnect true labels the button "断开" (disconnect), while false or a
            // null VO gives "连接" (connect).
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btnConnect, ((voIsConnect) ? ("断开") : ("连接")));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtDeviceMac, voDeviceMac);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtDeviceName, voDeviceName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtDeviceState, voDeviceConnectState);
        }
        // Listeners are attached only on invalidate-all. They need no refresh when the handler or
        // VO changes, since both are read at click time.
        if ((dirtyFlags & 0x8L) != 0) {

            this.btnConnect.setOnClickListener(mCallback53);
            this.btnFindDevice.setOnClickListener(mCallback54);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the id each listener got in the constructor. An id other than 1 or 2 falls
        // through and does nothing.
        switch(sourceId) {
            case 2: {
                // localize variables for thread safety
                com.lanbero.operator.center.IHandlerMyDevice handler = mHandler;
                // handler != null
                boolean handlerJavaLangObjectNull = false;



                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {

                    // The find-device click is dropped when no handler has been set.
                    handler.searchBle();
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                com.lanbero.operator.center.IHandlerMyDevice handler = mHandler;
                com.lanbero.operator.center.MyDeviceVO vo = mVo;
                // handler != null
                boolean handlerJavaLangObjectNull = false;
                // vo != null
                boolean voJavaLangObjectNull = false;



                handlerJavaLangObjectNull = (handler) != (null);
                voJavaLangObjectNull = (vo) != (null);
                // The connect click does nothing unless both the handler and the VO are set.
                if ((handlerJavaLangObjectNull) && (voJavaLangObjectNull)) {


                    // Passes vo.isConnect as it reads at the moment of the click, not the value
                    // used when the label was last drawn.
                    handler.onConnectBtnClick(vo.isConnect);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x2L: handler
        0x4L: vo
        0x8L: invalidate all
        0x10L: vo.isConnect false
        0x20L: vo.isConnect true
    */
}
