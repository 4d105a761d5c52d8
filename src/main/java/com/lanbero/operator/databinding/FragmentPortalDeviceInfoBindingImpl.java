/*
 * Implements the portal device info binding. setVo and setHandler store their value and set dirty
 * bit 0x1 or 0x2. executeBindings then copies the vo's device name, type name, description, bind
 * state and button text into the views, and shows the bind button only while btnBindEnable is
 * true. A click on the button goes through mCallback15 to _internalCallbackOnClick. That method
 * reads the current handler and vo at click time and calls bindBtnClick with vo.hasBound. Setters
 * and the rebind pass share mDirtyFlags under the instance lock, and the views are written only in
 * executeBindings.
 */
package com.lanbero.operator.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lanbero.operator.R;
import com.lanbero.operator.center.IHandlerSolrotraDevice;
import com.lanbero.operator.center.ProtalDeviceVO;

public class FragmentPortalDeviceInfoBindingImpl extends FragmentPortalDeviceInfoBinding implements com.lanbero.operator.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Views known only by id take slots 6 to 10. Slots 1 to 5 hold the views that carry bound
        // text or the click listener, and slot 0 is the root.
        sViewsWithIds.put(R.id.section_portal, 6);
        sViewsWithIds.put(R.id.label_portal_device_name, 7);
        sViewsWithIds.put(R.id.label_type_name, 8);
        sViewsWithIds.put(R.id.label_deivce_desc, 9);
        sViewsWithIds.put(R.id.label_bind_state, 10);
    }
    @Nullable
    private final android.view.View.OnClickListener mCallback15;

    public FragmentPortalDeviceInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eleven slots, indices 0 to 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentPortalDeviceInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[5]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.btnBind.setTag(null);
        this.layoutPortalDeviceInfo.setTag(null);
        this.txtBindState.setTag(null);
        this.txtDesc.setTag(null);
        this.txtDeviceName.setTag(null);
        this.txtTypeName.setTag(null);
        setRootTag(root);
        // listeners
        mCallback15 = new com.lanbero.operator.generated.callback.OnClickListener(this, 1);
        // This call comes last, after mCallback15 exists, so the first pass can attach the
        // listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-rebind bit. It replaces the all-ones initial value, so
                // executeBindings both refreshes the texts (mask 0x5) and attaches the click
                // listener (mask 0x4).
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
        // Ids 26 and 12 match the ids that setVo and setHandler report through
        // notifyPropertyChanged. Any other id returns false and stores nothing.
        if (26 == variableId) {
            setVo((ProtalDeviceVO) variable);
        }
        else if (12 == variableId) {
            setHandler((IHandlerSolrotraDevice) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVo(@Nullable ProtalDeviceVO Vo) {
        this.mVo = Vo;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }
    @Override
    public void setHandler(@Nullable IHandlerSolrotraDevice Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            // The handler bit is set, but no branch in executeBindings tests 0x2 alone, because
            // the click callback reads mHandler when clicked. The rebind still clears the bit.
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
        int btnBindVisibility = 0;
        java.lang.String voBtnBindTxt = null;
        boolean voBtnBindEnable = false;
        java.lang.String voDeviceName = null;
        java.lang.String voDescription = null;
        java.lang.String voTypeName = null;
        java.lang.String voBindState = null;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.lanbero.operator.center.ProtalDeviceVO vo = mVo;
        com.lanbero.operator.center.IHandlerSolrotraDevice handler = mHandler;

        // Runs when the vo changed or on a full rebind. With a null vo every string stays null and
        // voBtnBindEnable stays false, so all five texts are cleared and the button is hidden.
        if ((dirtyFlags & 0x5L) != 0) {


            if (vo != null) {
                // read vo.btnBindTxt
                voBtnBindTxt = vo.btnBindTxt;
                // read vo.btnBindEnable
                voBtnBindEnable = vo.btnBindEnable;
                // read vo.deviceName
                voDeviceName = vo.deviceName;
                // read vo.description
                voDescription = vo.description;
                // read vo.typeName
                voTypeName = vo.typeName;
                // read vo.bindState
                voBindState = vo.bindState;
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(voBtnBindEnable) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
                // read vo.btnBindEnable ? View.VISIBLE : View.GONE
                btnBindVisibility = ((voBtnBindEnable) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // All five views are written in one block, so a single setVo refreshes them together
            // even if only one vo field changed.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btnBind, voBtnBindTxt);
            this.btnBind.setVisibility(btnBindVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtBindState, voBindState);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtDesc, voDescription);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtDeviceName, voDeviceName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtTypeName, voTypeName);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // The listener is attached only on a full rebind, normally once after construction,
            // since mCallback15 never changes.
            this.btnBind.setOnClickListener(mCallback15);
        }
    }
    // callback impl
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // handler != null
        boolean handlerJavaLangObjectNull = false;
        // handler
        com.lanbero.operator.center.IHandlerSolrotraDevice handler = mHandler;
        // vo
        com.lanbero.operator.center.ProtalDeviceVO vo = mVo;
        // vo != null
        boolean voJavaLangObjectNull = false;
        // handler.bindBtnClick(vo.hasBound)



        handlerJavaLangObjectNull = (handler) != (null);


        // Both handler and vo must be non-null, otherwise the click does nothing. sourceId is not
        // checked because only callback id 1 exists.
        if (handlerJavaLangObjectNull) {



            voJavaLangObjectNull = (vo) != (null);
            if (voJavaLangObjectNull) {


                handler.bindBtnClick(vo.hasBound);
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vo
        flag 1 (0x2L): handler
        flag 2 (0x4L): null
        flag 3 (0x8L): vo.btnBindEnable ? View.VISIBLE : View.GONE
        flag 4 (0x10L): vo.btnBindEnable ? View.VISIBLE : View.GONE
    flag mapping end*/
}
