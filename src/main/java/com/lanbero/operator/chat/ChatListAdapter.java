/*
 * Recycler adapter for the conversation list. Each row inflates item_chat_list through data
 * binding and gets its ChatListItemVO from the base class's mDataList. Row taps are forwarded to
 * an optional MyItemClickListener that the owning screen sets.
 */
package com.lanbero.operator.chat;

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

public class ChatListAdapter extends BaseBindingAdapter<ChatListItemVO, BaseBindViewHolder> {
    /**
     * This stays null until setMyItemClickListener is called, and taps are ignored while it is
     * null.
     */
    MyItemClickListener<ChatListItemVO> myItemClickListener;

    public ChatListAdapter(Context context) {
        super(context);
    }

    public void setMyItemClickListener(MyItemClickListener<ChatListItemVO> myItemClickListener) {
        this.myItemClickListener = myItemClickListener;
    }

    private final int ITEMTYPE_EMPTY = 0;
    private final int ITEMTYPE_DATA = 1;


    @Override
    public BaseBindViewHolder onCreateVH(ViewGroup parent, int viewType) {
        // viewType is not read, so all rows share one layout. The root is inflated against the
        // parent but not attached.
        ViewDataBinding viewDataBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_chat_list, parent, false);
        return new BaseBindViewHolder(viewDataBinding);
    }

    @Override
    public void onBindVH(BaseBindViewHolder holder, final int position) {
        ViewDataBinding binding = holder.getBinding();
        // 26: 布局中条目数据变量的 BR id
        binding.setVariable(26, mDataList.get(position));
        // A new listener is set on each bind so that it captures this position. The item is looked
        // up again from mDataList at click time.
        binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (myItemClickListener != null) {
                    myItemClickListener.onItemClick(mDataList.get(position),position);
                }
            }
        });
        // Applies the binding now, so the row shows its data without waiting for the next frame.
        binding.executePendingBindings();
    }

}
