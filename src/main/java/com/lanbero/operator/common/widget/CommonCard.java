/*
 * Card with a CircleIcon glyph, a title and a subtitle on a rounded background. init reads five
 * attributes and calls drawView. drawView draws the glyph in mainColor over a subColor circle,
 * colours both labels with subColor, and fills the card background with mainColor. drawView is
 * public, so callers can redraw the whole card with new values.
 */
package com.lanbero.operator.common.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lanbero.operator.R;

public class CommonCard extends FrameLayout {

    Context mContext;
    String icon;
    int mainColor;
    int subColor;
    String title;
    String subTitle;
    public CircleIcon circleIcon;
    TextView tvTitle;
    TextView tvSubTitle;
    View mView;

    public CommonCard(@NonNull Context context) {
        this(context, null);
    }

    public CommonCard(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CommonCard(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        this.mContext = context;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mView = inflater.inflate(R.layout.view_common_card, this, true);

        circleIcon = mView.findViewById(R.id.icon);
        tvTitle = mView.findViewById(R.id.title);
        tvSubTitle = mView.findViewById(R.id.sub_title);
        // Indices: 4 title, 3 subtitle, 1 mainColor, 2 subColor, 0 glyph; both colours default to
        // transparent.
        TypedArray array = this.mContext.obtainStyledAttributes(attrs, R.styleable.CommonCard);

        String title = array.getString(4);
        String subTitle = array.getString(3);
        int mainColor = array.getColor(1, getDefaultColor());
        int subColor = array.getColor(2, getDefaultColor());
        String icon = array.getString(0);
        array.recycle();

        drawView(title, subTitle, mainColor, subColor, icon);
    }

    public int getDefaultColor() {
        return mContext.getColor(R.color.transparent);
    }

    public void drawView(String title, String subTitle, int mainColor, int subColor, String icon) {
        // The glyph keeps the size the inner CircleIcon read from its own attributes; only the
        // text and colours come from here.
        circleIcon.drawView(icon, mainColor, subColor, circleIcon.size);
        tvTitle.setText(title);
        tvTitle.setTextColor(subColor);
        tvSubTitle.setText(subTitle);
        tvSubTitle.setTextColor(subColor);

        GradientDrawable viewBg = new GradientDrawable();
        viewBg.setShape(GradientDrawable.RECTANGLE);
        viewBg.setCornerRadius(getBackgroundConnorRadius());
        viewBg.setColor(mainColor);
        // mView is this card, because inflate with attachToRoot true returns the root, so the
        // background covers the whole card.
        this.mView.setBackground(viewBg);
    }

    private float getBackgroundConnorRadius() {
        return getResources().getDimension(R.dimen.common_conners_radius);
    }
}
