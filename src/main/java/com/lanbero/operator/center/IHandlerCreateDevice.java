/*
 * Handler set on the create-device binding, for adding a device and picking its type.
 */
package com.lanbero.operator.center;

public interface IHandlerCreateDevice {
    void addDevice(String deviceName,int deviceTypeId,String deviceDescription,String mac,boolean enable);
    void selectDeviceType();
}
