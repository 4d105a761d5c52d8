/*
 * Handler for closing the event bottom panel on the map.
 */
package com.lanbero.operator.app;

public interface IHandlerEventMapBootomView {
    void close();
}
