/*
 * Wires a LinearLayout root to a PublishAnnouncementVO and an IHandlerPublishAnnouncement. A bind
 * pass copies vo.title and vo.content into the two EditTexts, and the inverse listeners copy typed
 * text straight back into those fields without setting any dirty bit. The send click reads the vo
 * at that moment, so the handler receives the vo's fields rather than reading the views itself.
 * mDirtyFlags holds 0x1 for vo, 0x2 for handler and 0x4 for a full invalidate.
 */
package com.lanbero.operator.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lanbero.operator.R;

/**
 * Binding for activity_publish_announcement: title and content are two-way bound to the vo, and
 * the send button passes them to the handler.
 */
public class ActivityPublishAnnouncementBindingImpl extends ActivityPublishAnnouncementBinding implements com.lanbero.operator.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 4 to 8 are views with ids but no expressions. Slots 1 to 3 (the button and the two
        // inputs) are found without ids, and slot 0 is the root.
        sViewsWithIds.put(R.id.divider_1, 4);
        sViewsWithIds.put(R.id.divider_2, 5);
        sViewsWithIds.put(R.id.label_content, 6);
        sViewsWithIds.put(R.id.label_title, 7);
        sViewsWithIds.put(R.id.section_publish_announcement, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback1;

    public ActivityPublishAnnouncementBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: the root, three bound views and five views known only by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityPublishAnnouncementBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 is the send button and slots 2 and 3 are the two inputs; this order must match
        // the superclass constructor.
        super(bindingComponent, root, 0
            , (com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton) bindings[1]
            , (android.view.View) bindings[4]
            , (android.view.View) bindings[5]
            , (android.widget.EditText) bindings[2]
            , (android.widget.EditText) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.btnSend.setTag(null);
        this.inputContent.setTag(null);
        this.inputTitle.setTag(null);
        setRootTag(root);
        // Source id 1 is the only case that _internalCallbackOnClick handles.
        mCallback1 = new com.lanbero.operator.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Id 26 goes to setVo and 12 to setHandler, and any other id returns false.
        if (26 == variableId) {
            setVo((com.lanbero.operator.app.PublishAnnouncementVO) variable);
        }
        else if (12 == variableId) {
            setHandler((com.lanbero.operator.app.IHandlerPublishAnnouncement) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setVo(@Nullable com.lanbero.operator.app.PublishAnnouncementVO Vo) {
        this.mVo = Vo;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    @Override
    public void setHandler(@Nullable com.lanbero.operator.app.IHandlerPublishAnnouncement Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(12);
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
        com.lanbero.operator.app.PublishAnnouncementVO vo = mVo;
        com.lanbero.operator.app.IHandlerPublishAnnouncement handler = mHandler;
        // Mask 0x5 means the vo changed or everything was invalidated, and null is passed when
        // there is no vo. Example: setVo alone gives flags 0x1, and 0x1 & 0x5 = 1, so both inputs
        // refresh, while 0x1 & 0x4 = 0 leaves the listeners as they are.
        if ((dirtyFlags & 0x5L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.inputTitle, vo != null ? vo.title : null);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.inputContent, vo != null ? vo.content : null);
        }
        // Runs only on a full invalidate. On the first pass the text is set above before these
        // watchers attach, so filling the inputs from the vo does not run the inverse listeners.
        if ((dirtyFlags & 0x4L) != 0) {
            this.btnSend.setOnClickListener(mCallback1);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.inputTitle, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, inputTitleandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.inputContent, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, inputContentandroidTextAttrChanged);
        }
    }

    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        com.lanbero.operator.app.PublishAnnouncementVO vo = mVo;
        com.lanbero.operator.app.IHandlerPublishAnnouncement handler = mHandler;
        switch(sourceId) {
            case 1: {
                // Title and content come from the vo at click time, each one null when there is no
                // vo; nothing happens without a handler.
                if (handler != null) { handler.publishAnnouncement(vo != null ? vo.title : null, vo != null ? vo.content : null); }
                break;
            }
        }
    }

    private androidx.databinding.InverseBindingListener inputTitleandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Reads the current text as a String each time the watcher reports a change.
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(inputTitle);
            com.lanbero.operator.app.PublishAnnouncementVO vo = mVo;
            // With no vo the typed text is dropped. No dirty bit is set here, so typing never
            // causes a rebind.
            if (vo != null) {
                vo.title = callbackArg_0;
            }
        }
    };

    private androidx.databinding.InverseBindingListener inputContentandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(inputContent);
            com.lanbero.operator.app.PublishAnnouncementVO vo = mVo;
            // Works like the title listener but writes into vo.content.
            if (vo != null) {
                vo.content = callbackArg_0;
            }
        }
    };
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vo
        flag 1 (0x2L): handler
        flag 2 (0x4L): null
    flag mapping end*/
}
