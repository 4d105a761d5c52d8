/*
 * Turns a list of ModuleItemVO entries into home-page module cells. Each holder wraps a data-bound
 * item_homepage_module layout, and binding puts the entry for its position into that layout and
 * applies it at once.
 */
package com.lanbero.operator.home;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanbero.base.BaseBindViewHolder;
import com.lanbero.base.BaseBindingAdapter;
import com.lanbero.operator.R;

/**
 * 模块适配器
 */
public class ModuleAdapter extends BaseBindingAdapter<ModuleItemVO, BaseBindViewHolder> {

    public ModuleAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseBindViewHolder onCreateVH(ViewGroup parent, int viewType) {
        // attachToRoot is false: the parent only supplies layout parameters, and the list attaches
        // the view itself.
        ViewDataBinding binding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.getContext()),
                R.layout.item_homepage_module,
                parent,
                false);
        return new BaseBindViewHolder(binding);
    }

    @Override
    public void onBindVH(BaseBindViewHolder holder, int position) {
        // 26: 布局中模块数据变量的绑定id
        holder.getBinding().setVariable(26,mDataList.get(position));
        // Applies the binding now rather than on the next frame, so a recycled holder never
        // briefly shows the previous entry's data.
        holder.getBinding().executePendingBindings();
    }
}
