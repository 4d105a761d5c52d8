/*
 * Actions a thematic map's bound view triggers: move to the fence location and show the layer
 * list.
 */
package com.lanbero.operator.thematic;

import com.lanbero.operator.common.map.IHandlerBaseMap;

public interface IHandlerThematicMap extends IHandlerBaseMap {

    void fenceLoc();

    void showLayerlist();

}
