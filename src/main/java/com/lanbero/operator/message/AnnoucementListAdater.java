/*
 * Binds each announcement VO into a row inflated from item_annoucement through data binding; rows
 * are created in onCreateVH and filled in onBindVH from the base class's mDataList.
 */
package com.lanbero.operator.message;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanbero.base.BaseBindViewHolder;
import com.lanbero.base.BaseBindingAdapter;
import com.lanbero.operator.R;

public class AnnoucementListAdater extends BaseBindingAdapter<AnnoucementItemVO, BaseBindViewHolder> {

    public AnnoucementListAdater(Context context) {
        super(context);
    }

    @Override
    public BaseBindViewHolder onCreateVH(ViewGroup parent, int viewType) {
        // The parent is passed only for layout params; false leaves attaching the row to the list.
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_annoucement, parent, false);
        BaseBindViewHolder vh = new BaseBindViewHolder(binding);
        return vh;
    }

    @Override
    public void onBindVH(BaseBindViewHolder holder, int position) {
        ViewDataBinding binding = holder.getBinding();
        // data binding variable id of the item layout
        binding.setVariable(26, mDataList.get(position));
        // Applies the new item at once so a reused holder never keeps the previous row's values
        // until the next frame.
        binding.executePendingBindings();
    }
}
