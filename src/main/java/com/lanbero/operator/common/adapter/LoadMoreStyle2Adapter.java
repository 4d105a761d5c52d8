/*
 * Style2Adapter that can cap how many rows it shows, and can report when rows were hidden so the
 * caller can offer a load-more entry.
 */
package com.lanbero.operator.common.adapter;

import android.content.Context;

public class LoadMoreStyle2Adapter extends Style2Adapter {

    /**
     * A negative value means no cap; the one-argument constructor passes -1.
     */
    int maxItems = -1;

    public LoadMoreStyle2Adapter(Context context, int maxItem) {
        super(context);
        this.maxItems = maxItem;
    }

    public LoadMoreStyle2Adapter(Context context) {
        this(context, -1);

    }

    @Override
    public int getItemCount() {
        if (maxItems < 0) {
            return super.getItemCount();
        }
        // A cap of 3 with 5 rows gives 3; the same cap with 2 rows gives 2.
        return maxItems > mDataList.size() ? mDataList.size() : maxItems;
    }

    /**
     * A cap of 0 shows no rows and still returns false.
     */
    public boolean isShowLoadMore() {
        return maxItems > 0 && maxItems < mDataList.size();
    }

}
