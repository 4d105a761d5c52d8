/*
 * Binds SolrotraLineType items to rows of the shared item_common_style_1 layout, each wrapped in a
 * CommonItemVO. Clicks on a row's root view go to an optional MyItemClickListener, with the item
 * and its position.
 */
package com.lanbero.operator.element.line;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanbero.base.BaseBindViewHolder;
import com.lanbero.base.BaseBindingAdapter;
import com.lanbero.base.MyItemClickListener;
import com.lanbero.solrotra_rx.core.SolrotraLineType;
import com.lanbero.operator.R;
import com.lanbero.operator.common.CommonItemVO;

/**
 * List adapter showing each SolrotraLineType as a common style row wrapped in a CommonItemVO.
 */
public class LineTypeListAdapter extends BaseBindingAdapter<SolrotraLineType, BaseBindViewHolder> {
    private MyItemClickListener<SolrotraLineType> myItemClickListener;

    public LineTypeListAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseBindViewHolder onCreateVH(ViewGroup parent, int viewType) {
        ViewDataBinding viewDataBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_common_style_1, parent, false);
        return new BaseBindViewHolder(viewDataBinding);
    }

    @Override
    public void onBindVH(BaseBindViewHolder holder, int position) {
        ViewDataBinding baseBindViewHolder = holder.getBinding();
        // Each bind creates a new CommonItemVO for the type at this position.
        baseBindViewHolder.setVariable(26, new CommonItemVO(mDataList.get(position)));
        // The position is captured when the row is bound, and the item is looked up again in
        // mDataList on click. With no listener set, clicks do nothing.
        baseBindViewHolder.getRoot().setOnClickListener(v -> {
            if (null != myItemClickListener) {
                myItemClickListener.onItemClick(mDataList.get(position), position);
            }
        });
        // Applies the binding now instead of on the next frame, so a recycled row never shows the
        // previous item.
        baseBindViewHolder.executePendingBindings();
    }

    /**
     * A new listener replaces the old one. Passing null turns click handling off.
     */
    public void setMyItemClickListener(MyItemClickListener<SolrotraLineType> itemClickListener) {
        myItemClickListener = itemClickListener;
    }
}
