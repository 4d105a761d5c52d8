/*
 * RecyclerView adapter that shows each TextVO in the item_text data-binding layout and reports row
 * clicks to an optional listener. Rows are created in onCreateVH and filled in onBindVH from the
 * base class's mDataList; the listener is read only when a click happens, so it can be set at any
 * time.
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
import com.lanbero.operator.databinding.ItemTextBinding;

public class TextAdapter extends BaseBindingAdapter<TextVO, BaseBindViewHolder> {
    MyItemClickListener myItemClickListener;

    public void setMyItemClickListener(MyItemClickListener myItemClickListener) {
        this.myItemClickListener = myItemClickListener;
    }

    public TextAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseBindViewHolder onCreateVH(ViewGroup viewGroup, int i) {
        // Inflated without attaching to the parent, because RecyclerView adds the row view itself.
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(viewGroup.getContext()), R.layout.item_text, viewGroup, false);
        return new BaseBindViewHolder(binding);
    }

    @Override
    public void onBindVH(BaseBindViewHolder viewHolder, final int p) {
        ItemTextBinding binding = viewHolder.getBinding();
        binding.setVo(mDataList.get(p));
        binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicks that arrive before a listener is set are ignored.
                if (myItemClickListener != null) {
                    myItemClickListener.onItemClick(mDataList.get(p), p);
                }
            }
        });
        // Applies the new vo now rather than on the next frame, so a recycled row does not show
        // the previous item.
        binding.executePendingBindings();
    }
}
