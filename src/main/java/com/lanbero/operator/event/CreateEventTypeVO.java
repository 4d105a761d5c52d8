/*
 * Mutable name and description that the event-type form fills; both create and edit screens use
 * it.
 */
package com.lanbero.operator.event;

public class CreateEventTypeVO {
    public String name;
    public String desc;
}
