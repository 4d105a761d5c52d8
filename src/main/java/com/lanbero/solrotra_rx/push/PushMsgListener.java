package com.lanbero.solrotra_rx.push;

/**
 * Receives the messages of a subscribed topic.
 */
public interface PushMsgListener<T> {
    void onReceive(T message);
}
