/*
 * Fills a member info panel from a MemberLocationVO and routes three clicks to the handler: the
 * image at index 2 to hide, the button at index 5 to chat and the button at index 6 to phone.
 * Setters store a variable, set a dirty bit (0x1 handler, 0x2 vo) and request a rebind, while
 * invalidateAll sets 0x4. executeBindings takes and clears the bits under the lock, writes title,
 * subtitle and detail when mask 0x6 matches, and attaches listeners only on 0x4. The click
 * callbacks read mHandler when clicked, so a handler change needs no view update.
 */
package com.lanbero.operator.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class MapBottomGourpMemberInfoBindingImpl extends MapBottomGourpMemberInfoBinding implements com.lanbero.operator.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView2;
    @NonNull
    private final android.widget.Button mboundView5;
    @NonNull
    private final android.widget.Button mboundView6;
    /**
     * Every bit starts set; the constructor's invalidateAll replaces this with 0x4.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public MapBottomGourpMemberInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Collects 7 views: index 0 is the root RelativeLayout, 1 the title, 2 the image, 3 the
        // subtitle, 4 the detail, and 5 and 6 the two buttons.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private MapBottomGourpMemberInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        // The root, the image and the buttons have no public field, so they are kept here to clear
        // their tags and attach listeners.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView5 = (android.widget.Button) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.Button) bindings[6];
        this.mboundView6.setTag(null);
        this.tvDetail.setTag(null);
        this.tvSubTitle.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        // listeners
        mCallback17 = new com.lanbero.operator.generated.callback.OnClickListener(this, 1);
        mCallback18 = new com.lanbero.operator.generated.callback.OnClickListener(this, 2);
        mCallback19 = new com.lanbero.operator.generated.callback.OnClickListener(this, 3);
        // Sets 0x4, which matches both the 0x4 and the 0x6 masks. The first pass therefore
        // attaches the listeners and writes the texts, which are null if no vo is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs; 0x4 alone satisfies every mask, so dropping other
                // pending bits loses nothing.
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
            // Id 12 is the handler and 26 the vo. Other ids return false.
            if (12 == variableId) {
                setHandler((com.lanbero.operator.member.IHandlerGroupMemberInfo) variable);
            }
            else if (26 == variableId) {
                setVo((com.lanbero.operator.member.MemberLocationVO) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setHandler(@Nullable com.lanbero.operator.member.IHandlerGroupMemberInfo Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            // 0x1 matches neither 0x4 nor 0x6, so no view is rewritten; the callbacks pick up the
            // new handler on the next click.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }
    @Override
    public void setVo(@Nullable com.lanbero.operator.member.MemberLocationVO Vo) {
        this.mVo = Vo;
        synchronized(this) {
            // 0x2 lies in mask 0x6, so a new vo rewrites all three texts.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0 there are no observable fields, so nothing ever triggers a
        // change here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock lets a setter that runs during this pass
            // schedule a further pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.lanbero.operator.member.IHandlerGroupMemberInfo handler = mHandler;
        com.lanbero.operator.member.MemberLocationVO vo = mVo;
        java.lang.String voDetail = null;
        java.lang.String voSubTitle = null;
        java.lang.String voTitle = null;

        if ((dirtyFlags & 0x6L) != 0) {



                // A null vo leaves all three strings null, which blanks the text views.
                if (vo != null) {
                    // read vo.detail
                    voDetail = vo.detail;
                    // read vo.subTitle
                    voSubTitle = vo.subTitle;
                    // read vo.title
                    voTitle = vo.title;
                }
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // The listener objects are fixed, so they are attached only on full invalidation.
            this.mboundView2.setOnClickListener(mCallback17);
            this.mboundView5.setOnClickListener(mCallback18);
            this.mboundView6.setOnClickListener(mCallback19);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDetail, voDetail);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSubTitle, voSubTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, voTitle);
        }
    }
    // callback impls
    private final View.OnClickListener mCallback17;
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Each case copies mHandler locally, so the null check and the call see the same
        // reference. With no handler set, the click is ignored.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                com.lanbero.operator.member.IHandlerGroupMemberInfo handler = mHandler;
                // handler != null
                boolean handlerJavaLangObjectNull = false;



                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {


                    handler.hide();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                com.lanbero.operator.member.IHandlerGroupMemberInfo handler = mHandler;
                // handler != null
                boolean handlerJavaLangObjectNull = false;



                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {


                    handler.chat();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                com.lanbero.operator.member.IHandlerGroupMemberInfo handler = mHandler;
                // handler != null
                boolean handlerJavaLangObjectNull = false;



                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {


                    handler.phone();
                }
                break;
            }
        }
    }
    /**
     * Callback id 2, attached to the button at index 5, which leads to chat().
     */
    private final View.OnClickListener mCallback18;
    /**
     * Callback id 3, attached to the button at index 6, which leads to phone().
     */
    private final View.OnClickListener mCallback19;
}
