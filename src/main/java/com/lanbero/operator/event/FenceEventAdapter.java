/*
 * RecyclerView adapter that inflates item_fence_event for each row and binds the row's
 * FenceEventItemVO through data binding.
 */
package com.lanbero.operator.event;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanbero.base.BaseBindViewHolder;
import com.lanbero.base.BaseBindingAdapter;
import com.lanbero.base.MyItemClickListener;
import com.lanbero.operator.R;

public class FenceEventAdapter extends BaseBindingAdapter<FenceEventItemVO, BaseBindViewHolder> {
    private MyItemClickListener<FenceEventItemVO> itemClickListener;

    public FenceEventAdapter(Context context) {
        super(context);
    }

    public void setItemClickListener(MyItemClickListener<FenceEventItemVO> itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public BaseBindViewHolder onCreateVH(final ViewGroup parent, int viewType) {

        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.item_fence_event, parent, false);
        return new BaseBindViewHolder(binding);
    }

    @Override
    public void onBindVH(BaseBindViewHolder viewHolder, int position) {
        ViewDataBinding binding = viewHolder.getBinding();
        // The item is set through a raw binding variable id rather than a typed setter, so this id
        // must match the row layout's variable.
        binding.setVariable(26, mDataList.get(position));
        // Applying the binding at once keeps a recycled row from showing the previous item's data
        // until the next frame.
        binding.executePendingBindings();

    }
}
