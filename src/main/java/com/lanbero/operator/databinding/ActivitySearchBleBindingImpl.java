/*
 * Connects activity_search_ble's views to the handler and adapter variables. The root, the two
 * buttons and the RecyclerView fill slots 0 to 3, and two click listeners built with source ids 1
 * and 2 route clicks to _internalCallbackOnClick, which calls scan or stopScan on the current
 * handler. The setters mark a dirty bit and request a rebind. executeBindings later reads and
 * clears those bits under the lock and reapplies only the parts they touch. Listeners are attached
 * only on a full invalidation, since the callbacks look up the handler at click time.
 */
package com.lanbero.operator.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lanbero.operator.R;

public class ActivitySearchBleBindingImpl extends ActivitySearchBleBinding implements com.lanbero.operator.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // With no id table, all four views are found through the binding tags in the layout.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.Button mboundView1;
    @NonNull
    private final android.widget.Button mboundView2;
    @NonNull
    private final androidx.recyclerview.widget.RecyclerView mboundView3;
    // listeners
    private final android.view.View.OnClickListener mCallback1;
    private final android.view.View.OnClickListener mCallback2;

    public ActivitySearchBleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 slots: the root, both buttons and the list.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivitySearchBleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.Button) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.Button) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (androidx.recyclerview.widget.RecyclerView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // Created once and reused across rebinds; the id passed is the case
        // _internalCallbackOnClick switches on.
        mCallback1 = new com.lanbero.operator.generated.callback.OnClickListener(this, 1);
        mCallback2 = new com.lanbero.operator.generated.callback.OnClickListener(this, 2);
        // Sets only bit 0x4, yet the first pass still attaches the listeners and sets the adapter,
        // because 0x4 & 0x6 is non-zero even though no variable has been set.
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
        // Id 12 goes to setHandler and id 1 to setAdapter, the same ids those setters pass to
        // notifyPropertyChanged; any other id returns false.
        if (12 == variableId) {
            setHandler((com.lanbero.operator.ble.IHandlerSearchBLE) variable);
        }
        else if (1 == variableId) {
            setAdapter((com.lanbero.operator.ble.BlueToothDeviceAdapter) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setHandler(@Nullable com.lanbero.operator.ble.IHandlerSearchBLE Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            // Bit 0x1 alone triggers neither branch of executeBindings, but a new handler still
            // takes effect because the click callbacks read mHandler when they fire.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    public void setAdapter(@Nullable com.lanbero.operator.ble.BlueToothDeviceAdapter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            // Bit 0x2 falls inside the 0x6 mask, so the next executeBindings gives the new adapter
            // to the RecyclerView.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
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
            // Reads and clears the flags in one locked step, so a setter that runs during this
            // pass leaves its bit for the next pass instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.lanbero.operator.ble.IHandlerSearchBLE handler = mHandler;
        com.lanbero.operator.ble.BlueToothDeviceAdapter adapter = mAdapter;
        // Only invalidateAll sets 0x4, so the listeners are reattached on a full rebind and left
        // alone otherwise.
        if ((dirtyFlags & 0x4L) != 0) {
            this.mboundView1.setOnClickListener(mCallback1);
            this.mboundView2.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // Example: after setAdapter alone the flags are 0x2, and 0x2 & 0x6 = 0x2, so this runs
            // with the current adapter, which may be null; the four trailing zeros are passed as
            // they are.
            com.lanbero.base.databinding.MyDataBindingAdapter.setRecycleViewAdapter(this.mboundView3, adapter, 0, 0, 0, 0);
        }
    }

    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // The handler is read at click time, so a later setHandler works without a rebind; when no
        // handler is set, the click is ignored.
        com.lanbero.operator.ble.IHandlerSearchBLE handler = mHandler;
        com.lanbero.operator.ble.BlueToothDeviceAdapter adapter = mAdapter;
        // Any id other than 1 and 2 falls through with no action.
        switch(sourceId) {
            case 1: {
                if (handler != null) { handler.scan(); }
                break;
            }
            case 2: {
                if (handler != null) { handler.stopScan(); }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): handler
        flag 1 (0x2L): adapter
        flag 2 (0x4L): null
    flag mapping end*/
}
