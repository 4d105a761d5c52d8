/*
 * Binds the chat screen's views to a ChatVO of observable fields, an IChatHandler and a
 * MoreAdapter. Setters and observable-field callbacks OR bits into mDirtyFlags and request a
 * rebind. executeBindings then takes a snapshot of the flags and clears them under the lock, reads
 * only the vo fields whose bits are set, moves its observers onto those fields, and pushes
 * visibility, text, watchers and listeners onto the views. Text typed into inputContent flows back
 * into vo.content through an inverse listener. Clicks on the more and send buttons reach the
 * current handler through numbered callbacks.
 */
package com.lanbero.operator.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.lanbero.base.databinding.BaseTextWatcher;
import com.lanbero.operator.R;
import com.lanbero.operator.chat.ChatVO;
import com.lanbero.operator.chat.IChatHandler;
import com.lanbero.operator.chat.MoreAdapter;

public class FragmentChatBindingImpl extends FragmentChatBinding  implements com.lanbero.operator.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Views that carry an id but no expression get slots 7 to 10 of the bindings array, so the
        // constructor can cast them out of the 11 slots that mapBindings fills.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.recycleview_chat, 7);
        sViewsWithIds.put(R.id.line, 8);
        sViewsWithIds.put(R.id.layout_bottom, 9);
        sViewsWithIds.put(R.id.placeholder_content, 10);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // variables
    @Nullable
    private OnTouchListenerImpl mHandlerOnSpeakButtonTouchAndroidViewViewOnTouchListener;
    /**
     * Both listener wrappers are created lazily in executeBindings and then reused; a rebind only
     * swaps the handler they forward to.
     */
    @Nullable
    private OnCheckedChangeListenerImpl mHandlerOnChangeTxtOrVoiceAndroidWidgetCompoundButtonOnCheckedChangeListener;
    // listeners
    @NonNull
    private final View.OnClickListener mCallback52;
    /**
     * These click listeners are fixed for the binding's life: id 1 is wired to btnMoreMsgType and
     * id 2 to btnSend, and both come back through _internalCallbackOnClick.
     */
    @NonNull
    private final View.OnClickListener mCallback51;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener inputContentandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vo.content.get()
            //         is vo.content.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(inputContent);
            // localize variables for thread safety
            // vo
            com.lanbero.operator.chat.ChatVO vo = mVo;
            // vo != null
            boolean voJavaLangObjectNull = false;
            // vo.content
            androidx.databinding.ObservableField<java.lang.String> voContent = null;
            // vo.content != null
            boolean voContentJavaLangObjectNull = false;



            // The typed text is written into vo.content only when both vo and vo.content exist;
            // otherwise the edit is not stored anywhere.
            voJavaLangObjectNull = (vo) != (null);
            if (voJavaLangObjectNull) {


                voContent = vo.content;

                voContentJavaLangObjectNull = (voContent) != (null);
                if (voContentJavaLangObjectNull) {




                    // Setting the field fires onChangeVoContent, which marks bit 0x4, so the next
                    // rebind pushes the same text back through setText.
                    voContent.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    /**
     * Starts with every bit set; the constructor's invalidateAll then narrows it to 0x100. Every
     * read and write happens inside synchronized(this).
     */
    private long mDirtyFlags = -1L;
    public FragmentChatBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and returns an 11-slot array: tagged views fill
        // slots 0 to 6 and id-only views fill slots 7 to 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentChatBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the count of observable slots, 0 to 4, that updateRegistration and
        // onFieldChange use for the vo fields.
        super(bindingComponent, root, 5
            , (android.widget.ImageButton) bindings[4]
            , (android.widget.Button) bindings[5]
            , (android.widget.Button) bindings[2]
            , (android.widget.EditText) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.view.View) bindings[8]
            , (androidx.constraintlayout.widget.Placeholder) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (android.widget.ToggleButton) bindings[1]
            );
        // Clearing the tags that mapBindings used to locate these views hands the tag property
        // back to the app.
        this.btnMoreMsgType.setTag(null);
        this.btnSend.setTag(null);
        this.btnSpeakVoice.setTag(null);
        this.inputContent.setTag(null);
        this.layoutMoreMsgType.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.toggleTxtOrVoice.setTag(null);
        setRootTag(root);
        // listeners
        mCallback52 = new com.lanbero.operator.generated.callback.OnClickListener(this, 2);
        mCallback51 = new com.lanbero.operator.generated.callback.OnClickListener(this, 1);
        // Schedules the first full bind, which is also the only pass that attaches the click
        // callbacks and the inverse text watcher.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x100 is included in every mask that executeBindings tests, so this one bit
                // makes every block run on the next bind.
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a rebind is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The ids 26, 12 and 17 match the ids passed to notifyPropertyChanged in the setters; any
        // other id returns false so the caller knows it was not taken.
        if (26 == variableId) {
            setVo((com.lanbero.operator.chat.ChatVO) variable);
        }
        else if (12 == variableId) {
            setHandler((com.lanbero.operator.chat.IChatHandler) variable);
        }
        else if (17 == variableId) {
            setMoreAdapter((com.lanbero.operator.chat.MoreAdapter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVo(@Nullable com.lanbero.operator.chat.ChatVO Vo) {
        // 0x20 is part of every vo mask (for example 0x121 = 0x100 + 0x20 + 0x1), so a new vo
        // makes the bind re-read all five fields and contentWatcher.
        this.mVo = Vo;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }
    @Override
    public void setHandler(@Nullable com.lanbero.operator.chat.IChatHandler Handler) {
        // 0x40 appears only in the 0x140 mask, so a new handler just rebuilds and reattaches the
        // touch and checked listeners.
        this.mHandler = Handler;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }
    @Override
    public void setMoreAdapter(@Nullable com.lanbero.operator.chat.MoreAdapter MoreAdapter) {
        // 0x80 appears only in the 0x180 mask, which re-runs setGridAdapter.
        this.mMoreAdapter = MoreAdapter;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration: 0 showMore, 1 canSend, 2 content,
        // 3 voiceOrText, 4 speakButtonTxt. Returning true lets the base class schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeVoShowMore((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeVoCanSend((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeVoContent((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeVoVoiceOrText((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeVoSpeakButtonTxt((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Each field handler below reacts only to fieldId 0, the whole-value change an ObservableField
     * reports, and marks just its own bit. For example, a canSend change sets 0x2, so only the
     * button visibilities are recomputed.
     */
    private boolean onChangeVoShowMore(androidx.databinding.ObservableField<java.lang.Boolean> VoShowMore, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVoCanSend(androidx.databinding.ObservableField<java.lang.Boolean> VoCanSend, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVoContent(androidx.databinding.ObservableField<java.lang.String> VoContent, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVoVoiceOrText(androidx.databinding.ObservableField<java.lang.Boolean> VoVoiceOrText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVoSpeakButtonTxt(androidx.databinding.ObservableField<java.lang.String> VoSpeakButtonTxt, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Taking the flags and zeroing them in one locked step means a change that arrives during
        // this bind sets fresh bits and causes another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String voSpeakButtonTxtGet = null;
        java.lang.String voContentGet = null;
        BaseTextWatcher voContentWatcher = null;
        int btnSendVisibility = 0;
        int btnMoreMsgTypeVisibility = 0;
        int btnSpeakVoiceVisibility = 0;
        int inputContentVisibility = 0;
        int layoutMoreMsgTypeVisibility = 0;
        // Copying the variables into locals keeps one consistent set for the whole pass, even if a
        // setter runs meanwhile.
        ChatVO vo = mVo;
        IChatHandler handler = mHandler;
        MoreAdapter moreAdapter = mMoreAdapter;
        OnCheckedChangeListenerImpl handlerOnChangeTxtOrVoice = null;
        OnTouchListenerImpl handlerOnSpeakButtonTouch = null;

        // 0x13f covers bits 0 to 5 plus the full-rebind bit, that is, anything that touches vo or
        // its fields.
        if ((dirtyFlags & 0x13fL) != 0) {

            if ((dirtyFlags & 0x121L) != 0) {
                ObservableField<Boolean> voShowMore = null;
                if (vo != null) {
                    // read vo.showMore
                    voShowMore = vo.showMore;
                }
                // Moves observer slot 0 to the current field; passing null, when vo is null, drops
                // the old observer.
                updateRegistration(0, voShowMore);
                // safeUnbox turns a null Boolean into false, so a missing vo or an unset showMore
                // hides the panel.
                boolean showMore = ViewDataBinding.safeUnbox(voShowMore != null ? voShowMore.get() : null);
                if ((dirtyFlags & 0x121L) != 0) {
                    if (showMore) {
                        dirtyFlags |= 0x400L;
                    } else {
                        dirtyFlags |= 0x200L;
                    }
                }
                // For example, showMore = true gives VISIBLE, while false or null gives GONE.
                layoutMoreMsgTypeVisibility = showMore ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x122L) != 0) {
                ObservableField<Boolean> voCanSend = null;
                if (vo != null) {
                    // read vo.canSend
                    voCanSend = vo.canSend;
                }
                updateRegistration(1, voCanSend);
                boolean canSend = ViewDataBinding.safeUnbox(voCanSend != null ? voCanSend.get() : null);
                if ((dirtyFlags & 0x122L) != 0) {
                    if (canSend) {
                        dirtyFlags |= 0x4000L | 0x10000L;
                    } else {
                        dirtyFlags |= 0x2000L | 0x8000L;
                    }
                }
                // canSend swaps the two buttons: true shows send and hides more, false the
                // reverse, so one of them is always visible.
                btnMoreMsgTypeVisibility = canSend ? View.GONE : View.VISIBLE;
                btnSendVisibility = canSend ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x124L) != 0) {
                ObservableField<String> voContent = null;
                if (vo != null) {
                    // read vo.content
                    voContent = vo.content;
                }
                updateRegistration(2, voContent);
                // With no vo or no content, voContentGet stays null and that null is what setText
                // receives.
                if (voContent != null) {
                    voContentGet = voContent.get();
                }
            }
            // contentWatcher is a plain field with no observer, so it is re-read only when vo is
            // replaced or all bindings are invalidated.
            if ((dirtyFlags & 0x120L) != 0) {
                if (vo != null) {
                    // read vo.contentWatcher
                    voContentWatcher = vo.contentWatcher;
                }
            }
            if ((dirtyFlags & 0x128L) != 0) {
                ObservableField<Boolean> voVoiceOrText = null;
                if (vo != null) {
                    // read vo.voiceOrText
                    voVoiceOrText = vo.voiceOrText;
                }
                updateRegistration(3, voVoiceOrText);
                boolean voiceOrText = ViewDataBinding.safeUnbox(voVoiceOrText != null ? voVoiceOrText.get() : null);
                if ((dirtyFlags & 0x128L) != 0) {
                    if (voiceOrText) {
                        dirtyFlags |= 0x1000L | 0x40000L;
                    } else {
                        dirtyFlags |= 0x800L | 0x20000L;
                    }
                }
                // voiceOrText = true shows the speak button and hides the text input; false does
                // the opposite.
                inputContentVisibility = voiceOrText ? View.GONE : View.VISIBLE;
                btnSpeakVoiceVisibility = voiceOrText ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x130L) != 0) {
                ObservableField<String> voSpeakButtonTxt = null;
                if (vo != null) {
                    // read vo.speakButtonTxt
                    voSpeakButtonTxt = vo.speakButtonTxt;
                }
                updateRegistration(4, voSpeakButtonTxt);
                if (voSpeakButtonTxt != null) {
                    voSpeakButtonTxtGet = voSpeakButtonTxt.get();
                }
            }
        }
        // With a null handler both locals stay null, so the views below get null listeners and any
        // previous ones are removed.
        if ((dirtyFlags & 0x140L) != 0) {
            if (handler != null) {
                // read handler::onChangeTxtOrVoice
                if (mHandlerOnChangeTxtOrVoiceAndroidWidgetCompoundButtonOnCheckedChangeListener == null) {
                    mHandlerOnChangeTxtOrVoiceAndroidWidgetCompoundButtonOnCheckedChangeListener = new OnCheckedChangeListenerImpl();
                }
                // setValue returns the wrapper itself for a non-null handler, so one wrapper
                // instance serves every handler set over time.
                handlerOnChangeTxtOrVoice = mHandlerOnChangeTxtOrVoiceAndroidWidgetCompoundButtonOnCheckedChangeListener.setValue(handler);
                // read handler::onSpeakButtonTouch
                if (mHandlerOnSpeakButtonTouchAndroidViewViewOnTouchListener == null) {
                    mHandlerOnSpeakButtonTouchAndroidViewViewOnTouchListener = new OnTouchListenerImpl();
                }
                handlerOnSpeakButtonTouch = mHandlerOnSpeakButtonTouchAndroidViewViewOnTouchListener.setValue(handler);
            }
        }

        // Runs only on a full invalidate. The click callbacks read mHandler at click time, so they
        // never need rewiring when the handler changes.
        if ((dirtyFlags & 0x100L) != 0) {

            this.btnMoreMsgType.setOnClickListener(mCallback51);
            this.btnSend.setOnClickListener(mCallback52);
            // Only the after-change hook is given, the inverse listener, so every edit to
            // inputContent is copied into vo.content.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.inputContent, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, inputContentandroidTextAttrChanged);
        }
        // Each apply block below repeats the mask of the block that computed its value, so a view
        // is touched only when its source changed.
        if ((dirtyFlags & 0x122L) != 0) {

            this.btnMoreMsgType.setVisibility(btnMoreMsgTypeVisibility);
            this.btnSend.setVisibility(btnSendVisibility);
        }
        if ((dirtyFlags & 0x140L) != 0) {

            this.btnSpeakVoice.setOnTouchListener(handlerOnSpeakButtonTouch);
            this.toggleTxtOrVoice.setOnCheckedChangeListener(handlerOnChangeTxtOrVoice);
        }
        if ((dirtyFlags & 0x130L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btnSpeakVoice, voSpeakButtonTxtGet);
        }
        if ((dirtyFlags & 0x128L) != 0) {

            this.btnSpeakVoice.setVisibility(btnSpeakVoiceVisibility);
            this.inputContent.setVisibility(inputContentVisibility);
        }
        if ((dirtyFlags & 0x124L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.inputContent, voContentGet);
        }
        if ((dirtyFlags & 0x120L) != 0) {

            // Receives vo's watcher, or null when vo is null.
            com.lanbero.base.databinding.MyDataBindingAdapter.addTextWatcher(this.inputContent, voContentWatcher);
        }
        if ((dirtyFlags & 0x121L) != 0) {

            this.layoutMoreMsgType.setVisibility(layoutMoreMsgTypeVisibility);
        }
        if ((dirtyFlags & 0x180L) != 0) {

            // The grid adapter is reapplied whenever moreAdapter is replaced or all bindings are
            // invalidated.
            com.lanbero.operator.common.SolrotraDataBindingAdapter.setGridAdapter(this.layoutMoreMsgType, moreAdapter, 4);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the id given to each callback in the constructor. The handler is read at
        // click time, and the click is ignored while it is null.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // han
                com.lanbero.operator.chat.IChatHandler han = mHandler;
                // han != null
                boolean hanJavaLangObjectNull = false;



                hanJavaLangObjectNull = (han) != (null);
                if (hanJavaLangObjectNull) {


                    han.more();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // han
                com.lanbero.operator.chat.IChatHandler han = mHandler;
                // han != null
                boolean hanJavaLangObjectNull = false;



                hanJavaLangObjectNull = (han) != (null);
                if (hanJavaLangObjectNull) {


                    han.send();
                }
                break;
            }
        }
    }
    // Listener Stub Implementations
    public static class OnCheckedChangeListenerImpl implements android.widget.CompoundButton.OnCheckedChangeListener{
        private com.lanbero.operator.chat.IChatHandler value;
        /**
         * Returning null for a null handler lets the caller pass the result straight to the view
         * setter, which clears the listener.
         */
        public OnCheckedChangeListenerImpl setValue(com.lanbero.operator.chat.IChatHandler value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onCheckedChanged(android.widget.CompoundButton callbackArg_0, boolean callbackArg_1) {
            // The wrapper reaches a view only while value is non-null, because setValue returns
            // null otherwise and the view then gets a null listener.
            this.value.onChangeTxtOrVoice(callbackArg_0, callbackArg_1); 
        }
    }
    public static class OnTouchListenerImpl implements android.view.View.OnTouchListener{
        private com.lanbero.operator.chat.IChatHandler value;
        public OnTouchListenerImpl setValue(com.lanbero.operator.chat.IChatHandler value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public boolean onTouch(android.view.View callbackArg_0, android.view.MotionEvent callbackArg_1) {
            // The handler's result decides whether the speak button consumes the touch event.
            boolean ret = this.value.onSpeakButtonTouch(callbackArg_0, callbackArg_1);
            return ret;
        }
    }
    /* flag mapping
        flag 0 (0x1L): vo.showMore
        flag 1 (0x2L): vo.canSend
        flag 2 (0x4L): vo.content
        flag 3 (0x8L): vo.voiceOrText
        flag 4 (0x10L): vo.speakButtonTxt
        flag 5 (0x20L): vo
        flag 6 (0x40L): handler
        flag 7 (0x80L): moreAdapter
        flag 8 (0x100L): null
    flag mapping end*/
}
