/*
 * Click-handler contract for the edit event type screen: save the changes or delete the type.
 */
package com.lanbero.operator.event;

public interface IHandlerEditEventType {
    void editEventType();
    void deleteEventType();
}
