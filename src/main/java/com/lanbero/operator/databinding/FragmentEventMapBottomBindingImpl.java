/*
 * Fills the event-map bottom panel. Three text views show the title, description and time of an
 * EventMapVO, and four buttons forward clicks to an IHandlerEventMap. setVo and setHandler store
 * their value, set a dirty bit and request a rebind, and executeBindings then copies the chosen
 * fields into the views. Clicks go through four OnClickListener objects made in the constructor to
 * _internalCallbackOnClick, which calls the handler current at that moment.
 */
package com.lanbero.operator.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lanbero.operator.generated.callback.OnClickListener;

public class FragmentEventMapBottomBindingImpl extends FragmentEventMapBottomBinding implements com.lanbero.operator.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Null because all eight views are found by tag: slot 0 is the root, 1 to 3 are the text
        // views and 4 to 7 are the buttons.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback49;
    private final android.view.View.OnClickListener mCallback47;
    private final android.view.View.OnClickListener mCallback48;
    private final android.view.View.OnClickListener mCallback50;

    public FragmentEventMapBottomBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentEventMapBottomBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots reach the parent in its parameter order: 7 is btnClose, 4 btnDetail, 6 btnPicture
        // and 5 btnPosition, then 1, 2 and 3 for the title, description and time.
        super(bindingComponent, root, 0
            , (android.widget.ImageButton) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.btnClose.setTag(null);
        this.btnDetail.setTag(null);
        this.btnPicture.setTag(null);
        this.btnPosition.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.titleEvent.setTag(null);
        this.txtEventDesc.setTag(null);
        this.txtReportTime.setTag(null);
        setRootTag(root);
        // listeners
        mCallback49 = new OnClickListener(this, 3);
        mCallback47 = new OnClickListener(this, 1);
        mCallback48 = new OnClickListener(this, 2);
        mCallback50 = new OnClickListener(this, 4);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-pass bit and the only one that attaches the click listeners.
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
        // Unknown ids return false; a value of the wrong type fails the cast.
        if (12 == variableId) {
            setHandler((com.lanbero.operator.event.IHandlerEventMap) variable);
        }
        else if (26 == variableId) {
            setVo((com.lanbero.operator.event.EventMapVO) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x1 is tested by no block in executeBindings, so no view changes; the click callback
     * reads the new handler directly.
     */
    public void setHandler(@Nullable com.lanbero.operator.event.IHandlerEventMap Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }
    /**
     * Bit 0x2 together with the full-pass bit 0x4 forms mask 0x6, which drives the three texts.
     */
    public void setVo(@Nullable com.lanbero.operator.event.EventMapVO Vo) {
        this.mVo = Vo;
        synchronized(this) {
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
        // Snapshot and clear under the lock, so a setter running during the pass schedules a fresh
        // pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.lanbero.operator.event.IHandlerEventMap handler = mHandler;
        com.lanbero.operator.event.EventMapVO vo = mVo;
        java.lang.String voTitle = null;
        java.lang.String voDesc = null;
        java.lang.String voTime = null;

        // Runs for a new vo or a full pass; for example setVo alone leaves 0x2, and 0x2 & 0x6 is
        // 0x2, but the listener block below is skipped because 0x2 & 0x4 is 0.
        if ((dirtyFlags & 0x6L) != 0) {



                // With a null vo the three strings stay null and the text views below are shown
                // empty.
                if (vo != null) {
                    // read vo.title
                    voTitle = vo.title;
                    // read vo.desc
                    voDesc = vo.desc;
                    // read vo.time
                    voTime = vo.time;
                }
        }
        if ((dirtyFlags & 0x4L) != 0) {
            this.btnClose.setOnClickListener(mCallback50);
            this.btnDetail.setOnClickListener(mCallback47);
            this.btnPicture.setOnClickListener(mCallback49);
            this.btnPosition.setOnClickListener(mCallback48);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleEvent, voTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtEventDesc, voDesc);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtReportTime, voTime);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // handler
        com.lanbero.operator.event.IHandlerEventMap handler = mHandler;
        // handler != null
        boolean handlerJavaLangObjectNull = false;



        // Source id 1 is btnDetail, 2 btnPosition, 3 btnPicture and 4 btnClose; with a null
        // handler every click is a no-op.
        switch(sourceId) {
            case 1: {
                // handler.detail()
                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {


                    handler.detail();
                }
                break;
            }
            case 2: {
                // handler.position()
                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {


                    handler.position();
                }
                break;
            }
            case 3: {
                // handler.pictures()
                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {


                    handler.pictures();
                }
                break;
            }
            case 4: {
                // handler.close()
                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {


                    handler.close();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
