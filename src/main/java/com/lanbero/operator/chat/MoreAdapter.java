/*
 * Recycler adapter for the more-actions panel, with one row per MoreMsgTypeItemVO, each bound
 * through the item_chat_more_msg_type layout.
 */
package com.lanbero.operator.chat;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanbero.base.BaseBindViewHolder;
import com.lanbero.base.BaseBindingAdapter;
import com.lanbero.operator.R;

public class MoreAdapter extends BaseBindingAdapter<MoreMsgTypeItemVO, BaseBindViewHolder> {
    public MoreAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseBindViewHolder onCreateVH(ViewGroup parent, int viewType) {
        // viewType is ignored, so all rows share one layout. The root is inflated against the
        // parent but not attached.
        ViewDataBinding viewDataBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_chat_more_msg_type, parent, false);
        return new BaseBindViewHolder(viewDataBinding);
    }

    @Override
    public void onBindVH(BaseBindViewHolder holder, int position) {
        ViewDataBinding binding = holder.getBinding();
        // 26: 布局中条目数据变量的 BR id
        binding.setVariable(26, mDataList.get(position));
        // Applies the binding now, so the row shows its item right away. This adapter sets no
        // click listener of its own.
        binding.executePendingBindings();
    }
}
