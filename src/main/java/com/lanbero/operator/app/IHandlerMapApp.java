/*
 * Click handlers for the map application screen, added on top of the base map handlers.
 */
package com.lanbero.operator.app;

import com.lanbero.operator.common.map.IHandlerBaseMap;

public interface IHandlerMapApp extends IHandlerBaseMap {
    void moveDefaultPosition();
    void showLayer();
    void showSelectMap();
    void publishAnnouncement();
    void eriser();
}
