/*
 * Binds a map bottom panel that shows one event record: title, reporter, report time, description,
 * a picture list that is shown or hidden, and a close button. Each setter stores its variable,
 * sets a dirty bit and requests a rebind. executeBindings then takes and clears the bits under the
 * object's lock and writes only the views those bits cover. Bit 0x1 is the handler, 0x2 the vo,
 * 0x4 the adapter and 0x8 a full invalidation. A click on the close button reaches handler.hide()
 * through the callback with id 1.
 */
package com.lanbero.operator.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class MapBottomAppConvenientRecordBindingImpl extends MapBottomAppConvenientRecordBinding implements com.lanbero.operator.generated.callback.OnClickListener.Listener {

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
    /**
     * Every bit starts set; the constructor's invalidateAll replaces this with 0x8 before any
     * binding pass runs.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public MapBottomAppConvenientRecordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the 7 tagged views of the layout into an array. The private
        // constructor relies on index 0 being the root ConstraintLayout and on indices 1 to 6
        // matching the casts it makes.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private MapBottomAppConvenientRecordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageButton) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        // Once the views are held in fields, the layout tags that mapBindings read are no longer
        // needed, so each one is cleared.
        this.btnClose.setTag(null);
        this.layoutPictures.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.txtEventDesc.setTag(null);
        this.txtReportTime.setTag(null);
        this.txtRepoter.setTag(null);
        this.txtTitleEvent.setTag(null);
        // Marks the root view so this binding can be found again from it.
        setRootTag(root);
        // listeners
        mCallback46 = new com.lanbero.operator.generated.callback.OnClickListener(this, 1);
        // Sets 0x8, which passes the 0x8, 0xa and 0xc masks. The first executeBindings therefore
        // attaches the listener and fills every view, with null texts and a hidden picture list if
        // no vo is set yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so any pending 0x1 to 0x4 bits are dropped. That
                // is harmless because 0x8 alone already satisfies every mask in executeBindings.
                mDirtyFlags = 0x8L;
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
        // Ids 12, 26 and 1 select the handler, the vo and the adapter. Any other id returns false,
        // telling the caller that this layout has no such variable.
        boolean variableSet = true;
            if (12 == variableId) {
                setHandler((com.lanbero.operator.common.map.IBaseMapBottomFragment) variable);
            }
            else if (26 == variableId) {
                setVo((com.lanbero.operator.app.EventOfBottomViewVO) variable);
            }
            else if (1 == variableId) {
                setAdapter((com.lanbero.operator.app.ImageAdapter) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setHandler(@Nullable com.lanbero.operator.common.map.IBaseMapBottomFragment Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            // Bit 0x1 matches none of the masks 0x8, 0xa or 0xc, so a new handler rewrites no
            // view. The click callback reads mHandler at click time instead.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }
    @Override
    public void setVo(@Nullable com.lanbero.operator.app.EventOfBottomViewVO Vo) {
        this.mVo = Vo;
        synchronized(this) {
            // Bit 0x2 lies in mask 0xa, so a new vo refreshes the four texts and the picture list
            // visibility.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }
    @Override
    public void setAdapter(@Nullable com.lanbero.operator.app.ImageAdapter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            // Bit 0x4 lies only in mask 0xc, so a new adapter re-runs setGridAdapter on the
            // picture list without touching the texts.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0, no observable fields are registered, so there is never a
        // change to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a setter that runs during binding sets
            // fresh bits that cause another pass, instead of its change being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.lanbero.operator.common.map.IBaseMapBottomFragment handler = mHandler;
        com.lanbero.operator.app.EventOfBottomViewVO vo = mVo;
        com.lanbero.operator.app.ImageAdapter adapter = mAdapter;
        java.lang.String voTitle = null;
        java.lang.String voReportTime = null;
        boolean voShowPhotoList = false;
        java.lang.String voReporter = null;
        int voShowPhotoListViewVISIBLEViewGONE = 0;
        java.lang.String voDesc = null;

        if ((dirtyFlags & 0xaL) != 0) {



                // A null vo leaves every string null and showPhotoList false, which clears the
                // texts and hides the picture list.
                if (vo != null) {
                    // read vo.showPhotoList
                    voShowPhotoList = vo.showPhotoList;
                    // read vo.title
                    voTitle = vo.title;
                    // read vo.reportTime
                    voReportTime = vo.reportTime;
                    // read vo.reporter
                    voReporter = vo.reporter;
                    // read vo.desc
                    voDesc = vo.desc;
                }
            // Records the chosen visibility branch as bit 0x20 for shown or 0x10 for hidden, in
            // the local copy only.
            if((dirtyFlags & 0xaL) != 0) {
                if(voShowPhotoList) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                // read vo.showPhotoList ? View.VISIBLE : View.GONE
                voShowPhotoListViewVISIBLEViewGONE = ((voShowPhotoList) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // The listener object never changes, so it is attached only on full invalidation.
            this.btnClose.setOnClickListener(mCallback46);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            this.layoutPictures.setVisibility(voShowPhotoListViewVISIBLEViewGONE);
            // Example: with vo.showPhotoList true and vo.desc set, layoutPictures becomes VISIBLE
            // and txtEventDesc shows the description.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtEventDesc, voDesc);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtReportTime, voReportTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtRepoter, voReporter);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtTitleEvent, voTitle);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // Runs for a new adapter (0x4) or a full invalidation (0x8), but not for a vo change
            // alone.
            com.lanbero.operator.common.SolrotraDataBindingAdapter.setGridAdapter(this.layoutPictures, adapter, 4, 10);
        }
    }
    // callback impls
    private final View.OnClickListener mCallback46;
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.lanbero.operator.common.map.IBaseMapBottomFragment handler = mHandler;
        // handler != null
        boolean handlerJavaLangObjectNull = false;



        // mHandler is copied once, so the null check and hide() use the same reference. With no
        // handler set, the click does nothing.
        handlerJavaLangObjectNull = (handler) != (null);
        if (handlerJavaLangObjectNull) {


            handler.hide();
        }
    }
}
