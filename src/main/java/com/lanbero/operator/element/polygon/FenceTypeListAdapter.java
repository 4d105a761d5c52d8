/*
 * Binds fence types into rows of the shared item_common_style_1 layout through data binding,
 * wrapping each type in a CommonItemVO. Row taps are forwarded with the item and its position to
 * an optional click listener.
 */
package com.lanbero.operator.element.polygon;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanbero.base.BaseBindViewHolder;
import com.lanbero.base.BaseBindingAdapter;
import com.lanbero.base.MyItemClickListener;
import com.lanbero.solrotra_rx.core.SolrotraPolygonType;
import com.lanbero.operator.R;
import com.lanbero.operator.common.CommonItemVO;

public class FenceTypeListAdapter extends BaseBindingAdapter<SolrotraPolygonType,BaseBindViewHolder> {

    private MyItemClickListener<SolrotraPolygonType> myItemClickListener;
    public FenceTypeListAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseBindViewHolder onCreateVH(ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false so that the RecyclerView adds the row view itself.
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_common_style_1, parent, false);
        return new BaseBindViewHolder(binding);
    }

    @Override
    public void onBindVH(BaseBindViewHolder holder, final int position) {
        ViewDataBinding binding = holder.getBinding();
        // Sets the layout variable with id 26 to a fresh CommonItemVO built from this position's
        // type.
        binding.setVariable(26, new CommonItemVO(mDataList.get(position)));
        // A new click listener is set on each bind, replacing the one left from the row's previous
        // item.
        binding.getRoot().setOnClickListener(v -> {
            if (myItemClickListener != null) {
                myItemClickListener.onItemClick(mDataList.get(position), position);
            }
        });
        // Applies the binding now rather than on the next frame, so a recycled row does not
        // briefly show the previous item's values.
        binding.executePendingBindings();
    }

    /**
     * May stay null; taps are then ignored.
     */
    public void setMyItemClickListener(MyItemClickListener<SolrotraPolygonType> myItemClickListener) {
        this.myItemClickListener = myItemClickListener;
    }
}
