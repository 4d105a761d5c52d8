/*
 * Concrete binding for the map bottom equinfo layout: it copies four strings from a UserDeviceVO
 * into text views and routes three clicks to the handler. Because sViewsWithIds is null,
 * mapBindings fills all eight slots from the layout's own tagging. Slot 0 is the root, and slot 5
 * is an ImageView with no public field. Setters store a variable, raise a dirty bit and request a
 * rebind; executeBindings later takes and clears the bits and touches only the views whose inputs
 * changed. Each click passes through a generated OnClickListener that calls
 * _internalCallbackOnClick with its source id, and mHandler is read at click time.
 */
package com.lanbero.operator.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentMapBottomEquinfoBindingImpl extends FragmentMapBottomEquinfoBinding implements com.lanbero.operator.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView5;
    // listeners
    @NonNull
    private final android.view.View.OnClickListener mCallback58;
    @NonNull
    private final android.view.View.OnClickListener mCallback59;
    @NonNull
    private final android.view.View.OnClickListener mCallback57;

    public FragmentMapBottomEquinfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: the root at 0, and slots 1 to 7 for the views cast in the private
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentMapBottomEquinfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.btnDetail.setTag(null);
        this.btnPosition.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView5 = (android.widget.ImageView) bindings[5];
        this.mboundView5.setTag(null);
        this.txtDetail.setTag(null);
        this.txtEquName.setTag(null);
        this.txtMac.setTag(null);
        this.txtUpdateTime.setTag(null);
        setRootTag(root);
        // listeners
        mCallback58 = new com.lanbero.operator.generated.callback.OnClickListener(this, 2);
        mCallback59 = new com.lanbero.operator.generated.callback.OnClickListener(this, 3);
        mCallback57 = new com.lanbero.operator.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 0x4, which the first pass needs in order to attach listeners.
                // Since 0x4 is also inside the 0x6 mask, the text views get filled on that pass
                // too.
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
        // Any id other than these two leaves the binding unchanged and returns false. A value of
        // the wrong type throws ClassCastException from the cast.
        if (12 == variableId) {
            setHandler((com.lanbero.operator.equipment.IHandlerMapEquInfo) variable);
        }
        else if (26 == variableId) {
            setVo((com.lanbero.operator.equipment.UserDeviceVO) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHandler(@Nullable com.lanbero.operator.equipment.IHandlerMapEquInfo Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            // Only bit 0x1 is raised, and no branch of executeBindings tests it. The handler is
            // read when a click arrives, so a new handler takes effect without reattaching
            // listeners.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }
    @Override
    public void setVo(@Nullable com.lanbero.operator.equipment.UserDeviceVO Vo) {
        this.mVo = Vo;
        synchronized(this) {
            // Bit 0x2 falls inside the 0x6 mask, so the next pass rewrites all four text views.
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
            // Copying and clearing the flags under the lock means a setter that runs during this
            // pass raises fresh bits for the next pass instead of losing them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.lanbero.operator.equipment.IHandlerMapEquInfo handler = mHandler;
        com.lanbero.operator.equipment.UserDeviceVO vo = mVo;
        java.lang.String strTime = null;
        java.lang.String location = null;
        java.lang.String title = null;
        java.lang.String strMac = null;

        // Example: after setVo alone the flags are 0x2, and 0x2 & 0x6 is nonzero, so the strings
        // are read; after setHandler alone the flags are 0x1 and this block is skipped. When vo is
        // null, all four strings stay null and the text views are given null text.
        if ((dirtyFlags & 0x6L) != 0) {



                if (vo != null) {
                    // read vo.strTime
                    strTime = vo.strTime;
                    // read vo.location
                    location = vo.location;
                    // read vo.title
                    title = vo.title;
                    // read vo.strMac
                    strMac = vo.strMac;
                }
        }
        // Listeners are attached only on a full pass, because each one stays fixed for the life of
        // the binding.
        if ((dirtyFlags & 0x4L) != 0) {

            this.btnDetail.setOnClickListener(mCallback58);
            this.btnPosition.setOnClickListener(mCallback59);
            this.mboundView5.setOnClickListener(mCallback57);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtDetail, location);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtEquName, title);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtMac, strMac);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtUpdateTime, strTime);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {

        // Each case copies mHandler once and skips the call when it is null. Clicks that arrive
        // before setHandler, or after it is set to null, therefore do nothing.
        switch(sourceId) {
            case 1: {
                // handler != null
                boolean handlerJavaLangObjectNull = false;
                // handler
                com.lanbero.operator.equipment.IHandlerMapEquInfo handler = mHandler;



                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {


                    handler.hide();
                }
                break;
            }
            case 2: {
                // handler != null
                boolean handlerJavaLangObjectNull = false;
                // handler
                com.lanbero.operator.equipment.IHandlerMapEquInfo handler = mHandler;



                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {


                    handler.detail();
                }
                break;
            }
            case 3: {
                // handler != null
                boolean handlerJavaLangObjectNull = false;
                // handler
                com.lanbero.operator.equipment.IHandlerMapEquInfo handler = mHandler;



                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {


                    handler.position();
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
