package com.lanbero.operator.home;

import com.lanbero.solrotra_rx.core.SolrotraMap;
import com.lanbero.operator.R;
import com.lanbero.operator.common.MyApplication;

/**
 * @descName: 地图卡片
 */
public class MapCardVO extends CommonCardVO {

    /**
     * 无参构造方法
     */
    MapCardVO() {}

    /**
     * 地图转换为mapCardVO所需数据
     * @param map 地图对象
     */
    MapCardVO(SolrotraMap map) {
        //取图标
        super(map.getOptions().getStyle());
        //地图名称
        title = map.getName();
        //地图描述
        subTitle = map.getDescription();
        //取常规颜色值
        mainColor =  MyApplication.
                getInstance().
                getApplicationContext().
                getColor(R.color.common_seablue);
        //取浅色
        subColor = MyApplication.
                getInstance().
                getApplicationContext().
                getColor(R.color.common_seablue_shallow);
    }
}
