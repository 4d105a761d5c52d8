/*
 * Actions a layer map's bound view triggers: move to default location and toggle the layer list.
 */
package com.lanbero.operator.thematic;

import com.lanbero.operator.common.map.IHandlerBaseMap;

public interface IHandlerLayerMap extends IHandlerBaseMap {

    void defaultLoc();

    void showLayerlist();
}
