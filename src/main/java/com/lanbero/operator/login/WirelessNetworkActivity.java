/*
 * Lists saved Wi-Fi networks from NetworkStore and connects to one when it is tapped. The list is
 * reloaded in onResume. A null load switches to the empty view; otherwise each saved network is
 * passed, together with the current SSID with its quotes removed, to an ItemConsumer, and the list
 * becomes the adapter's items. connectNetwork builds a WPA2 WifiNetworkSpecifier from the saved
 * SSID and password and requests a Wi-Fi network that lacks the internet capability, with
 * NetworkConnectCallback receiving the outcome. Below Android Q a tap does nothing.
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
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanbero.operator.R;
import com.lanbero.operator.center.friends.DeviceAdapter;
import com.lanbero.operator.common.save.NetworkStore;

import java.util.ArrayList;

import base.BaseActivity;
import base.BasePresenter;
import compat.WifiApiCompat;
import functions.ItemConsumer;
import handlers.UiHandler;
import model.SavedNetwork;

public class WirelessNetworkActivity extends BaseActivity implements OnNetworkClickListener {

    public RecyclerView recyclerView;
    /**
     * This is the adapter's first backing list; onResume replaces adapter.items with
     * savedNetworks, so it only shows before the first resume.
     */
    public final ArrayList devices = new ArrayList<>();
    /**
     * Loaded once at construction and again on every resume; connectNetwork indexes into it, so
     * positions refer to the latest load.
     */
    public ArrayList<SavedNetwork> savedNetworks = new NetworkStore().loadAll();
    public DeviceAdapter adapter;
    public LinearLayout emptyView;
    /**
     * Bound to the main looper, so its messages are handled on the UI thread.
     */
    public final UiHandler handler = new UiHandler(this, Looper.getMainLooper(), 1);

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_network);

        WifiManager wifiManager = (WifiManager) getSystemService(Context.WIFI_SERVICE);

        recyclerView = findViewById(R.id.rv);
        emptyView = findViewById(R.id.null_data);

        recyclerView.setLayoutManager(new GridLayoutManager(this, 1));
        // Adapter mode 2 is shared with WirelessNetworkActivity2, while the device scan screen
        // uses 1.
        adapter = new DeviceAdapter(this, 2, devices);
        recyclerView.setAdapter(adapter);
        adapter.listener = this;
        ImageView ivAddNetwork = findViewById(R.id.add_network);
        ivAddNetwork.setOnClickListener(new ActivityClickListener(3, this));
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
        // position indexes savedNetworks, which is the same list object the adapter shows after
        // onResume.
        SavedNetwork savedNetwork = savedNetworks.get(position);
        String networkSsid = savedNetwork.ssid;
        String networkPassword = savedNetwork.password;
        // WifiNetworkSpecifier needs API 29, so on older versions the tap has no effect.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            WifiApiCompat.prepare();
            WifiNetworkSpecifier wifiNetworkSpecifier = WifiApiCompat.newSpecifierBuilder()
                    .setSsid(networkSsid)
                    .setWpa2Passphrase(networkPassword)
                    .build();
            // Removing NET_CAPABILITY_INTERNET lets the request match a local network that has no
            // internet access.
            NetworkRequest networkRequest = new NetworkRequest.Builder()
                    .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
                    .removeCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                    .setNetworkSpecifier(wifiNetworkSpecifier).build();

            ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
            // requestNetwork reports availability or failure to the callback asynchronously, and
            // the saved network travels with the callback.
            connectivityManager.requestNetwork(networkRequest,
                    new NetworkConnectCallback(this, connectivityManager, savedNetwork, 0));
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Reloaded on every resume, so networks stored while this screen was in the background
        // appear.
        savedNetworks = new NetworkStore().loadAll();
        if (savedNetworks == null) {
            recyclerView.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
        } else {
            recyclerView.setVisibility(View.VISIBLE);
            emptyView.setVisibility(View.GONE);

            WifiManager wifiManager = (WifiManager) getSystemService(Context.WIFI_SERVICE);
            // getSSID wraps a readable name in double quotes, so "\"Lab\"" becomes Lab after the
            // quotes are removed below.
            String currentSsid = wifiManager.getConnectionInfo().getSSID();

            if (currentSsid != null) {
                // This prints whether the current SSID equals the first saved network's name, not
                // the SSID itself.
                System.out.println("当前无线网络的名称: " + currentSsid.replaceAll("\"", "").equals(savedNetworks.get(0).name));
                String ssid = currentSsid.replaceAll("\"", "");
                // Every saved network is passed, with the stripped SSID, to ItemConsumer index 3.
                savedNetworks.forEach(new ItemConsumer(3, ssid));
            } else {
                System.out.println("无法获取当前无线网络的名称");
            }
            System.out.println("联网信息：" + savedNetworks);
            // The adapter now shares the savedNetworks list object instead of the devices list it
            // was built with.
            adapter.items = savedNetworks;
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public final void onStart() {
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
