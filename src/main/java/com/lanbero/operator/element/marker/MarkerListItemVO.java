/*
 * Holds the two text lines of one list row, built either from a marker (its name, plus its type
 * name after a fixed label prefix) or from a marker type (its name and its description).
 */
package com.lanbero.operator.element.marker;

import com.lanbero.solrotra_rx.core.SolrotraMarker;
import com.lanbero.solrotra_rx.core.SolrotraMarkerType;

/**
 * 标记点及标记类型列表项
 */

public class MarkerListItemVO {
    public String title;
    public String subTitle;

    public MarkerListItemVO(SolrotraMarker solrotraMarker) {
        this.title = solrotraMarker.getName();
        this.subTitle = "标记类型:" + solrotraMarker.getType_name();
    }

    public MarkerListItemVO(SolrotraMarkerType solrotraMarkerType){
        this.title = solrotraMarkerType.getName();
        this.subTitle = solrotraMarkerType.getDescription();
    }
}
