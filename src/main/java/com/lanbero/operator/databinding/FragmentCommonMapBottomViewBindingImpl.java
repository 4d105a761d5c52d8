/*
 * Fills the map bottom view from its vo and routes a click on its ImageView to the handler's hide
 * method. setVo and setHandler each set a dirty bit and request a rebind. executeBindings later
 * takes and clears the bits under the lock, copies title, subTitle and desc into the three
 * TextViews, and attaches the click listener on a full pass. The handler is read only when a click
 * arrives.
 */
package com.lanbero.operator.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lanbero.operator.common.map.CommonMapBottomViewVO;
import com.lanbero.operator.common.map.IBaseMapBottomFragment;
import com.lanbero.operator.generated.callback.OnClickListener;

public class FragmentCommonMapBottomViewBindingImpl extends FragmentCommonMapBottomViewBinding implements com.lanbero.operator.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // With no id map, all five views are found through their binding tags rather than by id.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView2;

    public FragmentCommonMapBottomViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentCommonMapBottomViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 4, 3 and 1 hold tvDetail, tvSubTitle and tvTitle. Slot 0 is the root and slot 2 is
        // the ImageView.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.tvDetail.setTag(null);
        this.tvSubTitle.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        // listeners
        mCallback20 = new OnClickListener(this, 1);
        // The callback must exist before this call, because the first bind attaches it. Its source
        // id 1 is passed back to _internalCallbackOnClick.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 2 is set, yet it passes both the 0x4 listener check and the 0x6 text
                // check, so the first bind does all the view work.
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
        // Id 12 selects the handler and 26 the vo; these are the same ids the setters send to
        // notifyPropertyChanged. Any other id returns false.
        if (12 == variableId) {
            setHandler((IBaseMapBottomFragment) variable);
        }
        else if (26 == variableId) {
            setVo((CommonMapBottomViewVO) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setHandler(@Nullable IBaseMapBottomFragment Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            // Bit 0 matches neither mask in executeBindings, so a new handler causes no view
            // update. Clicks read mHandler at the moment they happen.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }
    public void setVo(@Nullable CommonMapBottomViewVO Vo) {
        this.mVo = Vo;
        synchronized(this) {
            // Example: setVo alone leaves the flags at 0x2. 0x2 & 0x6 is non-zero, so the texts
            // refresh, but 0x2 & 0x4 is zero, so the listener is not reattached.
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
            // Taking and clearing the flags in one locked step means a setter called during the
            // bind sets a fresh bit, which the next pass handles.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        IBaseMapBottomFragment handler = mHandler;
        CommonMapBottomViewVO vo = mVo;
        java.lang.String voSubTitle = null;
        java.lang.String voDesc = null;
        java.lang.String voTitle = null;

        if ((dirtyFlags & 0x6L) != 0) {



                // With a null vo, the three strings stay null and are still written to the
                // TextViews.
                if (vo != null) {
                    // read vo.subTitle
                    voSubTitle = vo.subTitle;
                    // read vo.title
                    voTitle = vo.title;
                    // read vo.desc
                    voDesc = vo.desc;
                }
        }
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView2.setOnClickListener(mCallback20);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDetail, voDesc);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSubTitle, voSubTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, voTitle);
        }
    }
    // Listener Stub Implementations
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // handler != null
        boolean handlerJavaLangObjectNull = false;
        // handler
        IBaseMapBottomFragment handler = mHandler;



        handlerJavaLangObjectNull = (handler) != (null);
        // A null handler makes the click do nothing.
        if (handlerJavaLangObjectNull) {




            handler.hide();
        }
    }
    // callback impls
    @Nullable
    private final android.view.View.OnClickListener mCallback20;
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): handler
        flag 1 (0x2L): vo
        flag 2 (0x4L): null
    flag mapping end*/
}
