package com.lanbero.base.selectphoto;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A long press on a picture of the photo grid.
 */
public interface OnItemLongClickListener {
    void onItemLongClick(RecyclerView.ViewHolder holder, int position, View v);
}
