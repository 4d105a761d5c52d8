/*
 * Adapter over image path strings. Each row binds an ImageAdapterVO and forwards taps to an
 * optional listener with the path and its position. EventMapBottomViewFragment uses it for event
 * photos.
 */
package com.lanbero.operator.app;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.lanbero.base.BaseBindViewHolder;
import com.lanbero.base.BaseBindingAdapter;
import com.lanbero.base.MyItemClickListener;
import com.lanbero.operator.R;
import com.lanbero.operator.databinding.ItemImageBinding;

public class ImageAdapter extends BaseBindingAdapter<String, BaseBindViewHolder> {
    MyItemClickListener<String> myItemClickListener;

    public void setMyItemClickListener(MyItemClickListener<String> myItemClickListener) {
        this.myItemClickListener = myItemClickListener;
    }

    public ImageAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseBindViewHolder onCreateVH(ViewGroup parent, int viewType) {
        // The view is inflated against the parent with attachToParent false, so the parent's
        // layout params apply but the adapter does not add the view itself.
        ItemImageBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context),R.layout.item_image,parent,false);
        return new BaseBindViewHolder(binding);
    }

    @Override
    public void onBindVH(BaseBindViewHolder holder, final int position) {
        ItemImageBinding binding = holder.getBinding();
        binding.setVo(new ImageAdapterVO(mDataList.get(position)));
        binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a listener, taps are ignored.
                if (myItemClickListener!=null){
                    myItemClickListener.onItemClick(mDataList.get(position),position);
                }
            }
        });
        // Applies the new VO at once rather than on the next frame, so a reused row does not show
        // the previous path.
        binding.executePendingBindings();
    }
}
