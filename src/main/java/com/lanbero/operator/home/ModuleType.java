/*
 * Lists the home-page modules; ModuleItemVO maps each value to a label, an icon and a click
 * action.
 */
package com.lanbero.operator.home;

public enum ModuleType {
    LayerGroup,
    Equipment,
    Event,
    Message,
    Marker,
    Line,
    Polygon,
    More,
    Coorperation,
    data,
    SOS,
    EventReport,
    Task,
    MarkerReport,
}
