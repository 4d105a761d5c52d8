/*
 * Card view that shows three icon-font glyphs and three text labels over a rounded background.
 * Construction inflates the layout, reads the styleable attributes and passes them to drawView.
 * drawView caches every value, sets label text and colours, and renders each non-empty glyph to a
 * bitmap through drawBitmap. color paints the card background and the glyphs, while subColor
 * paints the labels and the rounded backgrounds behind the icons. The setters change one value
 * afterwards and redraw only the parts that depend on it; the icon and colour setters return early
 * when the value is unchanged.
 */
package com.lanbero.operator.common.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lanbero.operator.R;
import com.lanbero.util.EmptyUtil;

import java.util.Objects;

public class AppModelCard extends FrameLayout {

    /**
     * Kept for the font asset lookup in drawBitmap and for colour resource lookups.
     */
    Context mContext;
    private String iconLeft;
    private String iconMiddle;
    private String iconRight;

    /**
     * Fill for the card background and the glyphs; subColor tints the labels and the icon
     * backgrounds. Both fall back to the transparent colour resource when the attribute is absent.
     */
    private int color;
    private int subColor;

    private String typeName;
    private String updateTime;
    private String appName;

    private TextView tvTypeName;
    private TextView tvUpdateTime;
    private TextView tvAppName;

    private ImageView ivLeft;
    private ImageView ivMiddle;
    private ImageView ivRight;

    /**
     * inflate with attachToRoot true returns the root, so this is the card itself and setting its
     * background colours the whole card.
     */
    View mView;

    public AppModelCard(@NonNull Context context) {
        this(context, null);
    }

    public AppModelCard(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AppModelCard(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {

        this.mContext = context;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mView = inflater.inflate(R.layout.view_app_model_card, this, true);

        tvTypeName = mView.findViewById(R.id.txt_type_name);
        tvUpdateTime = mView.findViewById(R.id.txt_update_time);
        tvAppName = mView.findViewById(R.id.txt_app_name);

        ivLeft = mView.findViewById(R.id.icon_left);
        ivMiddle = mView.findViewById(R.id.icon_middle);
        ivRight = mView.findViewById(R.id.icon_right);

        // Indices are positions in the AppModelCard styleable array: 0 appName, 1 to 3 the left,
        // middle and right glyphs, 4 color, 5 subColor, 6 typeName, 7 updateTime.
        TypedArray array = this.mContext.obtainStyledAttributes(attrs, R.styleable.AppModelCard);
        this.iconLeft = array.getString(1);
        this.iconMiddle = array.getString(2);
        this.iconRight = array.getString(3);

        this.typeName = array.getString(6);
        this.updateTime = array.getString(7);
        this.appName = array.getString(0);

        this.color = array.getColor(4, mContext.getColor(R.color.transparent));
        this.subColor = array.getColor(5, mContext.getColor(R.color.transparent));
        // Recycled before drawing because a TypedArray must not be read after recycle.
        array.recycle();
        drawView(iconLeft, iconMiddle, iconRight, typeName, updateTime, appName,color, subColor);
    }

    /**
     * Card corner radius in pixels, read from a dimension resource on every call.
     */
    private float getBackgroundConnorRadius() {
        return getResources().getDimension(R.dimen.common_conners_radius);
    }

    private int getLargeCircleHeight() {
        return getResources().getDimensionPixelSize(R.dimen.app_card_large_circle_height);
    }

    private int getCircleHeight() {
        return getResources().getDimensionPixelSize(R.dimen.app_card_circle_height);
    }

    /**
     * Renders one icon-font glyph into a square ARGB bitmap whose side is size, with the text size
     * equal to size pixels and the glyph centred both ways. The font asset is loaded again on each
     * call, and icon must be non-null because its length is read.
     */
    private Bitmap drawBitmap(int size, String icon, int iconColor) {

        Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        //将文字转成bitmap
        Paint paint = new Paint();
        paint.setColor(iconColor);
        paint.setTextSize(size * 1.0f);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTypeface(Typeface.createFromAsset(this.mContext.getAssets(), "font/iconfont.ttf"));
        Rect bounds = new Rect(0, 0, size, size);
        //getTextBounds 会把文字的实际边界写入 bounds
        paint.getTextBounds(icon, 0, icon.length(), bounds);
        //让文字在画布中垂直居中的基线位置
        float baseline = size / 2F + (bounds.height() / 2F) - bounds.bottom;
        canvas.drawText(icon, size / 2, baseline, paint);

        return bitmap;
    }

    /**
     * Public full redraw: it caches all eight values, then updates the labels, the glyph bitmaps
     * and the backgrounds. An icon that EmptyUtil treats as empty leaves that ImageView's previous
     * bitmap in place instead of clearing it.
     */
    public void drawView(String iconLeft, String iconMiddle, String iconRight, String typeName, String updateTime, String appName, int color, int subColor) {
        this.iconLeft = iconLeft;
        this.iconMiddle = iconMiddle;
        this.iconRight = iconRight;
        this.typeName = typeName;
        this.updateTime = updateTime;
        this.appName = appName;

        this.color = color;
        this.subColor = subColor;

        // All three labels take subColor, not color.
        tvTypeName.setText(typeName);
        tvTypeName.setTextColor(subColor);

        tvUpdateTime.setText(updateTime);
        tvUpdateTime.setTextColor(subColor);

        tvAppName.setText(appName);
        tvAppName.setTextColor(subColor);

        if (!EmptyUtil.isEmpty(iconLeft)) {
            // The side icons use the smaller circle dimension and the middle icon uses the larger
            // one.
            Bitmap bitmap = drawBitmap(getCircleHeight(), iconLeft, color);
            ivLeft.setImageBitmap(bitmap);
        }
        if (!EmptyUtil.isEmpty(iconMiddle)) {
            Bitmap bitmap = drawBitmap(getLargeCircleHeight(), iconMiddle, color);
            ivMiddle.setImageBitmap(bitmap);
        }
        if (!EmptyUtil.isEmpty(iconRight)) {
            Bitmap bitmap = drawBitmap(getCircleHeight(), iconRight, color);
            ivRight.setImageBitmap(bitmap);
        }

        GradientDrawable viewBg = new GradientDrawable();
        viewBg.setShape(GradientDrawable.RECTANGLE);
        viewBg.setCornerRadius(getBackgroundConnorRadius());
        viewBg.setColor(color);

        GradientDrawable middleBg = new GradientDrawable();
        middleBg.setShape(GradientDrawable.RECTANGLE);
        // A radius of half the large circle height makes a square view of that height round. Here
        // the side icons reuse that radius; setSubColor later rebuilds them with half the small
        // circle height.
        middleBg.setCornerRadius(getLargeCircleHeight() / 2);
        middleBg.setColor(subColor);

        GradientDrawable leftBg = new GradientDrawable();
        leftBg.setShape(GradientDrawable.RECTANGLE);
        leftBg.setCornerRadius(getLargeCircleHeight() / 2);
        leftBg.setColor(subColor);
        mView.setBackground(viewBg);
        ivLeft.setBackground(leftBg);
        ivMiddle.setBackground(middleBg);
        // One leftBg instance serves both the left and the right icon, so any change to that
        // drawable shows on both.
        ivRight.setBackground(leftBg);
    }

    /**
     * Redraws only the left glyph in the current color and skips the work when the text is
     * unchanged. A null icon fails at icon.length() inside drawBitmap; the caught exception leaves
     * the field null and the old bitmap still displayed.
     */
    public void setIconLeft(String iconLeft) {
        try {
            if (Objects.equals(this.iconLeft, iconLeft))
                return;
            this.iconLeft = iconLeft;
            Bitmap bitmap = drawBitmap(getCircleHeight(), iconLeft, color);
            ivLeft.setImageBitmap(bitmap);
        } catch (NullPointerException ignore) {

        }
    }

    /**
     * Works like setIconLeft, but for the middle glyph at the larger circle size.
     */
    public void setIconMiddle(String iconMiddle) {
        try {
            if (Objects.equals(this.iconMiddle, iconMiddle))
                return;
            this.iconMiddle = iconMiddle;
            Bitmap bitmap = drawBitmap(getLargeCircleHeight(), iconMiddle, color);
            ivMiddle.setImageBitmap(bitmap);
        } catch (NullPointerException ignore) {

        }
    }

    /**
     * Works like setIconLeft, but for the right glyph.
     */
    public void setIconRight(String iconRight) {
        try {
            if (Objects.equals(this.iconRight, iconRight))
                return;
            this.iconRight = iconRight;
            Bitmap bitmap = drawBitmap(getCircleHeight(), iconRight, color);
            ivRight.setImageBitmap(bitmap);
        } catch (NullPointerException ignore) {

        }
    }

    /**
     * Recolours every non-empty glyph and rebuilds the card background, leaving the subColor
     * backgrounds and the labels untouched. An equal colour returns at once, so nothing is
     * redrawn.
     */
    public void setColor(int color) {
        if (color == this.color) {
            return;
        }
        this.color = color;
        Bitmap bitmap;
        if (!EmptyUtil.isEmpty(iconLeft)) {
            bitmap = drawBitmap(getCircleHeight(), iconLeft, color);
            ivLeft.setImageBitmap(bitmap);
        }
        if (!EmptyUtil.isEmpty(iconMiddle)) {
            bitmap = drawBitmap(getLargeCircleHeight(), iconMiddle, color);
            ivMiddle.setImageBitmap(bitmap);
        }
        if (!EmptyUtil.isEmpty(iconRight)) {
            bitmap = drawBitmap(getCircleHeight(), iconRight, color);
            ivRight.setImageBitmap(bitmap);
        }

        GradientDrawable viewBg = new GradientDrawable();
        viewBg.setShape(GradientDrawable.RECTANGLE);
        viewBg.setCornerRadius(getBackgroundConnorRadius());
        viewBg.setColor(color);

        mView.setBackground(viewBg);
    }

    /**
     * Rebuilds the three icon backgrounds and recolours the labels; the glyph bitmaps and the card
     * background keep color.
     */
    public void setSubColor(int subColor) {
        if(subColor == this.subColor) {
            return;
        }
        this.subColor = subColor;

        GradientDrawable middleBg = new GradientDrawable();
        middleBg.setShape(GradientDrawable.RECTANGLE);
        middleBg.setCornerRadius(getLargeCircleHeight() / 2);
        middleBg.setColor(subColor);

        GradientDrawable leftBg = new GradientDrawable();
        leftBg.setShape(GradientDrawable.RECTANGLE);
        // The side icons get half the small circle height as radius here, and one drawable again
        // serves both left and right.
        leftBg.setCornerRadius(getCircleHeight() / 2);
        leftBg.setColor(subColor);

        ivLeft.setBackground(leftBg);
        ivMiddle.setBackground(middleBg);
        ivRight.setBackground(leftBg);

        tvTypeName.setTextColor(subColor);
        tvUpdateTime.setTextColor(subColor);
        tvAppName.setTextColor(subColor);
    }

    /**
     * The text setters update the cache and the label with no equality check and no colour change.
     */
    public void setTypeName(String typeName) {
        this.typeName = typeName;
        tvTypeName.setText(typeName);
    }

    public void setAppName(String appName) {
        this.appName = appName;
        tvAppName.setText(appName);
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
        tvUpdateTime.setText(updateTime);
    }
}
