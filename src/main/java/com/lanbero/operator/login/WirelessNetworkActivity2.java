/*
 * A saved-network screen with add, top, next and search buttons, each wired to
 * WirelessClickListener by index. onResume reloads networks from NetworkStore, strips the quotes
 * from the current SSID, and passes it through filterBySsid to an SsidCheckConsumer for each saved
 * network before showing the list. When the store returns null, it disables Next and shows a
 * dialog that offers to search. connectNetwork requests a local WPA2 Wi-Fi network on Android Q
 * and above, tagging its callback with index 1.
 */
package com.lanbero.operator.login;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.NetworkRequest;
import android.net.wifi.WifiManager;
import android.net.wifi.WifiNetworkSpecifier;
import android.os.Build;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanbero.operator.R;
import com.lanbero.operator.center.friends.DeviceAdapter;
import com.lanbero.operator.common.save.NetworkStore;

import java.util.ArrayList;

import actions.DialogAction;
import base.BaseActivity;
import base.BasePresenter;
import callbacks.DialogCallback;
import compat.WifiApiCompat;
import dialog.CommonDialogBuilder;
import handlers.UiHandler;
import model.SavedNetwork;

public class WirelessNetworkActivity2 extends BaseActivity implements OnNetworkClickListener {

    public RecyclerView recyclerView;
    public Button searchButton;
    public Button topButton;
    public Button nextButton;
    public ImageView addNetworkButton;
    /**
     * Starts false and is read only in onCreate here, so Next begins disabled.
     */
    public Boolean nextEnabled = Boolean.FALSE;
    public final ArrayList devices = new ArrayList<>();
    /**
     * Loaded at construction and again on every resume; connectNetwork and the adapter both use
     * whatever was loaded most recently.
     */
    public ArrayList<SavedNetwork> savedNetworks = new NetworkStore().loadAll();
    public DeviceAdapter adapter;
    public LinearLayout emptyView;
    /**
     * Main-looper handler with index 2, so its work runs on the UI thread.
     */
    public final UiHandler handler = new UiHandler(this, Looper.getMainLooper(), 2);

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_network2);

        WifiManager wifiManager = (WifiManager) getSystemService(Context.WIFI_SERVICE);

        recyclerView = findViewById(R.id.rv);
        emptyView = findViewById(R.id.null_data);

        recyclerView.setLayoutManager(new GridLayoutManager(this, 1));
        adapter = new DeviceAdapter(this, 2, devices);
        recyclerView.setAdapter(adapter);
        adapter.listener = this;

        addNetworkButton = findViewById(R.id.add_network);
        topButton = findViewById(R.id.top_btn);
        nextButton = findViewById(R.id.next_btn);
        searchButton = findViewById(R.id.search_service);

        // One listener class serves all four buttons, with indexes 0 to 3 matching add, top, next
        // and search.
        addNetworkButton.setOnClickListener(new WirelessClickListener(this, 0));
        topButton.setOnClickListener(new WirelessClickListener(this, 1));
        nextButton.setOnClickListener(new WirelessClickListener(this, 2));
        searchButton.setOnClickListener(new WirelessClickListener(this, 3));
        // Next stays disabled until something enables it after creation.
        if (!nextEnabled) {
            nextButton.setEnabled(false);
        }
    }

    @Override
    public final BasePresenter createPresenter() {
        return null;
    }

    @Override
    public final Fragment createFragment() {
        return null;
    }

    //连接指定网络
    @Override
    public final void connectNetwork(int position) {
        // position indexes savedNetworks, which after onResume is the same list the adapter
        // displays.
        SavedNetwork savedNetwork = savedNetworks.get(position);
        String networkSsid = savedNetwork.ssid;
        String networkPassword = savedNetwork.password;
        // WifiNetworkSpecifier needs API 29, so below Q the tap is ignored.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            WifiApiCompat.prepare();
            WifiNetworkSpecifier wifiNetworkSpecifier = WifiApiCompat.newSpecifierBuilder()
                    .setSsid(networkSsid)
                    .setWpa2Passphrase(networkPassword)
                    .build();
            // Without the internet capability, the request can match a Wi-Fi network that has only
            // local access.
            NetworkRequest networkRequest = new NetworkRequest.Builder()
                    .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
                    .removeCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                    .setNetworkSpecifier(wifiNetworkSpecifier).build();

            ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
            // Callback index 1 marks this screen, while WirelessNetworkActivity passes 0.
            connectivityManager.requestNetwork(networkRequest,
                    new NetworkConnectCallback(this, connectivityManager, savedNetwork, 1));
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        savedNetworks = new NetworkStore().loadAll();
        // Only a null load, not an empty list, triggers the empty state and the search prompt.
        if (savedNetworks == null) {
            recyclerView.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
            // With no stored networks Next is disabled again, even if it was enabled earlier.
            nextButton.setEnabled(false);
            // 自定义弹窗
            CommonDialogBuilder dialogBuilder = new CommonDialogBuilder(context);
            dialogBuilder.message = "当前未添加边缘服务器，是否搜索添加？";
            // Both dialog buttons are bound to this activity, with separate action and callback
            // indexes for Cancel and Confirm.
            dialogBuilder.addButton("取消", 1, new DialogAction(1, 8, this));
            dialogBuilder.addButton("确定", 2, new DialogCallback(1, 9, this));
            dialogBuilder.create().show();
        } else {
            recyclerView.setVisibility(View.VISIBLE);
            emptyView.setVisibility(View.GONE);

            WifiManager wifiManager = (WifiManager) getSystemService(Context.WIFI_SERVICE);
            // getSSID returns the name in double quotes, so "\"Lab\"" becomes Lab before it is
            // compared.
            String currentSsid = wifiManager.getConnectionInfo().getSSID();

            if (currentSsid != null) {
                // This prints whether the current SSID equals the first saved network's name, not
                // the SSID itself.
                System.out.println("当前无线网络的名称: " + currentSsid.replaceAll("\"", "").equals(savedNetworks.get(0).name));
                filterBySsid(currentSsid.replaceAll("\"", ""));
            } else {
                System.out.println("无法获取当前无线网络的名称");
            }
            System.out.println("联网信息：" + savedNetworks);
            // The adapter now shows the savedNetworks list object itself, replacing the devices
            // list.
            adapter.items = savedNetworks;
            adapter.notifyDataSetChanged();
        }
    }

    // 根据当前连接的Wi-Fi检查已保存的网络
    public final void filterBySsid(String currentSsid) {
        System.out.println("我我我1：" + savedNetworks);
        // The same null check as in onResume, which keeps filterBySsid usable when it is called
        // directly.
        if (savedNetworks == null) {
            return;
        }
        // Each saved network is handed, with currentSsid and this activity, to SsidCheckConsumer.
        savedNetworks.forEach(new SsidCheckConsumer(this, currentSsid));
    }

    @Override
    public final void onStart() {
        // These lifecycle overrides only delegate to the superclass.
        super.onStart();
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
    public final void onDestroy() {
        super.onDestroy();
    }

}
