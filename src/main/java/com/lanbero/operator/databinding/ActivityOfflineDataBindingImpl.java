/*
 * Wires the six offline-data buttons to the bound handler through numbered click callbacks. The
 * constructor maps the inflated hierarchy into an eleven-slot array, hands the views to the
 * superclass, creates one OnClickListener per source id 1–6 and calls invalidateAll, which sets
 * bit 0x2 and requests a rebind. executeBindings then sees bit 0x2 and attaches the listeners;
 * each click returns to _internalCallbackOnClick with its source id and is routed to one handler
 * method. Because mHandler is read at click time, a new handler takes effect without re-attaching
 * listeners.
 */
package com.lanbero.operator.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.lanbero.operator.R;
import com.lanbero.operator.center.IHandlerOfflineData;
import com.lanbero.operator.generated.callback.OnClickListener;

public class ActivityOfflineDataBindingImpl extends ActivityOfflineDataBinding implements OnClickListener.Listener {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 7–10 of the bindings array receive these id-only labels; slots 0–6 hold the root
        // and the buttons that the constructor un-tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.label_addressbook, 7);
        sViewsWithIds.put(R.id.label_chat_record, 8);
        sViewsWithIds.put(R.id.label_message, 9);
        sViewsWithIds.put(R.id.label_map_element, 10);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback89;
    private final android.view.View.OnClickListener mCallback94;
    private final android.view.View.OnClickListener mCallback92;
    private final android.view.View.OnClickListener mCallback93;
    private final android.view.View.OnClickListener mCallback90;
    private final android.view.View.OnClickListener mCallback91;

    public ActivityOfflineDataBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the size of the bindings array, one slot for each index 0–10 used below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityOfflineDataBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 observed local fields; the indices pick each view from the array in the
        // superclass parameter order, e.g. slot 1 is the update-addressbook button and slot 6 the
        // clear-map-element button.
        super(bindingComponent, root, 0
            , (android.widget.ImageButton) bindings[2]
            , (android.widget.ImageButton) bindings[3]
            , (android.widget.ImageButton) bindings[6]
            , (android.widget.ImageButton) bindings[4]
            , (android.widget.ImageButton) bindings[1]
            , (android.widget.ImageButton) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            );
        // Clears the tags that located these views once they are held in fields.
        this.btnClearAddressbook.setTag(null);
        this.btnClearChatRecord.setTag(null);
        this.btnClearMapElement.setTag(null);
        this.btnClearMessage.setTag(null);
        this.btnUpdateAddressbook.setTag(null);
        this.btnUpdateMapElement.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so a later bind on the same root can find it.
        setRootTag(root);
        // listeners
        mCallback89 = new OnClickListener(this, 1);
        mCallback94 = new OnClickListener(this, 6);
        mCallback92 = new OnClickListener(this, 4);
        mCallback93 = new OnClickListener(this, 5);
        mCallback90 = new OnClickListener(this, 2);
        mCallback91 = new OnClickListener(this, 3);
        // Field initializers have already set mDirtyFlags to all ones; this replaces it with only
        // the full-rebind bit 0x2 and schedules executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True from construction or any setter until executeBindings copies and zeroes the flags.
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
        // 12 is the only variable id this layout accepts; any other id leaves state unchanged and
        // returns false.
        if (12 == variableId) {
            setHandler((IHandlerOfflineData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setHandler(@Nullable IHandlerOfflineData Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            // Bit 0x1 records the handler change; executeBindings only acts on bit 0x2, so this
            // rebind changes no views and clicks pick up the new handler through mHandler.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable objects are tracked, so no field change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a setter running during the pass sets bits
        // that survive for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        IHandlerOfflineData handler = mHandler;
        // Listeners are attached only on a full rebind; after construction mDirtyFlags is 0x2, so
        // the first pass attaches all six.
        if ((dirtyFlags & 0x2L) != 0) {

            this.btnClearAddressbook.setOnClickListener(mCallback90);
            this.btnClearChatRecord.setOnClickListener(mCallback91);
            this.btnClearMapElement.setOnClickListener(mCallback94);
            this.btnClearMessage.setOnClickListener(mCallback92);
            this.btnUpdateAddressbook.setOnClickListener(mCallback89);
            this.btnUpdateMapElement.setOnClickListener(mCallback93);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // handler != null
        boolean handlerJavaLangObjectNull = false;
        // handler
        IHandlerOfflineData handler = mHandler;



        // With a null handler every click does nothing.
        handlerJavaLangObjectNull = (handler) != (null);
        if (handlerJavaLangObjectNull) {




            // Source ids map to buttons as set in executeBindings: 1 updates and 2 clears the
            // addressbook, 3 clears chat records, 4 clears messages, 5 updates and 6 clears map
            // elements.
            switch(sourceId) {
                case 1: {
                    // handler.addressbookUpdate()
                    handler.addressbookUpdate();
                    break;
                }
                case 2: {
                    // handler.addressbookClear()
                    handler.addressbookClear();
                    break;
                }
                case 3: {
                    // handler.chatRecordClear()
                    handler.chatRecordClear();
                    break;
                }
                case 4: {
                    // handler.messageClear()
                    handler.messageClear();
                    break;
                }
                case 5: {
                    // handler.mapElememtUpdate()
                    handler.mapElememtUpdate();
                    break;
                }
                case 6: {
                    // handler.mapElementClear()
                    handler.mapElementClear();
                    break;
                }
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
