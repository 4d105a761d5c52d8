/*
 * Implements the report event form binding with two-way text. executeBindings copies vo.title,
 * vo.desc and vo.eventType into three EditTexts, and three InverseBindingListener watchers copy
 * what the user types back into the same vo fields. Clicks on the commit button and on the event
 * type field reach _internalCallbackOnClick through callbacks with source ids 1 and 2, which call
 * handler.report() or handler.selectEventType(). setVo and setHandler set dirty bits 0x1 and 0x2
 * under the instance lock. invalidateAll sets 0x4, which also installs the watchers and listeners.
 */
package com.lanbero.operator.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lanbero.operator.R;
import com.lanbero.operator.event.IHandlerReportEvent;
import com.lanbero.operator.event.ReportEventVO;

public class FragmentReportEventBindingImpl extends FragmentReportEventBinding implements com.lanbero.operator.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Ten id-only views take slots 5 to 14. Slots 1 to 4 are the commit button and the three
        // inputs, and slot 0 is the root.
        sViewsWithIds.put(R.id.section_report_event, 5);
        sViewsWithIds.put(R.id.label_title, 6);
        sViewsWithIds.put(R.id.label_desc, 7);
        sViewsWithIds.put(R.id.label_barrier, 8);
        sViewsWithIds.put(R.id.label_type, 9);
        sViewsWithIds.put(R.id.section_upload_photo, 10);
        sViewsWithIds.put(R.id.photo_upper_limit, 11);
        sViewsWithIds.put(R.id.photo_layout, 12);
        sViewsWithIds.put(R.id.txt_location_info, 13);
        sViewsWithIds.put(R.id.map, 14);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    private final android.widget.EditText inputEventType;
    @Nullable
    private final android.view.View.OnClickListener mCallback17;
    @Nullable
    private final android.view.View.OnClickListener mCallback16;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener descTextWatcher = new androidx.databinding.InverseBindingListener() {
        // Reads the current text of inputDesc and stores it in vo.desc; with no vo set, the typed
        // text is dropped. No dirty bit is set, so typing never triggers a rebind.
        @Override
        public void onChange() {
            // Inverse of vo.desc
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(inputDesc);
            // localize variables for thread safety
            // vo
            com.lanbero.operator.event.ReportEventVO vo = mVo;
            // vo != null
            boolean voJavaLangObjectNull = false;



            voJavaLangObjectNull = (vo) != (null);
            if (voJavaLangObjectNull) {


                vo.desc = ((java.lang.String) (callbackArg_0));
            }
        }
    };
    private androidx.databinding.InverseBindingListener titleTextWatcher = new androidx.databinding.InverseBindingListener() {
        // Same pattern for inputTitle and vo.title. For example, typing "abc" while a vo is set
        // makes vo.title "abc". The vo is read at change time, so text typed after a new setVo
        // goes into the new vo.
        @Override
        public void onChange() {
            // Inverse of vo.title
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(inputTitle);
            // localize variables for thread safety
            // vo
            com.lanbero.operator.event.ReportEventVO vo = mVo;
            // vo != null
            boolean voJavaLangObjectNull = false;



            voJavaLangObjectNull = (vo) != (null);
            if (voJavaLangObjectNull) {


                vo.title = ((java.lang.String) (callbackArg_0));
            }
        }
    };
    private androidx.databinding.InverseBindingListener eventTypeTextWatcher = new androidx.databinding.InverseBindingListener() {
        // Same pattern for inputEventType and vo.eventType. Text put into this field by code, not
        // only by typing, also lands in the vo.
        @Override
        public void onChange() {
            // Inverse of vo.eventType
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(inputEventType);
            // localize variables for thread safety
            // vo
            com.lanbero.operator.event.ReportEventVO vo = mVo;
            // vo != null
            boolean voJavaLangObjectNull = false;



            voJavaLangObjectNull = (vo) != (null);
            if (voJavaLangObjectNull) {


                vo.eventType = ((java.lang.String) (callbackArg_0));
            }
        }
    };

    public FragmentReportEventBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Fifteen slots, indices 0 to 14.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private FragmentReportEventBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton) bindings[1]
            , (android.widget.EditText) bindings[3]
            , (android.widget.EditText) bindings[2]
            , (androidx.constraintlayout.widget.Barrier) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[9]
            , (com.amap.api.maps.MapView) bindings[14]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[13]
            );
        this.btnCommit.setTag(null);
        this.inputDesc.setTag(null);
        this.inputTitle.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.inputEventType = (android.widget.EditText) bindings[4];
        this.inputEventType.setTag(null);
        setRootTag(root);
        // listeners
        mCallback17 = new com.lanbero.operator.generated.callback.OnClickListener(this, 2);
        mCallback16 = new com.lanbero.operator.generated.callback.OnClickListener(this, 1);
        // Runs after both callbacks exist, so the first pass can attach them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones initial value with only the full-rebind bit 0x4, which
                // both the listener block (mask 0x4) and the text block (mask 0x5) test.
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
        // Ids 26 and 12 are the same ids setVo and setHandler report; any other id returns false.
        if (26 == variableId) {
            setVo((ReportEventVO) variable);
        }
        else if (12 == variableId) {
            setHandler((IHandlerReportEvent) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVo(@Nullable ReportEventVO Vo) {
        this.mVo = Vo;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }
    @Override
    public void setHandler(@Nullable IHandlerReportEvent Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            // No branch tests 0x2 alone, because the click callback reads mHandler when clicked,
            // so a new handler needs no view update.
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
        java.lang.String voTitle = null;
        java.lang.String voEventType = null;
        java.lang.String voDesc = null;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.lanbero.operator.event.ReportEventVO vo = mVo;
        com.lanbero.operator.event.IHandlerReportEvent handler = mHandler;

        // With a null vo the three strings stay null, so the inputs are given null text, which
        // clears them.
        if ((dirtyFlags & 0x5L) != 0) {


            if (vo != null) {
                // read vo.title
                voTitle = vo.title;
                // read vo.eventType
                voEventType = vo.eventType;
                // read vo.desc
                voDesc = vo.desc;
            }
        }
        // Watchers and listeners are installed before the texts are set below. On the first pass,
        // any text change made by setText therefore already passes through the watchers and is
        // written back into the same vo.
        if ((dirtyFlags & 0x4L) != 0) {
            this.btnCommit.setOnClickListener(mCallback16);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.inputDesc, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, descTextWatcher);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.inputTitle, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, titleTextWatcher);
            this.inputEventType.setOnClickListener(mCallback17);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.inputEventType, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, eventTypeTextWatcher);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // TextViewBindingAdapter.setText skips text equal to what the view already shows, so
            // rebinding an unchanged vo does not refire the watchers.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.inputDesc, voDesc);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.inputTitle, voTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.inputEventType, voEventType);
        }
    }
    // callback impl
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // handler != null
        boolean handlerJavaLangObjectNull = false;
        // handler
        com.lanbero.operator.event.IHandlerReportEvent handler = mHandler;



        // sourceId picks the action: 2 comes from the event type field and 1 from the commit
        // button. In both cases a null handler makes the click do nothing.
        switch(sourceId) {
            case 2: {
                // handler.selectEventType()



                handlerJavaLangObjectNull = (handler) != (null);


                if (handlerJavaLangObjectNull) {


                    handler.selectEventType();
                }
                break;
            }
            case 1: {
                // handler.report()



                handlerJavaLangObjectNull = (handler) != (null);


                if (handlerJavaLangObjectNull) {


                    handler.report();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vo
        flag 1 (0x2L): handler
        flag 2 (0x4L): null
    flag mapping end*/
}
