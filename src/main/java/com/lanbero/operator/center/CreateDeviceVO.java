/*
 * Form state for the create-device layout. enable starts true, and onDeveiceTypeSelected always
 * sets the type id and name together from one SolrotraDeviceType.
 */
package com.lanbero.operator.center;

import com.lanbero.solrotra_rx.core.SolrotraDeviceType;

public class CreateDeviceVO {
    public String deviceName;
    public String deviceMac;
    public String deviceTypeName;
    public int deviceTypeId;
    public String deviceDescription;
    public boolean enable = true;

    public void onDeveiceTypeSelected(SolrotraDeviceType type) {
        this.deviceTypeId = type.getId();
        this.deviceTypeName = type.getName();
    }
}
