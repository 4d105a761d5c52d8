/*
 * Builds the list entry for one map layer: its name, layer id, group id as mapId, and a preview
 * taken from the layer style. A style with an image path yields picUrl and no drawable. Otherwise
 * drawable holds a 40 by 40 swatch of the fill colour, or an error picture when the colour is
 * empty or fails to parse.
 */
package com.lanbero.operator.app;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import com.lanbero.solrotra_rx.core.SolrotraElementStyle;
import com.lanbero.solrotra_rx.core.SolrotraMapLayer;
import com.lanbero.operator.R;
import com.lanbero.operator.common.MyApplication;
import com.lanbero.operator.common.MyBitMapUtil;
import com.lanbero.util.ColorUtil;

public class SolrotraMapLayerItemVO {

    public String name;
    public int layerId;
    public int mapId;
    /**
     * Set only when the style has no path; in that case picUrl stays null.
     */
    public Drawable drawable;
    /**
     * Set only when the style path is non-empty; in that case drawable stays null.
     */
    public String picUrl;

    public SolrotraMapLayerItemVO(SolrotraMapLayer solrotraMapLayer) {
        name = solrotraMapLayer.getLayer_name();
        layerId = solrotraMapLayer.getLayer_id();
        mapId = solrotraMapLayer.getLayer_group_id();
        SolrotraElementStyle style = solrotraMapLayer.getStyle();
        if (TextUtils.isEmpty(style.getPath())) {
            if (!TextUtils.isEmpty(style.getFillColor())) {
                // Any exception from parsing or drawing falls back to the error picture rather
                // than leaving drawable null.
                try {
                    int color = ColorUtil.parseColor(style.getFillColor(), 1.0f);
                    Bitmap bitmap = getBitmapWithColor(color);
                    Resources res = MyApplication.getInstance().getResources();
                    drawable = new BitmapDrawable(res, bitmap);
                } catch (Exception e) {
                    e.printStackTrace();
                    drawable = MyApplication.getInstance().getDrawable(R.drawable.picture_icon_data_error);
                }
            } else {
                drawable = MyApplication.getInstance().getDrawable(R.drawable.picture_icon_data_error);
            }
        } else {
            picUrl = style.getPath();
        }
    }

    private Bitmap getBitmapWithColor(int color) {
        // The swatch has a fixed 40 by 40 size and is filled with the parsed colour.
        return MyBitMapUtil.drawBitmapWithColor(40, 40, color);
    }
}
