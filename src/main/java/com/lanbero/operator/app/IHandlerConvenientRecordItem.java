/*
 * Handlers for editing and deleting from an event-record list item.
 */
package com.lanbero.operator.app;

public interface IHandlerConvenientRecordItem {
    void editEvent();
    void delEvent();
}
