/*
 * Binds each OfflinePolygonVO to an item_offline_polygon row through data binding and forwards
 * taps on the row's download and delete buttons to listeners set by the owning screen. The base
 * adapter holds the items in mDataList and calls onCreateVH and onBindVH. Each bind sets the row's
 * vo and installs new click handlers, replacing those from the row's previous item.
 */
package com.lanbero.operator.center.offlinepolygon;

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
import com.lanbero.operator.databinding.ItemOfflinePolygonBinding;

public class OfflinePolygonAdapter extends BaseBindingAdapter<OfflinePolygonVO,BaseBindViewHolder>{

    /**
     * Either listener may stay null; a tap on that button then does nothing.
     */
    MyItemClickListener onDownLoadClick;
    MyItemClickListener onDeleteBtnClick;

    public OfflinePolygonAdapter(Context context) {
        super(context);
    }

    public void setOnDownLoadClick(MyItemClickListener onDownLoadClick) {
        this.onDownLoadClick = onDownLoadClick;
    }

    public void setOnDeleteBtnClick(MyItemClickListener onDeleteBtnClick) {
        this.onDeleteBtnClick = onDeleteBtnClick;
    }

    @Override
    public BaseBindViewHolder onCreateVH(ViewGroup parent, int viewType) {
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),R.layout.item_offline_polygon,parent,false);
        return new BaseBindViewHolder(binding);
    }

    @Override
    public void onBindVH(BaseBindViewHolder holder, final int position) {
        ItemOfflinePolygonBinding binding = holder.getBinding();
        binding.setVo(mDataList.get(position));
        binding.btnDownload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onDownLoadClick!=null){
                    // The item is read from mDataList when the tap happens, using the position
                    // captured at bind time, so it is whatever sits at that index then.
                    onDownLoadClick.onItemClick(mDataList.get(position),position);
                }
            }
        });
        binding.btnDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onDeleteBtnClick!=null){
                    onDeleteBtnClick.onItemClick(mDataList.get(position),position);
                }
            }
        });
        // Applies the new vo to the views at once rather than on the next frame, so a recycled row
        // does not briefly show its previous item.
        binding.executePendingBindings();
    }


}
