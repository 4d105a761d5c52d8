package com.lanbero.operator;

/**
 * Click handlers for the map overlay buttons, wired through data binding.
 */
public interface IHandlerCooperHome {
    void sos();//SOS call for help
    void mapData();//map data
    void device();//device
    void zoomIn();//zoom in
    void zoomOut();//zoom out
    void myLocation();//my location
    void createMarker();//create marker
    void home();//home page
}
