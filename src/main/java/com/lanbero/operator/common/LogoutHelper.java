/*
 * Ends the user's session from any activity and returns to the login screen. Both methods log out
 * of Cellsystem and AccountBusiness, stop services through explicit intents, and replace the
 * current activity with LoginActivity.
 */
package com.lanbero.operator.common;

import android.app.Activity;
import android.content.Intent;

import com.lanbero.solrotra_rx.inner.save.SaveHelper;
import com.lanbero.solrotra_rx.system.Cellsystem;
import com.lanbero.operator.business.AccountBusiness;
import com.lanbero.operator.login.LoginActivity;
import com.lanbero.operator.service.BleService;
import com.lanbero.operator.service.SolrotraMapService;
import com.lanbero.operator.service.ListenService;

public class LogoutHelper {
    /**
     * Full logout. Ends the Solrotra session and account, clears auto-login info, and stops the
     * listen, map and BLE services. It then opens login.
     */
    public static void logout(Activity activity) {
        Cellsystem.logout(activity);
        AccountBusiness.getInstance().logout();
        new SaveHelper(activity).clearAutoLoginInfo();
        Intent serviceListenIntent = new Intent();
        serviceListenIntent.setClass(activity, ListenService.class);
        // stopService returns without effect when the service is not running, so logout works even
        // if a service never started.
        activity.stopService(serviceListenIntent);

        Intent serviceMapaIntent = new Intent();
        serviceMapaIntent.setClass(activity, SolrotraMapService.class);
        activity.stopService(serviceMapaIntent);

        Intent serviceBleIntent = new Intent();
        serviceBleIntent.setClass(activity, BleService.class);
        activity.stopService(serviceBleIntent);
        Class clazz = activity.getClass();
        // Compares exact classes, so only LoginActivity itself skips the restart; a subclass would
        // still start a new login screen and finish.
        if (LoginActivity.class != clazz) {
            LoginActivity.startActivity(activity);
            activity.finish();
        }
    }

    /**
     * 非正常登出，指的就是当cellsys状态不对，
     * 但是主动的login其实没断，只能调用此方法登出然后重新登录
     */
    public static void unNormalLogout(Activity activity) {
        // Unlike logout, this keeps the saved auto-login info and leaves SolrotraMapService
        // running.
        Cellsystem.logout(activity);
        AccountBusiness.getInstance().logout();
        Intent serviceListenIntent = new Intent();
        serviceListenIntent.setClass(activity, ListenService.class);
        activity.stopService(serviceListenIntent);

        Intent serviceBleIntent = new Intent();
        serviceBleIntent.setClass(activity, BleService.class);
        activity.stopService(serviceBleIntent);
        Class clazz = activity.getClass();
        if (LoginActivity.class != clazz) {
            LoginActivity.startActivity(activity);
            activity.finish();
        }
    }
}
