/*
 * Holds the title, subtitle, color pair, icon string and optional picture URL that a home-page
 * card shows, built from one domain object per constructor. Each such constructor copies a name
 * and a second text, resolves a fixed color pair through the application context at construction
 * time, and chooses an icon string resource. Of the constructors, only the map one also sets
 * picUrl.
 */
package com.lanbero.operator.home;

import com.lanbero.solrotra_rx.core.SolrotraDevice;
import com.lanbero.solrotra_rx.core.SolrotraElementStyle;
import com.lanbero.solrotra_rx.core.SolrotraGroup;
import com.lanbero.solrotra_rx.core.SolrotraMap;
import com.lanbero.operator.R;
import com.lanbero.operator.common.MyApplication;
import com.lanbero.operator.common.widget.IconVO;
import com.lanbero.operator.thematic.ThematicItemVO;

public class CommonCardVO extends IconVO {
    /**
     * Leaves every card field null or 0; CommonCardVOFactory uses it and fills the fields itself.
     */
    CommonCardVO(){}
    /**
     * Only passes the style on to IconVO; the card fields stay unset.
     */
    CommonCardVO(SolrotraElementStyle style){
        super(style);
    }
    public String title;
    public String subTitle;
    /**
     * Holds resolved color values, not resource ids.
     */
    public int mainColor;
    public int subColor;
    public String icon;
    public String picUrl;

    public CommonCardVO(SolrotraGroup group) {
        this.title = group.getName();
        this.subTitle = group.getDescription();
        this.mainColor = getColor(R.color.common_darkgreen);
        this.subColor = getColor(R.color.common_darkgreen_shallow);
        this.icon = MyApplication.getInstance().getString(R.string.icon_tuandui);
    }

    /**
     * Uses the same blue pair and icon as the map constructor, so thematic items and maps look
     * alike.
     */
    public CommonCardVO(ThematicItemVO vo) {
        this.title = vo.title;
        this.subTitle = vo.desc;
        this.mainColor = getColor(R.color.common_seablue);
        this.subColor = getColor(R.color.common_seablue_shallow);
        this.icon = MyApplication.getInstance().getString(R.string.icon_lu1);
    }


    public CommonCardVO(SolrotraMap map) {
        this.title = map.getName();
        this.subTitle = map.getDescription();
        this.mainColor = getColor(R.color.common_seablue);
        this.subColor = getColor(R.color.common_seablue_shallow);
        this.icon = MyApplication.getInstance().getString(R.string.icon_lu1);
        this.picUrl = map.getPicture();
    }
    public CommonCardVO(SolrotraDevice device) {
        this.title = device.getName();
        // Device cards show the type name where the other cards show a description.
        this.subTitle = device.getType_name();
        this.mainColor = getColor(R.color.common_azure);
        this.subColor = getColor(R.color.common_azure_shallow);
        this.icon = MyApplication.getInstance().getString(R.string.icon_shebeifill);
    }

    /**
     * Context.getColor needs API level 23 or higher.
     */
    private int getColor(int colorId) {
        return MyApplication.getInstance().getColor(colorId);
    }
}
