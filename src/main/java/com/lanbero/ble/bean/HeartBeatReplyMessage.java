/*
 * Empty class with no fields or methods; instances carry only their type.
 */
package com.lanbero.ble.bean;

public class HeartBeatReplyMessage {

}
