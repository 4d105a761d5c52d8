package com.lanbero.base.selectphoto;

import android.view.View;

/**
 * A tap on a picture of the photo grid, with its position.
 */
public interface OnItemClickListener {
    void onItemClick(int position, View v);
}
