/*
 * Binds a MarkerListItemVO to a RelativeLayout row, writing subTitle into desc and title into
 * tvTitle. Four slots are mapped: the root at 0, tvTitle at 1 and desc at 2 through their tags,
 * and ivIcon at 3 through the id table. ivIcon is exposed but never written here. setVo and
 * invalidateAll set bits in mDirtyFlags and request a rebind. executeBindings takes and clears
 * those bits under the lock before updating both texts together.
 */
package com.lanbero.operator.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.lanbero.operator.R;
import com.lanbero.operator.element.marker.MarkerListItemVO;

public class ItemMarkerListBindingImpl extends ItemMarkerListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only ivIcon is found by id; the other views rely on their layout tags.
        sViewsWithIds.put(R.id.iv_icon, 3);
    }

    private final RelativeLayout rootLayout;
    private long mDirtyFlags;

    public ItemMarkerListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ItemMarkerListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (TextView) bindings[2]
                , (ImageView) bindings[3]
                , (TextView) bindings[1]
        );
        this.mDirtyFlags = -1L;
        // desc, the root and tvTitle are the tag-found views, so their tags are cleared after
        // lookup; ivIcon's is not.
        this.desc.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvTitle.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 is the full-refresh bit, and setVo ORs in bit 1 without clearing it.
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
        // Only id 26 is routed to setVo; any other id returns false and changes nothing.
        if (26 == variableId) {
            this.setVo((MarkerListItemVO) variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    public void setVo(@Nullable MarkerListItemVO Vo) {
        this.mVo = Vo;
        synchronized (this) {
            // The flag is set under the lock because executeBindings reads and zeroes it under the
            // same lock.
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

        MarkerListItemVO model = this.mVo;
        String desc = null;
        String localId = null;

        // Both texts are updated whenever either bit is set. For example, setVo(null) gives flags
        // 1, and 1 & 3 = 1, so both views get null text.
        if ((dirtyFlags & 3L) != 0L) {
            if (model != null) {
                desc = model.subTitle;
                localId = model.title;
            }

            TextViewBindingAdapter.setText(this.desc, desc);
            TextViewBindingAdapter.setText(this.tvTitle, localId);
        }

    }

    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        return false;
    }

}
