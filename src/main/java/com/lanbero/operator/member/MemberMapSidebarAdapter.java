/*
 * Binds MemberLocationVO rows into the member map sidebar. Each row is inflated from
 * item_member_map_sidebar, bound to its item, given an icon through IconBitmapManager, and given a
 * click handler. The handler reports the item and its position to the listener set by
 * setMyItemClickListener.
 */
package com.lanbero.operator.member;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.lanbero.base.BaseBindViewHolder;
import com.lanbero.base.BaseBindingAdapter;
import com.lanbero.base.MyItemClickListener;
import com.lanbero.operator.R;
import com.lanbero.operator.common.IconBitmapManager;
import com.lanbero.operator.databinding.ItemMemberMapSidebarBinding;

public class MemberMapSidebarAdapter extends BaseBindingAdapter<MemberLocationVO, BaseBindViewHolder> {

    /**
     * May be null, in which case clicks do nothing. The field is read at click time, so it can be
     * set after rows are bound.
     */
    MyItemClickListener<MemberLocationVO> myItemClickListener;

    public MemberMapSidebarAdapter(Context mContext) {
        super(mContext);
    }

    public void setMyItemClickListener(MyItemClickListener<MemberLocationVO> myItemClickListener) {
        this.myItemClickListener = myItemClickListener;
    }

    @Override
    public BaseBindViewHolder onCreateVH(ViewGroup viewGroup, int i) {
        ItemMemberMapSidebarBinding viewDataBinding = DataBindingUtil.inflate(LayoutInflater.from(viewGroup.getContext()), R.layout.item_member_map_sidebar, viewGroup, false);
        return new BaseBindViewHolder(viewDataBinding);
    }

    @Override
    public void onBindVH(BaseBindViewHolder holder, int i) {
        ItemMemberMapSidebarBinding binding = holder.getBinding();

        binding.setVariable(26, mDataList.get(i));

        binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The item is looked up by the position captured at bind time, at the moment of
                // the click.
                if (myItemClickListener != null)
                    myItemClickListener.onItemClick(mDataList.get(i), i );
            }
        });

        IconBitmapManager.drawIconInImageView(binding.imgIcon, mDataList.get(i));

        // Applies the bindings immediately, so the row shows its data before it is laid out.
        binding.executePendingBindings();
    }



}
