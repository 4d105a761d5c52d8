package com.lanbero.ble.bean;

/**
 * Holds one frame. Fields are only set within this package, through SolrotraBleMessageFactory.
 */
public class SolrotraBleMessage {
    int currentFrame;
    int countFrame;
    int type;
    int id;
    byte[] contnet;

    SolrotraBleMessage() {

    }

    public int getCurrentFrame() {
        return currentFrame;
    }

    public int getCountFrame() {
        return countFrame;
    }

    public int getType() {
        return type;
    }

    public int getId() {
        return id;
    }

    public byte[] getContnet() {
        return contnet;
    }
}
