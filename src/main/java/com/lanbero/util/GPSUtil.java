/*
 * Checks whether location can be obtained and can send the user to the system location settings.
 * isOPen reads the LocationManager system service and reports whether the GPS or network provider
 * is enabled. openGPSSettingActivity starts the settings screen for a result under the caller's
 * request code.
 */
package com.lanbero.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;

/**
 * GPS 定位帮助类
 */

public class GPSUtil {

    public static final boolean isOPen(final Context context) {
        LocationManager locationManager
                = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // 通过GPS卫星定位，定位级别可以精确到街（通过24颗卫星定位，在室外和空旷的地方定位准确、速度快）
        boolean gps = locationManager.isProviderEnabled(android.location.LocationManager.GPS_PROVIDER);
        // 通过WLAN或移动网络(3G/2G)确定的位置（也称作AGPS，辅助GPS定位。主要用于在室内或遮盖物（建筑群或茂密的深林等）密集的地方定位）
        boolean network = locationManager.isProviderEnabled(android.location.LocationManager.NETWORK_PROVIDER);
        // One enabled provider is enough; true is returned only if at least one of GPS or network
        // is on.
        if (gps || network) {
            return true;
        }

        return false;
    }

    // 打开系统定位设置页面
    public static final void openGPSSettingActivity(Activity activity, final int code) {
        // The result comes back to onActivityResult with the given request code.
        activity.startActivityForResult(new Intent(android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS), code);
    }
}
