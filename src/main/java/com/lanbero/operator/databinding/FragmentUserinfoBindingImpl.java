/*
 * Binds a user-info screen to a CenterVO value object and an IHandlerUserInfo handler. setVo and
 * setHandler store the variable, set a dirty bit and request a rebind. executeBindings later reads
 * and clears the bits under the object's lock. It copies four strings from the VO into text views,
 * and on a full refresh attaches four click listeners. Each listener carries an id that
 * _internalCallbackOnClick maps to one handler method, reading mHandler at click time. Bit 0x1
 * marks the VO, 0x2 the handler and 0x4 a full refresh.
 */
package com.lanbero.operator.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lanbero.operator.R;
import com.lanbero.operator.center.userinfo.IHandlerUserInfo;
import com.lanbero.operator.generated.callback.OnClickListener;

public class FragmentUserinfoBindingImpl extends FragmentUserinfoBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Gives views with no binding expression fixed slots 9 to 28 in the bindings array, after
        // slots 0 to 8 taken by the expression-bound views. mapBindings places each view at the
        // slot listed here for its id.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.layout_info, 9);
        sViewsWithIds.put(R.id.label_name, 10);
        sViewsWithIds.put(R.id.img_go_name, 11);
        sViewsWithIds.put(R.id.item_phone, 12);
        sViewsWithIds.put(R.id.label_phone, 13);
        sViewsWithIds.put(R.id.img_go_phone, 14);
        sViewsWithIds.put(R.id.item_email, 15);
        sViewsWithIds.put(R.id.label_email, 16);
        sViewsWithIds.put(R.id.img_go_email, 17);
        sViewsWithIds.put(R.id.item_org, 18);
        sViewsWithIds.put(R.id.label_org, 19);
        sViewsWithIds.put(R.id.img_go_org, 20);
        sViewsWithIds.put(R.id.layout_password, 21);
        sViewsWithIds.put(R.id.label_reset_password, 22);
        sViewsWithIds.put(R.id.img_go_reset_password, 23);
        sViewsWithIds.put(R.id.label_third, 24);
        sViewsWithIds.put(R.id.layout_third, 25);
        sViewsWithIds.put(R.id.label_wechat, 26);
        sViewsWithIds.put(R.id.txt_go, 27);
        sViewsWithIds.put(R.id.img_wechat_go, 28);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback118;
    /**
     * The number passed to each OnClickListener below becomes the sourceId that
     * _internalCallbackOnClick switches on. mCallback115 to mCallback118 carry ids 1 to 4.
     */
    private final android.view.View.OnClickListener mCallback116;
    private final android.view.View.OnClickListener mCallback117;
    private final android.view.View.OnClickListener mCallback115;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * mapBindings walks the view tree under root into an array of 29 entries, one per slot 0 to
     * 28. The private constructor then casts each entry. mDirtyFlags starts as all ones, but the
     * constructor ends with invalidateAll, which narrows it to 0x4.
     */
    public FragmentUserinfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }
    private FragmentUserinfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast takes the view from its slot, and the order must match the parent
        // constructor's parameters; a wrong slot fails with ClassCastException. The 0 is the count
        // of observed fields, which is why onFieldChange has nothing to handle.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[7]
            , (android.widget.Button) bindings[8]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.ImageView) bindings[28]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[26]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[21]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[25]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            );
        // Clears the tags that mapBindings used to find the nine expression-bound views: slots 0
        // to 8.
        this.btnChangeAccount.setTag(null);
        this.btnLogout.setTag(null);
        this.itemName.setTag(null);
        this.itemResetPassword.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.txtEmail.setTag(null);
        this.txtName.setTag(null);
        this.txtOrg.setTag(null);
        this.txtPhone.setTag(null);
        // Attaches this binding to root, so a later lookup of the binding for the same view
        // returns this instance.
        setRootTag(root);
        // listeners
        mCallback118 = new OnClickListener(this, 4);
        // Routing: id 1 on itemName calls changeUserInfo, 2 on itemResetPassword calls
        // resetPasswrod, 3 on btnChangeAccount calls logoutAccount, 4 on btnLogout calls
        // unsubscribe.
        mCallback116 = new OnClickListener(this, 2);
        mCallback117 = new OnClickListener(this, 3);
        mCallback115 = new OnClickListener(this, 1);
        // Sets the full-refresh bit, so the first executeBindings both attaches the listeners
        // created above and writes the texts.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x4 alone satisfies both masks tested in
                // executeBindings: 0x4 & 0x5 = 0x4 and 0x4 & 0x4 = 0x4.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from any setter or invalidateAll until the next executeBindings zeroes the
            // flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Variable id 26 goes to setVo and 12 to setHandler. Any other id returns false, telling
        // the caller this layout does not use that variable.
        boolean variableSet = true;
        if (26 == variableId) {
            setVo((com.lanbero.operator.center.CenterVO) variable);
        }
        else if (12 == variableId) {
            setHandler((IHandlerUserInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVo(@Nullable com.lanbero.operator.center.CenterVO Vo) {
        // The field is stored before the bit is raised, so the rebind reads the new VO.
        // notifyPropertyChanged(26) reports the change to this binding's listeners, and
        // requestRebind schedules executeBindings.
        this.mVo = Vo;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }
    @Override
    public void setHandler(@Nullable IHandlerUserInfo Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            // Bit 0x2 is in no mask in executeBindings, so a new handler updates no view. Clicks
            // still reach it because each callback reads mHandler when it fires.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (count 0), so there is never a field change to
        // rebind for.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags in one locked step means a setter that runs during the bind
        // keeps its bit for the next pass rather than losing it.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.lanbero.operator.center.CenterVO vo = mVo;
        IHandlerUserInfo handler = mHandler;
        java.lang.String voPhone = null;
        java.lang.String voOrgName = null;
        java.lang.String voEmail = null;
        java.lang.String voRealName = null;

        // 0x5 is the VO bit or the full-refresh bit. After only setVo the flags are 0x1, 0x1 & 0x5
        // = 1, and the texts are rewritten. After only setHandler they are 0x2, 0x2 & 0x5 = 0, and
        // nothing is read.
        if ((dirtyFlags & 0x5L) != 0) {



                // With a null VO the four strings stay null, and the text views are set with null.
                if (vo != null) {
                    // read vo.phone
                    voPhone = vo.phone;
                    // read vo.orgName
                    voOrgName = vo.orgName;
                    // read vo.email
                    voEmail = vo.email;
                    // read vo.realName
                    voRealName = vo.realName;
                }
        }
        // Listeners are attached only on a full refresh; the callback fields are final, so
        // re-attaching on later passes would change nothing.
        if ((dirtyFlags & 0x4L) != 0) {

            this.btnChangeAccount.setOnClickListener(mCallback117);
            this.btnLogout.setOnClickListener(mCallback118);
            this.itemName.setOnClickListener(mCallback115);
            this.itemResetPassword.setOnClickListener(mCallback116);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtEmail, voEmail);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtName, voRealName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtOrg, voOrgName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtPhone, voPhone);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Each case copies mHandler into a local and checks it for null, so a click before
        // setHandler, or after setHandler(null), does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // handler != null
                boolean handlerJavaLangObjectNull = false;
                // handler
                IHandlerUserInfo handler = mHandler;



                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {


                    handler.changeUserInfo();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // handler != null
                boolean handlerJavaLangObjectNull = false;
                // handler
                IHandlerUserInfo handler = mHandler;



                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {


                    // The method name is kept as declared on IHandlerUserInfo.
                    handler.resetPasswrod();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // handler != null
                boolean handlerJavaLangObjectNull = false;
                // handler
                IHandlerUserInfo handler = mHandler;



                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {


                    // Reached from btnChangeAccount, per the id 3 given to mCallback117.
                    handler.logoutAccount();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // handler != null
                boolean handlerJavaLangObjectNull = false;
                // handler
                IHandlerUserInfo handler = mHandler;



                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {


                    // Reached from btnLogout, per the id 4 given to mCallback118.
                    handler.unsubscribe();
                }
                break;
            }
        }
    }
}
