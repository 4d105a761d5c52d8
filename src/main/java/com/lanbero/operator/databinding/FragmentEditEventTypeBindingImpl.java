/*
 * Provides two-way binding for the event-type editor. Setting the vo fills the name and
 * description inputs, and typing in either input writes the text straight back into the same vo
 * through an inverse listener. A bit mask records whether the handler, the vo or everything
 * changed, and executeBindings takes and clears it under the instance lock before touching views.
 * On the first pass it attaches the text watchers and the click listeners for the delete and
 * commit buttons. Clicks reach _internalCallbackOnClick with source id 1 or 2, and that method
 * reads the handler when the click happens.
 */
package com.lanbero.operator.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lanbero.operator.R;

public class FragmentEditEventTypeBindingImpl extends FragmentEditEventTypeBinding implements com.lanbero.operator.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Null because the layout includes no other binding layouts.
        sIncludes = null;
        // Records the id-only views, the section title, two labels and the barrier, in slots 5 to
        // 8.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.section_edit_type, 5);
        sViewsWithIds.put(R.id.label_name, 6);
        sViewsWithIds.put(R.id.label_desc, 7);
        sViewsWithIds.put(R.id.label_barrier, 8);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    /**
     * Listener with source id 1, which executeBindings attaches to btnDelete. mCallback62, with id
     * 2, goes to btnCommit.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback61;
    @Nullable
    private final android.view.View.OnClickListener mCallback62;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener inputDescandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs on every text change in inputDesc and copies the text into vo.desc. It sets no
        // dirty bit, so typing does not start a rebind. With no vo set, the text stays only in the
        // view.
        @Override
        public void onChange() {
            // Inverse of vo.desc
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(inputDesc);
            // localize variables for thread safety
            // vo != null
            boolean voJavaLangObjectNull = false;
            // vo
            com.lanbero.operator.event.CreateEventTypeVO vo = mVo;



            voJavaLangObjectNull = (vo) != (null);
            if (voJavaLangObjectNull) {



                vo.desc = callbackArg_0;
            }
        }
    };
    /**
     * Same as the description listener, but for inputName and vo.name.
     */
    private androidx.databinding.InverseBindingListener inputNameandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vo.name
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(inputName);
            // localize variables for thread safety
            // vo != null
            boolean voJavaLangObjectNull = false;
            // vo
            com.lanbero.operator.event.CreateEventTypeVO vo = mVo;



            voJavaLangObjectNull = (vo) != (null);
            if (voJavaLangObjectNull) {



                vo.name = callbackArg_0;
            }
        }
    };

    public FragmentEditEventTypeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: slot 0 is the root FrameLayout, slots 1 to 4 are the two buttons and two
        // inputs, and slots 5 to 8 come from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentEditEventTypeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 is btnDelete, 2 btnCommit, 3 inputName and 4 inputDesc. Slots 5 to 8 are the
        // section title, the name label, the description label and the barrier.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton) bindings[1]
            , (android.widget.EditText) bindings[4]
            , (android.widget.EditText) bindings[3]
            , (androidx.constraintlayout.widget.Barrier) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            );
        // Clears the marker tags used during mapping. setRootTag then attaches this binding to the
        // root view.
        this.btnCommit.setTag(null);
        this.btnDelete.setTag(null);
        this.inputDesc.setTag(null);
        this.inputName.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback61 = new com.lanbero.operator.generated.callback.OnClickListener(this, 1);
        mCallback62 = new com.lanbero.operator.generated.callback.OnClickListener(this, 2);
        // The listeners and inverse listeners already exist at this point, so the first pass can
        // attach them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 is the rebind-everything bit here, and it is part of both masks tested
                // later (0x6 and 0x4).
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
        if (12 == variableId) {
            setHandler((com.lanbero.operator.event.IHandlerEditEventType) variable);
        }
        else if (26 == variableId) {
            setVo((com.lanbero.operator.event.CreateEventTypeVO) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setHandler(@Nullable com.lanbero.operator.event.IHandlerEditEventType Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            // Sets only bit 0x1, which no view update tests. Clicks read mHandler when they
            // happen.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }
    public void setVo(@Nullable com.lanbero.operator.event.CreateEventTypeVO Vo) {
        this.mVo = Vo;
        synchronized(this) {
            // Bit 0x2 matches mask 0x6, so the next pass copies vo.name and vo.desc into the
            // inputs. A null vo gives both inputs null text.
            mDirtyFlags |= 0x2L;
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
        java.lang.String voName = null;
        java.lang.String voDesc = null;
        com.lanbero.operator.event.IHandlerEditEventType Handler = mHandler;
        com.lanbero.operator.event.CreateEventTypeVO Vo = mVo;

        // Worked example: the first pass has flags 0x4, and 0x4 & 0x6 is nonzero, so the texts are
        // read. A later setVo gives 0x2, which also matches 0x6 but skips the 0x4 block, so the
        // listeners are not attached again.
        if ((dirtyFlags & 0x6L) != 0) {



                if (Vo != null) {
                    // read vo.name
                    voName = Vo.name;
                    // read vo.desc
                    voDesc = Vo.desc;
                }
        }
        if ((dirtyFlags & 0x4L) != 0) {

            this.btnCommit.setOnClickListener(mCallback62);
            this.btnDelete.setOnClickListener(mCallback61);
            // Only the after-change inverse listener is supplied. The null before, on and after
            // callbacks add no further hooks.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.inputDesc, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, inputDescandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.inputName, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, inputNameandroidTextAttrChanged);
        }
        // The watchers are attached earlier in the first pass, so a text change made here also
        // fires the inverse listeners, and they store the new text back into the same vo.
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.inputDesc, voDesc);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.inputName, voName);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Source id 1 comes from btnDelete and calls deleteEventType. Source id 2 comes from
        // btnCommit and calls editEventType. A null handler does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // handler
                com.lanbero.operator.event.IHandlerEditEventType Handler = mHandler;
                // handler != null
                boolean handlerJavaLangObjectNull = false;



                handlerJavaLangObjectNull = (Handler) != (null);
                if (handlerJavaLangObjectNull) {




                    Handler.deleteEventType();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // handler
                com.lanbero.operator.event.IHandlerEditEventType Handler = mHandler;
                // handler != null
                boolean handlerJavaLangObjectNull = false;



                handlerJavaLangObjectNull = (Handler) != (null);
                if (handlerJavaLangObjectNull) {




                    Handler.editEventType();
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
        flag 2 (0x4L): null
    flag mapping end*/
}
