/*
 * Pairs a telegram id with a long uid.
 */
package com.lanbero.operator.ble.bean;

public class TelegramAssociateBean {
    public int telegramId;
    public long uid;
}
