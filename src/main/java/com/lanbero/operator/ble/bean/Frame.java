/*
 * Holds one frame's id, frame counts and bytes; only this package can construct one.
 */
package com.lanbero.operator.ble.bean;

public class Frame {

    public int id;

    public int maxCount;

    public int currentCount;

    public byte[] bytes;

    Frame() {
    }

    public byte[] getBytes() {
        return bytes;
    }
}
