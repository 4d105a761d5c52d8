package com.lanbero.operator.home;

import com.lanbero.solrotra_rx.core.SolrotraElementStyle;
import com.lanbero.operator.common.widget.IconVO;

/**
 * View object for one row in the local edit record list. It carries both raw codes and their
 * display labels and colors.
 */
public class ItemEditRecordVO extends IconVO {

    /**
     * 编辑时间
     */
    public String time;
    /**
     * 原始对象id
     */
    public int markerId;

    /**
     * 名字
     */
    public String name;

    /***
     * 编辑类型
     */
    public int editTypeValue;
    /***
     * 编辑类型
     */
    public String editType;

    /**
     * 同步状态
     */
    public int commitStatuValue;
    /**
     * 同步状态
     */
    public String commitStatu;

    public int uid;

    /**
     * 同步按钮颜色
     */
    public int commitBtnColor;
    /**
     * 编辑类型填充色
     */
    public int editTypeColor;

    /**
     * Package-private, so rows are built inside this package, as ItemEditRecordVOFactory does.
     */
    ItemEditRecordVO(SolrotraElementStyle style) {
        super(style);
    }

}
