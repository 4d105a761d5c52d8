/*
 * Lists SymbolColorVO swatches. Each row shows a circle filled with the colour and the label text
 * drawn in that same colour. Rows are inflated from item_symbol through data binding and read from
 * the base class's mDataList. A tap is forwarded with the item and its position to an optional
 * MyItemClickListener.
 */
package com.lanbero.operator.element.marker;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanbero.base.BaseBindViewHolder;
import com.lanbero.base.BaseBindingAdapter;
import com.lanbero.base.MyItemClickListener;
import com.lanbero.operator.R;
import com.lanbero.operator.databinding.ItemSymbolBinding;

public class SymbolEditAdapter extends BaseBindingAdapter<SymbolColorVO, BaseBindViewHolder> {

    /**
     * Optional listener, set at any time through the setter. Taps are ignored while it is null.
     */
    MyItemClickListener myItemClickListener;

    public void setMyItemClickListener(MyItemClickListener myItemClickListener) {
        this.myItemClickListener = myItemClickListener;
    }

    public SymbolEditAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseBindViewHolder onCreateVH(ViewGroup parent, int viewType) {
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.item_symbol,
                parent,
                false);
        return new BaseBindViewHolder(binding);
    }

    @Override
    public void onBindVH(BaseBindViewHolder holder, int position) {
        final ItemSymbolBinding binding = holder.getBinding();
        SymbolColorVO actionVO = mDataList.get(position);
        // With an empty icon, a transparent icon colour and the swatch as background, the circle
        // shows only the swatch colour.
        binding.icon.drawView("", Color.TRANSPARENT, actionVO.color, binding.icon.getSize());
        binding.txtColor.setText(actionVO.text);
        binding.txtColor.setTextColor(actionVO.color);

        binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (myItemClickListener != null) {
                    // The item is read from mDataList at tap time, using the position captured
                    // when the row was bound.
                    myItemClickListener.onItemClick(mDataList.get(position), position);
                }
            }
        });

        // Pending bindings are applied right away, so a recycled row shows its new values at once.
        binding.executePendingBindings();
    }
}
