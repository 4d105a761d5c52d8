/*
 * Writes a ChatItemVO into a chat row. setVo records the value and raises a dirty bit,
 * requestRebind schedules a pass, and executeBindings copies time, sender name, direction and
 * state into the views. mDirtyFlags holds two bits: 0x1 for vo and 0x2 for a full invalidation.
 * Either bit rewrites every view. All flag access is under synchronized(this), so a bit raised
 * during a pass is not lost.
 */
package com.lanbero.operator.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lanbero.operator.R;

/**
 * A chat row: time, sender and, for a sent message, its send state. The message view itself goes into
 * flContent, which ChatAdapter finds by id and fills.
 */
public class ItemChatBindingImpl extends ItemChatBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only fl_content is found by id. The other bound views are found through their layout
        // tags, which is why flContent is left out of the tag clearing below.
        sViewsWithIds.put(R.id.fl_content, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ItemChatBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 slots: the root at 0, txtTime at 1, txtSenderName at 2, imgState at 3, flContent at 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemChatBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 local fields because the row observes no fields of vo. This matches
        // onFieldChange, which never reports a change.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tags that mapBindings used to locate these views, now that they are no longer
        // needed.
        this.mboundView0.setTag(null);
        this.imgState.setTag(null);
        this.txtSenderName.setTag(null);
        this.txtTime.setTag(null);
        setRootTag(root);
        // Marks everything dirty, so the first pass fills the views even if setVo is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the initial all-ones value instead of OR-ing into it. After
                // construction the flags are 0x2, and a setVo before the pass makes them 0x3,
                // which still gives a single pass.
                mDirtyFlags = 0x2L;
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
        // Only id 26, the same id setVo notifies under, is accepted. Any other id returns false
        // and the value is ignored. A non-ChatItemVO passed under 26 fails the cast.
        if (26 == variableId) {
            setVo((com.lanbero.operator.chat.ChatItemVO) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * A null or unchanged vo still dirties the row and schedules a rebind.
     */
    public void setVo(@Nullable com.lanbero.operator.chat.ChatItemVO Vo) {
        this.mVo = Vo;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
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
            // Snapshots and clears the flags under the lock. A setVo arriving during the pass then
            // raises a fresh bit and gets its own pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.lanbero.operator.chat.ChatItemVO vo = mVo;
        java.lang.String voTime = null;
        java.lang.String voSenderName = null;
        boolean voSendOrReceive = false;
        int voState = 0;

        if ((dirtyFlags & 0x3L) != 0) {

                // With a null vo the locals keep their defaults: both texts are set to null, and
                // the imgState adapters receive false and 0.
                if (vo != null) {
                    // read vo.time
                    voTime = vo.time;
                    // read vo.senderName
                    voSenderName = vo.senderName;
                    // read vo.sendOrReceive
                    voSendOrReceive = vo.sendOrReceive;
                    // read vo.state
                    voState = vo.state;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtTime, voTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtSenderName, voSenderName);
            com.lanbero.operator.common.SolrotraDataBindingAdapter.setVisiable(this.imgState, voSendOrReceive);
            com.lanbero.operator.common.SolrotraDataBindingAdapter.onChatMsgStateChange(this.imgState, voState);
        }
    }
    /* flag mapping
        flag 0 (0x1L): vo
        flag 1 (0x2L): null
    flag mapping end*/
}
