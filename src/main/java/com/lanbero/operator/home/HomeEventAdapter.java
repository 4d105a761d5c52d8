/*
 * Shows at most ten EventDetailVO rows, each bound through item_home_event with its icon drawn by
 * IconBitmapManager. A row click passes the event and its position to the listener set with
 * setMyItemClickListener; with no listener set, clicks are ignored.
 */
package com.lanbero.operator.home;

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
import com.lanbero.operator.databinding.ItemHomeEventBinding;
import com.lanbero.operator.event.EventDetailVO;

public class HomeEventAdapter extends BaseBindingAdapter<EventDetailVO, BaseBindViewHolder> {
    public HomeEventAdapter(Context context) {
        super(context);
    }
    MyItemClickListener myItemClickListener;
    /**
     * Caps the number of rows shown; the data list itself is not trimmed.
     */
    final int MaxCount=10;
    public void setMyItemClickListener(MyItemClickListener myItemClickListener){
        this.myItemClickListener = myItemClickListener;
    }

    @Override
    public int getItemCount() {
        // Works as min(size, 10): 4 events give 4 rows, while 15 give 10, and items 10 to 14 stay
        // in mDataList but are never bound.
        return super.getItemCount()<=MaxCount?super.getItemCount():MaxCount;
    }

    @Override
    public BaseBindViewHolder onCreateVH(ViewGroup parent, int viewType) {
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_home_event, parent, false);
        return new BaseBindViewHolder(binding);
    }

    @Override
    public void onBindVH(BaseBindViewHolder holder, final int position) {
        ItemHomeEventBinding binding = holder.getBinding();
        binding.setVo(mDataList.get(position));
        binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(myItemClickListener!=null){
                    myItemClickListener.onItemClick(mDataList.get(position),position);
                }
            }
        });
        EventDetailVO vo = mDataList.get(position);
        IconBitmapManager.drawIconInImageView(binding.icon,vo);
        binding.executePendingBindings();
    }
}
