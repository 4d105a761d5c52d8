/*
 * Binds the event-type creation form to a CreateEventTypeVO and an IHandlerCreateEventType. Two
 * text inputs mirror the VO's name and desc in both directions, and the commit button calls the
 * handler's createEventType. Each setter sets a bit in mDirtyFlags and requests a rebind.
 * executeBindings copies and clears the bits, attaches the watchers and click listener only on a
 * full refresh, and refreshes the text when the VO changes or on a full refresh. The handler and
 * VO are read at event time, so swapping them needs no rebind.
 */
package com.lanbero.operator.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lanbero.operator.R;

public class FragmentCreateEventTypeBindingImpl extends FragmentCreateEventTypeBinding implements com.lanbero.operator.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Views without binding expressions are located by id and placed in slots 4–7. Slots 0–3
        // hold the tagged root, the button and the two inputs, and the constructor's casts depend
        // on these numbers.
        sViewsWithIds.put(R.id.section_create_type, 4);
        sViewsWithIds.put(R.id.label_name, 5);
        sViewsWithIds.put(R.id.label_desc, 6);
        sViewsWithIds.put(R.id.label_barrier, 7);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback55;

    public FragmentCreateEventTypeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 8 slots: four tagged views plus the four ids listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentCreateEventTypeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton) bindings[1]
            , (android.widget.EditText) bindings[3]
            , (android.widget.EditText) bindings[2]
            , (androidx.constraintlayout.widget.Barrier) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            );
        this.btnCommit.setTag(null);
        this.inputDesc.setTag(null);
        this.inputName.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback55 = new com.lanbero.operator.generated.callback.OnClickListener(this, 1);
        // Sets only bit 0x4, so the first pass attaches the button listener and the watchers and
        // fills the inputs from any VO set by then.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces all the bits, because 0x4 alone covers both the listener setup and the
                // text refresh (mask 0x6).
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
        // Ids 12 and 26 select the handler and the VO. Here the handler owns bit 0x1 and the VO
        // owns bit 0x2, the reverse of the device form.
        if (12 == variableId) {
            setHandler((com.lanbero.operator.event.IHandlerCreateEventType) variable);
        }
        else if (26 == variableId) {
            setVo((com.lanbero.operator.event.CreateEventTypeVO) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setHandler(@Nullable com.lanbero.operator.event.IHandlerCreateEventType Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            // Bit 0x1 is in no mask of executeBindings, because the handler is read only in the
            // click callback. A call to setHandler alone therefore leads to a pass that changes
            // nothing.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }
    public void setVo(@Nullable com.lanbero.operator.event.CreateEventTypeVO Vo) {
        this.mVo = Vo;
        synchronized(this) {
            // Example: setVo gives dirtyFlags 0x2. 0x2 & 0x6 is nonzero, so both inputs are
            // refreshed, while 0x2 & 0x4 is 0, so the listeners are not attached again.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked (localFieldCount is 0), so there is never a change to
        // report.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are copied and cleared under the lock, so a setter racing with this pass sets
        // its bit again and is handled by the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.lanbero.operator.event.IHandlerCreateEventType handler = mHandler;
        com.lanbero.operator.event.CreateEventTypeVO vo = mVo;
        java.lang.String voName = null;
        java.lang.String voDesc = null;

        // With a null VO, voName and voDesc stay null and both inputs are set to null text.
        if ((dirtyFlags & 0x6L) != 0) {

                if (vo != null) {
                    // read vo.name
                    voName = vo.name;
                    // read vo.desc
                    voDesc = vo.desc;
                }
        }
        // Runs on a full refresh only. The watchers send edits in inputDesc and inputName to the
        // inverse listeners below.
        if ((dirtyFlags & 0x4L) != 0) {

            this.btnCommit.setOnClickListener(mCallback55);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.inputDesc, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, inputDescandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.inputName, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, inputNameandroidTextAttrChanged);
        }
        // On a full refresh the watchers are already attached. A text that differs from the view
        // therefore fires its inverse listener, which stores the same string back into the VO
        // without setting a dirty bit.
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.inputDesc, voDesc);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.inputName, voName);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // handler != null
        boolean handlerJavaLangObjectNull = false;
        // handler
        com.lanbero.operator.event.IHandlerCreateEventType handler = mHandler;

        // sourceId is not checked because only one callback (id 1) exists. A click with no handler
        // does nothing, and the VO is not passed to createEventType.
        handlerJavaLangObjectNull = (handler) != (null);
        if (handlerJavaLangObjectNull) {

            handler.createEventType();
        }
    }
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener inputDescandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs on each text change in inputDesc, including changes caused by setText in
        // executeBindings. Without a VO the text is kept only in the view.
        @Override
        public void onChange() {
            // Inverse of vo.desc
            // vo != null
            boolean voJavaLangObjectNull = false;
            // inputDesc.getText()
            java.lang.String inputDescGetText = null;
            // inputDesc
            android.widget.EditText inputDesc = FragmentCreateEventTypeBindingImpl.this.inputDesc;
            // vo
            com.lanbero.operator.event.CreateEventTypeVO vo = mVo;

            voJavaLangObjectNull = (vo) != (null);
            if (voJavaLangObjectNull) {

                inputDescGetText = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(inputDesc);
                // A plain field write with no dirty bit and no notify, so the input is not
                // refreshed again.
                vo.desc = inputDescGetText;
            }
        }
    };
    private androidx.databinding.InverseBindingListener inputNameandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Same pattern for vo.name: on each change the whole current text of inputName replaces
        // the field.
        @Override
        public void onChange() {
            // Inverse of vo.name
            // vo != null
            boolean voJavaLangObjectNull = false;
            // inputName
            android.widget.EditText inputName = FragmentCreateEventTypeBindingImpl.this.inputName;
            // inputName.getText()
            java.lang.String inputNameGetText = null;
            // vo
            com.lanbero.operator.event.CreateEventTypeVO vo = mVo;

            voJavaLangObjectNull = (vo) != (null);
            if (voJavaLangObjectNull) {

                inputNameGetText = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(inputName);
                // The name is stored as typed; an empty input stores whatever getTextString
                // returns for it.
                vo.name = inputNameGetText;
            }
        }
    };
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
