/*
 * Turns icon descriptions into bitmaps for map markers and image views. drawBitmapByIconId looks
 * up a locally stored SolrotraIcon and renders its SVG data in a given color. The other two
 * methods try that lookup first and fall back to SVG data they carry themselves, so an id missing
 * from local storage can still be drawn.
 */
package com.lanbero.operator.common;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.lanbero.solrotra_rx.core.SolrotraElementStyle;
import com.lanbero.solrotra_rx.core.SolrotraIcon;
import com.lanbero.operator.R;
import com.lanbero.operator.common.data.ResDataManager;
import com.lanbero.operator.common.utils.SvgUtil;
import com.lanbero.operator.common.widget.IconVO;
import com.lanbero.util.ColorUtil;
import com.lanbero.util.EmptyUtil;

/**
 * 标记图标管理器
 */
public class IconBitmapManager {

    /**
     * 通过图标id绘制icon
     *
     * @param iconId 图标id
     */
    public static Bitmap drawBitmapByIconId(int iconId, int color) {
        Bitmap bitmap = null;
        // Returns null when the id is not in local storage, which the callers below take as the
        // signal to try other SVG data.
        SolrotraIcon solrotraIcon = ResDataManager.GpIcon.Icon.localLoadWithId(iconId);
        if (solrotraIcon != null)
            bitmap = SvgUtil.drawBMP(solrotraIcon.getData(), color);
        return bitmap;
    }

    /**
     * 按元素样式绘画图标
     */
    public static Bitmap drawBitmapBySolrotraElementStyle(SolrotraElementStyle solrotraElementStyle) {
        Bitmap bitmap = null;
        // With no icon id and no SVG data, the method returns null without parsing the color.
        if (solrotraElementStyle.getIconId() != 0 || !EmptyUtil.isEmpty(solrotraElementStyle.getData())) {
            int color ;
            try {
                color = ColorUtil.parseColor(solrotraElementStyle.getFillColor(), solrotraElementStyle.getFillOpacity());
            } catch (Exception e) {
                // A fill color that cannot be parsed falls back to the app's common_seablue color
                // instead of failing the draw.
                color = MyApplication.getInstance().getColor(R.color.common_seablue);
            }

            if (solrotraElementStyle.getIconId() != 0) {
                bitmap = IconBitmapManager.drawBitmapByIconId(solrotraElementStyle.getIconId(), color);
                if (bitmap == null){ //找不到该图标时，改用样式自带的数据绘制
                    bitmap = SvgUtil.drawBMP(solrotraElementStyle.getData(), color);
                }
            } else
                bitmap = SvgUtil.drawBMP(solrotraElementStyle.getData(), color);

        }
        return bitmap;
    }


    /**
     * 给图片赋值
     */
    public static void drawIconInImageView(ImageView view, IconVO iconTag) {
        Bitmap bitmap = null;
        // Here only a positive id counts as set, whereas the style method tries any non-zero id.
        if (iconTag.iconId > 0) {

            bitmap = IconBitmapManager.drawBitmapByIconId(iconTag.iconId, iconTag.iconColor);
            if (bitmap == null && !EmptyUtil.isEmpty(iconTag.svgPath)) {
                bitmap = SvgUtil.drawBMP(iconTag.svgPath, iconTag.iconColor);
            }
        } else if (!EmptyUtil.isEmpty(iconTag.svgPath)) {
            bitmap = SvgUtil.drawBMP(iconTag.svgPath, iconTag.iconColor);
        }
        // Without a bitmap, the tag's own drawable is shown; if that throws, an error picture
        // replaces it.
        if (bitmap == null) {
            try {
                view.setImageDrawable(iconTag.drawable);
            } catch (Exception e) {
                view.setImageDrawable(MyApplication.getInstance().getDrawable(R.drawable.picture_icon_data_error));
            }
        } else
            view.setImageBitmap(bitmap);
    }
}
