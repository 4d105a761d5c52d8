/*
 * Shows SolrotraGroup rows in a RecyclerView, or one placeholder row saying there is no group data
 * when the list is null or empty. Each row wraps its group in a GroupItemVO, which supplies the
 * bound text and the icon that IconBitmapManager draws. A tap on a row passes the group and its
 * position to the listener given at construction. Item count, view type, view creation and binding
 * all test the same condition on mDataList, so they stay in step.
 */
package com.lanbero.operator.member;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanbero.base.BaseBindViewHolder;
import com.lanbero.base.BaseBindingAdapter;
import com.lanbero.base.MyItemClickListener;
import com.lanbero.solrotra_rx.core.SolrotraGroup;
import com.lanbero.operator.R;
import com.lanbero.operator.common.IconBitmapManager;
import com.lanbero.operator.databinding.ItemGroupBinding;
import com.lanbero.operator.databinding.LayoutEmptyBinding;

public class GroupAdapter extends BaseBindingAdapter<SolrotraGroup, BaseBindViewHolder> {
    MyItemClickListener<SolrotraGroup> itemClickListener;

    @Override
    public int getItemCount() {
        // A null or empty list still reports one item so the placeholder row appears: zero groups
        // give a count of 1, and three groups give 3.
        if (mDataList != null && mDataList.size() > 0)
            return mDataList.size();
        else
            return 1;
    }

    /**
     * The placeholder and a group row have different layouts, so a recycled placeholder is never
     * bound as a group.
     */
    @Override
    public int getItemViewType(int position) {
        return (mDataList != null && mDataList.size() > 0) ? 1 : 0;
    }

    public GroupAdapter(Context context, MyItemClickListener<SolrotraGroup> itemClickListener) {
        super(context);
        this.itemClickListener = itemClickListener;
    }

    @NonNull
    @Override
    public BaseBindViewHolder onCreateVH(@NonNull ViewGroup parent, int viewType) {
        // The layout is chosen from mDataList rather than from viewType. Both give the same answer
        // because getItemViewType tests the same condition.
        if (mDataList != null && mDataList.size() > 0) {
            ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_group, parent, false);
            return new BaseBindViewHolder(binding);
        } else {
            LayoutEmptyBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.layout_empty, parent, false);
            return new BaseBindViewHolder(binding);
        }
    }

    @Override
    public void onBindVH(@NonNull BaseBindViewHolder holder, int position) {
        if (mDataList != null && mDataList.size() > 0) {
            final SolrotraGroup solrotraGroup = mDataList.get(position);

            ItemGroupBinding binding = holder.getBinding();
            GroupItemVO vo = new GroupItemVO(solrotraGroup);
            IconBitmapManager.drawIconInImageView(binding.imgIcon,vo);
            binding.setVo(vo);
            binding.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener from the constructor is called directly, so it must be
                    // non-null. It receives the group captured when this row was bound, together
                    // with that position.
                    itemClickListener.onItemClick(solrotraGroup,position);
                }
            });
            // Applies the new vo at once, so the row shows this group's values before it is drawn
            // rather than those of the group it was recycled from.
            holder.getBinding().executePendingBindings();
        } else {  //空布局
            LayoutEmptyBinding binding = holder.getBinding();
            binding.txtEmpty.setText("当前无群组数据");
            binding.executePendingBindings();
        }
    }
}
