/*
 * Scans for nearby BLE devices once hardware support, runtime permissions and the Bluetooth
 * adapter state all pass, and on every resume checks that Wi-Fi is on and, when the saved API
 * config is in mode 2, that the current SSID matches the configured one. createContentView
 * inflates the layout, wires the adapter's four click listeners and then calls init, which creates
 * the permission manager, Bluetooth adapter, scanner and main-scheduler subscriptions.
 * startSearch, run from onStart, reads those fields, so createContentView must have run first. The
 * Wi-Fi and Bluetooth enable flows come back through onActivityResult with request codes 1 and 2.
 */
package com.lanbero.operator.login;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanSettings;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBinderMapperImpl;

import com.lanbero.operator.R;
import com.lanbero.operator.common.MyApplication;
import com.lanbero.operator.service.BleService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import base.BaseActivity;
import base.BasePresenter;
import ble.BleDeviceAdapter;
import ble.BleDeviceHelper;
import ble.BleScanCallback;
import ble.BleSearchView;
import bindings.ActivityFirstSearchBleBinding;
import bindings.ActivityFirstSearchBleBindingImpl;
import config.ApiConfig;
import dialog.ConfirmDialogBuilder;
import listeners.DialogConfirmListener;
import manager.BlePermissionManager;
import observers.ActivityEventObserver;
import reactive.TaskScheduler;
import scheduler.MainScheduler;
import subject.EventSubject;
import widget.PermissionDialog;
import widget.PermissionDialogBuilder;

public class FirstSearchBLEActivity extends BaseActivity implements BleSearchView {
    public static final int DEFAULT_FLAG;
    public BleDeviceAdapter deviceAdapter;
    public BleDeviceHelper deviceListHelper;
    public ActivityFirstSearchBleBinding binding;
    public BlePermissionManager permissionChecker;
    /**
     * Raw map created empty in init; entries are never added in this class.
     */
    public HashMap deviceMap;
    public BluetoothAdapter bluetoothAdapter;
    public BluetoothLeScanner leScanner;
    public List deviceList = new ArrayList<>();
    /**
     * Subscribed with a BleEventHandler in init and completed in onDestroy, which ends that
     * subscription.
     */
    public final EventSubject disposables = new EventSubject();
    /**
     * Held as a field so the same callback instance is handed to startScan on every search.
     */
    public final BleScanCallback scanCallback = new BleScanCallback(2, this);

    static {
        DEFAULT_FLAG = 0;
    }

    @Override
    public final View createContentView(LayoutInflater inflater) {
        setTitleText("蓝牙设备搜索");
        // reading the mapper forces the data binding setup to initialise
        DataBinderMapperImpl mapper = androidx.databinding.e_2.a;
        this.binding = (ActivityFirstSearchBleBinding) androidx.databinding.e_2.a(inflater.inflate(R.layout.activity_first_search_ble, (ViewGroup) null, false), R.layout.activity_first_search_ble);
        this.deviceAdapter = new BleDeviceAdapter(this);
        // Each adapter action gets its own LoginItemListener bound to this activity, told apart
        // only by the selector 0 to 3.
        this.deviceAdapter.connectClickListener = new LoginItemListener(this, 0);
        this.deviceAdapter.disconnectClickListener = new LoginItemListener(this, 1);
        this.deviceAdapter.detailClickListener = new LoginItemListener(this, 2);
        this.deviceAdapter.itemClickListener = new LoginItemListener(this, 3);
        // bind the adapter and the activity as layout variables
        ActivityFirstSearchBleBindingImpl bindingImpl = (ActivityFirstSearchBleBindingImpl) this.binding;
        // The adapter is stored directly on the binding, and bit 2 of mDirtyFlags is set while
        // holding the binding's own lock before the two calls that follow.
        bindingImpl.mAdapter = this.deviceAdapter;
        synchronized (bindingImpl) {
            bindingImpl.mDirtyFlags |= 2L;
        }
        bindingImpl.c(1);
        bindingImpl.l();
        ActivityFirstSearchBleBindingImpl activityBindingImpl = (ActivityFirstSearchBleBindingImpl) this.binding;
        // Same pattern for the activity variable, with bit 1 of the dirty flags.
        activityBindingImpl.mActivity = this;
        synchronized (activityBindingImpl) {
            activityBindingImpl.mDirtyFlags |= 1L;
        }
        activityBindingImpl.c(14);
        activityBindingImpl.l();
        // Must come after binding is assigned, because init sets click listeners on
        // binding.backButton and binding.nextButton.
        this.init();
        return this.binding.e;
    }

    @Override
    public final BasePresenter createPresenter() {
        return null;
    }

    @Override
    public final void onStart() {
        super.onStart();
        // Because this runs on every onStart, returning to the screen starts a fresh search.
        startSearch();
    }

    @Override
    public final void onResume() {
        super.onResume();
        WifiManager wifiManager = (WifiManager) getSystemService(Context.WIFI_SERVICE);
        // Disabled Wi-Fi gets the enable prompt with request code 1; the SSID check only runs here
        // once Wi-Fi is already on.
        if (!wifiManager.isWifiEnabled()) {
            this.showConfirmDialog(1, "该功能需要打开Wi-Fi 网络是否同意打开？");
        } else {
            this.checkWifiSsid();
        }
    }

    /**
     * Reads the "api" string from private preferences; an empty or missing value leaves cfg null
     * and nothing is checked. Only config mode 2 compares networks, and a mismatch raises the
     * confirm dialog with request code 2.
     */
    public final void checkWifiSsid(){
        ApiConfig cfg = null;
        String api = MyApplication.instance.getApplicationContext()
                .getSharedPreferences("api", Context.MODE_PRIVATE)
                .getString("api", "");
        if(!api.isEmpty()){
            cfg = new ApiConfig(api);
        }

        if (cfg != null) {
            if (cfg.mode == 2) {
                WifiManager wifiManager = (WifiManager) getSystemService(Context.WIFI_SERVICE);
                WifiInfo wifiInfo = wifiManager.getConnectionInfo();
                String ssid = wifiInfo.getSSID();
                if (ssid != null) {
                    // getSSID returns the name wrapped in double quotes when it is known, so
                    // "\"EdgeNet\"" becomes EdgeNet before the comparison with cfg.wifiName.
                    String wifi = ssid.replaceAll("\"","");
                    boolean isSameWifi = wifi.equals(cfg.wifiName);
                    // What is printed is the match result, true or false, not the SSID itself.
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

    /**
     * The request code travels only to the confirm listener, so one dialog serves both the Wi-Fi
     * enable prompt (1) and the network change prompt (2); cancel always gets LoginDialogListener
     * with selector 4.
     */
    public final void showConfirmDialog(int requestCode,String msg) {
        ConfirmDialogBuilder dialog = new ConfirmDialogBuilder(this.context);
        dialog.message = msg;
        dialog.addButton("取消", 1, new LoginDialogListener(4, this));
        dialog.addButton("确定", 2, new DialogConfirmListener(requestCode, 6, this));
        dialog.build().show();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        this.disposables.complete();
    }

    @Override
    public final void startSearch() {
        // 检测蓝牙设备
        this.permissionChecker.getClass();
        // Becomes 1 only when BLE is supported, permissions are granted and the adapter is
        // enabled; each failing check shows its own prompt and leaves it at 0.
        int checkPassed = 0;
        // This string is the PackageManager BLE feature name, so devices without BLE stop here
        // with a toast.
        if (!this.getPackageManager().hasSystemFeature("android.hardware.bluetooth_le")) {
            this.showToast("该设备不支持BLE");
        } else if (!this.permissionChecker.hasPermissions(this)) {
            PermissionDialogBuilder builder = new PermissionDialogBuilder(this.context);
            builder.title = "蓝牙搜索缺少权限";
            builder.message = "Operator需要定位权限、蓝牙权限用于蓝牙扫描";
            builder.positiveText = "同意";
            builder.negativeText = "不同意";
            // Agree and refuse each get a BlePermissionListener for this activity, told apart by
            // selector 1 and 0.
            builder.positiveListener = new BlePermissionListener(this, 1);
            builder.negativeListener = new BlePermissionListener(this, 0);
            (new PermissionDialog(builder)).show();
        } else {
            this.permissionChecker.getClass();
            if (!this.bluetoothAdapter.isEnabled()) {
                this.permissionChecker.getClass();
                // Asks the system to turn Bluetooth on; the outcome comes back to onActivityResult
                // under request code 2.
                this.startActivityForResult(new Intent("android.bluetooth.adapter.action.REQUEST_ENABLE"), 2);
            } else {
                checkPassed = 1;
            }
        }

        if (checkPassed != 0) {
            // Adapter and scanner are fetched again right before scanning, replacing the ones
            // stored by init.
            this.bluetoothAdapter = ((BluetoothManager) this.getSystemService(BLUETOOTH_SERVICE)).getAdapter();
            this.leScanner = this.bluetoothAdapter.getBluetoothLeScanner();
            Log.d("Operator.ble", "蓝牙状态检查通过,开始扫描...");
            this.showLoading("搜索中...");
            BluetoothLeScanner scanner = this.leScanner;
            ScanSettings.Builder settingsBuilder = new ScanSettings.Builder();
            // Balanced scan mode, a callback for every matching advertisement, and sticky match
            // mode.
            settingsBuilder.setScanMode(1);
            settingsBuilder.setCallbackType(1);
            settingsBuilder.setMatchMode(2);
            // A null filter list means no filtering, so every advertisement seen is passed to
            // scanCallback.
            scanner.startScan((List)null, settingsBuilder.build(), this.scanCallback);
            this.binding.statusText.setText("搜索中...");
            // 8 is View.GONE, which hides the results while a scan is in progress.
            this.binding.resultLayout.setVisibility(8);
            (new Handler(this.getMainLooper())).postDelayed(new BleScanTask(2, this), 5000L);
        } else {
            // When a check fails, the screen is put straight into the finished state: loading
            // hidden, status text set, and results shown (0 is View.VISIBLE).
            this.hideLoading();
            TextView statusText = this.binding.statusText;
            statusText.setText("搜索完成");
            this.binding.resultLayout.setVisibility(0);
        }

    }

    public final void init() {
        this.permissionChecker = new BlePermissionManager(7);
        this.bluetoothAdapter = ((BluetoothManager) this.getSystemService(BLUETOOTH_SERVICE)).getAdapter();
        this.leScanner = this.bluetoothAdapter.getBluetoothLeScanner();
        this.deviceMap = new HashMap();
        TaskScheduler mainScheduler = MainScheduler.get();
        // The activity's own subject and BleService.deviceEvents are both observed on the main
        // scheduler, so their handlers can touch views.
        this.disposables.observeOn(mainScheduler).subscribe(new BleEventHandler(this, 1));
        BleService.deviceEvents.observeOn(MainScheduler.get()).subscribe(new ActivityEventObserver(this, this.context, 19, 0));
        this.binding.backButton.setOnClickListener(new BleClickListener(this, 0));
        this.binding.nextButton.setOnClickListener(new BleClickListener(this, 1));
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 2 is the Bluetooth enable request; once the adapter reports enabled,
        // BleScanTask with selector 0 is posted to run 500 ms later.
        if (requestCode == 2) {
            BlePermissionManager checker = this.permissionChecker;
            checker.getClass();
            if (this.bluetoothAdapter.isEnabled()) {
                (new Handler()).postDelayed(new BleScanTask(0, this), 500L);
            }
        } else if (requestCode == 2) {
            if (resultCode == -1) {
                (new Handler()).postDelayed(new BleScanTask(1, this), 500L);
            }
        } else if (requestCode == 1) {
            WifiManager wifiManager = (WifiManager) getSystemService(Context.WIFI_SERVICE);
            if (wifiManager.isWifiEnabled()) {
                this.context.startActivity(new Intent(this.context, WirelessNetworkActivity.class));
                this.checkWifiSsid();
            } else {
                this.showErrorToast("打开失败");
            }

        }
    }
}
