/*
 * Turns an icon type into a TextVO row: the id, made a string, becomes the index and the name
 * becomes the text.
 */
package com.lanbero.operator.common.adapter;

import com.lanbero.solrotra_rx.core.SolrotraIconType;

public class TextVOFactory {

    /**
     * 选择图标时的图标分类列表数据
     */
    public static TextVO createForIconTypeInSelectIcon(SolrotraIconType type) {
        TextVO vo = new TextVO();
        vo.index = "" + type.getId();
        vo.text = type.getName();
        return vo;
    }
}
