/*
 * Image view that renders one icon-font glyph as a bitmap over a round background. init reads the
 * glyph text, colours and side length from attributes and calls drawView, and container views call
 * drawView again with their own values. drawView caches the values, draws the glyph through
 * drawBitmap when it is non-empty, and sets a rounded-rectangle background whose radius is half
 * the side. The font is chosen by iconFamily, so setIconFamily or setTypeFace must be called
 * before drawView to affect the next bitmap.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.lanbero.operator.R;
import com.lanbero.util.EmptyUtil;

public class CircleIcon extends AppCompatImageView {
    Context mContext;
    String icon;
    int iconColor;
    int bgColor;
    /**
     * Side length in pixels from attribute index 3, or 0 when absent; containers pass it back into
     * drawView. A non-empty icon with size 0 reaches Bitmap.createBitmap, which rejects a zero
     * width.
     */
    int size;
    Typeface typeface;

    public static final int ICON_OTHER_FAMILY = 0;
    public static final int ICON_APP_FAMILY = 1;
    public static final int ICON_MAP_FAMILY = 2;
    /**
     * Chooses the font asset in drawBitmap. It defaults to ICON_APP_FAMILY, so construction draws
     * with the app icon font.
     */
    private int iconFamily = ICON_APP_FAMILY;

    public CircleIcon(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }


    public CircleIcon(@NonNull Context context) {
        this(context, null, 0);
    }

    public CircleIcon(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private void init(Context context, AttributeSet attrs) {
        this.mContext = context;
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.CircleIcon);
        // Indices: 3 size, 0 glyph, 2 glyph colour, 1 background colour.
        size = array.getDimensionPixelSize(3, 0);
        icon = array.getString(0);
        iconColor = array.getColor(2, getDefaultColor());
        bgColor = array.getColor(1, getDefaultColor());
        array.recycle();

        drawView(icon, iconColor, bgColor, size);
    }

    public int getDefaultColor() {
        return mContext.getColor(R.color.transparent);
    }

    public void drawView(String icon, int iconColor, int bgColor, int size) {
        this.icon = icon;
        this.iconColor = iconColor;
        this.bgColor = bgColor;
        this.size = size;
        if (!EmptyUtil.isEmpty(icon)) {
            Bitmap bitmap = drawBitmap(size, size, icon, iconColor);
            setImageBitmap(bitmap);
            setScaleType(ScaleType.FIT_CENTER);
        }
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.RECTANGLE);
        // Half the side as radius makes a square view round; a side of 45 gives a radius of 22
        // through integer division.
        drawable.setCornerRadius(size / 2);
        drawable.setColor(bgColor);
        this.setBackground(drawable);
    }

    /**
     * 用图标字体把 str 画成正方形的 bitmap，文字水平、垂直居中
     * 边长取宽高中较小的一个，字号按宽度计算
     */
    private Bitmap drawBitmap(int canvasWidth, int canvasHeight, String str, int iconColor) {
        // Keeps the smaller side. A request 48 wide by 40 high yields a 40 by 40 bitmap, yet the
        // text size is still 48 and x is 24, because both use canvasWidth.
        if (canvasWidth <= canvasHeight) {
            canvasHeight = canvasWidth;
        }

        Bitmap bitmap = Bitmap.createBitmap(canvasHeight, canvasHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        //将文字转成bitmap
        Paint paint = new Paint();
        paint.setColor(iconColor);
        paint.setTextSize(canvasWidth * 1.0f);
        paint.setTextAlign(Paint.Align.CENTER);
        // OTHER keeps a typeface set by setTypeFace and loads the app font only when none is
        // cached. APP, MAP and any unknown value load their asset on every call and overwrite the
        // cached typeface.
        switch (iconFamily) {
            case ICON_OTHER_FAMILY:
                if (typeface == null)
                    typeface = Typeface.createFromAsset(this.mContext.getAssets(), "font/iconfont.ttf");
                break;
            case ICON_APP_FAMILY:
                typeface = Typeface.createFromAsset(this.mContext.getAssets(), "font/iconfont.ttf");
                break;
            case ICON_MAP_FAMILY:
                typeface = Typeface.createFromAsset(this.mContext.getAssets(), "map/iconfont.ttf");
                break;
            default:
                typeface = Typeface.createFromAsset(this.mContext.getAssets(), "font/iconfont.ttf");
                break;
        }

        paint.setTypeface(typeface);
        Rect bounds = new Rect(0, 0, canvasWidth, canvasWidth);
        //getTextBounds 会把文字的实际边界写入 bounds
        paint.getTextBounds(str, 0, str.length(), bounds);
        //让文字在画布中垂直居中的基线位置
        float baseline = canvasWidth / 2F + (bounds.height() / 2F) - bounds.bottom;
        // For side 40 with bounds -30 to 2, the baseline is 20 + 16 - 2 = 34, which places the
        // glyph between 4 and 36.
        canvas.drawText(str, canvasWidth / 2, baseline, paint);

        return bitmap;
    }

    public String getIcon() {
        return icon;
    }

    public int getIconColor() {
        return iconColor;
    }

    public int getBgColor() {
        return bgColor;
    }

    public int getSize() {
        return size;
    }

    /**
     * Switching to ICON_OTHER_FAMILY is what keeps this typeface from being replaced in
     * drawBitmap. A later setIconFamily with another family discards it at the next draw.
     */
    public void setTypeFace(Typeface typeFace) {
        this.typeface = typeFace;
        this.iconFamily = ICON_OTHER_FAMILY;
    }

    public void setIconFamily(int iconFamily) {
        this.iconFamily = iconFamily;
    }
}
