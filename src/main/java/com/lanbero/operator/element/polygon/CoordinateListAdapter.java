/*
 * Shows picked map points (LatLng) as rows of item_common_style_1, handing each point to the row
 * through a CommonItemVO. Rows are created in onCreateVH and filled in onBindVH, which also wires
 * the row click to the listener kept in myItemClickListener.
 */
package com.lanbero.operator.element.polygon;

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
import com.amap.api.maps.model.LatLng;

public class CoordinateListAdapter extends BaseBindingAdapter<LatLng, BaseBindViewHolder> {

    public CoordinateListAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseBindViewHolder onCreateVH(ViewGroup parent, int viewType) {
        ViewDataBinding viewDataBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_common_style_1, parent, false);
        BaseBindViewHolder viewHolder = new BaseBindViewHolder(viewDataBinding);
        return viewHolder;
    }

    @Override
    public void onBindVH(BaseBindViewHolder holder, int position) {
        ViewDataBinding viewDataBinding = holder.getBinding();
        // Each bind builds a new CommonItemVO from the point at this position and sets it as
        // binding variable 26.
        viewDataBinding.setVariable(26, new CommonItemVO(mDataList.get(position)));

        // The click handler keeps the position from this bind and reads mDataList at that index
        // when the row is tapped.
        viewDataBinding.getRoot().setOnClickListener(view -> {
            if (myItemClickListener != null) {
                myItemClickListener.onItemClick(mDataList.get(position), position);
            }
        });

        // Applies the new variable now, so a recycled row does not briefly show the previous
        // point.
        viewDataBinding.executePendingBindings();
    }

    /**
     * Stays null until setMyItemClickListener is called, and clicks are ignored until then.
     */
    private MyItemClickListener<LatLng> myItemClickListener;

    public void setMyItemClickListener(MyItemClickListener<LatLng> myItemClickListener) {
        this.myItemClickListener = myItemClickListener;
    }
}
