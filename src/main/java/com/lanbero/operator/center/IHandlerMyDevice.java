/*
 * Handler for a device screen: a connect button click carrying a boolean, and a BLE search.
 */
package com.lanbero.operator.center;

public interface IHandlerMyDevice {
    void onConnectBtnClick(boolean connected);
    void searchBle();
}
