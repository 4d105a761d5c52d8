/*
 * Builds Style3VO rows from markers, thematic maps, event types, events and marker types. Each
 * method passes the element's style to the Style3VO constructor, which hands it to IconVO. It then
 * sets the index from the id, the title from the name, and goText either to the 查看地图 label or to
 * the element's description.
 */
package com.lanbero.operator.common.adapter;

import com.lanbero.solrotra_rx.core.SolrotraEvent;
import com.lanbero.solrotra_rx.core.SolrotraEventType;
import com.lanbero.solrotra_rx.core.SolrotraMap;
import com.lanbero.solrotra_rx.core.SolrotraMarker;
import com.lanbero.solrotra_rx.core.SolrotraMarkerType;

public class Style3VOFactory {
    /**
     * Declared to throw Exception, so callers must catch it; no fallback value is applied here.
     */
    public static Style3VO createMarkerList(SolrotraMarker marker) throws Exception{
        Style3VO style2VO = new Style3VO(marker.getStyle());
        style2VO.index = marker.getId() + "";
        style2VO.title = marker.getName();
        style2VO.goText = "查看地图";
        return style2VO;
    }

    public static Style3VO createForThematicList(SolrotraMap map){
        // The style comes from the map's options, and iconId is set from that same style after
        // construction.
        Style3VO vo = new Style3VO(map.getOptions().getStyle());
        vo.index = map.getId() + "";
        vo.iconId = map.getOptions().getStyle().getIconId();
        vo.title = map.getName();
        vo.goText = "查看地图";
        return vo;
    }

    /**
     * goText is the event type's description rather than a fixed label.
     */
    public static Style3VO createForEventTypeList(SolrotraEventType eventType){
        Style3VO vo = new Style3VO(eventType.getStyle());
        vo.index = eventType.getId() + "";
        vo.title = eventType.getName();
        vo.goText = eventType.getDescription();
        return vo;
    }

    public static Style3VO createForEventList(SolrotraEvent event){
        Style3VO vo = new Style3VO(event.getStyle());
        vo.index = event.getId() + "";
        vo.title = event.getName();
        vo.goText = event.getDescription();
        return vo;
    }

    /**
     * goText is the marker type's description.
     */
    public static Style3VO createMarkerTypeList(SolrotraMarkerType markerType){
        Style3VO vo = new Style3VO(markerType.getStyle());
        vo.index = markerType.getId() + "";
        vo.title = markerType.getName();
        vo.goText = markerType.getDescription();
        return vo;
    }


}
