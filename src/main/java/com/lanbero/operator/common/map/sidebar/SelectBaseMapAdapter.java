/*
 * Shows the base map rows and keeps at most one of them selected, tracked by index. A click clears
 * the old row's state, marks the new row, redraws every row and then tells the listener. Clicking
 * the row that is already selected repeats all of these steps and notifies the listener again.
 */
package com.lanbero.operator.common.map.sidebar;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanbero.base.BaseBindViewHolder;
import com.lanbero.base.BaseBindingAdapter;
import com.lanbero.operator.R;
import com.lanbero.operator.databinding.ItemSelectBaseMapBinding;

public class SelectBaseMapAdapter extends BaseBindingAdapter<SelectBaseMapVO, BaseBindViewHolder> {

    public SelectBaseMapAdapter(Context context) {
        super(context);
    }

    /**
     * Set through setOnCheckChangedListener; while it is null, the notification is skipped.
     */
    com.lanbero.operator.common.map.OnCheckChangedListener<SelectBaseMapVO> onCheckChangedListener;

    /**
     * The older form of the listener, still used by the convenient-record map: onChanged is its
     * onSelect.
     */
    public interface OnCheckChangedListener extends com.lanbero.operator.common.map.OnCheckChangedListener<SelectBaseMapVO> {
        void onChanged(SelectBaseMapVO vo);

        @Override
        default void onSelect(SelectBaseMapVO vo) {
            onChanged(vo);
        }
    }

    public void setOnCheckChangedListener(com.lanbero.operator.common.map.OnCheckChangedListener<SelectBaseMapVO> onCheckChangedListener) {
        this.onCheckChangedListener = onCheckChangedListener;
    }

    /**
     * Index into mDataList of the selected row, or -1 while no row is selected.
     */
    int selectedPosition = -1;

    @Override
    public BaseBindViewHolder onCreateVH(ViewGroup parent, int viewType) {
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_select_base_map, parent, false);
        return new BaseBindViewHolder(binding);
    }

    @Override
    public void onBindVH(BaseBindViewHolder holder, int position) {
        ItemSelectBaseMapBinding binding = holder.getBinding();
        // position is captured at bind time; notifyDataSetChanged rebinds every row, so each row
        // gets a fresh handler with its current index.
        binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // For example, with row 0 selected, clicking row 2 calls cancleSelect on row 0,
                // calls onSelect on row 2, and stores 2.
                if (selectedPosition >= 0) {
                    mDataList.get(selectedPosition).cancleSelect();
                }
                selectedPosition = position;
                mDataList.get(selectedPosition).onSelect();
                notifyDataSetChanged();
                if (onCheckChangedListener != null) {
                    onCheckChangedListener.onSelect(mDataList.get(position));
                }
            }
        });
        binding.setVo(mDataList.get(position));
        binding.executePendingBindings();
    }
}
