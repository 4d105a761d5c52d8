/*
 * Click-handler contract for the single action of submitting a new event type.
 */
package com.lanbero.operator.event;

public interface IHandlerCreateEventType {
    void createEventType();
}
