package com.lanbero.base.selectphoto;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;

/**
 * Grid layout for the photo grid. GridLayoutManager measures all of its rows when the list is
 * wrap_content, so the grid shows whole inside a scrolling form.
 */
public class FullyGridLayoutManager extends GridLayoutManager {
    public FullyGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }
}
