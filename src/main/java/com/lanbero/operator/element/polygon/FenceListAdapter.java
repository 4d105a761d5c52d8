/*
 * Puts saved fences into item_common_style_1 rows, with row creation in onCreateVH and binding in
 * onBindVH. Clicks reach the host only once a listener has been set through
 * setMyItemClickListener.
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
import com.lanbero.solrotra_rx.core.SolrotraPolygon;
import com.lanbero.operator.R;
import com.lanbero.operator.common.CommonItemVO;

/**
 * Lists existing fences (SolrotraPolygon) in the same row layout as CoordinateListAdapter. Row
 * clicks report the polygon and its position.
 */
public class FenceListAdapter extends BaseBindingAdapter<SolrotraPolygon, BaseBindViewHolder> {
    public FenceListAdapter(Context context) {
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
        // Wraps the polygon in a new CommonItemVO for binding variable 26 each time the row is
        // bound.
        viewDataBinding.setVariable(26, new CommonItemVO(mDataList.get(position)));

        // The position captured at this bind is used both to read mDataList and to report the
        // position to the listener.
        viewDataBinding.getRoot().setOnClickListener(view -> {
            if (myItemClickListener != null) {
                myItemClickListener.onItemClick(mDataList.get(position), position);
            }
        });

        // Forces the binding to apply immediately, so a reused row never shows a stale fence.
        viewDataBinding.executePendingBindings();
    }

    /**
     * Stays null until it is set, and taps do nothing in the meantime.
     */
    private MyItemClickListener<SolrotraPolygon> myItemClickListener;

    public void setMyItemClickListener(MyItemClickListener<SolrotraPolygon> myItemClickListener) {
        this.myItemClickListener = myItemClickListener;
    }
}
