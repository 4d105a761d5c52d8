/*
 * Binds Style3VO rows to the item_thematic2 layout through its generated binding class and
 * forwards row taps to an optional listener. It caps the row count the same way
 * ThematicListAdapter does. The icon is drawn separately by IconBitmapManager, since it is not
 * part of the layout's variable.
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
import com.lanbero.operator.common.IconBitmapManager;
import com.lanbero.operator.common.adapter.Style3VO;
import com.lanbero.operator.databinding.ItemThematic2Binding;

public class ThematicListAdapter2 extends BaseBindingAdapter<Style3VO, BaseBindViewHolder> {
    /**
     * A negative value means no cap. Zero shows no rows.
     */
    int maxItems = -1;

    @Override
    public int getItemCount() {
        if (this.maxItems < 0) {
            return super.getItemCount();
        }
        // Example: with a cap of 4, ten items show 4 rows and three items show 3.
        return this.maxItems > this.mDataList.size() ? this.mDataList.size() : this.maxItems;
    }

    public boolean isShowLoadMore() {
        // Only a positive cap smaller than the data size asks for a "load more" control.
        return this.maxItems > 0 && this.maxItems < this.mDataList.size();
    }

    public ThematicListAdapter2(Context context) {
        this(context,-1);
    }

    public ThematicListAdapter2(Context context, int maxItems) {
        super(context);
        this.maxItems = maxItems;
    }

    @Override
    public BaseBindViewHolder onCreateVH(ViewGroup parent, int viewType) {
        ViewDataBinding viewDataBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_thematic2, parent, false);
        BaseBindViewHolder baseBindViewHolder = new BaseBindViewHolder(viewDataBinding);
        return baseBindViewHolder;
    }

    MyItemClickListener<Style3VO> myItemClickListener;

    public void setMyItemClickListener(MyItemClickListener<Style3VO> myItemClickListener) {
        this.myItemClickListener = myItemClickListener;
    }

    @Override
    public void onBindVH(BaseBindViewHolder holder, final int position) {
        // The typed binding gives direct access to setVo and the imgIcon view of item_thematic2.
        ItemThematic2Binding viewDataBinding = holder.getBinding();
        viewDataBinding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (myItemClickListener != null) {
                    // The item is looked up by the position captured at bind time, when the tap
                    // happens.
                    myItemClickListener.onItemClick(mDataList.get(position), position);
                }
            }
        });
        Style3VO vo = mDataList.get(position);
        viewDataBinding.setVo(vo);
        // The icon is set from code after the view object is bound, because the layout binding
        // does not draw it.
        IconBitmapManager.drawIconInImageView(viewDataBinding.imgIcon,vo);
        // Applies the binding now, so a reused row shows the new item in the same frame.
        viewDataBinding.executePendingBindings();
    }
}
