/*
 * Menu row that combines a CircleIcon glyph with a title and a secondary label. Construction
 * inflates the layout, reads four styleable attributes and hands them to drawView. drawView fills
 * in the title and leaves glyph drawing to the embedded CircleIcon, at the size that icon read
 * from its own attributes.
 */
package com.lanbero.operator.common.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lanbero.operator.R;
import com.lanbero.util.EmptyUtil;

public class CenterItem extends FrameLayout {

    Context mContext;

    TextView tvTitle;
    TextView tvSubTitle;
    CircleIcon circleIcon;
    public String title;
    public String iconfont;
    public int iconColor;
    public int iconBgColor;
    View mView;

    public CenterItem(@NonNull Context context) {
        this(context, null);
    }

    public CenterItem(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CenterItem(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {

        this.mContext = context;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mView = inflater.inflate(R.layout.widget_center_item, this, true);

        circleIcon = mView.findViewById(R.id.icon);
        tvTitle = mView.findViewById(R.id.txt_label);
        tvSubTitle = mView.findViewById(R.id.label_go_txt);
        // Indices: 3 title, 0 glyph text, 2 glyph colour, 1 glyph background colour; both colours
        // fall back to transparent.
        TypedArray array = this.mContext.obtainStyledAttributes(attrs, R.styleable.CenterItem);
        String title = array.getString(3);
        String iconfont = array.getString(0);
        int iconColor = array.getColor(2, getDefaultColor());
        int bgColor = array.getColor(1, getDefaultColor());
        array.recycle();
        drawView(title, iconfont, iconColor, bgColor);
    }

    public int getDefaultColor() {
        return mContext.getColor(R.color.transparent);
    }

    private void drawView(String title, String iconfont, int iconColor, int iconBgColor) {
        this.title = title;
        this.iconfont = iconfont;
        this.iconColor = iconColor;
        this.iconBgColor = iconBgColor;

        // An empty title keeps whatever text the layout defines.
        if (!EmptyUtil.isEmpty(title)) {
            tvTitle.setText(title);
        }
        // circleIcon.size comes from the inner CircleIcon's own attributes, so the glyph size is
        // set in the inner layout, not here.
        circleIcon.drawView(iconfont, iconColor, this.iconBgColor, circleIcon.size);
    }

    /**
     * Changes only the label; the public title field keeps the value from construction.
     */
    public void setTitle(String title) {
        tvTitle.setText(title);
    }

    public void setSubTxt(String sub) {
        tvSubTitle.setText(sub);
    }
}
