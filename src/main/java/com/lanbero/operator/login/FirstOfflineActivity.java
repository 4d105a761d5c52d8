/*
 * Screen with download, next and skip buttons that also checks Wi-Fi. Each onResume marks the
 * download as done if the stored offline_status flag is true. It then either asks to turn Wi-Fi on
 * or, when Wi-Fi is on, compares the current network name with the one in the stored api
 * configuration. Both prompts go through showConfirmDialog, whose type value tells the confirm
 * handler which prompt was answered. A result for request code 1 repeats the check once Wi-Fi is
 * on.
 */
package com.lanbero.operator.login;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.lanbero.operator.R;
import com.lanbero.operator.common.MyApplication;

import dialogs.DialogBuilder;

import base.BaseActivity;
import base.BasePresenter;

import listener.DialogClickListener;

import bindings.FirstOfflineBinding;

import api.ApiConfig;

public class FirstOfflineActivity extends BaseActivity {
    public FirstOfflineBinding binding;
    public static final int DEFAULT_VALUE = 0;

    @Override
    public final BasePresenter createPresenter() {
        return null;
    }

    @Override
    public final Fragment createFragment() {
        return null;
    }

    @Override
    public final View inflateView(LayoutInflater inflaterActivity) {
        binding = DataBindingUtil.inflate(inflaterActivity, R.layout.activity_first_offline, null, false);
        binding.btnDownload.setOnClickListener(new FirstOfflineClickListener(this, 0));
        binding.btnNext.setOnClickListener(new FirstOfflineClickListener(this, 1));
        binding.btnSkip.setOnClickListener(new FirstOfflineClickListener(this, 2));
        return binding.getRoot();
    }

    public final void checkWifiConnection() {
        Context subContext = MyApplication.instance.getApplicationContext();
        ApiConfig mApiConfig = null;
        SharedPreferences sharedPreferences = subContext.getSharedPreferences("api", Context.MODE_PRIVATE);
        // Empty when nothing was saved; in that case no ApiConfig is built and the whole check is
        // skipped.
        String listStr = sharedPreferences.getString("api", "");
        if (!listStr.isEmpty()) {
            mApiConfig = new ApiConfig(listStr);
        }
        // Only a configuration of type 2 triggers the network comparison; any other type ends the
        // check.
        if (mApiConfig != null && mApiConfig.type == 2) {
            WifiManager wifiManager = (WifiManager) getSystemService(Context.WIFI_SERVICE);
            WifiInfo wifiInfo = wifiManager.getConnectionInfo();
            String ssid = wifiInfo.getSSID();
            if (ssid != null) {
                System.out.println("当前无线网络的名称: " + ssid.replaceAll("\"", "").equals(mApiConfig.ssid));
                // Android reports the SSID wrapped in double quotes, so they are stripped first.
                // For example, a reported "Lab" becomes Lab and matches an ssid of Lab, so no
                // dialog appears.
                if (!ssid.replaceAll("\"", "").equals(mApiConfig.ssid)){
                    showConfirmDialog(2, "当前网络不是边缘服务器网络是否更换？");
                }
            } else {
                System.out.println("无法获取当前无线网络的名称");
            }
        }

    }

    public final void showConfirmDialog(final int type, String msg) {
        DialogBuilder dialog = new DialogBuilder(context);
        dialog.message = msg;
        // Cancel uses UserInfoCallback mode 3, and confirm gets the caller's type with mode 7.
        // Callers here pass 1 for the Wi-Fi-off prompt and 2 for the wrong-network prompt.
        dialog.addButton("取消", 1, new UserInfoCallback(3, this));
        dialog.addButton("确定", 2, new DialogClickListener(type, 7, this));
        dialog.create().show();
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1 is handled; other codes fall through with no action.
        switch (requestCode) {
            case 1:
                WifiManager wifi = (WifiManager) getSystemService(Context.WIFI_SERVICE);
                if (wifi.isWifiEnabled()) {
                    // Starts the wireless network screen, then still runs the SSID check in this
                    // activity.
                    context.startActivity(new Intent(context, WirelessNetworkActivity.class));
                    // 开启Wi-Fi成功，检查Wi-Fi状态
                    checkWifiConnection();
                } else {
                    // 开启Wi-Fi失败，给出相应说明
                    showToast("打开失败");
                }
                break;
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        Context subContext = MyApplication.instance.getApplicationContext();
        SharedPreferences sharedPreferences = subContext.getSharedPreferences("offline_status",
                Context.MODE_PRIVATE);
        Boolean offlineStatus = sharedPreferences.getBoolean("offline_status", false);
        // When the flag is true, the download button shows success and next becomes enabled. When
        // it is false, neither is changed here, so the layout's initial state stands.
        if (offlineStatus) {
            binding.btnDownload.setBackgroundResource(R.drawable.ic_fwq_xuanz);
            binding.btnDownload.setTextColor(Color.BLUE);
            binding.btnDownload.setText("下载成功");
            binding.btnNext.setEnabled(true);

        }

        WifiManager wifiManager = (WifiManager) getSystemService(Context.WIFI_SERVICE);
        // Runs on every resume, so the Wi-Fi prompt reappears each time the user returns with
        // Wi-Fi still off.
        if (!wifiManager.isWifiEnabled()) {
            showConfirmDialog(1, "该功能需要打开Wi-Fi 网络是否同意打开？");
        } else {
            checkWifiConnection();
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }

    @Override
    public final void onPointerCaptureChanged(boolean hasCapture) {
        super.onPointerCaptureChanged(hasCapture);
    }

    @Override
    public final void onStart() {
        super.onStart();
    }

    @Override
    public final void onStop() {
        super.onStop();
    }
}
