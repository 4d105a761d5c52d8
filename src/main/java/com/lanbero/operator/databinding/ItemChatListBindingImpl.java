/*
 * Fills a conversation row from a ChatListItemVO. setVo stores the vo and raises bit 0x1,
 * invalidateAll sets bit 0x2, and executeBindings rewrites every text and the badge visibility
 * whenever either bit is set. The flags are read and cleared under synchronized(this), so each
 * batch of changes leads to at least one full pass.
 */
package com.lanbero.operator.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lanbero.operator.R;

/**
 * A conversation row: name, last message, time and the count of new messages (hidden at 0).
 */
public class ItemChatListBindingImpl extends ItemChatListBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // img_head is located by id and receives no value here. Its only role is to be reachable
        // through imgHead, so its tag is not cleared below.
        sViewsWithIds.put(R.id.img_head, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ItemChatListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 slots: the root at 0, txtConversationName at 1, txtContent at 2, txtTime at 3, txtNewMessageCount at 4, imgHead at 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemChatListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Maps slots to the base constructor's order: slot 5 to imgHead, 2 to txtContent, 1 to
        // txtConversationName, 4 to txtNewMessageCount and 3 to txtTime. A wrong index would throw
        // ClassCastException or attach the wrong view.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.txtContent.setTag(null);
        this.txtConversationName.setTag(null);
        this.txtNewMessageCount.setTag(null);
        this.txtTime.setTag(null);
        setRootTag(root);
        // Schedules the first pass, so a row with no vo yet still shows cleared texts and a hidden
        // badge.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the construction value of all ones with the single full-invalidation
                // bit. A later setVo ORs in 0x1, giving 0x3.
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
        // Only id 26 is handled, matching the id setVo notifies. For any other id the method
        // returns false and changes nothing.
        if (26 == variableId) {
            setVo((com.lanbero.operator.chat.ChatListItemVO) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVo(@Nullable com.lanbero.operator.chat.ChatListItemVO Vo) {
        this.mVo = Vo;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells registered property callbacks about the new vo before the rebind is scheduled.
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
            // Taking the flags and zeroing them under one lock means a setVo during this pass
            // raises a new bit and gets another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.lanbero.operator.chat.ChatListItemVO vo = mVo;
        java.lang.String voConversationName = null;
        java.lang.String voContent = null;
        java.lang.String voTime = null;
        int voNewMessageCount = 0;

        if ((dirtyFlags & 0x3L) != 0) {

                // For a null vo the texts are set to null and the count stays 0.
                if (vo != null) {
                    // read vo.conversationName
                    voConversationName = vo.conversationName;
                    // read vo.content
                    voContent = vo.content;
                    // read vo.time
                    voTime = vo.time;
                    // read vo.newMessageCount
                    voNewMessageCount = vo.newMessageCount;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtConversationName, voConversationName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtContent, voContent);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtTime, voTime);
            // The count is always shown as its decimal text, so a count of 3 shows "3".
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtNewMessageCount, java.lang.String.valueOf(voNewMessageCount));
            // Only a positive count shows the badge. A count of 3 gives VISIBLE, while 0, a
            // negative count or a null vo gives GONE.
            this.txtNewMessageCount.setVisibility(voNewMessageCount > 0 ? android.view.View.VISIBLE : android.view.View.GONE);
        }
    }
    /* flag mapping
        flag 0 (0x1L): vo
        flag 1 (0x2L): null
    flag mapping end*/
}
