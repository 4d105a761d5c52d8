package com.lanbero.operator.home;

import com.lanbero.solrotra_rx.core.SolrotraMap;
import com.lanbero.operator.R;
import com.lanbero.operator.common.MyApplication;

public class CommonCardVOFactory {
    /**
     * Fills the same fields as the SolrotraMap constructor, through the no-arg constructor.
     * Thematic map cards therefore share its colors, icon and picture.
     */
    public static CommonCardVO createForThematic(SolrotraMap map) {
        CommonCardVO vo = new CommonCardVO();
        vo.title = map.getName();
        vo.subTitle = map.getDescription();
        vo.mainColor = MyApplication.getInstance().getApplicationContext().getColor(R.color.common_seablue);
        vo.subColor = MyApplication.getInstance().getApplicationContext().getColor(R.color.common_seablue_shallow);
        vo.icon = MyApplication.getInstance().getString(R.string.icon_lu1);
        vo.picUrl = map.getPicture();
        return vo;
    }
}
