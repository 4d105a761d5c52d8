/*
 * Turns each connectivity broadcast into one boolean for the callback given at construction: true
 * only when the system reports an active network that is connected, and false otherwise.
 */
package com.lanbero.operator.common;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.lanbero.solrotra_rx.inner.IObjectCallBack;

/**
 * Registered for ConnectivityManager.CONNECTIVITY_ACTION: tells the callback whether a network can
 * be used now.
 */
public class NetworkChangeReceiver extends BroadcastReceiver {

    private final IObjectCallBack<Boolean> callBack;

    public NetworkChangeReceiver(IObjectCallBack<Boolean> callBack) {
        this.callBack = callBack;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        // A null active network, as when no network is up, reports false instead of throwing.
        callBack.success(info != null && info.isConnected());
    }
}
