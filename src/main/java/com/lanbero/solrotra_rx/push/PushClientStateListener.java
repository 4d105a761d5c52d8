/*
 * Receives connection changes of a push client: lost, connected, or failed.
 */
package com.lanbero.solrotra_rx.push;

public interface PushClientStateListener {
    void onConnectLost(IPushClient client);
    void onConnectSuccess();
    void onConnectFail(String msg);
}
