/*
 * Recycler adapter for the marker list. Each row inflates item_marker_list with data binding, is
 * bound to a view model made from its marker, and passes taps to a listener that
 * MarkerListFragment may attach later.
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
import com.lanbero.solrotra_rx.core.SolrotraMarker;
import com.lanbero.operator.R;

/**
 * Binds each SolrotraMarker to an item_marker_list row through MarkerListItemVO. Row clicks go to
 * the listener if one is set.
 */
public class MarkerListAdapter extends BaseBindingAdapter<SolrotraMarker,BaseBindViewHolder> {
    /**
     * May be null, or set after rows are bound; each click reads it at tap time, so a late
     * assignment still takes effect.
     */
    private MyItemClickListener<SolrotraMarker> myItemClickListener;


    public MarkerListAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseBindViewHolder onCreateVH(ViewGroup parent, int viewType) {
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_marker_list,parent,false);
        BaseBindViewHolder vh = new BaseBindViewHolder(binding);
        return vh;
    }

    @Override
    public void onBindVH(BaseBindViewHolder holder, final int position) {
        ViewDataBinding binding = holder.getBinding();
        // binding variable id of the marker item view model
        binding.setVariable(26,new MarkerListItemVO(mDataList.get(position)));
        binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(myItemClickListener!=null){
                    // position is the one captured at bind time, and the marker passed is read
                    // from the list when the tap happens.
                    myItemClickListener.onItemClick(mDataList.get(position),position);
                }
            }
        });
        // Applies the new view model now instead of on the next frame, so a recycled row does not
        // show the previous marker.
        binding.executePendingBindings();
    }

    public void setMyItemClickListener(MyItemClickListener<SolrotraMarker> myItemClickListener) {
        this.myItemClickListener = myItemClickListener;
    }

    public MyItemClickListener<SolrotraMarker> getMyItemClickListener() {
        return myItemClickListener;
    }
}
