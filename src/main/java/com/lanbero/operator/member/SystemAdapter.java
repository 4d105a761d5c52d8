/*
 * Binds SystemMemberItemVO rows from item_system_member. It sets each row's vo and forwards row
 * clicks, with the item and its position, to the listener passed to the constructor.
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
import com.lanbero.operator.databinding.ItemSystemMemberBinding;

public class SystemAdapter extends BaseBindingAdapter<SystemMemberItemVO, BaseBindViewHolder> {

    /**
     * May be null, in which case row clicks are ignored.
     */
    MyItemClickListener<SystemMemberItemVO> itemClickListener;

    public SystemAdapter(Context mContext, MyItemClickListener<SystemMemberItemVO> itemClickListener) {
        super(mContext);
        this.itemClickListener = itemClickListener;

    }

    @Override
    public BaseBindViewHolder onCreateVH(ViewGroup viewGroup, int type) {
        ItemSystemMemberBinding itemSystemMemberBinding = DataBindingUtil.inflate(LayoutInflater.from(viewGroup.getContext()), R.layout.item_system_member, viewGroup, false);
        return new BaseBindViewHolder(itemSystemMemberBinding);
    }

    @Override
    public void onBindVH(BaseBindViewHolder holder, int i) {
        final ItemSystemMemberBinding binding = holder.getBinding();

        // The item is captured at bind time, so a click reports the item that was bound, together
        // with the bind-time position.
        final SystemMemberItemVO vo = mDataList.get(i);
        binding.setVo(vo);
        binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null)
                    itemClickListener.onItemClick(vo, i);
            }
        });
        // Applies the bindings immediately so the row shows its vo before layout.
        binding.executePendingBindings();


    }


}
