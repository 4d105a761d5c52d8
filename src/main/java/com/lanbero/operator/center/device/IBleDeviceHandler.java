/*
 * Declares connect and disconnect for an object that handles a Bluetooth device.
 */
package com.lanbero.operator.center.device;

public interface IBleDeviceHandler {
    public void connect();
    public void disconnect();
}
