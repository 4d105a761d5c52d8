/*
 * Binds CommonItemVO rows into the sidebar event list and forwards taps to a single onItemClick
 * listener. Each row binds its value object and a handler for its edit and delete controls. A tap
 * on the whole row reports an event click. Every callback passes the row position and is skipped
 * when no listener is set.
 */
package com.lanbero.operator.app;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanbero.base.BaseBindViewHolder;
import com.lanbero.base.BaseBindingAdapter;
import com.lanbero.operator.R;
import com.lanbero.operator.common.CommonItemVO;
import com.lanbero.operator.databinding.ItemAppConvenientlyRecordSidebarBinding;

public class ConvenientRecordAdapter extends BaseBindingAdapter<CommonItemVO, BaseBindViewHolder> {
    /**
     * Callbacks receive the row position, which callers use as an index into their own event list
     * kept in the same order.
     */
    public interface onItemClick{
        void onEventClick(int position);
        void onEditEventClick(int position);
        void onDelEventClick(int position);
    }
    public ConvenientRecordAdapter(Context context) {
        super(context);
    }

    onItemClick onItemClick;

    public void setOnItemClick(ConvenientRecordAdapter.onItemClick onItemClick) {
        this.onItemClick = onItemClick;
    }

    @Override
    public BaseBindViewHolder onCreateVH(ViewGroup parent, int viewType) {
        // Rows use the sidebar record item layout, and BaseBindViewHolder keeps the binding so
        // onBindVH can read it back.
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_app_conveniently_record_sidebar, parent, false);
        return new BaseBindViewHolder(binding);
    }

    @Override
    public void onBindVH(BaseBindViewHolder holder, final int position) {
        ItemAppConvenientlyRecordSidebarBinding binding = holder.getBinding();
        binding.setVo(mDataList.get(position));
        // A new handler and click listener are created on each bind, capturing the position passed
        // to this bind.
        binding.setHandler(new IHandlerConvenientRecordItem() {
            @Override
            public void editEvent() {
                if(onItemClick!=null) onItemClick.onEditEventClick(position);
            }

            @Override
            public void delEvent() {
                if(onItemClick!=null) onItemClick.onDelEventClick(position);
            }
        });
        binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(onItemClick!=null) onItemClick.onEventClick(position);
            }
        });
        // Applies the pending bindings right away, so the row shows its data before it is laid
        // out.
        binding.executePendingBindings();
    }
}
