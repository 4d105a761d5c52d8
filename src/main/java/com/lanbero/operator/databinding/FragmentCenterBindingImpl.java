/*
 * Concrete binding for the center screen: it locates the layout's views, copies CenterVO.realName
 * and orgName into two TextViews, and routes eight click targets to ICenterHandler methods.
 * Pending work is kept in mDirtyFlags, a bit set guarded by synchronized(this). setVo and
 * setHandler OR in their bit and request a rebind; executeBindings later snapshots and clears the
 * bits and updates only what they select. Clicks go through OnClickListener objects built once in
 * the constructor. Each carries a numeric source id that returns through _internalCallbackOnClick
 * to a private method calling the current handler. The scene variable is only stored.
 */
package com.lanbero.operator.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lanbero.operator.R;

public class FragmentCenterBindingImpl extends FragmentCenterBinding implements com.lanbero.operator.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps ids of views that have no binding expression to fixed slots 11–23 of the bindings
        // array; slots 0–10 hold the root and the views that get text or click listeners.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_toolbar, 11);
        sViewsWithIds.put(R.id.section_user, 12);
        sViewsWithIds.put(R.id.icon_user, 13);
        sViewsWithIds.put(R.id.img_user_go, 14);
        sViewsWithIds.put(R.id.layout_offline, 15);
        sViewsWithIds.put(R.id.section_offline, 16);
        sViewsWithIds.put(R.id.layout_device, 17);
        sViewsWithIds.put(R.id.section_device, 18);
        sViewsWithIds.put(R.id.layout_other, 19);
        sViewsWithIds.put(R.id.section_other, 20);
        sViewsWithIds.put(R.id.icon_dark_mode, 21);
        sViewsWithIds.put(R.id.label_dark_mode, 22);
        sViewsWithIds.put(R.id.switch_dark_mode, 23);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private final View.OnClickListener mCallback27;
    private final View.OnClickListener mCallback33;
    private final View.OnClickListener mCallback29;
    private final View.OnClickListener mCallback30;
    private final View.OnClickListener mCallback28;
    private final View.OnClickListener mCallback26;
    private final View.OnClickListener mCallback32;
    private final View.OnClickListener mCallback31;

    public FragmentCenterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 24-entry array, slots 0–23, from the view tree, and the private
        // constructor casts it slot by slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private FragmentCenterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount is 0 because no observable fields are tracked, which is why
        // onFieldChange returns false. The slot indices here must agree with sViewsWithIds; for
        // example, slot 21 becomes iconDarkMode because R.id.icon_dark_mode was put at 21.
        super(bindingComponent, root, 0
            , (com.lanbero.operator.common.widget.CircleIcon) bindings[21]
            , (com.lanbero.operator.common.widget.CircleIcon) bindings[13]
            , (android.widget.ImageView) bindings[14]
            , (com.lanbero.operator.common.widget.CenterItem) bindings[9]
            , (com.lanbero.operator.common.widget.CenterItem) bindings[6]
            , (com.lanbero.operator.common.widget.CenterItem) bindings[4]
            , (com.lanbero.operator.common.widget.CenterItem) bindings[10]
            , (com.lanbero.operator.common.widget.CenterItem) bindings[8]
            , (com.lanbero.operator.common.widget.CenterItem) bindings[7]
            , (com.lanbero.operator.common.widget.CenterItem) bindings[5]
            , (android.widget.TextView) bindings[22]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
            , (com.lanbero.operator.common.widget.MainToolsBar) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[12]
            , (androidx.appcompat.widget.SwitchCompat) bindings[23]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        // Clears the tags on the views that were found by tag (slots 0–10), freeing each view's
        // tag property once mapping is done.
        this.itemAddDevice.setTag(null);
        this.itemAddressbook.setTag(null);
        this.itemBasicMap.setTag(null);
        this.itemIndividuration.setTag(null);
        this.itemMyAdvice.setTag(null);
        this.itemOfflinePolygon.setTag(null);
        this.itemSysData.setTag(null);
        this.layoutUser.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.txtName.setTag(null);
        this.txtOrgName.setTag(null);
        // setRootTag records this binding on the root, so a later bind on the same view can find
        // it.
        setRootTag(root);
        // listeners
        mCallback27 = new com.lanbero.operator.generated.callback.OnClickListener(this, 2);
        mCallback33 = new com.lanbero.operator.generated.callback.OnClickListener(this, 8);
        mCallback29 = new com.lanbero.operator.generated.callback.OnClickListener(this, 4);
        mCallback30 = new com.lanbero.operator.generated.callback.OnClickListener(this, 5);
        mCallback28 = new com.lanbero.operator.generated.callback.OnClickListener(this, 3);
        mCallback26 = new com.lanbero.operator.generated.callback.OnClickListener(this, 1);
        mCallback32 = new com.lanbero.operator.generated.callback.OnClickListener(this, 7);
        mCallback31 = new com.lanbero.operator.generated.callback.OnClickListener(this, 6);
        // Marks everything dirty and schedules the first pass, which attaches these listeners and
        // sets both texts.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x8 alone is enough, because both masks tested in
                // executeBindings, 0xb and 0x9, contain it.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit means a setter or invalidateAll has run since the last
            // executeBindings cleared the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Dispatches by variable id; these are the same ids setVo and setHandler pass to
        // notifyPropertyChanged. An unknown id returns false so the caller knows the variable is
        // not part of this layout, and a value of the wrong type fails in the cast.
        boolean variableSet = true;
        if (26 == variableId) {
            setVo((com.lanbero.operator.center.CenterVO) variable);
        }
        else if (12 == variableId) {
            setHandler((com.lanbero.operator.center.ICenterHandler) variable);
        }
        else if (19 == variableId) {
            setSceneVo((com.lanbero.operator.center.CenterSceneVO) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVo(@Nullable com.lanbero.operator.center.CenterVO Vo) {
        // notifyPropertyChanged(26) informs callbacks registered on this binding; requestRebind
        // then schedules executeBindings instead of touching views at once.
        this.mVo = Vo;
        synchronized(this) {
            // On the next pass 0x1 & 0x9 != 0 and 0x1 & 0x8 == 0, so the names are reread and set
            // but the listeners are not reattached.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }
    public void setHandler(@Nullable com.lanbero.operator.center.ICenterHandler Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            // Bit 0x2 passes the outer 0xb check in executeBindings but changes no view: listeners
            // read mHandler at click time, so a new handler takes effect without rebinding.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }
    public void setSceneVo(@Nullable com.lanbero.operator.center.CenterSceneVO SceneVo) {
        // Only stores the value; no dirty bit, notification or rebind follows, and executeBindings
        // never reads mSceneVo.
        this.mSceneVo = SceneVo;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because, with a local field count of 0, no observed field exists whose
        // change could need a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and reset happen under the lock, so a setter that runs while views are
            // being updated sets its bit for the next pass instead of having it cleared with this
            // one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Both strings stay null when vo is null; in that case, with 0x9 set, both TextViews are
        // given null.
        java.lang.String voOrgName = null;
        com.lanbero.operator.center.CenterVO vo = mVo;
        com.lanbero.operator.center.ICenterHandler handler = mHandler;
        java.lang.String voRealName = null;

        // 0xb is vo, handler and all-bindings together; only the vo-dependent reads inside do any
        // work.
        if ((dirtyFlags & 0xbL) != 0) {


            if ((dirtyFlags & 0x9L) != 0) {

                    if (vo != null) {
                        // read vo.orgName
                        voOrgName = vo.orgName;
                        // read vo.realName
                        voRealName = vo.realName;
                    }
            }
        }
        // Listeners are attached only on a full pass, either the first one or one after
        // invalidateAll; the listener objects never change, so later passes leave them alone.
        if ((dirtyFlags & 0x8L) != 0) {

            this.itemAddDevice.setOnClickListener(mCallback32);
            this.itemAddressbook.setOnClickListener(mCallback29);
            this.itemBasicMap.setOnClickListener(mCallback27);
            this.itemIndividuration.setOnClickListener(mCallback33);
            this.itemMyAdvice.setOnClickListener(mCallback31);
            this.itemOfflinePolygon.setOnClickListener(mCallback30);
            this.itemSysData.setOnClickListener(mCallback28);
            this.layoutUser.setOnClickListener(mCallback26);
        }
        // Example: after setVo(v), the flags are 0x1, so this block runs and pushes v.realName
        // into txtName and v.orgName into txtOrgName.
        if ((dirtyFlags & 0x9L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtName, voRealName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtOrgName, voOrgName);
        }
    }
    private void _internalCallbackOnClick0(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // handler
        com.lanbero.operator.center.ICenterHandler handler = mHandler;
        // handler != null
        boolean handlerJavaLangObjectNull = false;



        // Testing the local copy rather than mHandler keeps the null test and the call on the same
        // reference even if setHandler runs in between; with no handler set, the click is dropped.
        handlerJavaLangObjectNull = (handler) != (null);
        if (handlerJavaLangObjectNull) {




            handler.myDevice();
        }
    }
    /**
     * Same pattern as _internalCallbackOnClick0: sourceId and the clicked view are ignored, and
     * only the handler method that is called differs.
     */
    private void _internalCallbackOnClick1(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // handler
        com.lanbero.operator.center.ICenterHandler handler = mHandler;
        // handler != null
        boolean handlerJavaLangObjectNull = false;



        handlerJavaLangObjectNull = (handler) != (null);
        if (handlerJavaLangObjectNull) {




            handler.offLineAMap();
        }
    }
    private void _internalCallbackOnClick2(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // handler
        com.lanbero.operator.center.ICenterHandler handler = mHandler;
        // handler != null
        boolean handlerJavaLangObjectNull = false;



        handlerJavaLangObjectNull = (handler) != (null);
        if (handlerJavaLangObjectNull) {




            handler.userInfo();
        }
    }
    private void _internalCallbackOnClick3(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // handler
        com.lanbero.operator.center.ICenterHandler handler = mHandler;
        // handler != null
        boolean handlerJavaLangObjectNull = false;



        handlerJavaLangObjectNull = (handler) != (null);
        if (handlerJavaLangObjectNull) {




            handler.offlinePolygon();
        }
    }
    private void _internalCallbackOnClick4(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // handler
        com.lanbero.operator.center.ICenterHandler handler = mHandler;
        // handler != null
        boolean handlerJavaLangObjectNull = false;



        handlerJavaLangObjectNull = (handler) != (null);
        if (handlerJavaLangObjectNull) {




            handler.offLineSolrotraData();
        }
    }
    private void _internalCallbackOnClick5(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // handler
        com.lanbero.operator.center.ICenterHandler handler = mHandler;
        // handler != null
        boolean handlerJavaLangObjectNull = false;



        handlerJavaLangObjectNull = (handler) != (null);
        if (handlerJavaLangObjectNull) {




            handler.offlineAddressBook();
        }
    }
    private void _internalCallbackOnClick6(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // handler
        com.lanbero.operator.center.ICenterHandler handler = mHandler;
        // handler != null
        boolean handlerJavaLangObjectNull = false;



        handlerJavaLangObjectNull = (handler) != (null);
        if (handlerJavaLangObjectNull) {




            handler.individruation();
        }
    }
    private void _internalCallbackOnClick7(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // handler
        com.lanbero.operator.center.ICenterHandler handler = mHandler;
        // handler != null
        boolean handlerJavaLangObjectNull = false;



        handlerJavaLangObjectNull = (handler) != (null);
        if (handlerJavaLangObjectNull) {




            handler.bindNewDevice();
        }
    }
    /**
     * Called by each OnClickListener built in the constructor, with that listener's fixed id; the
     * clicked view is passed along, but no target method uses it.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Source ids map as follows: 1 layoutUser → userInfo, 2 itemBasicMap → offLineAMap, 3
        // itemSysData → offLineSolrotraData, 4 itemAddressbook → offlineAddressBook, 5
        // itemOfflinePolygon → offlinePolygon, 6 itemMyAdvice → myDevice, 7 itemAddDevice →
        // bindNewDevice, 8 itemIndividuration → individruation. The suffix of each private method
        // does not match its id. Unknown ids do nothing.
        switch(sourceId) {
            case 1: {
                _internalCallbackOnClick2(sourceId, callbackArg_0);
                break;
            }
            case 2: {
                _internalCallbackOnClick1(sourceId, callbackArg_0);
                break;
            }
            case 3: {
                _internalCallbackOnClick4(sourceId, callbackArg_0);
                break;
            }
            case 4: {
                _internalCallbackOnClick5(sourceId, callbackArg_0);
                break;
            }
            case 5: {
                _internalCallbackOnClick3(sourceId, callbackArg_0);
                break;
            }
            case 6: {
                _internalCallbackOnClick0(sourceId, callbackArg_0);
                break;
            }
            case 7: {
                _internalCallbackOnClick7(sourceId, callbackArg_0);
                break;
            }
            case 8: {
                _internalCallbackOnClick6(sourceId, callbackArg_0);
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vo
        flag 1 (0x2L): handler
        flag 3 (0x8L): all bindings
    flag mapping end*/
}
