/*
 * Row model for thematic lists, holding a title, an optional description and an icon for a map, a
 * layer or a map-layer entry. IconVO builds the icon from the element style. For layer entries
 * whose style has no icon data, the constructor replaces it with a swatch of the fill colour, or
 * with an error picture when there is no colour or it cannot be parsed.
 */
package com.lanbero.operator.thematic;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;

import com.lanbero.solrotra_rx.core.SolrotraElementStyle;
import com.lanbero.solrotra_rx.core.SolrotraLayer;
import com.lanbero.solrotra_rx.core.SolrotraMap;
import com.lanbero.solrotra_rx.core.SolrotraMapLayer;
import com.lanbero.operator.R;
import com.lanbero.operator.common.MyApplication;
import com.lanbero.operator.common.MyBitMapUtil;
import com.lanbero.operator.common.widget.IconVO;
import com.lanbero.util.ColorUtil;

public class ThematicItemVO extends IconVO {
    /**
     * The map constructor sets both fields, while the layer constructors set only the title and
     * leave desc null.
     */
    public String title;
    public String desc;
    //若有
    public int layerId;
    /**
     * layerId and mapId are set only by the SolrotraMapLayer constructor and stay 0 otherwise.
     * mapId comes from the layer group id.
     */
    public int mapId;

    /**
     * Only title and description are set here, and the icon is left as IconVO built it from the
     * map options' style.
     */
    public ThematicItemVO(SolrotraMap solrotraMap) {
        super(solrotraMap.getOptions().getStyle());
        this.title = solrotraMap.getName();
        this.desc = solrotraMap.getDescription();
    }


    public ThematicItemVO(SolrotraLayer solrotraLayer) {
        super(solrotraLayer.getStyle());
        this.title = solrotraLayer.getName();
        //创建默认图标
        SolrotraElementStyle elementStyle = solrotraLayer.getStyle();
        // When the style carries icon data, the drawable from IconVO is kept and no swatch is
        // made.
        if (TextUtils.isEmpty(elementStyle.getData())) {
            if (!TextUtils.isEmpty(elementStyle.getFillColor())) {
                {
                    try {
                        // Any failure to parse the colour or build the bitmap is caught below and
                        // falls back to the error picture.
                        Bitmap bitmap = getBitmapWithColor(ColorUtil.parseColor(elementStyle.getFillColor(), 1));
                        this.drawable = new BitmapDrawable(MyApplication.getInstance().getResources(), bitmap);
                    }catch (Exception e){
                        e.printStackTrace();
                        this.drawable = MyApplication.getInstance().getDrawable(R.drawable.picture_icon_data_error);
                    }
                }
            }else {
                // With neither icon data nor a fill colour, there is nothing to draw, so the error
                // picture is shown.
                this.drawable = MyApplication.getInstance().getDrawable(R.drawable.picture_icon_data_error);
            }
        }
    }

    public ThematicItemVO(SolrotraMapLayer solrotraMapLayer) {
        super(solrotraMapLayer.getStyle());
        this.layerId = solrotraMapLayer.getLayer_id();
        this.mapId = solrotraMapLayer.getLayer_group_id();
        this.title = solrotraMapLayer.getLayer_name();
        //创建默认图标
        SolrotraElementStyle elementStyle = solrotraMapLayer.getStyle();
        // Same icon rule as the SolrotraLayer constructor.
        if (TextUtils.isEmpty(elementStyle.getData())) {
            if (!TextUtils.isEmpty(elementStyle.getFillColor())) {
                {
                    try {
                        Bitmap bitmap = getBitmapWithColor(ColorUtil.parseColor(elementStyle.getFillColor(), 1));
                        this.drawable = new BitmapDrawable(MyApplication.getInstance().getResources(), bitmap);
                    }catch (Exception e){
                        e.printStackTrace();
                        this.drawable = MyApplication.getInstance().getDrawable(R.drawable.picture_icon_data_error);
                    }
                }
            }else {
                this.drawable = MyApplication.getInstance().getDrawable(R.drawable.picture_icon_data_error);
            }
        }
    }

    /**
     * Makes a 40 by 40 bitmap filled with the given colour, used as the swatch icon.
     */
    private Bitmap getBitmapWithColor(int color) {
        return MyBitMapUtil.drawBitmapWithColor(
                40, 40, color);
    }

}
