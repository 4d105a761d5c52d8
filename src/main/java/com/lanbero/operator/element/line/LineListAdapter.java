/*
 * Recycler adapter that shows each line in the shared common item layout. Each row's binding
 * receives the line wrapped in a CommonItemVO. A row tap hands the line and its position to an
 * optional click listener.
 */
package com.lanbero.operator.element.line;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanbero.base.BaseBindViewHolder;
import com.lanbero.base.BaseBindingAdapter;
import com.lanbero.base.MyItemClickListener;
import com.lanbero.solrotra_rx.core.SolrotraLine;
import com.lanbero.operator.R;
import com.lanbero.operator.common.CommonItemVO;

public class LineListAdapter extends BaseBindingAdapter<SolrotraLine, BaseBindViewHolder> {

    /**
     * Optional; while it is null, row taps do nothing.
     */
    private MyItemClickListener<SolrotraLine> myItemClickListener;

    public LineListAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseBindViewHolder onCreateVH(ViewGroup viewGroup, int i) {
        ViewDataBinding binding;
        binding = DataBindingUtil.inflate(LayoutInflater.from(viewGroup.getContext()), R.layout.item_common_style_1, viewGroup, false);
        BaseBindViewHolder myHolder = new BaseBindViewHolder(binding);
        return myHolder;
    }

    @Override
    public void onBindVH(BaseBindViewHolder holder, int i) {
        ViewDataBinding binding = holder.getBinding();
        SolrotraLine solrotraLine=mDataList.get(i);
        binding.setVariable(26,new CommonItemVO(solrotraLine));
        // The line is looked up in mDataList again when the tap happens, using the position
        // captured at bind time.
        binding.getRoot().setOnClickListener(view -> {
            if (myItemClickListener!=null){
                myItemClickListener.onItemClick(mDataList.get(i),i);
            }
        });
        // Applies the new values now instead of on the next frame, so a recycled row does not
        // briefly show the previous line.
        binding.executePendingBindings();
    }

    public void setMyItemClickListener(MyItemClickListener<SolrotraLine> myItemClickListener) {
        this.myItemClickListener = myItemClickListener;
    }
}
