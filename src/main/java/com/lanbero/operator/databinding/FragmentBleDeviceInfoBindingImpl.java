/*
 * Fills the device-info screen from a BleDeviceInfoVO and sends taps on the connect and disconnect
 * buttons to an IBleDeviceHandler. Setting vo or handler ORs a bit into mDirtyFlags and requests a
 * rebind. Later, executeBindings takes and clears those bits under the object lock, copies the vo
 * strings into eleven text fields and chooses button visibility from vo.state. Click listeners are
 * attached only on an invalidate-all pass. They read mHandler at tap time, so replacing the
 * handler needs no view update.
 */
package com.lanbero.operator.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lanbero.operator.R;

public class FragmentBleDeviceInfoBindingImpl extends FragmentBleDeviceInfoBinding implements com.lanbero.operator.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts; the ids below are views without binding expressions,
        // placed in slots 14 to 25.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.label_name, 14);
        sViewsWithIds.put(R.id.label_mac, 15);
        sViewsWithIds.put(R.id.label_conn_state, 16);
        sViewsWithIds.put(R.id.layout_bg_conn_state, 17);
        sViewsWithIds.put(R.id.label_battery, 18);
        sViewsWithIds.put(R.id.label_position, 19);
        sViewsWithIds.put(R.id.label_verson, 20);
        sViewsWithIds.put(R.id.label_device_temp, 21);
        sViewsWithIds.put(R.id.label_cpu_temp, 22);
        sViewsWithIds.put(R.id.label_cloud, 23);
        sViewsWithIds.put(R.id.label_text_channel, 24);
        sViewsWithIds.put(R.id.label_voice_channel, 25);
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;
    /**
     * Listener for the disconnect button, created with source id 2.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback79;
    /**
     * Listener for the connect button, created with source id 1.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback78;

    public FragmentBleDeviceInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 26 slots: slot 0 is the root NestedScrollView, slots 1 to 13 are the views with
        // expressions and slots 14 to 25 are those listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    private FragmentBleDeviceInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, which matches onFieldChange handling none. Slots feed the base
        // parameters in order; for example, inputName comes from slot 1 and inputMac from slot 2.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.EditText) bindings[6]
            , (android.widget.EditText) bindings[11]
            , (android.widget.EditText) bindings[3]
            , (android.widget.EditText) bindings[10]
            , (android.widget.EditText) bindings[9]
            , (android.widget.EditText) bindings[2]
            , (android.widget.EditText) bindings[1]
            , (android.widget.EditText) bindings[7]
            , (android.widget.EditText) bindings[12]
            , (android.widget.EditText) bindings[8]
            , (android.widget.EditText) bindings[13]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[25]
            , (android.view.View) bindings[17]
            );
        // Clears the layout tags that were used to find these views during mapping.
        this.btnConnect.setTag(null);
        this.btnDisconnect.setTag(null);
        this.inputBattery.setTag(null);
        this.inputCloud.setTag(null);
        this.inputConnState.setTag(null);
        this.inputCpuTemp.setTag(null);
        this.inputDeviceTemp.setTag(null);
        this.inputMac.setTag(null);
        this.inputName.setTag(null);
        this.inputPosition.setTag(null);
        this.inputTextChannel.setTag(null);
        this.inputVerson.setTag(null);
        this.inputVoiceChannel.setTag(null);
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback79 = new com.lanbero.operator.generated.callback.OnClickListener(this, 2);
        mCallback78 = new com.lanbero.operator.generated.callback.OnClickListener(this, 1);
        // Sets the invalidate-all bit, so the first pass writes every field and attaches the
        // listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning drops any pending vo or handler bits, which loses nothing, because 0x4
                // alone passes every test in executeBindings.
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
        // Id 26 goes to setVo and id 12 to setHandler; any other id returns false so the caller
        // knows it was not handled. A value of the wrong type fails the cast with
        // ClassCastException.
        if (26 == variableId) {
            setVo((com.lanbero.operator.center.device.BleDeviceInfoVO) variable);
        }
        else if (12 == variableId) {
            setHandler((com.lanbero.operator.center.device.IBleDeviceHandler) variable);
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
            // Bit 0x1 makes the next executeBindings rewrite every text field and both button
            // visibilities.
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers under the same id that setVariable uses for vo.
        notifyPropertyChanged(26);
        super.requestRebind();
    }
    @Override
    public void setHandler(@Nullable com.lanbero.operator.center.device.IBleDeviceHandler Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            // Bit 0x2 is never tested in executeBindings, because taps read mHandler directly. For
            // example, after only setHandler the flags are 0x2, and both 0x2 & 0x5 and 0x2 & 0x4
            // are 0, so no view is touched.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing under the lock means a setter that runs right after the clear
        // leaves its bit for the next pass instead of losing it.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.lanbero.operator.center.device.BleDeviceInfoVO vo = mVo;
        int btnDisconnectVisibility = 0;
        java.lang.String voName = null;
        int voState = 0;
        java.lang.String voBattery = null;
        java.lang.String voCpuTemp = null;
        java.lang.String voTextChannel = null;
        java.lang.String voVerson = null;
        java.lang.String voVoiceChannel = null;
        java.lang.String voDeviceTemp = null;
        java.lang.String voCanCloud = null;
        java.lang.String voPosition = null;
        java.lang.String voConnStateString = null;
        java.lang.String voMac = null;
        com.lanbero.operator.center.device.IBleDeviceHandler handler = mHandler;
        boolean voStateEquals0 = false;
        boolean voStateEquals2 = false;
        int btnConnectVisibility = 0;

        // 0x5 means vo changed (0x1) or invalidate all (0x4).
        if ((dirtyFlags & 0x5L) != 0) {



                // With a null vo every string stays null and voState stays 0, so the fields are
                // emptied and the connect button is shown.
                if (vo != null) {
                    // read vo.name
                    voName = vo.name;
                    // read vo.verson
                    voVerson = vo.verson;
                    // read vo.battery
                    voBattery = vo.battery;
                    // read vo.device_temp
                    voDeviceTemp = vo.device_temp;
                    // read vo.canCloud
                    voCanCloud = vo.canCloud;
                    // read vo.position
                    voPosition = vo.position;
                    // read vo.mac
                    voMac = vo.mac;
                    // read vo.connStateString
                    voConnStateString = vo.connStateString;
                    // read vo.cpu_temp
                    voCpuTemp = vo.cpu_temp;
                    // read vo.voice_channel
                    voVoiceChannel = vo.voice_channel;
                    // read vo.state
                    voState = vo.state;
                    // read vo.text_channel
                    voTextChannel = vo.text_channel;
                }


                // read vo.state == 2
                voStateEquals2 = (voState) == (2);
                // read vo.state == 0
                voStateEquals0 = (voState) == (0);
                if((dirtyFlags & 0x5L) != 0) {
                    if(voStateEquals2) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }
                if((dirtyFlags & 0x5L) != 0) {
                    if(voStateEquals0) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
                // disconnect button only for state 2, connect button only for state 0
                btnDisconnectVisibility = ((voStateEquals2) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // For example, state 1 passes neither test, so both buttons are GONE.
                btnConnectVisibility = ((voStateEquals0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // TextViewBindingAdapter.setText leaves a field alone when its text is unchanged, so
        // rewriting all eleven fields on each vo change does not reset fields that still match.
        if ((dirtyFlags & 0x5L) != 0) {

            this.btnConnect.setVisibility(btnConnectVisibility);
            this.btnDisconnect.setVisibility(btnDisconnectVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.inputBattery, voBattery);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.inputCloud, voCanCloud);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.inputConnState, voConnStateString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.inputCpuTemp, voCpuTemp);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.inputDeviceTemp, voDeviceTemp);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.inputMac, voMac);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.inputName, voName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.inputPosition, voPosition);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.inputTextChannel, voTextChannel);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.inputVerson, voVerson);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.inputVoiceChannel, voVoiceChannel);
        }
        // Only the invalidate-all bit attaches the listeners. That happens on the first pass after
        // construction, and again only after another invalidateAll.
        if ((dirtyFlags & 0x4L) != 0) {

            this.btnConnect.setOnClickListener(mCallback78);
            this.btnDisconnect.setOnClickListener(mCallback79);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // The handler is read at tap time, so the latest setHandler value is used without a
        // rebind.
        com.lanbero.operator.center.device.IBleDeviceHandler handler = mHandler;
        boolean handlerJavaLangObjectNull = false;



        switch(sourceId) {
            // Source id 2 belongs to the disconnect button's listener; when the handler is null,
            // the tap does nothing.
            case 2: {
                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {



                    handler.disconnect();
                }
                break;
            }
            // Source id 1 belongs to the connect button's listener; the same null check applies.
            case 1: {
                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {



                    handler.connect();
                }
                break;
            }
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields are registered, so there is nothing to react to.
        return false;
    }
    // dirty flags: 0x1L vo, 0x2L handler, 0x4L invalidate all
    private long mDirtyFlags = 0xffffffffffffffffL;
}
