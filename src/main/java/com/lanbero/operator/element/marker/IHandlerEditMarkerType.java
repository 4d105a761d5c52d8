/*
 * Handler contract that EditMarkerTypeActivity implements for its edit and delete actions.
 */
package com.lanbero.operator.element.marker;

public interface IHandlerEditMarkerType {
    void editMarkerType();
    void deleteMarkerType();
}
