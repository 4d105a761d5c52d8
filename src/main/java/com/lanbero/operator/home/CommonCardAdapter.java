/*
 * Binds CommonCardVO items into item_homepage_common_card rows. Each row gets its VO through data
 * binding, a picture in the circle icon when the VO has a URL, and a click handler that forwards
 * the item to the listener set with setMyItemClickListener.
 */
package com.lanbero.operator.home;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanbero.base.BaseBindViewHolder;
import com.lanbero.base.BaseBindingAdapter;
import com.lanbero.base.MyItemClickListener;
import com.lanbero.base.img.ImageLoadHelper;
import com.lanbero.operator.R;
import com.lanbero.operator.databinding.ItemHomepageCommonCardBinding;

public class CommonCardAdapter extends BaseBindingAdapter<CommonCardVO, BaseBindViewHolder> {
    public CommonCardAdapter(Context context) {
        super(context);
    }
    /**
     * Optional; while it is null, row clicks do nothing.
     */
    MyItemClickListener<CommonCardVO> myItemClickListener;
    public void setMyItemClickListener(MyItemClickListener<CommonCardVO> myItemClickListener){
        this.myItemClickListener = myItemClickListener;
    }
    @Override
    public BaseBindViewHolder onCreateVH(ViewGroup parent, int viewType) {
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_homepage_common_card, parent, false);
        return new BaseBindViewHolder(binding);
    }

    @Override
    public void onBindVH(BaseBindViewHolder holder, int position) {
        ItemHomepageCommonCardBinding binding = holder.getBinding();
        CommonCardVO vo = mDataList.get(position);
        binding.setVo(vo);
        // Only a VO with a non-empty picUrl loads a picture; of the CommonCardVO constructors,
        // only the SolrotraMap one sets that field.
        if (!TextUtils.isEmpty(vo.picUrl)) {
            ImageLoadHelper.loadimage(binding.commonCard.circleIcon, vo.picUrl);
        }
        binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(myItemClickListener!=null){
                    // position is captured at bind time, and the item is read from mDataList when
                    // the click happens.
                    myItemClickListener.onItemClick(mDataList.get(position),position);
                }
            }
        });
        // Applies the binding now instead of on the next frame, so a recycled row never shows the
        // previous item's values.
        binding.executePendingBindings();
    }
}
