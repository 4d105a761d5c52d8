/*
 * Declares two argument-less device actions, one for finding a device and one for connecting to
 * it.
 */
package com.lanbero.operator.ble;

public interface IHandlerDevice {

    void findDeivce();

    void connectDeivce();

}
