/*
 * Declares the single action, addMarkerType, for a handler that adds marker types.
 */
package com.lanbero.operator.element.marker;

public interface IHandlerAddMarkerType {
    void addMarkerType();
}
