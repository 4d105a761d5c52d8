package com.lanbero.operator.common;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Even spacing for grid lists: space pixels on every side of each item.
 */
public class MyGridItemDecoration extends RecyclerView.ItemDecoration {

    private final int space;

    public MyGridItemDecoration(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(space / 2, space / 2, space / 2, space / 2);
    }
}
