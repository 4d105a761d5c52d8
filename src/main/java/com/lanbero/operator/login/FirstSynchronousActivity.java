/*
 * Hosts the first data-sync screen, whose three buttons are each wired to a SyncClickListener with
 * selectors 0 to 2. On every resume, the local-data button is enabled only if both stored flags
 * are true, and then the same Wi-Fi on and SSID match checks are made, each leading to a confirm
 * dialog whose request code goes to SyncDialogConfirmListener. The static saveOfflineVersion
 * writes a JSON record for one offline data type into preferences.
 */
package com.lanbero.operator.login;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBinderMapperImpl;
import androidx.fragment.app.Fragment;

import com.lanbero.operator.R;
import com.lanbero.operator.common.MyApplication;

import base.BaseFragmentActivity;
import base.BasePresenter;
import bindings.ActivityFirstSynchronousBinding;
import clicks.SyncDialogConfirmListener;
import config.ApiConfig;
import dialog.ConfirmDialogBuilder;
import helper.JsonBuilder;
import offline.OfflineDataTypes;
import progress.SyncProgressHelper;

public class FirstSynchronousActivity extends BaseFragmentActivity {
    public static final int DEFAULT_FLAG;
    public ActivityFirstSynchronousBinding binding;
    public SyncProgressHelper loadingHelper;
    public Boolean localFlag;
    /**
     * The chained assignment sets localFlag to FALSE first and then gives offlineFlag that same
     * value.
     */
    public Boolean offlineFlag = localFlag = Boolean.FALSE;
    public int syncCount = 0;

    static {
        DEFAULT_FLAG = 0;
    }

    public FirstSynchronousActivity() {
    }

    @Override
    public final View createContentView(LayoutInflater inflater) {
        // reading the mapper forces the data binding setup to initialise
        DataBinderMapperImpl mapper = androidx.databinding.e_2.a;
        this.binding = (ActivityFirstSynchronousBinding) androidx.databinding.e_2.a(inflater.inflate(R.layout.activity_first_synchronous, (ViewGroup)null, false), R.layout.activity_first_synchronous);
        this.loadingHelper = new SyncProgressHelper();
        // The same SyncDialogListener type also serves as the cancel action of the confirm dialog.
        this.loadingHelper.listener = new SyncDialogListener(this);
        this.binding.syncButton.setOnClickListener(new SyncClickListener(this, 0));
        this.binding.downloadButton.setOnClickListener(new SyncClickListener(this, 1));
        this.binding.localDataButton.setOnClickListener(new SyncClickListener(this, 2));
        return this.binding.e;
    }

    @Override
    public final void onStart() {
        super.onStart();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Both reads default to false when the key has never been written.
        Boolean hasLocalData = MyApplication.instance.getApplicationContext()
                .getSharedPreferences("local_data", Context.MODE_PRIVATE)
                .getBoolean("local_data", false);
        Boolean offlineData = MyApplication.instance.getApplicationContext()
                .getSharedPreferences("offline_status", Context.MODE_PRIVATE)
                .getBoolean("offline_status", false);

        // This class only ever enables the button, never disables it; when either flag is false,
        // the button keeps the state it already had.
        if(hasLocalData && offlineData){
            this.binding.localDataButton.setEnabled(true);
        }

        WifiManager wifiManager = (WifiManager) getSystemService(Context.WIFI_SERVICE);
        // An off Wi-Fi radio triggers the enable prompt (code 1). Otherwise, with a saved config
        // in mode 2, an SSID that differs from cfg.wifiName after the quotes are stripped triggers
        // the network change prompt (code 2).
        if (!wifiManager.isWifiEnabled()) {
            this.showConfirmDialog(1, "该功能需要打开Wi-Fi 网络是否同意打开？");
        } else {
            ApiConfig cfg = null;
            String api = MyApplication.instance.getApplicationContext()
                    .getSharedPreferences("api", Context.MODE_PRIVATE)
                    .getString("api", "");
            if(!api.isEmpty()){
                cfg = new ApiConfig(api);
            }

            if (cfg != null) {
                if (cfg.mode == 2) {
                    WifiInfo wifiInfo = wifiManager.getConnectionInfo();
                    String ssid = wifiInfo.getSSID();
                    if (ssid != null) {
                        // getSSID wraps known names in double quotes, so they are removed before
                        // comparing.
                        String wifi = ssid.replaceAll("\"","");
                        boolean isSameWifi = wifi.equals(cfg.wifiName);
                        System.out.println("当前无线网络的名称: " + isSameWifi);
                        if (!wifi.equals(cfg.wifiName)) {
                            this.showConfirmDialog(2, "当前网络不是边缘服务器网络是否更换？");
                        }
                    } else {
                        System.out.println("无法获取当前无线网络的名称");
                    }
                }
            }
        }
    }

    public final void showConfirmDialog(int requestCode,String msg) {
        ConfirmDialogBuilder dialog = new ConfirmDialogBuilder(this.context);
        dialog.message = msg;
        dialog.addButton("取消", 1, new SyncDialogListener(this));
        dialog.addButton("确定", 2, new SyncDialogConfirmListener(requestCode, 5, this));
        dialog.build().show();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }

    @Override
    public final BasePresenter createPresenter() {
        return null;
    }

    @Override
    public final Fragment createFragment() {
        return null;
    }

    @Override
    public final void onPointerCaptureChanged(boolean hasCapture) {
        super.onPointerCaptureChanged(hasCapture);
    }

    @Override
    public final void onStop() {
        super.onStop();
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the Wi-Fi prompt is handled here, and only the failure case. On success nothing
        // runs here, but Android calls onResume after onActivityResult, so the SSID check runs
        // then.
        if (requestCode == 1) {
            WifiManager wifiManager = (WifiManager) getSystemService(Context.WIFI_SERVICE);
            if (!wifiManager.isWifiEnabled()) {
                this.showErrorToast("打开失败");
            }
        }
    }

    /**
     * The record is stored under the data type's name in the "offline_solrotra_data_verson"
     * preferences file, so saving the same type again overwrites it. Both "verson" and
     * "updateTime" get syncTime, and commit writes synchronously. For example, a syncTime of 1000
     * produces a JSON object holding verson 1000, updateTime 1000 and the type's name.
     */
    public static void saveOfflineVersion(FirstSynchronousActivity activity, int dataType, long syncTime) {
        SharedPreferences prefs = activity.context.getSharedPreferences("offline_solrotra_data_verson", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        String currentList = OfflineDataTypes.nameOf(dataType);
        JsonBuilder json = new JsonBuilder();
        // JsonBuilder takes the value first and the key second.
        json.putLong(syncTime, "verson");
        json.putLong(syncTime, "updateTime");
        json.putString(OfflineDataTypes.nameOf(dataType), "OfflineDataType");
        editor.putString(currentList, json.build()).commit();
    }
}
