/*
 * Binds layer rows (ThematicItemVO) into the item_layer layout, draws each row's icon and forwards
 * row taps to a listener set by the owner. onCreateVH inflates each row with data binding, and
 * onBindVH fills it from the adapter's data list.
 */
package com.lanbero.operator.thematic;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanbero.base.BaseBindViewHolder;
import com.lanbero.base.BaseBindingAdapter;
import com.lanbero.base.MyItemClickListener;
import com.lanbero.operator.R;
import com.lanbero.operator.common.IconBitmapManager;
import com.lanbero.operator.databinding.ItemLayerBinding;

public class LayerListAdapter extends BaseBindingAdapter<ThematicItemVO, BaseBindViewHolder> {

    /**
     * Optional; while it is null, row taps are ignored.
     */
    MyItemClickListener<ThematicItemVO> myItemClickListener;

    public LayerListAdapter(Context context) {
        super(context);
    }

    public void setMyItemClickListener(MyItemClickListener<ThematicItemVO> myItemClickListener) {
        this.myItemClickListener = myItemClickListener;
    }

    @Override
    public BaseBindViewHolder onCreateVH(ViewGroup parent, int viewType) {
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_layer, parent, false);
        return new BaseBindViewHolder(binding);
    }

    @Override
    public void onBindVH(BaseBindViewHolder holder, final int position) {
        final ItemLayerBinding binding = holder.getBinding();
        binding.setVo(mDataList.get(position));
        // The click reports the item and the position this row was bound with, so the owner can
        // look up the matching model by index.
        binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (myItemClickListener != null) {
                    myItemClickListener.onItemClick(mDataList.get(position), position);
                }
            }
        });
        IconBitmapManager.drawIconInImageView(binding.imgIcon, mDataList.get(position));
        // Applies the bindings now instead of on the next frame, so a recycled row does not keep
        // showing the previous item's data.
        binding.executePendingBindings();
    }
}
