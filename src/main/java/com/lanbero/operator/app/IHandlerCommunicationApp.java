/*
 * Click handlers for the communication map screen, beyond the base map handlers.
 */
package com.lanbero.operator.app;

import com.lanbero.operator.common.map.IHandlerBaseMap;

public interface IHandlerCommunicationApp extends IHandlerBaseMap {
    void publishAnnouncement();
    void showLayerlist();
    void moveDefaultPosition();
}
