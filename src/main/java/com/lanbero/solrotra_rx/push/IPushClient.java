/*
 * Minimal public handle on a push connection that only lets callers reconnect it or release it.
 */
package com.lanbero.solrotra_rx.push;

public interface IPushClient {
    void reconnect();
    void release();

}
