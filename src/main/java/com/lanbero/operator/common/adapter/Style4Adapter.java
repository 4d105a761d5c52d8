/*
 * Binds Style4VO rows into the item_style_4 layout with a single row-click callback and no go-text
 * area. Each bind sets the VO on the data binding and asks IconBitmapManager to draw the icon from
 * the VO, as Style3Adapter does.
 */
package com.lanbero.operator.common.adapter;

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
import com.lanbero.operator.databinding.ItemStyle4Binding;

public class Style4Adapter extends BaseBindingAdapter<Style4VO, BaseBindViewHolder> {

    MyItemClickListener myItemClickListener;

    /**
     * The callback receives the row VO and its position; with no listener set, taps do nothing.
     */
    public void setMyItemClickListener(MyItemClickListener myItemClickListener) {
        this.myItemClickListener = myItemClickListener;
    }

    public Style4Adapter(Context context) {
        super(context);
    }

    @Override
    public BaseBindViewHolder onCreateVH(ViewGroup parent, int viewType) {
        // attachToParent is false because the list attaches the row view itself.
        ViewDataBinding viewDataBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_style_4, parent, false);
        BaseBindViewHolder baseBindViewHolder = new BaseBindViewHolder(viewDataBinding);
        return baseBindViewHolder;
    }

    @Override
    public void onBindVH(BaseBindViewHolder holder, final int position) {
        ItemStyle4Binding binding = holder.getBinding();
        final Style4VO vo = mDataList.get(position);
        binding.setVo(vo);
        // The whole VO is passed, so the icon follows the data it was built with.
        IconBitmapManager.drawIconInImageView(binding.imgIcon, vo);
        binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (myItemClickListener != null) {
                    myItemClickListener.onItemClick(mDataList.get(position), position);
                }
            }
        });
    }

}
