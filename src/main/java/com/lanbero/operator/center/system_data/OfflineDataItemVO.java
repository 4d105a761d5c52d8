/*
 * Describes one row of the offline-data screen: an icon text, its colour resource, a label, and
 * two buttons whose labels and colours default to 更新 in sea blue and 删除 in red. One constructor
 * fills the row from a ResType, the other from an integer code for rows that are not resource
 * types. Both resolve the icon through getIcon, which reads a string resource from the application
 * instance, so MyApplication must be set up before any row is built.
 */
package com.lanbero.operator.center.system_data;

import com.lanbero.operator.R;
import com.lanbero.operator.common.MyApplication;
import com.lanbero.operator.common.data.ResType;

public class OfflineDataItemVO {
    public String icon;
    public int iconColorId;
    public String itemName;
    public String btn1Txt = "更新";
    public int btn1ColorId = R.color.common_seablue;
    public String btn2Txt = "删除";
    public int btn2ColorId = R.color.common_red;

    /**
     * The integer constructor compares against the literals 1 and 2 rather than these fields, so
     * reassigning them does not change which branch a code selects.
     */
    public static int TYPE_ALL = 1;
    public static int TYPE_CHAT_HISTORY = 2;

    /**
     * The switch has no default, so a ResType value without a case here leaves icon and itemName
     * null and iconColorId 0.
     */
    public OfflineDataItemVO(ResType type) {
        switch (type) {
            case LayerGroup:
                icon = getIcon(R.string.icon_map);
                iconColorId = R.color.common_pitch_blackash;
                itemName = "专题";
                break;
            case Layer:
                icon = getIcon(R.string.icon_layer);
                iconColorId = R.color.common_seablue;
                itemName = "图层";
                break;
            case Device:
                icon = getIcon(R.string.icon_shebeifill);
                iconColorId = R.color.common_azure;
                itemName = "设备";
                break;
            case Event:
                icon = getIcon(R.string.icon_shijian1);
                iconColorId = R.color.common_red;
                itemName = "事件";
                break;
            case Marker:
                icon = getIcon(R.string.icon_marker);
                iconColorId = R.color.common_purple;
                itemName = "标记";
                break;
            case Line:
                icon = getIcon(R.string.icon_linelayer);
                iconColorId = R.color.common_powder;
                itemName = "线";
                break;
            case Polygon:
                icon = getIcon(R.string.icon_quyu);
                iconColorId = R.color.common_red;
                itemName = "区域";
                break;
            case Group:
                icon = getIcon(R.string.icon_tuandui);
                iconColorId = R.color.common_purple;
                itemName = "群组";
                break;
            case Member:
                icon = getIcon(R.string.icon_tongxunlu12);
                iconColorId = R.color.common_seablue;
                itemName = "成员";
                break;
        }
    }

    /**
     * Any code other than 1 or 2, for example 0, falls to the last branch and shows the close icon
     * in red with the label 未定义.
     */
    public OfflineDataItemVO(int type) {
        if (type == 1){
            icon = getIcon(R.string.icon_lixianshujuku);
            iconColorId = R.color.common_seablue;
            itemName = "离线数据库";
        } else if (type == 2){
            icon = getIcon(R.string.icon_changyongtubiao_mianxing_25);
            iconColorId = R.color.common_azure;
            itemName = "聊天记录";
        } else {
            icon = getIcon(R.string.icon_close);
            iconColorId = R.color.common_red;
            itemName = "未定义";
        }
    }

    /**
     * Returns the text of the string resource resId, not a drawable; the row stores that text as
     * its icon.
     */
    public String getIcon(int resId) {
        return MyApplication.getInstance().getString(resId);
    }
}
