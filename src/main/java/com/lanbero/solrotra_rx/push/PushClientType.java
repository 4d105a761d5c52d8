package com.lanbero.solrotra_rx.push;

/**
 * The push client kinds; getType() is the "type" of the broker config rows.
 */
public enum PushClientType {
    MQTT("mqtt");

    private String type;

    PushClientType(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }
}
