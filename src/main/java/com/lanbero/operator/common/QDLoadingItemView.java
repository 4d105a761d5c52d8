package com.lanbero.operator.common;

import android.content.Context;
import android.view.Gravity;
import android.widget.FrameLayout;

import com.qmuiteam.qmui.widget.QMUILoadingView;

/**
 * The row a sticky-section list shows while a section loads: a loading spinner, centred.
 */
public class QDLoadingItemView extends FrameLayout {

    public QDLoadingItemView(Context context) {
        super(context);
        QMUILoadingView loadingView = new QMUILoadingView(context);
        addView(loadingView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }
}
