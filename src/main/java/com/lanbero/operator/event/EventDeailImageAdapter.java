/*
 * Shows an event's image strings in one of two layouts: a single image uses
 * item_event_detail_image, and two or more use item_event_detail_image2. Each string is wrapped in
 * an ImageAdapterVO for the binding. Taps report the string and its position to an optional
 * listener.
 */
package com.lanbero.operator.event;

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
import com.lanbero.operator.app.ImageAdapterVO;
import com.lanbero.operator.databinding.ItemEventDetailImage2Binding;
import com.lanbero.operator.databinding.ItemEventDetailImageBinding;

public class EventDeailImageAdapter extends BaseBindingAdapter<String, BaseBindViewHolder> {

    MyItemClickListener<String> myItemClickListener;

    public void setMyItemClickListener(MyItemClickListener<String> myItemClickListener) {
        this.myItemClickListener = myItemClickListener;
    }

    public EventDeailImageAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseBindViewHolder onCreateVH(ViewGroup parent, int viewType) {
        ViewDataBinding binding;
        // The layout depends on the list size at holder creation, not on viewType. Example: ["a"]
        // gets the single layout, while ["a", "b"] gets the second layout for both cells.
        if (mDataList.size() == 1) {

            binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_event_detail_image, parent, false);
        } else {
            binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_event_detail_image2, parent, false);
        }

        return new BaseBindViewHolder(binding);
    }

    @Override
    public void onBindVH(BaseBindViewHolder holder, int position) {
        ViewDataBinding binding = holder.getBinding();
        // The same size check picks the binding class to cast to; it must match the layout
        // inflated in onCreateVH.
        if (mDataList.size() == 1) {
            ((ItemEventDetailImageBinding) binding).setVo(new ImageAdapterVO(mDataList.get(position)));

        } else {
            ((ItemEventDetailImage2Binding) binding).setVo(new ImageAdapterVO(mDataList.get(position)));
        }
        // The bind-time position is used when tapped, and the listener is checked at click time.
        binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != myItemClickListener) {
                    myItemClickListener.onItemClick(mDataList.get(position), position);
                }
            }
        });
        // Binds the image at once so a recycled cell does not briefly show its previous image.
        binding.executePendingBindings();
    }

}
