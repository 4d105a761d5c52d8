/*
 * A FrameLayout that inflates a placeholder layout into itself, holding an icon, a tip text and a
 * retry button. Its icon and tip come from the tips and icon XML attributes and can be changed
 * later through the setters. Callers attach a retry listener and choose whether the button shows.
 */
package com.lanbero.operator.common.widget.defaultview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanbero.operator.R;

/**
 * 公共view ：
 * 1.加载错误时显示
 * 2.查询结果为空时显示
 */
public class DefaultView extends FrameLayout {
    View mView;
    View btnRetry ;
    ImageView ivIcon;
    TextView tvTips;
    Context mContext;

    public DefaultView(Context context) {
        this(context, null);
    }

    public DefaultView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DefaultView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // init must run after super so the inflated children attach to a fully built FrameLayout.
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        mContext = context;
        LayoutInflater in = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Because the layout is attached to this view, inflate returns this view, and the lookups
        // below search the inflated children.
        mView = in.inflate(R.layout.layout_error, this, true);
        ivIcon = mView.findViewById(R.id.icon);
        tvTips = mView.findViewById(R.id.txt_tips);
        btnRetry = mView.findViewById(R.id.btn_retry);

        // When built from code, attrs is null, so both reads return null and the setters clear the
        // text and image.
        TypedArray a = mContext.obtainStyledAttributes(attrs, R.styleable.DefaultView);
        String tips = a.getString(R.styleable.DefaultView_tips);
        Drawable icon = a.getDrawable(R.styleable.DefaultView_icon);
        // The values are read out before recycle, so releasing the TypedArray here is allowed.
        a.recycle();

        setTips(tips);
        setIcon(icon);

    }

    public void setRetryClick(OnClickListener listener) {
        btnRetry.setOnClickListener(listener);
    }

    public void setTips(String tips) {
        tvTips.setText(tips);
    }

    public void setIcon(Drawable icon) {
        ivIcon.setImageDrawable(icon);
    }

    public void showRetryBtn() {
        btnRetry.setVisibility(VISIBLE);
    }

    public void hideRetryBtn() {
        btnRetry.setVisibility(GONE);
    }
}
