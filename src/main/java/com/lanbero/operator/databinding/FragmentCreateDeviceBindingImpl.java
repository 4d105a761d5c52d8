/*
 * Binds a device-creation form to a CreateDeviceVO and an IHandlerCreateDevice. Four inputs (name,
 * description, MAC and the enable checkbox) show the VO's fields and write user edits straight
 * back into them. The type text and the add button pass their clicks to the handler. Each setter
 * records which input changed as a bit in mDirtyFlags and asks for a rebind. executeBindings later
 * copies and clears those bits and uses them to decide whether to attach listeners, refresh the
 * views, or both. The handler and VO are read when a click or edit happens, so replacing either
 * one takes effect at the next event without a rebind.
 */
package com.lanbero.operator.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lanbero.operator.R;

public class FragmentCreateDeviceBindingImpl extends FragmentCreateDeviceBinding implements com.lanbero.operator.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The layout includes no other bound layouts, so mapBindings receives null for them.
        sIncludes = null;
        // Views with no binding expression are located by id and placed in slots 7–11 of the
        // bindings array, after the tagged views in slots 0–6. The constructor casts each slot to
        // a widget type, so these numbers and those casts must change together.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.label_device_name, 7);
        sViewsWithIds.put(R.id.label_device_type, 8);
        sViewsWithIds.put(R.id.label_deivce_desc, 9);
        sViewsWithIds.put(R.id.label_device_mac, 10);
        sViewsWithIds.put(R.id.label_device_enable, 11);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback21;
    /**
     * mCallback21 carries source id 1 (the type text) and mCallback22 carries source id 2 (the add
     * button). Both are created once and are attached only on a pass that has bit 0x4 set.
     */
    private final android.view.View.OnClickListener mCallback22;

    public FragmentCreateDeviceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 12 is the size of the bindings array: seven tagged views plus the five ids listed in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentCreateDeviceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount is 0 because no observable fields are tracked, which is why
        // onFieldChange can always return false.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[6]
            , (android.widget.CheckBox) bindings[5]
            , (android.widget.EditText) bindings[3]
            , (android.widget.EditText) bindings[4]
            , (android.widget.EditText) bindings[1]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[2]
            );
        // The tags used for mapping are cleared once the views are held in fields, and setRootTag
        // then records this binding on the root view.
        this.btnAddDevice.setTag(null);
        this.checkEnable.setTag(null);
        this.inputDeviceDesc.setTag(null);
        this.inputDeviceMac.setTag(null);
        this.inputDeviceName.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.txtDeviceType.setTag(null);
        setRootTag(root);
        // listeners
        mCallback21 = new com.lanbero.operator.generated.callback.OnClickListener(this, 1);
        // Source ids 1 and 2 select the matching case in _internalCallbackOnClick.
        mCallback22 = new com.lanbero.operator.generated.callback.OnClickListener(this, 2);
        // Sets only bit 0x4 and schedules the first executeBindings. That pass attaches every
        // listener and fills the views from whatever VO is set by then, or with null and false if
        // there is none.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR. It can drop bits 0x1 and 0x2 because bit 0x4
                // alone already triggers both the VO refresh (mask 0x5) and the listener setup. It
                // also replaces the all-ones starting value of mDirtyFlags.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including 0x2 from setHandler, even though
            // executeBindings does no view work for that bit on its own.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids are matched exactly. An unknown id leaves both fields untouched and returns false,
        // while a known id with an object of another type fails at the cast.
        if (26 == variableId) {
            setVo((com.lanbero.operator.center.CreateDeviceVO) variable);
        }
        else if (12 == variableId) {
            setHandler((com.lanbero.operator.center.IHandlerCreateDevice) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVo(@Nullable com.lanbero.operator.center.CreateDeviceVO Vo) {
        // Bit 0x1 marks a new VO. Through mask 0x5 it refreshes the five views without attaching
        // the listeners again.
        this.mVo = Vo;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }
    public void setHandler(@Nullable com.lanbero.operator.center.IHandlerCreateDevice Handler) {
        // Bit 0x2 is in no mask of executeBindings, because the handler is read only inside the
        // click callbacks. Example: after setHandler alone, dirtyFlags is 0x2, both 0x2 & 0x5 and
        // 0x2 & 0x4 are 0, and the pass changes nothing.
        this.mHandler = Handler;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is never a field change to handle.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the bits under the lock means a setter that runs during this pass
        // sets its bit again and schedules another pass, so its change is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String voDeviceTypeName = null;
        com.lanbero.operator.center.CreateDeviceVO vo = mVo;
        java.lang.String voDeviceDescription = null;
        com.lanbero.operator.center.IHandlerCreateDevice handler = mHandler;
        java.lang.String voDeviceName = null;
        java.lang.String voDeviceMac = null;
        boolean voEnable = false;

        // This branch runs for bit 0x1 (new VO) or 0x4 (full refresh). With a null VO the locals
        // keep null and false, so the inputs get null text and the checkbox is unchecked.
        if ((dirtyFlags & 0x5L) != 0) {

                if (vo != null) {
                    // read vo.deviceTypeName
                    voDeviceTypeName = vo.deviceTypeName;
                    // read vo.deviceDescription
                    voDeviceDescription = vo.deviceDescription;
                    // read vo.deviceName
                    voDeviceName = vo.deviceName;
                    // read vo.deviceMac
                    voDeviceMac = vo.deviceMac;
                    // read vo.enable
                    voEnable = vo.enable;
                }
        }
        // Listeners and text watchers are attached only on a full refresh, not on every VO change.
        // The checkbox gets no plain checked-change listener, so its changes reach only the
        // inverse listener.
        if ((dirtyFlags & 0x4L) != 0) {

            this.btnAddDevice.setOnClickListener(mCallback22);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.checkEnable, (android.widget.CompoundButton.OnCheckedChangeListener)null, checkEnableandroidCheckedAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.inputDeviceDesc, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, inputDeviceDescandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.inputDeviceMac, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, inputDeviceMacandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.inputDeviceName, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, inputDeviceNameandroidTextAttrChanged);
            // txtDeviceType has no watcher and shows vo.deviceTypeName in one direction only. A
            // newly chosen type therefore appears only after a pass with bit 0x1 or 0x4.
            this.txtDeviceType.setOnClickListener(mCallback21);
        }
        // On a full refresh this runs after the watchers are attached. Any value that differs from
        // what the view holds fires its inverse listener, which writes the same value back into
        // the VO. That write sets no dirty bit, so no further pass follows.
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.checkEnable, voEnable);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.inputDeviceDesc, voDeviceDescription);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.inputDeviceMac, voDeviceMac);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.inputDeviceName, voDeviceName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtDeviceType, voDeviceTypeName);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the id given to the listener in the constructor: 1 is the type text and 2 is
        // the add button. Any other id does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // handler != null
                boolean handlerJavaLangObjectNull = false;
                // handler
                com.lanbero.operator.center.IHandlerCreateDevice handler = mHandler;

                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {

                    // This only notifies the handler; the text shown in txtDeviceType is not
                    // changed here.
                    handler.selectDeviceType();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // handler != null
                boolean handlerJavaLangObjectNull = false;
                // vo != null
                boolean voJavaLangObjectNull = false;
                // handler
                com.lanbero.operator.center.IHandlerCreateDevice handler = mHandler;
                // vo
                com.lanbero.operator.center.CreateDeviceVO vo = mVo;

                // A click with no handler or no VO is ignored without any message.
                handlerJavaLangObjectNull = (handler) != (null);
                voJavaLangObjectNull = (vo) != (null);
                if (handlerJavaLangObjectNull) {
                    if (voJavaLangObjectNull) {

                        // The VO is read at click time, so the call includes every edit already
                        // written back by the inverse listeners. It passes deviceTypeId, which the
                        // form never shows; the form displays only deviceTypeName.
                        handler.addDevice(vo.deviceName, vo.deviceTypeId, vo.deviceDescription, vo.deviceMac, vo.enable);
                    }
                }
                break;
            }
        }
    }
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener checkEnableandroidCheckedAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Fires on every checked change, whether from the user or from setChecked in
        // executeBindings. With no VO the new state is stored nowhere and stays only in the view.
        @Override
        public void onChange() {
            // Inverse of vo.enable
            boolean voEnable = FragmentCreateDeviceBindingImpl.this.checkEnable.isChecked();
            // vo != null
            boolean voJavaLangObjectNull = false;
            // vo
            com.lanbero.operator.center.CreateDeviceVO vo = mVo;

            voJavaLangObjectNull = (vo) != (null);
            if (voJavaLangObjectNull) {

                // The field is written directly without setting a dirty bit, so the change does
                // not loop back into another executeBindings.
                vo.enable = voEnable;
            }
        }
    };
    private androidx.databinding.InverseBindingListener inputDeviceDescandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vo.deviceDescription
            // vo != null
            boolean voJavaLangObjectNull = false;
            // inputDeviceDesc.getText()
            java.lang.String inputDeviceDescGetText = null;
            // inputDeviceDesc
            android.widget.EditText inputDeviceDesc = FragmentCreateDeviceBindingImpl.this.inputDeviceDesc;
            // vo
            com.lanbero.operator.center.CreateDeviceVO vo = mVo;

            voJavaLangObjectNull = (vo) != (null);
            if (voJavaLangObjectNull) {

                // getTextString turns the edit text into a String, and the text is read only when
                // there is a VO to receive it.
                inputDeviceDescGetText = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(inputDeviceDesc);
                vo.deviceDescription = inputDeviceDescGetText;
            }
        }
    };
    /**
     * Same pattern for vo.deviceMac: on each text change the whole current text replaces the
     * field.
     */
    private androidx.databinding.InverseBindingListener inputDeviceMacandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vo.deviceMac
            // vo != null
            boolean voJavaLangObjectNull = false;
            // inputDeviceMac.getText()
            java.lang.String inputDeviceMacGetText = null;
            // inputDeviceMac
            android.widget.EditText inputDeviceMac = FragmentCreateDeviceBindingImpl.this.inputDeviceMac;
            // vo
            com.lanbero.operator.center.CreateDeviceVO vo = mVo;

            voJavaLangObjectNull = (vo) != (null);
            if (voJavaLangObjectNull) {

                inputDeviceMacGetText = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(inputDeviceMac);
                // The text is stored exactly as typed, with no change of format on the way into
                // the VO.
                vo.deviceMac = inputDeviceMacGetText;
            }
        }
    };
    /**
     * Same pattern for vo.deviceName, including edits caused by setText in executeBindings.
     */
    private androidx.databinding.InverseBindingListener inputDeviceNameandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vo.deviceName
            // inputDeviceName.getText()
            java.lang.String inputDeviceNameGetText = null;
            // vo
            com.lanbero.operator.center.CreateDeviceVO vo = mVo;
            // vo != null
            boolean voJavaLangObjectNull = false;
            // inputDeviceName
            android.widget.EditText inputDeviceName = FragmentCreateDeviceBindingImpl.this.inputDeviceName;

            voJavaLangObjectNull = (vo) != (null);
            if (voJavaLangObjectNull) {

                inputDeviceNameGetText = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(inputDeviceName);
                // This is a plain field write with no notify, so the views are not refreshed
                // again.
                vo.deviceName = inputDeviceNameGetText;
            }
        }
    };
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
