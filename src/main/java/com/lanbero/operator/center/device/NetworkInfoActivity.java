/*
 * Shows which backend the app is set to use and whether it looks reachable. onCreate inflates its
 * own layout, reads a saved API string from the "api" preferences, and parses it with ApiConfig.
 * For type 2, an edge workstation, it compares the current Wi-Fi SSID with the configured name;
 * any other type is labelled a cloud server and always shown as connected.
 */
package com.lanbero.operator.center.device;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.lanbero.operator.R;
import com.lanbero.operator.common.MyApplication;

import a3.ApiConfig;

import h2.ActivityConfig;
import h2.BaseActivity;

public class NetworkInfoActivity extends BaseActivity {
    public static final int DEFAULT_VALUE = 0;
    @Override
    public final Fragment createFragment() {
        // The screen builds its views directly in onCreate rather than through a fragment.
        return null;
    }

    @Override
    public final ActivityConfig createConfig() {
        return null;
    }

    @Override
    public final void onPointerCaptureChanged(boolean hasCapture) {
        super.onPointerCaptureChanged(hasCapture);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_network_info);
        TextView network_type =findViewById(R.id.network_type);
        TextView network_name = findViewById(R.id.network_name);
        TextView network_status = findViewById(R.id.network_status);
        MyApplication app = MyApplication.instance;
        Context context = app.getApplicationContext();
        SharedPreferences sharedPreferences = context.getSharedPreferences("api", Context.MODE_PRIVATE);
        String apiArr = sharedPreferences.getString("api", "");
        // An empty or missing stored string yields no config, and the three text views keep
        // whatever the layout gives them.
        ApiConfig apiConfig = apiArr.isEmpty() ? null : new ApiConfig(apiArr);
        if(apiConfig != null) {
            network_name.setText(apiConfig.name);
            // Type 2 is the only case that checks the live Wi-Fi connection; the status depends on
            // the SSID matching the configured name.
            if(apiConfig.type == 2) {
                network_type.setText("边缘工作站");
                // 获取 WifiManager 服务
                WifiManager wifiManager = (WifiManager) getSystemService(Context.WIFI_SERVICE);
                WifiInfo wifiInfo = wifiManager.getConnectionInfo();
                // Android returns the SSID wrapped in double quotes when it decodes as UTF-8, so
                // the quotes are stripped before comparing.
                String currentNetworkSSID = wifiInfo.getSSID();
                if (currentNetworkSSID != null) {
                    System.out.println("当前无线网络的名称: " + currentNetworkSSID.replaceAll("\"", "").equals(apiConfig.name));
                    // For example, "Station1" with its quotes becomes Station1, which matches a
                    // config name of Station1 and shows the connected status.
                    if(currentNetworkSSID.replaceAll("\"", "").equals(apiConfig.name)){
                        network_status.setText("已连接");
                    }else {
                        network_status.setText("未连接");
                    }
                } else {
                    // With no SSID available, the status text is left unset.
                    System.out.println("无法获取当前无线网络的名称");
                }
            } else {
                // Cloud servers are reported as connected without any network check.
                network_type.setText("云服务器");
                network_status.setText("已连接");
            }
        }

    }
}
