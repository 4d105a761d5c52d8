/*
 * Binds an event screen's three buttons and two RecyclerViews to a handler and two adapters. Each
 * setter stores its value, sets a bit in mDirtyFlags under the instance lock and asks for a
 * rebind. executeBindings then applies only the blocks whose bits are set. Clicks reach
 * _internalCallbackOnClick through three OnClickListener objects built once in the constructor,
 * and it forwards each click to whatever handler is current at that moment.
 */
package com.lanbero.operator.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lanbero.operator.R;
import com.lanbero.operator.generated.callback.OnClickListener;

public class FragmentEventBindingImpl extends FragmentEventBinding implements com.lanbero.operator.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The two views with no binding expressions are found by id into slots 6 and 7 instead of
        // by tag.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.section_event_type, 6);
        sViewsWithIds.put(R.id.section_event_list, 7);
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback87;
    private final android.view.View.OnClickListener mCallback88;
    private final android.view.View.OnClickListener mCallback86;

    /**
     * mapBindings fills an 8-slot array: slot 0 is the root, slots 1 to 5 are the tagged bound
     * views and slots 6 and 7 come from sViewsWithIds.
     */
    public FragmentEventBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentEventBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts must match that slot layout; the views go to the parent in its parameter
        // order, not slot order.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            );
        // The binding tags are cleared once mapBindings has used them to find each view.
        this.btnCreateType.setTag(null);
        this.btnLoadMoreType.setTag(null);
        this.btnReportEvent.setTag(null);
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.recycleviewGroup.setTag(null);
        this.recycleviewMember.setTag(null);
        setRootTag(root);
        // listeners
        mCallback87 = new OnClickListener(this, 2);
        mCallback88 = new OnClickListener(this, 3);
        mCallback86 = new OnClickListener(this, 1);
        // Sets the full-pass bit so the first pass attaches the click listeners and both adapters.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-pass bit; it selects every block in executeBindings and is the
                // only bit that attaches the click listeners.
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
        boolean variableSet = true;
        // Unknown ids return false so the caller can tell this layout has no such variable; a
        // value of the wrong type fails the cast.
        if (12 == variableId) {
            setHandler((com.lanbero.operator.event.IEventHandler) variable);
        }
        else if (9 == variableId) {
            setEventTypeAdapter((com.lanbero.base.BaseBindingAdapter) variable);
        }
        else if (8 == variableId) {
            setEventListAdapter((com.lanbero.base.BaseBindingAdapter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x1 is tested by no block in executeBindings, so a new handler changes no view; clicks
     * still pick it up because the callback reads mHandler when it fires.
     */
    public void setHandler(@Nullable com.lanbero.operator.event.IEventHandler Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }
    /**
     * Bit 0x2 lies only in mask 0xa, so only recycleviewGroup gets the new adapter.
     */
    public void setEventTypeAdapter(@Nullable com.lanbero.base.BaseBindingAdapter EventTypeAdapter) {
        this.mEventTypeAdapter = EventTypeAdapter;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    /**
     * Bit 0x4 lies only in mask 0xc, so only recycleviewMember gets the new adapter.
     */
    public void setEventListAdapter(@Nullable com.lanbero.base.BaseBindingAdapter EventListAdapter) {
        this.mEventListAdapter = EventListAdapter;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the bits in one locked step means a setter running during this pass
        // sets fresh bits and asks for another pass instead of losing its change.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.lanbero.operator.event.IEventHandler handler = mHandler;
        com.lanbero.base.BaseBindingAdapter eventTypeAdapter = mEventTypeAdapter;
        com.lanbero.base.BaseBindingAdapter eventListAdapter = mEventListAdapter;
        if ((dirtyFlags & 0x8L) != 0) {
            this.btnCreateType.setOnClickListener(mCallback86);
            this.btnLoadMoreType.setOnClickListener(mCallback88);
            this.btnReportEvent.setOnClickListener(mCallback87);
        }
        // 0xa is 0x8 or 0x2; for example after setEventTypeAdapter alone the flags are 0x2, 0x2 &
        // 0xa is 0x2 so this runs, while 0x2 & 0xc and 0x2 & 0x8 are 0, so the other adapter and
        // the listeners are left alone.
        if ((dirtyFlags & 0xaL) != 0) {
            com.lanbero.base.databinding.MyDataBindingAdapter.setRecycleViewAdapter(this.recycleviewGroup, eventTypeAdapter, 0, 0, 0, 0);
        }
        // 0xc is 0x8 or 0x4: a full pass or a new event list adapter.
        if ((dirtyFlags & 0xcL) != 0) {
            com.lanbero.base.databinding.MyDataBindingAdapter.setRecycleViewAdapter(this.recycleviewMember, eventListAdapter, 0, 0, 0, 0);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // handler != null
        boolean handlerJavaLangObjectNull = false;
        // handler
        com.lanbero.operator.event.IEventHandler handler = mHandler;



        // Source id 1 comes from btnCreateType, 2 from btnReportEvent and 3 from btnLoadMoreType;
        // a null handler turns the click into a no-op and any other id is ignored.
        switch(sourceId) {
            case 1: {
                // handler.createEventType()
                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {


                    handler.createEventType();
                }
                break;
            }
            case 2: {
                // handler.reportEvent()
                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {


                    handler.reportEvent();
                }
                break;
            }
            case 3: {
                // handler.moreEventType()
                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {


                    handler.moreEventType();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
