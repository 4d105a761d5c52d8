/*
 * Handler contract for map buttons: own position, default position and opening a side bar.
 */
package com.lanbero.operator.common.map;

public interface IHandlerBaseMap2 {

    void moveMyPosition();

    void moveDefaultPosition();

    void showSideBar();
}
