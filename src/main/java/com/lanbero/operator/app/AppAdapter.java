/*
 * Binds AppItemVO rows into item_homepage_app views through data binding, optionally caps how many
 * rows are shown, and passes row taps to a listener.
 */
package com.lanbero.operator.app;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanbero.base.BaseBindViewHolder;
import com.lanbero.base.BaseBindingAdapter;
import com.lanbero.base.MyItemClickListener;
import com.lanbero.operator.R;

public class AppAdapter extends BaseBindingAdapter<AppItemVO, BaseBindViewHolder> {
    /**
     * Zero or less means no cap; a positive value limits getItemCount.
     */
    int maxCount = 0;
    MyItemClickListener<AppItemVO> myItemClickListener;

    /**
     * Pixel offset of the interval_m dimension, read once in the constructor so callers can space
     * items with it.
     */
    public int dividerHeight;

    public AppAdapter(Context context, int maxCount) {
        super(context);
        this.maxCount = maxCount;
        dividerHeight = context.getResources().getDimensionPixelOffset(R.dimen.interval_m);
    }

    public AppAdapter(Context context) {
        this(context, 0);
    }
    public void setMyItemClickListener(MyItemClickListener<AppItemVO> myItemClickListener){
        this.myItemClickListener = myItemClickListener;
    }

    @NonNull
    @Override
    public BaseBindViewHolder onCreateVH(@NonNull ViewGroup parent, int viewType) {
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_homepage_app, parent, false);
        return new BaseBindViewHolder(binding);
    }

    @Override
    public void onBindVH(@NonNull BaseBindViewHolder holder, final int position) {
        // 26 is the generated binding variable id for the item data
        holder.getBinding().setVariable(26, mDataList.get(position));
        // The listener is looked up at tap time, so setting it after binding still takes effect;
        // the item passed is taken from mDataList at the bound position.
        holder.getBinding().getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(myItemClickListener!=null) myItemClickListener.onItemClick(mDataList.get(position),position);
            }
        });
        // Applies the binding now so the recycled view shows this row's data before it is drawn.
        holder.getBinding().executePendingBindings();
    }

    @Override
    public int getItemCount() {
        // Example: with maxCount 4, ten items show 4 and three items show 3; with maxCount 0 all
        // items show.
        if(maxCount>0){
            if(super.getItemCount()<=maxCount) return super.getItemCount();
            else return maxCount;
        }else return super.getItemCount();
    }
}
