/*
 * Pairs a Frame with sender and receiver MACs and a flag marking received frames apart from frames
 * to send.
 */
package com.lanbero.operator.ble.bean;

public class FrameInsertBean {
    /**
     * 要发送的帧或接收的帧
     */
    public Frame frame;
    /**
     * 完整帧的发送方Mac
     */
    public String senderWifiMac;
    /**
     * 完整帧的接收方Mac
     */
    public String receiveWifimac;
    /**
     * 是否为接收的帧
     */
    public boolean isReceive;
}
