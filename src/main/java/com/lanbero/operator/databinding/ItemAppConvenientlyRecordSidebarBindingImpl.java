/*
 * Fills one sidebar row: shows a CommonItemVO title and forwards edit-button clicks to an
 * IHandlerConvenientRecordItem. setHandler sets bit 0x1 and setVo sets bit 0x2. executeBindings
 * rewrites the title on bit 0x2 or the full-refresh bit 0x4, and attaches the single click
 * listener only on a full refresh. The listener reads mHandler when clicked.
 */
package com.lanbero.operator.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lanbero.operator.app.IHandlerConvenientRecordItem;
import com.lanbero.operator.common.CommonItemVO;
import com.lanbero.operator.generated.callback.OnClickListener;

public class ItemAppConvenientlyRecordSidebarBindingImpl extends ItemAppConvenientlyRecordSidebarBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No includes and no untagged id views; all three views are found by their binding tags.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback7;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ItemAppConvenientlyRecordSidebarBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has three slots: 0 is the root ConstraintLayout, 1 the name text and 2 the
        // edit button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemAppConvenientlyRecordSidebarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageButton) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.btnEditEvent.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.txtEventName.setTag(null);
        setRootTag(root);
        // listeners
        mCallback7 = new OnClickListener(this, 1);
        // Runs after mCallback7 exists, so the full refresh it schedules attaches a non-null
        // listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 satisfies both masks in executeBindings: 0x4 & 0x6 and 0x4 & 0x4 are
                // nonzero.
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
        // The bit order differs from FragmentUserinfoBindingImpl: here the handler owns 0x1 and
        // the VO owns 0x2.
        if (12 == variableId) {
            setHandler((IHandlerConvenientRecordItem) variable);
        }
        else if (26 == variableId) {
            setVo((CommonItemVO) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHandler(@Nullable IHandlerConvenientRecordItem Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            // Bit 0x1 is in no mask in executeBindings, so a new handler updates no view. Clicks
            // still reach it through the callback's read of mHandler.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }
    @Override
    public void setVo(@Nullable CommonItemVO Vo) {
        this.mVo = Vo;
        synchronized(this) {
            // Bit 0x2 makes the next pass rewrite the title.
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
            // Snapshot and clear under the lock, so a concurrent setter's bit survives to the next
            // pass.
            mDirtyFlags = 0;
        }
        IHandlerConvenientRecordItem handler = mHandler;
        com.lanbero.operator.common.CommonItemVO vo = mVo;
        java.lang.String voTitle = null;

        // 0x6 is the VO bit or the refresh bit. After only setVo the flags are 0x2, 0x2 & 0x6 = 2,
        // and the title is rewritten.
        if ((dirtyFlags & 0x6L) != 0) {



                // A null VO leaves voTitle null, and the text view is set with null.
                if (vo != null) {
                    // read vo.title
                    voTitle = vo.title;
                }
        }
        // The listener field is final, so it is attached only on the full refresh.
        if ((dirtyFlags & 0x4L) != 0) {

            this.btnEditEvent.setOnClickListener(mCallback7);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtEventName, voTitle);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // handler
        IHandlerConvenientRecordItem handler = mHandler;
        // handler != null
        boolean handlerJavaLangObjectNull = false;



        // With one listener, sourceId is ignored. A null handler, before setHandler or after
        // setHandler(null), makes the click a no-op.
        handlerJavaLangObjectNull = (handler) != (null);
        if (handlerJavaLangObjectNull) {


            handler.editEvent();
        }
    }

        /* flag mapping
            flag 0 (0x1L): handler
            flag 1 (0x2L): vo
            flag 2 (0x4L): null
        flag mapping end*/
}
