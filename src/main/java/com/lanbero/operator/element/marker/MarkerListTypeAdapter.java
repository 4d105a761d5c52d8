/*
 * Binds marker types to item_marker_list rows by wrapping each one in a MarkerListItemVO and
 * forwards row taps to an optional listener with the type and its position. The rows come from the
 * base adapter's mDataList. onCreateVH inflates a row binding, and onBindVH fills it and attaches
 * the click handler.
 */
package com.lanbero.operator.element.marker;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanbero.base.BaseBindViewHolder;
import com.lanbero.base.BaseBindingAdapter;
import com.lanbero.base.MyItemClickListener;
import com.lanbero.solrotra_rx.core.SolrotraMarkerType;
import com.lanbero.operator.R;

/**
 * 标记点类型列表-适配器
 */

public class MarkerListTypeAdapter extends BaseBindingAdapter<SolrotraMarkerType, BaseBindViewHolder> {

    private MyItemClickListener<SolrotraMarkerType> myItemClickListener;

    public MarkerListTypeAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseBindViewHolder onCreateVH(ViewGroup parent, int viewType) {
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_marker_list, parent, false);
        return new BaseBindViewHolder(binding);
    }

    @Override
    public void onBindVH(BaseBindViewHolder holder, final int position) {
        ViewDataBinding binding = holder.getBinding();
        // Sets a layout variable, addressed by its numeric binding id, to a view object built from
        // the type at this position.
        binding.setVariable(26, new MarkerListItemVO(mDataList.get(position)));
        binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Taps are ignored until setMyItemClickListener is called; the field is read at
                // tap time, so a listener set after binding still takes effect.
                if(myItemClickListener != null){
                    myItemClickListener.onItemClick(mDataList.get(position),position);
                }
            }
        });
        // Applies the new variable immediately instead of on the next frame, so a recycled row
        // does not briefly show the previous item's text.
        binding.executePendingBindings();
    }

    public void setMyItemClickListener(MyItemClickListener<SolrotraMarkerType> myItemClickListener) {
        this.myItemClickListener = myItemClickListener;
    }

    public MyItemClickListener<SolrotraMarkerType> getMyItemClickListener() {
        return myItemClickListener;
    }
}
