/*
 * Binds the org-apply screen to an OrgApplyVO and an IHandlerOrgApply, with two-way text on the
 * organisation input. Setters mark dirty bits (0x1 handler, 0x2 vo) and request a rebind, while
 * invalidateAll marks 0x4. executeBindings rereads the vo fields whenever 0x2 or 0x4 is set and
 * applies text and visibility, but attaches listeners and the text watcher only under 0x4. Clicks
 * return through _internalCallbackOnClick by source id, and typing flows through
 * inputOrgandroidTextAttrChanged into vo.org, so the join request sends the text last typed.
 */
package com.lanbero.operator.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.lanbero.operator.R;
import com.lanbero.operator.generated.callback.OnClickListener;
import com.lanbero.operator.login.IHandlerOrgApply;
import com.lanbero.operator.login.OrgApplyVO;

public class ActivityOrgApplyBindingImpl extends ActivityOrgApplyBinding implements OnClickListener.Listener {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Id-only views fill slots 7–9 of the ten-slot bindings array; slots 0–6 are the root and
        // the bound views.
        sViewsWithIds.put(R.id.img_logo, 7);
        sViewsWithIds.put(R.id.txt_logo, 8);
        sViewsWithIds.put(R.id.middle_layout, 9);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback107;
    private final android.view.View.OnClickListener mCallback110;
    private final android.view.View.OnClickListener mCallback108;
    private final android.view.View.OnClickListener mCallback109;

    public ActivityOrgApplyBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 is the size of the bindings array, indices 0–9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityOrgApplyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order follows the superclass constructor, e.g. slot 3 is btnCancle and slot 1
        // is txtRequestInfo.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.Button) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.EditText) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[1]
            );
        this.btnCancle.setTag(null);
        this.btnLogout.setTag(null);
        this.btnRefreshRequstInfo.setTag(null);
        this.btnRequest.setTag(null);
        this.inputOrg.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.txtRequestInfo.setTag(null);
        setRootTag(root);
        // listeners
        mCallback107 = new OnClickListener(this, 1);
        mCallback110 = new OnClickListener(this, 4);
        mCallback108 = new OnClickListener(this, 2);
        mCallback109 = new OnClickListener(this, 3);
        // Starts from bit 0x4 alone, which drives both the listener setup and the vo read on the
        // first pass.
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
        // 12 sets the handler and 26 the value object; any other id returns false without changing
        // anything.
        if (12 == variableId) {
            setHandler((IHandlerOrgApply) variable);
        }
        else if (26 == variableId) {
            setVo((OrgApplyVO) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setHandler(@Nullable IHandlerOrgApply Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            // Bit 0x1 lies outside both masks in executeBindings, so no views change; clicks read
            // mHandler when they happen.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }
    public void setVo(@Nullable OrgApplyVO Vo) {
        this.mVo = Vo;
        synchronized(this) {
            // Bit 0x2 falls inside mask 0x6, so the next pass rereads vo and updates text and
            // visibility without re-attaching listeners.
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
        IHandlerOrgApply handler = mHandler;
        OrgApplyVO vo = mVo;
        java.lang.String voRequestInfo = null;
        int voRequestLayoutVisibleInt1 = 0;
        java.lang.String voOrg = null;
        // Defaults when vo is null: both texts null and both visibilities 0, which is
        // View.VISIBLE, so all four controls show.
        int voRefreshBtnVisibleInt4Int8 = 0;

        // Mask 0x6 covers both a vo change (0x2) and a full rebind (0x4).
        if ((dirtyFlags & 0x6L) != 0) {



                if (vo != null) {
                    // read vo.requestInfo
                    voRequestInfo = vo.requestInfo;
                    // read vo.requestLayoutVisible
                    voRequestLayoutVisibleInt1 = vo.requestLayoutVisible;
                    // read vo.org
                    voOrg = vo.org;
                    // read vo.refreshBtnVisible
                    voRefreshBtnVisibleInt4Int8 = vo.refreshBtnVisible;
                }
        }
        if ((dirtyFlags & 0x4L) != 0) {

            this.btnCancle.setOnClickListener(mCallback108);
            this.btnLogout.setOnClickListener(mCallback110);
            this.btnRefreshRequstInfo.setOnClickListener(mCallback107);
            this.btnRequest.setOnClickListener(mCallback109);
            // Only the after-change slot gets a listener, the inverse listener that copies edits
            // into vo.org.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.inputOrg, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, inputOrgandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // vo.refreshBtnVisible drives both the cancel and refresh controls, and
            // vo.requestLayoutVisible the request button and the input; the values go straight to
            // setVisibility, so they must be View visibility constants.
            this.btnCancle.setVisibility(voRefreshBtnVisibleInt4Int8);
            this.btnRefreshRequstInfo.setVisibility(voRefreshBtnVisibleInt4Int8);
            this.btnRequest.setVisibility(voRequestLayoutVisibleInt1);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.inputOrg, voOrg);
            this.inputOrg.setVisibility(voRequestLayoutVisibleInt1);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtRequestInfo, voRequestInfo);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // handler != null
        boolean handlerJavaLangObjectNull = false;
        // handler
        IHandlerOrgApply handler = mHandler;



        // Read once into a local so the check and the call below use the same handler.
        handlerJavaLangObjectNull = (handler) != (null);
        if (handlerJavaLangObjectNull) {




            switch(sourceId) {
                case 1: {
                    // handler.refreshApplyRecordInfo()
                    handler.refreshApplyRecordInfo();
                    break;
                }
                case 2: {
                    // handler.cancleReq()
                    handler.cancleReq();
                    break;
                }
                case 3: {
                    // vo != null
                    boolean voJavaLangObjectNull = false;
                    // vo
                    OrgApplyVO vo = mVo;
                    // vo.org
                    java.lang.String voOrg = null;


                    voJavaLangObjectNull = (vo) != (null);
                    if (voJavaLangObjectNull) {
                        voOrg = vo.org;
                    }
                    // A null vo drops the join request instead of sending null; the handler check
                    // repeats the outer one.
                    if (handlerJavaLangObjectNull && voJavaLangObjectNull) {
                        handler.reqeustJoinOrg(voOrg);
                    }
                    break;
                }
                case 4: {
                    // handler.logout()
                    handler.logout();
                    break;
                }
            }
        }
    }
    /**
     * Assigned by a field initializer, which runs before the constructor body, so the listener
     * exists when the first executeBindings attaches it.
     */
    private androidx.databinding.InverseBindingListener inputOrgandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vo.org: writes the edited text back into vo.org
            java.lang.String callbackArg0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(inputOrg);
            // localize variables for thread safety
            // vo != null
            boolean voJavaLangObjectNull = false;
            // vo
            OrgApplyVO vo = mVo;



            voJavaLangObjectNull = (vo) != (null);
            // Text typed while vo is null is kept nowhere; a later setVo replaces the input with
            // the new vo.org.
            if (voJavaLangObjectNull) {



                vo.org = ((java.lang.String) (callbackArg0));
            }
        }
    };
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
