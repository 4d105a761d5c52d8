/*
 * Binding adapter that shows each CommonItemVO in the shared event and event-type row layout and
 * reports taps to an optional listener. onCreateVH inflates a binding for each holder. onBindVH
 * sets the item on the binding, attaches the click handler and flushes the binding at once.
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
import com.lanbero.operator.common.CommonItemVO;

public class EventCommonAdapter extends BaseBindingAdapter<CommonItemVO, BaseBindViewHolder> {

    MyItemClickListener<CommonItemVO> myItemClickListener;

    public void setMyItemClickListener(MyItemClickListener<CommonItemVO> eventMyItemClickListener) {
        this.myItemClickListener = eventMyItemClickListener;
    }

    public EventCommonAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseBindViewHolder onCreateVH(ViewGroup parent, int viewType) {
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_event_and_event_type, parent, false);

        return new BaseBindViewHolder(binding);
    }

    @Override
    public void onBindVH(BaseBindViewHolder holder, int position) {
        ViewDataBinding binding = holder.getBinding();

        // 26: generated binding variable id for the item
        binding.setVariable(26, (CommonItemVO) mDataList.get(position));
        // The click reuses the position from bind time and reads mDataList at that index when
        // tapped.
        binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is checked at tap time, so it can be set after the rows are bound.
                if (null != myItemClickListener) {
                    myItemClickListener.onItemClick(mDataList.get(position), position);
                }
            }
        });
        // Applies the new item at once instead of on the next frame, so a recycled row never shows
        // the old item.
        binding.executePendingBindings();
    }

}
