/*
 * Binds ThematicItemVO rows to the item_thematic layout and forwards row taps to an optional
 * listener. Given a maximum, it can show only the first few rows as a preview and report whether a
 * "load more" control is needed.
 */
package com.lanbero.operator.thematic;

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

public class ThematicListAdapter extends BaseBindingAdapter<ThematicItemVO, BaseBindViewHolder> {
    /**
     * A negative value means no cap. Zero shows no rows at all.
     */
    int maxItems = -1;

    @Override
    public int getItemCount() {
        if (this.maxItems < 0) {
            return super.getItemCount();
        }
        // Shows the smaller of the cap and the data size. For example, with a cap of 3, five items
        // show 3 rows and two items show 2.
        return this.maxItems > this.mDataList.size() ? this.mDataList.size() : this.maxItems;
    }

    public boolean isShowLoadMore() {
        // True only when a positive cap hides some rows: a cap of 3 with five items gives true,
        // and a cap of 3 with three items gives false.
        return this.maxItems > 0 && this.maxItems < this.mDataList.size();
    }

    public ThematicListAdapter(Context context) {
        this(context,-1);
    }

    public ThematicListAdapter(Context context, int maxItems) {
        super(context);
        this.maxItems = maxItems;
    }

    @Override
    public BaseBindViewHolder onCreateVH(ViewGroup parent, int viewType) {
        ViewDataBinding viewDataBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_thematic, parent, false);
        BaseBindViewHolder baseBindViewHolder = new BaseBindViewHolder(viewDataBinding);
        return baseBindViewHolder;
    }

    MyItemClickListener<ThematicItemVO> myItemClickListener;

    public void setMyItemClickListener(MyItemClickListener<ThematicItemVO> myItemClickListener) {
        this.myItemClickListener = myItemClickListener;
    }

    @Override
    public void onBindVH(BaseBindViewHolder holder, final int position) {
        ViewDataBinding viewDataBinding = holder.getBinding();
        viewDataBinding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (myItemClickListener != null) {
                    // The position is fixed when the row is bound, and the item is looked up in
                    // the list only at the moment of the tap.
                    myItemClickListener.onItemClick(mDataList.get(position), position);
                }
            }
        });
        viewDataBinding.setVariable(26, mDataList.get(position));
        // Applies the bound item at once instead of on the next frame, so a reused row does not
        // briefly show the old item.
        viewDataBinding.executePendingBindings();
    }
}
