// Stand-in for QMUI 1.x's com.qmuiteam.qmui.widget.QMUITabSegment, which the build does not have
// (QMUI 2.0.1 is on the class path, where the tab strip is widget.tab.QMUITabSegment with another
// API). Only the members that common.map.BaseMapTabFragment calls: Tab(String),
// Tab(Drawable, Drawable, String, boolean, boolean), setDefaultNormalColor/SelectedColor/
// TabIconPosition, addTab(Tab) and setupWithViewPager(ViewPager, boolean). It hands on to 2.0.1's
// widget: each 1.x Tab is built into a 2.0.1 QMUITab with the default colours and icon position.
package com.qmuiteam.qmui.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import com.qmuiteam.qmui.widget.tab.QMUITabBuilder;

public class QMUITabSegment extends com.qmuiteam.qmui.widget.tab.QMUITabSegment {

    private int normalColor;
    private int selectedColor;
    private boolean colorsSet;

    public QMUITabSegment(Context context) {
        super(context);
    }

    public QMUITabSegment(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public QMUITabSegment(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setDefaultNormalColor(int color) {
        normalColor = color;
        colorsSet = true;
    }

    public void setDefaultSelectedColor(int color) {
        selectedColor = color;
        colorsSet = true;
    }

    public QMUITabSegment addTab(Tab tab) {
        QMUITabBuilder builder = tabBuilder().setText(tab.text);
        if (colorsSet) {
            builder.setColor(normalColor, selectedColor);
        }
        if (tab.normalIcon != null) {
            builder.setNormalDrawable(tab.normalIcon)
                    .setSelectedDrawable(tab.selectedIcon != null ? tab.selectedIcon : tab.normalIcon)
                    .setDynamicChangeIconColor(tab.dynamicChangeIconColor);
            if (tab.setIntrinsicSize) {
                builder.setNormalIconSizeInfo(tab.normalIcon.getIntrinsicWidth(),
                        tab.normalIcon.getIntrinsicHeight());
            }
        }
        addTab(builder.build(getContext()));
        return this;
    }

    /**
     * A tab as QMUI 1.x describes it: a text with, optionally, a normal and a selected icon.
     */
    public static class Tab {
        final String text;
        final Drawable normalIcon;
        final Drawable selectedIcon;
        final boolean dynamicChangeIconColor;
        final boolean setIntrinsicSize;

        public Tab(String text) {
            this(null, null, text, false, true);
        }

        public Tab(Drawable normalIcon, Drawable selectedIcon, String text,
                   boolean dynamicChangeIconColor, boolean setIntrinsicSize) {
            this.normalIcon = normalIcon;
            this.selectedIcon = selectedIcon;
            this.text = text;
            this.dynamicChangeIconColor = dynamicChangeIconColor;
            this.setIntrinsicSize = setIntrinsicSize;
        }
    }
}
