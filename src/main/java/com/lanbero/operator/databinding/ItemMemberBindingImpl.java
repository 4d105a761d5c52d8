/*
 * Binds a MemberItemVO to a member row. The name, group name and group position go to three
 * TextViews, while deviceIconResId and hasDevice drive the image and visibility of iconDevice. The
 * constructor maps seven slots: the root at 0, the four bound views at 1 to 4 through their tags,
 * and imgIcon and imgGo at 5 and 6 through the id table. It then invalidates. setVo and
 * invalidateAll set bits in mDirtyFlags, and executeBindings takes and clears them under the lock,
 * derives local values from the model and applies them in one block. imgIcon and imgGo are never
 * written here.
 */
package com.lanbero.operator.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.lanbero.base.databinding.ImageViewAttrAdapter;
import com.lanbero.operator.R;
import com.lanbero.operator.member.MemberItemVO;

public class ItemMemberBindingImpl extends ItemMemberBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.img_icon, 5);
        // Slots 5 and 6 must match the indexes the constructor reads for imgIcon and imgGo.
        sViewsWithIds.put(R.id.img_go, 6);
    }

    private final ConstraintLayout rootLayout;
    private long mDirtyFlags;

    public ItemMemberBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots, indexes 0 through 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private ItemMemberBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ImageView) bindings[1]
                , (ImageView) bindings[6]
                , (ImageView) bindings[5]
                , (TextView) bindings[3]
                , (TextView) bindings[4]
                , (TextView) bindings[2]

        );
        this.mDirtyFlags = -1L;
        // Only the views located by tag have their tags reset.
        this.iconDevice.setTag(null);
        this.labelGroup.setTag(null);
        this.labelOfficealPosition.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.txtMemberName.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 forces a full pass; setVo adds bit 1.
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
        // Accepts only id 26 and casts the value to MemberItemVO.
        if (26 == variableId) {
            this.setVo((MemberItemVO) variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    public void setVo(@Nullable MemberItemVO Vo) {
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

        MemberItemVO model = this.mVo;
        // These defaults apply when the model is null: no device, null strings and resource id 0.
        boolean deviceFlag = false;
        String groupName = null;
        String officialPoor = null;
        String memberName = null;
        int visibility = 0;
        int deviceId = 0;
        int deviceId_1 = 0;
        if ((dirtyFlags & 3L) != 0L) {
            if (model != null) {
                groupName = model.groupName;
                officialPoor = model.groupPosition;
                deviceFlag = model.hasDevice;
                memberName = model.memberName;
                deviceId_1 = model.deviceIconResId;
            }

            if ((dirtyFlags & 3L) != 0L) {
                if (deviceFlag) {
                    dirtyFlags |= 8L;
                } else {
                    dirtyFlags |= 4L;
                }
            }

            // 0 and 8 are View.VISIBLE and View.GONE, so hasDevice false hides iconDevice and true
            // shows it.
            visibility = deviceFlag ? 0 : 8;
            deviceId = deviceId_1;
        }

        // Applied as one block so the icon source, its visibility and the three labels all reflect
        // the same model in a pass.
        if ((dirtyFlags & 3L) != 0L) {
            // setSrc still receives the id when the icon is hidden, and it receives 0 when the
            // model is null.
            ImageViewAttrAdapter.setSrc(this.iconDevice, deviceId);
            this.iconDevice.setVisibility(visibility);
            TextViewBindingAdapter.setText(this.labelGroup, groupName);
            TextViewBindingAdapter.setText(this.labelOfficealPosition, officialPoor);
            TextViewBindingAdapter.setText(this.txtMemberName, memberName);
        }

    }

    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        return false;
    }

}
