/*
 * RecyclerView adapter for ColorVO items that uses the item_symbol layout. Each row gets a swatch
 * in the item's color and a text label, and a click passes the item and its position to an
 * optional listener. The main color grid and the shade grid both use it.
 */
package com.lanbero.operator.common.color;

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
import com.lanbero.operator.databinding.ItemSymbolBinding;

public class ColorAdapter extends BaseBindingAdapter<ColorVO, BaseBindViewHolder> {
    MyItemClickListener myItemClickListener;

    public void setMyItemClickListener(MyItemClickListener myItemClickListener) {
        this.myItemClickListener = myItemClickListener;
    }

    public ColorAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseBindViewHolder onCreateVH(ViewGroup viewGroup, int i) {
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(viewGroup.getContext()), R.layout.item_symbol, viewGroup, false);
        return new BaseBindViewHolder(binding);
    }

    @Override
    public void onBindVH(BaseBindViewHolder viewHolder, final int p) {
        ItemSymbolBinding binding = viewHolder.getBinding();
        ColorVO vo = mDataList.get(p);
        // Hands the icon view the item's color and the view's own current size; the other two
        // arguments are the same for every row.
        binding.icon.drawView("", 0, vo.color, binding.icon.getSize());
        binding.txtColor.setText(vo.text);
        binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (myItemClickListener != null) {
                    myItemClickListener.onItemClick(mDataList.get(p), p);
                }
            }
        });
        // Forces pending binding work to run now, before the row is shown.
        binding.executePendingBindings();
    }
}
