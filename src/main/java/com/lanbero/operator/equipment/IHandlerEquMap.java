/*
 * Side-bar toggle and track-list refresh actions for the device map screen.
 */
package com.lanbero.operator.equipment;

import com.lanbero.operator.common.map.IHandlerBaseMap;

public interface IHandlerEquMap extends IHandlerBaseMap {

    void autoRefresh();

    void refresh();
}
