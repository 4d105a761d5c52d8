/*
 * Holds the three strings the bottom panel shows, filled by one constructor for each kind of map
 * item.
 */
package com.lanbero.operator.common.map;

import com.lanbero.solrotra_rx.core.SolrotraLine;
import com.lanbero.solrotra_rx.core.SolrotraMarker;
import com.lanbero.solrotra_rx.core.SolrotraMarkerType;
import com.lanbero.solrotra_rx.core.SolrotraPolygon;
import com.lanbero.operator.ble.bean.CommCreateMarkerTelegram;
import com.lanbero.operator.common.data.ResDataManager;

public class CommonMapBottomViewVO {

    /**
     * Markers, lines and polygons copy their name, type name and description across unchanged.
     */
    public CommonMapBottomViewVO(SolrotraMarker solrotraMarker) {
        this.title = solrotraMarker.getName();
        this.subTitle = solrotraMarker.getType_name();
        this.desc = solrotraMarker.getDescription();
    }

    public CommonMapBottomViewVO(CommCreateMarkerTelegram item) {
        // Looks up the marker type synchronously from local resource data by the telegram's
        // typeId; the title and subtitle both take the type name.
        SolrotraMarkerType markerType = ResDataManager.GpElement.MarkerType.syncLocalLoadById(item.typeId);
        this.title = markerType.getName();
        this.subTitle = markerType.getName();
        this.desc = markerType.getDescription();
    }

    public CommonMapBottomViewVO(SolrotraLine solrotraLine) {
        this.title = solrotraLine.getName();
        this.subTitle = solrotraLine.getType_name();
        this.desc = solrotraLine.getDescription();
    }

    public CommonMapBottomViewVO(SolrotraPolygon solrotraPolygon) {
        this.title = solrotraPolygon.getName();
        this.subTitle = solrotraPolygon.getType_name();
        this.desc = solrotraPolygon.getDescription();
    }


    public String title;
    public String subTitle;
    public String desc;

}
