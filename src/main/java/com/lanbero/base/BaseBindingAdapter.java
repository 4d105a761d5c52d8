package com.lanbero.base;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView adapter over mDataList whose rows are data binding layouts: subclasses create the
 * holder in onCreateVH and fill it in onBindVH.
 */
public abstract class BaseBindingAdapter<T, VH extends BaseBindViewHolder> extends RecyclerView.Adapter<VH> {
    public Context context;
    public List<T> mDataList = new ArrayList<>();

    public BaseBindingAdapter(Context context) {
        this.context = context;
    }

    public abstract VH onCreateVH(ViewGroup parent, int viewType);

    public abstract void onBindVH(VH holder, int position);

    @NonNull @Override public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return onCreateVH(parent, viewType);
    }

    @Override public void onBindViewHolder(@NonNull VH holder, int position) {
        onBindVH(holder, position);
    }

    @Override public int getItemCount() {
        return mDataList.size();
    }

    /**
     * Replaces the rows with list (a null list leaves none).
     */
    public void onRefreshData(List<T> list) {
        mDataList.clear();
        if (list != null) {
            mDataList.addAll(list);
        }
        notifyDataSetChanged();
    }

    /**
     * Appends list after the current rows.
     */
    public void onLoadMoreData(List<T> list) {
        int start = mDataList.size();
        mDataList.addAll(list);
        notifyItemRangeInserted(start, list.size());
    }
}
