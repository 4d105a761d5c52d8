/*
 * Binds a ThematicItemVO to the item_layer views, writing only the title into txtTitle. The
 * constructor collects four views: the root in slot 0 and the title in slot 1 through its tag,
 * plus imgIcon and icGo in slots 2 and 3 through the id table. It then invalidates so the first
 * pass runs. setVo and invalidateAll set bits in mDirtyFlags and request a rebind, and
 * executeBindings swaps the bits out under the lock and applies the text. imgIcon and icGo are
 * exposed but nothing here writes to them.
 */
package com.lanbero.operator.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.lanbero.operator.R;
import com.lanbero.operator.common.widget.CircleIcon;
import com.lanbero.operator.thematic.ThematicItemVO;

public class ItemLayerBindingImpl extends ItemLayerBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Maps view ids to binding slots so that mapBindings can place views that carry no binding
        // tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.img_icon, 2);
        sViewsWithIds.put(R.id.ic_go, 3);
    }

    private final ConstraintLayout rootLayout;
    private long mDirtyFlags;

    public ItemLayerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ItemLayerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (TextView) bindings[3]
                , (CircleIcon) bindings[2]
                , (TextView) bindings[1]
        );
        this.mDirtyFlags = -1L;
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Only the tag-located views have their tags reset; imgIcon and icGo, found by id, keep
        // theirs.
        this.txtTitle.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 marks everything stale, and setVo ORs bit 1 on top.
            this.mDirtyFlags = 2L;
        }

        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Accepts only id 26 and casts the value to ThematicItemVO, so a value of another type
        // throws ClassCastException.
        if (26 == variableId) {
            this.setVo((ThematicItemVO) variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    public void setVo(@Nullable ThematicItemVO Vo) {
        this.mVo = Vo;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(26);
        super.requestRebind();
    }

    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        ThematicItemVO model = this.mVo;
        String localId = null;

        // For example, after invalidateAll the flags are 2, and 2 & 3 = 2, so the title is
        // rebound.
        if ((dirtyFlags & 3L) != 0L) {
            if (model != null) {
                localId = model.title;
            }

            // Runs even when the model is null, in which case the title text is set to null.
            TextViewBindingAdapter.setText(this.txtTitle, localId);
        }

    }

    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        return false;
    }

}
