/*
 * Concrete group-detail binding: it maps layout views into the parent's fields, wires three click
 * listeners that forward to the handler, and pushes the member adapter into the RecyclerView.
 * Setters OR a bit into mDirtyFlags and request a rebind. executeBindings later takes and clears
 * those bits under a lock and reapplies only the parts whose bits are set. Bit 0x4 comes only from
 * invalidateAll, which the constructor calls, so listeners are attached in that first pass and on
 * any later invalidateAll. Clicks reach _internalCallbackOnClick, which reads mHandler at click
 * time, so the handler can be set after the listeners are attached.
 */
package com.lanbero.operator.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lanbero.operator.R;

public class FragmentGroupDetailBindingImpl extends FragmentGroupDetailBinding implements com.lanbero.operator.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps a view id to its slot in the bindings array. Slots 0 to 4 are absent; they are the
     * views whose tags the constructor clears.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.layout_members, 5);
        sViewsWithIds.put(R.id.section_member, 6);
        sViewsWithIds.put(R.id.layout_buttons, 7);
        sViewsWithIds.put(R.id.section_buttons, 8);
        sViewsWithIds.put(R.id.img_icon, 9);
        sViewsWithIds.put(R.id.label_thematic_name, 10);
        sViewsWithIds.put(R.id.btn_member_event, 11);
        sViewsWithIds.put(R.id.label_memberloc, 12);
        sViewsWithIds.put(R.id.btn_chat, 13);
        sViewsWithIds.put(R.id.label_chat, 14);
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;
    // listeners
    private final View.OnClickListener mCallback98;
    private final View.OnClickListener mCallback100;
    private final View.OnClickListener mCallback99;

    public FragmentGroupDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 is the bindings array length, covering slots 0 through 14.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private FragmentGroupDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each slot is cast in the parent constructor's parameter order; for example, slot 13
        // becomes btnChat and slot 2 becomes btnMemberLoc. The 0 means no observable fields are
        // tracked.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[6]
            );
        // Clears tags on the views whose bindings are set by this class, leaving the root tag to
        // setRootTag.
        this.btnMemberLoc.setTag(null);
        this.iconChat.setTag(null);
        this.iconEvent.setTag(null);
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.recycleviewMember.setTag(null);
        setRootTag(root);
        // listeners
        mCallback98 = new com.lanbero.operator.generated.callback.OnClickListener(this, 1);
        mCallback100 = new com.lanbero.operator.generated.callback.OnClickListener(this, 3);
        mCallback99 = new com.lanbero.operator.generated.callback.OnClickListener(this, 2);
        // Schedules the first full pass, which attaches the listeners and applies the adapter.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so pending bits are replaced by 0x4. This costs nothing
                // because every block in executeBindings also tests 0x4.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // With no child bindings, any nonzero bit means work is pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The ids match the ones each setter passes to notifyPropertyChanged. An unknown id leaves
        // everything unchanged and returns false.
        if (12 == variableId) {
            setHandler((com.lanbero.operator.member.IHandlerGroupDetail) variable);
        }
        else if (15 == variableId) {
            setMemberAdapter((com.lanbero.base.BaseBindingAdapter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets bit 0x1, which no block in executeBindings tests. A new handler changes no view; clicks
     * pick it up because the callback reads mHandler when it fires.
     */
    public void setHandler(@Nullable com.lanbero.operator.member.IHandlerGroupDetail Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }
    /**
     * Sets bit 0x2, which falls inside the 0x6 mask that reapplies the adapter.
     */
    public void setMemberAdapter(@Nullable com.lanbero.base.BaseBindingAdapter MemberAdapter) {
        this.mMemberAdapter = MemberAdapter;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is never a field change to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a setter called during this pass leaves its
        // bit for the next pass instead of losing it.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.lanbero.operator.member.IHandlerGroupDetail handler = mHandler;
        com.lanbero.base.BaseBindingAdapter memberAdapter = mMemberAdapter;
        // 0x6 is the adapter bit 0x2 together with the full-rebind bit 0x4. After setMemberAdapter
        // alone, dirty is 0x2: 0x2 & 0x6 is nonzero, so the adapter is applied, while 0x2 & 0x4 is
        // 0, so the listeners are left alone.
        if ((dirtyFlags & 0x6L) != 0) {
            // The adapter may be null and is passed on as is, along with four literal zero
            // arguments.
            com.lanbero.base.databinding.MyDataBindingAdapter.setRecycleViewAdapter(this.recycleviewMember, memberAdapter, 0, 0, 0, 0);
        }
        // Listeners are fixed objects, so they are attached only on a full rebind.
        if ((dirtyFlags & 0x4L) != 0) {
            this.btnMemberLoc.setOnClickListener(mCallback98);
            this.iconChat.setOnClickListener(mCallback100);
            this.iconEvent.setOnClickListener(mCallback99);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // handler != null
        boolean handlerJavaLangObjectNull = false;
        // handler
        com.lanbero.operator.member.IHandlerGroupDetail handler = mHandler;

        // The handler is read once before the switch. When it is null, a click does nothing, and a
        // sourceId other than 1, 2 or 3 also does nothing.
        switch(sourceId) {
            case 1: {
                // handler != null
                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {
                    handler.memberLocation();
                }
                break;
            }
            case 2: {
                // handler != null
                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {
                    handler.memberEvent();
                }
                break;
            }
            case 3: {
                // handler != null
                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {
                    handler.chat();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): handler
        flag 1 (0x2L): memberAdapter
        flag 2 (0x4L): null
    flag mapping end*/
}
