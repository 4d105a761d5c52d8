/*
 * Binds a list of Style2VO rows into the item_style_2 layout. Each row gets its VO set on the data
 * binding and an icon drawn from the VO's glyph, colors and font family. Each row can also have
 * two optional click callbacks: one for the whole row and one for the go-text mask area. Both
 * listeners are read when the click happens, so they can be set or replaced at any time, and a
 * null listener makes that click do nothing.
 */
package com.lanbero.operator.common.adapter;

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
import com.lanbero.operator.databinding.ItemStyle2Binding;

public class Style2Adapter extends BaseBindingAdapter<Style2VO, BaseBindViewHolder> {

    int iconFontFamily;


    MyItemClickListener myItemClickListener;
    MyItemClickListener goTxtClickListener;

    /**
     * Row-wide callback; it receives the row VO and its position.
     */
    public void setMyItemClickListener(MyItemClickListener myItemClickListener) {
        this.myItemClickListener = myItemClickListener;
    }

    /**
     * Separate callback for taps on maskGoTxt, so the go-text area can act differently from the
     * rest of the row.
     */
    public void setGoTxtClickListener(MyItemClickListener goTxtClickListener) {
        this.goTxtClickListener = goTxtClickListener;
    }

    public Style2Adapter(Context context) {
        super(context);
    }

    @Override
    public BaseBindViewHolder onCreateVH(ViewGroup parent, int viewType) {
        // attachToParent is false because the list adds the item view itself.
        ViewDataBinding viewDataBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_style_2, parent, false);
        BaseBindViewHolder baseBindViewHolder = new BaseBindViewHolder(viewDataBinding);
        return baseBindViewHolder;
    }

    @Override
    public void onBindVH(BaseBindViewHolder holder, final int position) {
        ItemStyle2Binding binding = holder.getBinding();
        final Style2VO vo = mDataList.get(position);
        binding.setVo(vo);
        // The font family is set before drawView, so the glyph in vo.icon is drawn with this row's
        // family: 1 or 2, as Style2VOFactory assigns.
        binding.imgIcon.setIconFamily(vo.iconFamily);
        binding.imgIcon.drawView(vo.icon, vo.iconColor, vo.iconBgColor, binding.imgIcon.getSize());
        binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The null check lets rows be shown before any listener has been set.
                if (myItemClickListener != null) {
                    myItemClickListener.onItemClick(mDataList.get(position), position);
                }
            }
        });
        binding.maskGoTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (goTxtClickListener != null) {
                    goTxtClickListener.onItemClick(mDataList.get(position), position);
                }
            }
        });
    }
}
