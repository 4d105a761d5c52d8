/*
 * Adapts Solrotra polygons, lines, events, their types, maps, map layers and apps, plus a raw
 * coordinate, into one row model with a title, a subtitle and an icon resource for list screens.
 * The constructors differ only in which getters they read and which fixed icon they pick.
 */
package com.lanbero.operator.common;

import com.lanbero.solrotra_rx.core.SolrotraApp;
import com.lanbero.solrotra_rx.core.SolrotraEvent;
import com.lanbero.solrotra_rx.core.SolrotraEventType;
import com.lanbero.solrotra_rx.core.SolrotraLine;
import com.lanbero.solrotra_rx.core.SolrotraLineType;
import com.lanbero.solrotra_rx.core.SolrotraMap;
import com.lanbero.solrotra_rx.core.SolrotraMapLayer;
import com.lanbero.solrotra_rx.core.SolrotraPolygon;
import com.lanbero.solrotra_rx.core.SolrotraPolygonType;
import com.lanbero.operator.R;
import com.amap.api.maps.model.LatLng;

/**
 * Row data built from various Solrotra objects. Each constructor fills only some fields; the rest
 * stay null, or 0 for drawable.
 */
public class CommonItemVO {
    public String subTitle;
    public String title;
    public int drawable;
    /**
     * Set only by the SolrotraEventType constructor, as the id in decimal text, and null for every
     * other source.
     */
    public String index;

    public CommonItemVO(String title, String subtitle, int iconResId) {
        this.title = title;
        subTitle = subtitle;
        drawable = iconResId;
    }

    public CommonItemVO(SolrotraPolygon solrotraPolygon) {
        this.title = solrotraPolygon.getName();
        // The subtitle is a fixed label prefix followed by the type name; a null type name becomes
        // the text "null" through string concatenation.
        subTitle = "\u6807\u8bb0\u7c7b\u578b\uff1a" + solrotraPolygon.getType_name();
        drawable = R.drawable.ic_polygon_list;
    }

    public CommonItemVO(SolrotraPolygonType solrotraPolygonType) {
        this.title = solrotraPolygonType.getName();
        subTitle = solrotraPolygonType.getDescription();
        drawable = R.drawable.ic_polygon_type_list;
    }


    public CommonItemVO(SolrotraLine solrotraLine) {
        this.title = solrotraLine.getName();
        subTitle = "\u8def\u7ebf\u7c7b\u578b\uff1a" + solrotraLine.getType_name();
        // Lines and line types share the ic_module_line icon, so their rows differ only in text.
        drawable = R.drawable.ic_module_line;
    }

    public CommonItemVO(SolrotraLineType solrotraLineType) {
        this.title = solrotraLineType.getName();
        subTitle = solrotraLineType.getDescription();
        drawable = R.drawable.ic_module_line;
    }

    public CommonItemVO(LatLng latLng) {
        this.title = "\u5750\u6807\u96c6";
        // Longitude comes first, then latitude, joined by a bar: longitude 120.5 and latitude
        // 30.25 give "120.5|30.25".
        subTitle = new StringBuilder().append(latLng.longitude).append("|").append(latLng.latitude).toString();
        this.drawable = R.drawable.ic_map_default_marker;
    }

    public CommonItemVO(SolrotraMapLayer solrotraMapLayer) {
        this.title = solrotraMapLayer.getLayer_name();
    }

    public CommonItemVO(SolrotraMap solrotraMap) {
        this.title = solrotraMap.getName();
    }

    public CommonItemVO(SolrotraEvent solrotraEvent) {
        this.title = solrotraEvent.getName();
        subTitle = solrotraEvent.getType_name();
        drawable = R.drawable.ic_event_list;
    }

    public CommonItemVO(SolrotraEventType solrotraEventType) {
        this.title = solrotraEventType.getName();
        subTitle = solrotraEventType.getDescription();
        drawable = R.drawable.ic_event_type;
        // Concatenation with "" turns the id into text, so an id of 7 becomes "7".
        this.index = solrotraEventType.getId()+"";
    }

    /**
     * Apps get no icon, so drawable stays 0.
     */
    public CommonItemVO(SolrotraApp solrotraApp) {
        title = solrotraApp.getName();
        subTitle = solrotraApp.getDescription();
    }
}
