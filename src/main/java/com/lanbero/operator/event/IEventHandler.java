/*
 * Click-handler contract for the event screen's three actions: report an event, create a type, and
 * view more types.
 */
package com.lanbero.operator.event;

public interface IEventHandler {
    void reportEvent();
    void createEventType();
    void moreEventType();
}
