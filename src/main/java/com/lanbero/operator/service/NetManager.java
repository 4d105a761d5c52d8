/*
 * Eagerly created singleton that reports whether the device has a validated network connection
 * right now.
 */
package com.lanbero.operator.service;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;

import com.lanbero.operator.common.MyApplication;

public class NetManager {
    private static NetManager netManager = new NetManager();

    //单例
    public static NetManager getInstance() {
        return netManager;
    }

    /**
     * Does nothing; the instance needs no setup.
     */
    public void init() {
    }

    /**
     * 网络是否可用
     * @return 可用网络true,否则false
     */
    public boolean isNetworkConnected() {
        // Needs the application context, the connectivity service, an active network and its
        // capabilities, and returns false if any is missing. A network that is up but not
        // validated also gives false.
        ConnectivityManager connectivityManager;
        Context context = MyApplication.getInstance().getApplicationContext();
        if (context != null) {
            // 获取ConnectivityManager对象
            connectivityManager =
                    (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            if (connectivityManager != null) {
                Network network = connectivityManager.getActiveNetwork();
                if (network != null) {
                    NetworkCapabilities nc = connectivityManager.getNetworkCapabilities(network);
                    return nc != null && nc.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
                }
            }
        }
        return false;
    }
}
