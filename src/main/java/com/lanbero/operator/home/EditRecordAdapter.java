/*
 * Renders ItemEditRecordVO rows with an icon and two buttons, sync and delete, each of which
 * passes the row's item and position to its own listener. The fragment that owns the adapter sets
 * both listeners and, on delete, removes the item from mDataList itself using the position passed
 * from here.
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
import com.lanbero.operator.databinding.ItemOfflineMarkerEditRecordBinding;

public class EditRecordAdapter extends BaseBindingAdapter<ItemEditRecordVO, BaseBindViewHolder> {
    public EditRecordAdapter(Context mContext) {
        super(mContext);
    }
    /**
     * A raw listener type, so receivers cast the Object to ItemEditRecordVO. Both listeners are
     * optional, and a null one makes its button do nothing.
     */
    MyItemClickListener onSyncClick;
    MyItemClickListener onDeleteClick;
    public void setOnSyncClick(MyItemClickListener onSyncClick){
        this.onSyncClick = onSyncClick;
    }
    public void setOnDeleteClick(MyItemClickListener onDeleteClick){
        this.onDeleteClick = onDeleteClick;
    }
    @Override
    public BaseBindViewHolder onCreateVH(ViewGroup parent, int viewType) {
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_offline_marker_edit_record,parent,false);
        return new BaseBindViewHolder(binding);
    }

    @Override
    public void onBindVH(BaseBindViewHolder holder, int position) {
        ItemOfflineMarkerEditRecordBinding binding = holder.getBinding();
        binding.setVo(mDataList.get(position));
        // IconBitmapManager draws the icon from the item directly, outside the data binding.
        IconBitmapManager.drawIconInImageView(binding.imgIcon,mDataList.get(position));
        binding.btnSync.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // position is fixed at bind time and stays valid only until the list changes,
                // which is why the fragment redraws the whole list after a removal.
                if(onSyncClick!=null)onSyncClick.onItemClick(mDataList.get(position),position);
            }
        });
        binding.btnDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(onDeleteClick!=null)onDeleteClick.onItemClick(mDataList.get(position),position);
            }
        });
        // Flushes the binding now, so a recycled row shows this item at once.
        binding.executePendingBindings();
    }
}
