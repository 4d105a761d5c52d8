/*
 * Shows the thematic map rows and keeps at most one of them selected, tracked by index. A click on
 * a new row clears the old row, marks the new one, redraws every row and then notifies the
 * listener. A click on the selected row does nothing. performFirstItemClick does the same for row
 * 0 when called from code.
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
import com.lanbero.operator.common.IconBitmapManager;
import com.lanbero.operator.databinding.ItemSelectThematic2Binding;

public class SelectThematicAdapter extends BaseBindingAdapter<SelectThematicVO, BaseBindViewHolder> {

    public SelectThematicAdapter(Context context) {
        super(context);
    }
    com.lanbero.operator.common.map.OnCheckChangedListener<SelectThematicVO> onCheckChangedListener;

    public void setOnCheckChangedListener(com.lanbero.operator.common.map.OnCheckChangedListener<SelectThematicVO> onCheckChangedListener) {
        this.onCheckChangedListener = onCheckChangedListener;
    }

    /**
     * Index of the selected row in mDataList, or -1 until a row is chosen by a click or by
     * performFirstItemClick.
     */
    int selectedPosition = -1;

    @Override
    public BaseBindViewHolder onCreateVH(ViewGroup parent, int viewType) {
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_select_thematic2, parent, false);
        return new BaseBindViewHolder(binding);
    }

    @Override
    public void onBindVH(BaseBindViewHolder holder, int position) {
        ItemSelectThematic2Binding binding = holder.getBinding();
        binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicking the selected row again returns early, so the listener is not called
                // twice for the same choice.
                if (selectedPosition == position) {
                    return;
                }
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
        SelectThematicVO vo = mDataList.get(position);
        // The icon is drawn from the row object straight into the image view on each bind,
        // separately from the data binding below.
        IconBitmapManager.drawIconInImageView(binding.icon, vo);
        binding.setVo(mDataList.get(position));
        binding.executePendingBindings();
    }

    /**
     * Selects row 0 as if it were clicked, but without the early return, so the listener fires
     * even when row 0 is already selected. The list must hold at least one row, or get(0) throws.
     */
    public void performFirstItemClick() {
        if (selectedPosition >= 0) {
            mDataList.get(selectedPosition).cancleSelect();
        }
        selectedPosition = 0;
        mDataList.get(selectedPosition).onSelect();
        notifyDataSetChanged();
        if (onCheckChangedListener != null) {
            onCheckChangedListener.onSelect(mDataList.get(0));
        }
    }

}
