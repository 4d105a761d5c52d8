/*
 * Reads and writes small persistent settings through Android SharedPreferences. Each setting lives
 * in its own private preferences file (Device, privacy_policy, app_check) under one key, so each
 * getter pairs with the saver that uses the same file and key. Writes use commit, which stores the
 * value before returning.
 */
package com.lanbero.operator.common.save;

import android.content.Context;
import android.content.SharedPreferences;

public class SpHelper {
    private final String NAME_DEVICE = "Device";

    private final String NAME_OFFLINE_POLYGON_STATE = "OfflinePolygonState";
    private final String NAME_DEVICE_ONLINE_STATE = "deviceOnline";
    private final String PRIVACY_POLICY = "privacy_policy";
    private final String APP_CHECK = "app_check";

    Context context;

    public SpHelper(Context context) {
        this.context = context;
    }

    public boolean saveDeviceMac(String mac) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(NAME_DEVICE, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("mac", mac);
        // commit reports whether the write reached storage; only this saver passes that result on,
        // and the others drop it.
        return editor.commit();
    }

    public String getDeviceMac() {
        SharedPreferences sharedPreferences = context.getSharedPreferences(NAME_DEVICE, Context.MODE_PRIVATE);
        // Falls back to an empty string when no MAC has been saved.
        String mac = sharedPreferences.getString("mac", "");
        return mac;
    }

    public boolean getPravacyPolicy() {
        SharedPreferences sharedPreferences = context.getSharedPreferences(PRIVACY_POLICY, Context.MODE_PRIVATE);
        // Reads false until savePravacyPolicy has stored a value.
        return sharedPreferences.getBoolean("hasShow", false);
    }

    public void savePravacyPolicy(boolean privacy_policy) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(PRIVACY_POLICY, Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = sharedPreferences.edit();
        edit.putBoolean("hasShow", privacy_policy);
        edit.commit();
    }

    public void saveAppCheckResult(boolean result) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(APP_CHECK, Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = sharedPreferences.edit();
        edit.putBoolean("hasPass", result);
        edit.commit();
    }

    public boolean getAppCheckResult() {
        SharedPreferences sharedPreferences = context.getSharedPreferences(APP_CHECK, Context.MODE_PRIVATE);
        // Reads false until saveAppCheckResult has stored a value.
        boolean result = sharedPreferences.getBoolean("hasPass", false);
        return result;
    }
}
