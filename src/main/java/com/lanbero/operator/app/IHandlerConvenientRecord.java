/*
 * Click handlers for the event-record map: recentre, list the events, and create one.
 */
package com.lanbero.operator.app;

import com.lanbero.operator.common.map.IHandlerBaseMap;

public interface IHandlerConvenientRecord extends IHandlerBaseMap {
    void moveDefaultPosition();
    void showEventList();
    void createEvent();
}
