/*
 * Holds an icon style plus an index string and a title; the package-private constructors limit
 * creation to code in this package, such as the factory.
 */
package com.lanbero.operator.common.adapter;

import com.lanbero.solrotra_rx.core.SolrotraElementStyle;
import com.lanbero.operator.common.widget.IconVO;

/**
 * 样式
 */
public class Style4VO extends IconVO {
    /**
     * 标识，类型ID之类
     */
    public String index;
    /**
     * 标题
     */
    public String title;

    Style4VO() {
    }

    Style4VO(SolrotraElementStyle style) {
        super(style);
    }
}
