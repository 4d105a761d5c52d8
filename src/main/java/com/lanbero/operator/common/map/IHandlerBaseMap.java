/*
 * Handler contract for map buttons: move to own position and change the map layer.
 */
package com.lanbero.operator.common.map;

public interface IHandlerBaseMap {

    void moveMyPosition();

    void changeMapLayer();
}
