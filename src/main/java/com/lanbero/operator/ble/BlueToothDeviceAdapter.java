/*
 * Binds scanned BLE device rows to a list through data binding, using the item_blue_tooth_device
 * layout and the BlueToothScanVO items in the base adapter's mDataList. A click on a row reads the
 * item at that row's position and forwards it to the optional MyItemClickListener, which the scan
 * screen uses to open the chosen device.
 */
package com.lanbero.operator.ble;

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
import com.lanbero.operator.databinding.ItemBlueToothDeviceBinding;

public class BlueToothDeviceAdapter extends BaseBindingAdapter<BlueToothScanVO, BaseBindViewHolder> {

    /**
     * Null until it is set; while it is null, row clicks do nothing.
     */
    MyItemClickListener<BlueToothScanVO> myItemClickListener;

    public void setMyItemClickListener(MyItemClickListener<BlueToothScanVO> myItemClickListener) {
        this.myItemClickListener = myItemClickListener;
    }

    public BlueToothDeviceAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseBindViewHolder onCreateVH(ViewGroup parent, int viewType) {
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_blue_tooth_device, parent, false);
        return new BaseBindViewHolder(binding);
    }

    @Override
    public void onBindVH(BaseBindViewHolder holder, int position) {
        ItemBlueToothDeviceBinding binding = holder.getBinding();
        // The click listener captures the position given at bind time and reads mDataList only
        // when the click happens.
        binding.setVo(mDataList.get(position));
        binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (myItemClickListener!=null) {
                    myItemClickListener.onItemClick(mDataList.get(position), position);
                }
            }
        });
        // Applies the bound values immediately rather than on the next frame, so a recycled row
        // does not briefly show the previous device.
        binding.executePendingBindings();
    }
}
