/*
 * Public-field holder for message bytes, type, ID and two Wi-Fi MAC strings.
 */
package com.lanbero.ble.bean;

public class CompleteBleMsg {
    public byte[] contnet;
    public int type;
    public int id;
    public String senderWifiMac;
    public String receiverWifiMac;
}
