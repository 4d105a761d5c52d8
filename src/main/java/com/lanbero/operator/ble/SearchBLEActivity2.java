/*
 * Runs a BLE device search screen whose scan and stopScan are exposed to the layout through
 * binding.setHandler. Before scanning, scan checks BLE support, runtime permissions and whether
 * the adapter is enabled. A permission prompt or enable prompt comes back through
 * onRequestPermissionsResult or onActivityResult, which call scan again. Scan results pass from
 * the ScanCallback through a PublishSubject to a main-thread observer, which deduplicates devices
 * by MAC in a map and rebuilds the whole list for the adapter. Tapping a row maps its MAC back to
 * the BluetoothDevice, opens the detail screen and closes this one.
 */
package com.lanbero.operator.ble;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;

import androidx.core.app.ActivityCompat;
import androidx.databinding.DataBindingUtil;

import com.lanbero.base.BaseActivity;
import com.lanbero.base.IBaseVM;
import com.lanbero.base.MyItemClickListener;
import com.lanbero.operator.R;
import com.lanbero.operator.center.device.DeviceDetailActivity;
import com.lanbero.operator.databinding.ActivitySearchBleBinding;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Scans for BLE devices advertising the name "LANBERO" and opens the detail screen for the one the
 * user picks.
 */
public class SearchBLEActivity2 extends BaseActivity implements IHandlerSearchBLE{

    ActivitySearchBleBinding binding;

    BluetoothManager bluetoothManager;
    BluetoothAdapter bluetoothAdapter;
    BluetoothLeScanner bluetoothLeScanner;
    BlueToothDeviceAdapter adapter;
    BLECheckHelper bluetoothCheckHelper;
    /**
     * Keyed by MAC address, so repeated results for one device replace the earlier entry instead
     * of adding a new one; it also resolves a tapped row back to its device.
     */
    Map<String,BluetoothDevice> mapBuleToothDevice;
    private final int PERMISSION_CODE_OF_SCAN_BLUE_TOOTH_DEVICE = 1;
    private final int REQUEST_CODE_ENABLE_BLUE_TOOTH_ON_SCAN = 2;

    /**
     * Carries scan callbacks to the observer set up in init, which handles them on the main
     * thread.
     */
    PublishSubject<BluetoothDevice> publishScanResult = PublishSubject.create();

    ScanCallback scanCallback = new ScanCallback() {
        @Override
        public void onScanResult(int callbackType, ScanResult result) {
            super.onScanResult(callbackType, result);
            BluetoothDevice bt = result.getDevice();
            // Only devices whose name is exactly LANBERO pass. The null check comes first because
            // getName returns null for a device with no known name.
            if (bt.getName()!=null && bt.getName().equals("LANBERO")) {
                publishScanResult.onNext(bt);
            }
        }

        @Override
        public void onBatchScanResults(List<ScanResult> results) {
            super.onBatchScanResults(results);
            // Every device in a batch is forwarded as is; no name check is applied on this path.
            for (ScanResult result : results) {
                BluetoothDevice bluetoothDevice = result.getDevice();
                publishScanResult.onNext(bluetoothDevice);
            }
        }

        @Override
        public void onScanFailed(int errorCode) {
            super.onScanFailed(errorCode);
        }
    };

    List<String> tipsList = new ArrayList<>();

    /**
     * True from a started scan until stopScan; onDestroy reads it to decide whether a scan has to
     * be stopped.
     */
    private boolean scanning;

    @Override
    public IBaseVM setVM() {
        return null;
    }

    @Override
    public View onCreate(Bundle savedInstanceState, LayoutInflater inflater) {
        setTitle("蓝牙设备搜索");
        // The binding must exist before initAdapter runs, because initAdapter sets the adapter on
        // it. The adapter must in turn exist before the first scan result reaches onNext.
        binding = DataBindingUtil.inflate(inflater, R.layout.activity_search_ble, null, false);
        initAdapter();
        binding.setHandler(this);
        init();
        return binding.getRoot();
    }

    private void init() {
        bluetoothCheckHelper = new BLECheckHelper();
        bluetoothManager = (BluetoothManager) getSystemService(BLUETOOTH_SERVICE);
        bluetoothAdapter = bluetoothManager.getAdapter();
        // getAdapter returns null on hardware without Bluetooth, and in that case the scanner
        // stays null.
        bluetoothLeScanner = bluetoothAdapter == null ? null : bluetoothAdapter.getBluetoothLeScanner();
        mapBuleToothDevice = new HashMap<>();
        // The subscription lasts as long as the activity and ends when onDestroy completes the
        // subject; its Disposable is not kept.
        publishScanResult.observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<BluetoothDevice>() {
            @Override
            public void onSubscribe(Disposable disposable) {

            }

            @Override
            public void onNext(BluetoothDevice bluetoothDevice) {
                // A repeated MAC overwrites its entry. For example, three results from one device
                // and one from another leave two entries and two rows.
                mapBuleToothDevice.put(bluetoothDevice.getAddress(),bluetoothDevice);
                // The list is rebuilt from the map on every result, in HashMap iteration order, so
                // rows may change order as devices are added.
                List<BlueToothScanVO> blueToothScanVOS = new ArrayList<>();
                for (String mac : mapBuleToothDevice.keySet()) {
                    BlueToothScanVO vo = new BlueToothScanVO(mapBuleToothDevice.get(mac));
                    blueToothScanVOS.add(vo);
                }
                adapter.onRefreshData(blueToothScanVOS);
            }

            @Override
            public void onError(Throwable throwable) {

            }

            @Override
            public void onComplete() {

            }
        });

    }

    private void initAdapter() {
        adapter = new BlueToothDeviceAdapter(this);
        binding.setAdapter(adapter);
        adapter.setMyItemClickListener(new MyItemClickListener<BlueToothScanVO>() {
            @Override
            public void onItemClick(BlueToothScanVO data, int position) {
                // Looks the row up by MAC so the selection hands on the BluetoothDevice itself
                // rather than its display object.
                BluetoothDevice bluetoothDevice = mapBuleToothDevice.get(data.mac);
                onDeviceSelect(bluetoothDevice);
            }
        });
    }

    /**
     * Uses balanced power, a callback for every matching advertisement, and sticky matching, which
     * needs a stronger and more frequently seen signal before reporting. Because startScan
     * receives no filter list, name filtering happens in the callback.
     */
    ScanSettings buildScanSetting() {
        ScanSettings.Builder builder = new ScanSettings.Builder();
        builder.setScanMode(ScanSettings.SCAN_MODE_BALANCED);
        builder.setCallbackType(ScanSettings.CALLBACK_TYPE_ALL_MATCHES);
        builder.setMatchMode(ScanSettings.MATCH_MODE_STICKY);
        return builder.build();
    }

    @Override
    public void scan() {
        // check may start a permission request or the enable prompt and return false; the matching
        // result callback calls scan again once that condition holds.
        if (check()) {
            log("蓝牙状态检查通过,开始扫描...");
            // the scanner is null while Bluetooth was off at init
            if (bluetoothLeScanner == null) {
                bluetoothLeScanner = bluetoothAdapter.getBluetoothLeScanner();
            }
            // A null filter list means advertisements from all devices reach the callback.
            bluetoothLeScanner.startScan(null, buildScanSetting(), scanCallback);
            scanning = true;
        }
    }

    /**
     * The checks run in order: support, then permission, then enabled. The enabled check is
     * reached only after permissions are granted, and each failing step either reports an error or
     * starts a prompt before returning false.
     */
    private boolean check() {
        if (!bluetoothCheckHelper.isSupport(this)) {
            loadError("该设备不支持BLE");
            return false;
        }

        if (!bluetoothCheckHelper.checkPermission(this)) {
            checkAndRequestPermission(PERMISSION_CODE_OF_SCAN_BLUE_TOOTH_DEVICE,
                    bluetoothCheckHelper.getPermissions());
            return false;
        }

        if (!bluetoothCheckHelper.isEnable(bluetoothAdapter)) {
            startActivityForResult(bluetoothCheckHelper.enableBtIntent(), REQUEST_CODE_ENABLE_BLUE_TOOTH_ON_SCAN);
            return false;
        }
        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQUEST_CODE_ENABLE_BLUE_TOOTH_ON_SCAN:
                // Re-reads the adapter state instead of resultCode, so if the user refuses the
                // prompt, the screen simply does not scan.
                if (bluetoothCheckHelper.isEnable(bluetoothAdapter)) {
                    scan();
                }
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case PERMISSION_CODE_OF_SCAN_BLUE_TOOTH_DEVICE:
                boolean allGrant = true;
                // An empty grantResults, which Android delivers when a request is interrupted,
                // leaves allGrant true; scan then runs its checks, and check asks for the
                // permissions again.
                for (int i = 0; i < grantResults.length; i++) {
                    if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                        // Any denial counts, including a permanently refused permission.
                        allGrant = false;
                    }
                }
                if (allGrant) {
                    scan();
                } else {
                    loadError("缺少权限");
                }
                break;
        }
    }

    @Override
    public void stopScan() {
        log("停止扫描");
        // The scanner can still be null if scan never got past check.
        if (bluetoothLeScanner != null) {
            bluetoothLeScanner.stopScan(scanCallback);
        }
        scanning = false;

    }

    private void log(String tips) {
        Log.d("Operator.ble", tips);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the scan only if one was started and only while Bluetooth is still on.
        if (scanning && bluetoothCheckHelper.isEnable(bluetoothAdapter)) {
            stopScan();
        }
        // Completing the subject ends the observer from init, so later onNext calls on the subject
        // are dropped.
        publishScanResult.onComplete();
    }


    public static void startActivity(Context context) {
        context.startActivity(new Intent(context, SearchBLEActivity2.class));
    }

    public void onDeviceSelect(BluetoothDevice bluetoothDevice) {
        // finish runs right after the detail screen starts, so pressing back from the detail
        // screen skips this search screen.
        DeviceDetailActivity.startActivity(mContext, bluetoothDevice.getAddress());

        finish();
    }
}
