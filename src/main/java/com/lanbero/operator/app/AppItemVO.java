/*
 * Turns a SolrotraApp into the display values for one app tile: a formatted update date, the name,
 * three icon strings, a type label, and a main and a lighter colour. The model id picks the set,
 * with a neutral fallback for ids not listed.
 */
package com.lanbero.operator.app;

import com.lanbero.solrotra_rx.core.SolrotraApp;
import com.lanbero.operator.R;
import com.lanbero.operator.common.MyApplication;
import com.lanbero.operator.common.utils.MyTimeUtil;

public class AppItemVO {
    /**
     * Model ids recognised for display; AppActivity can open only 1, 2 and 7.
     */
    public final static int MODEL_MESSAGE = 1;
    public final static int MODEL_MAP = 2;
    public final static int MODEL_DEVICE = 4;
    public final static int MODEL_EVENT = 5;
    public final static int MODEL_COLLECTION = 6;
    public final static int MODEL_RECORD = 7;

    public String appName;
    /**
     * The update timestamp is rendered by MyTimeUtil in the yyyy/MM/dd pattern.
     */
    public String updateTime;

    /**
     * color is the main colour and subColor the shallow variant of the same hue, except in the
     * default case, which uses the sub and disabled colours.
     */
    public int color;
    public int subColor;
    /**
     * Icon values are string resources, held as text for the tile's three icon slots.
     */
    public String iconLeft;
    public String iconMiddle;
    public String iconRight;

    public String typeName;

    public AppItemVO(SolrotraApp app) {
        updateTime = MyTimeUtil.timeStampToString(app.getUpdate_time(), "yyyy/MM/dd");
        appName = app.getName();
        int model_id = app.getModel_id();
        switch (model_id) {
            case MODEL_MESSAGE:
                iconLeft = getString(R.string.icon_map);
                iconMiddle = getString(R.string.icon_xiaoxifill);
                iconRight = getString(R.string.icon_renyuan);
                typeName = "消息";
                color = getColor(R.color.common_orange);
                subColor = getColor(R.color.common_orange_shallow);
                break;
            case MODEL_MAP:
                iconLeft = getString(R.string.icon_tiaosepan);
                iconMiddle = getString(R.string.icon_map);
                iconRight = getString(R.string.icon_layer);
                color = getColor(R.color.common_seablue);
                subColor = getColor(R.color.common_seablue_shallow);
                typeName = "地图";
                break;
            case MODEL_DEVICE:
                iconLeft = getString(R.string.icon_shijianfill);
                iconMiddle = getString(R.string.icon_shebeifill);
                iconRight = getString(R.string.icon_baobiaofill);
                color = getColor(R.color.common_azure);
                subColor = getColor(R.color.common_azure_shallow);
                typeName = "设备";
                break;
            case MODEL_EVENT:
                iconLeft = getString(R.string.icon_picture);
                iconMiddle = getString(R.string.icon_shijianfill);
                iconRight = getString(R.string.icon_location);
                typeName = "事件";
                color = getColor(R.color.common_red);
                subColor = getColor(R.color.common_red_shallow);
                break;
            case MODEL_COLLECTION:
                iconLeft = getString(R.string.icon_qianyuejilu);
                iconMiddle = getString(R.string.icon_layer);
                iconRight = getString(R.string.icon_lixianditu);
                typeName = "采集";
                color = getColor(R.color.common_powder);
                subColor = getColor(R.color.common_powder_shallow);
                break;
            case MODEL_RECORD:
                iconLeft = getString(R.string.icon_qianyuejilu);
                iconMiddle = getString(R.string.icon_picture);
                iconRight = getString(R.string.icon_shangchuan);
                typeName = "记录";
                color = getColor(R.color.common_purple);
                subColor = getColor(R.color.common_purple_shallow);
                break;
            // Any model id not listed, including 3, gets the same icon in all three slots and the
            // undefined-template label.
            default:
                iconLeft = getString(R.string.icon_lixianshujuku);
                iconMiddle = getString(R.string.icon_lixianshujuku);
                iconRight = getString(R.string.icon_lixianshujuku);
                typeName = "未定义模板";
                color = getColor(R.color.common_sub);
                subColor = getColor(R.color.common_disabled);
                break;
        }
    }

    /**
     * Resources come from the application context, so the object can be built without a Context
     * argument.
     */
    private String getString(int id) {
        return MyApplication.getInstance().getString(id);
    }

    private int getColor(int id) {
        return MyApplication.getInstance().getColor(id);
    }
}
