/*
 * Builds a Style4VO from an event type or a marker type in the same way: the type's style goes to
 * the IconVO constructor, its id becomes the index as a string (id 12 gives "12") and its name
 * becomes the title.
 */
package com.lanbero.operator.common.adapter;

import com.lanbero.solrotra_rx.core.SolrotraEventType;
import com.lanbero.solrotra_rx.core.SolrotraMarkerType;

public class Style4VOFactory {

    public static Style4VO createEventType(SolrotraEventType type) {
        Style4VO vo = new Style4VO(type.getStyle());
        vo.index = type.getId() + "";
        vo.title = type.getName();
        return vo;
    }

    public static Style4VO createMarkerType(SolrotraMarkerType type) {
        Style4VO vo = new Style4VO(type.getStyle());
        vo.index = type.getId() + "";
        vo.title = type.getName();
        return vo;
    }
}
