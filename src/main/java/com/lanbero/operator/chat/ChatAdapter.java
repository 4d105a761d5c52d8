/*
 * Binds chat records to RecyclerView rows. Each row inflates item_chat and fills its fl_content
 * container with the view that ChatItemViewHelper builds for that record. Taps on that container
 * are passed to the optional item click listener along with the record and its position.
 */
package com.lanbero.operator.chat;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanbero.base.BaseBindViewHolder;
import com.lanbero.base.BaseBindingAdapter;
import com.lanbero.base.MyItemClickListener;
import com.lanbero.operator.R;

public class ChatAdapter extends BaseBindingAdapter<ChatItemVO, BaseBindViewHolder> {

    /**
     * Optional. When null, taps on message content are ignored.
     */
    private MyItemClickListener<ChatItemVO> itemClickListener;

    public void setItemClickListener(MyItemClickListener<ChatItemVO> itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public ChatAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseBindViewHolder onCreateVH(ViewGroup parent, int viewType) {
        // Every row uses the same layout whatever its message type; per-type content is added at
        // bind time.
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_chat, parent, false);
        return new BaseBindViewHolder(binding);
    }


    @Override
    public void onBindVH(BaseBindViewHolder holder, final int position) {
        ViewDataBinding binding = holder.getBinding();
        FrameLayout frameLayout = (FrameLayout)binding.getRoot().findViewById(R.id.fl_content);
        // Holders are recycled, so the previous record's view must be removed first. Without this,
        // views from earlier bindings would stack inside the same container.
        if(frameLayout.getChildCount() != 0){
            frameLayout.removeAllViews();
        }
        // A new helper and content view are created on every bind, not cached per holder.
        ChatItemViewHelper chatItemViewHelper = new ChatItemViewHelper(mDataList.get(position));
        frameLayout.addView(chatItemViewHelper.getView(context));
        //设置消息内容点击监听
        frameLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The record and position are the ones captured when this row was bound. The
                // record is read from mDataList when the tap happens.
                if (null != itemClickListener) {
                    itemClickListener.onItemClick(mDataList.get(position), position);
                }
            }
        });
        // Sets the record on the binding under variable id 26. executePendingBindings applies it
        // at once, so the row shows this record before it is drawn rather than after a deferred
        // binding pass.
        binding.setVariable(26, mDataList.get(position));
        binding.executePendingBindings();
    }
}
