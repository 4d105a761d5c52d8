/*
 * Pairs a message ID with a numeric delivery-state code.
 */
package com.lanbero.ble.bean;

public class SendResult {
    public int msgId;//该消息的id
    public int result;//0:已发送成功；1：已发送失败；2：已接收；3：已接收失败
}
