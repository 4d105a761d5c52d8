/*
 * Binds map cards into the shared common card layout and sets each card's icon through
 * IconBitmapManager. A tap on a card is reported to the listener given to setMyItemClickListener,
 * together with the position the card was bound at.
 */
package com.lanbero.operator.home;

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
import com.lanbero.operator.databinding.ItemHomepageCommonCardBinding;

public class MapCardAdapter extends BaseBindingAdapter<MapCardVO, BaseBindViewHolder> {
    /**
     * Optional; taps are ignored while it is null.
     */
    MyItemClickListener<CommonCardVO> myItemClickListener;

    public MapCardAdapter(Context context) {
        super(context);
    }

    public void setMyItemClickListener(MyItemClickListener<CommonCardVO> myItemClickListener) {
        this.myItemClickListener = myItemClickListener;
    }

    @Override
    public BaseBindViewHolder onCreateVH(ViewGroup parent, int viewType) {
        // Inflated with the parent's context but not attached, since RecyclerView attaches item
        // views itself.
        ViewDataBinding inflate = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_homepage_common_card, parent, false);
        return new BaseBindViewHolder(inflate);
    }

    @Override
    public void onBindVH(BaseBindViewHolder holder, int position) {
        ItemHomepageCommonCardBinding binding = holder.getBinding();
        MapCardVO mapCardVO = mDataList.get(position);
        binding.setVo(mapCardVO);
        IconBitmapManager.drawIconInImageView(binding.commonCard.circleIcon, mapCardVO);
        // A new listener is set on every bind. It keeps the bind-time position and reads mDataList
        // again when tapped, so it reports whatever item sits at that index at click time.
        binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (myItemClickListener != null) {
                    myItemClickListener.onItemClick(mDataList.get(position), position);
                }
            }
        });
        // Applies the new vo at once, so a recycled card does not briefly show the previous map's
        // values.
        binding.executePendingBindings();
    }
}
