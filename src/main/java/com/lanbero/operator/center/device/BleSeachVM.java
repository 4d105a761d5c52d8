/*
 * Finds a single BLE device by MAC address and publishes it on searchResult. If BleService already
 * holds a device with the same MAC, that device is emitted at once and no scan runs. Otherwise it
 * checks BLE support, permission and whether the adapter is enabled, then starts an unfiltered
 * scan. The callback compares each result's address, and the first match emits the device and
 * completes. A 15-second timer emits an error if nothing has matched by then. Callers must
 * subscribe to searchResult before calling startSearch.
 */
package com.lanbero.operator.center.device;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.content.Context;
import android.os.Handler;
import android.util.Log;

import com.lanbero.base.IBaseVM;
import com.lanbero.operator.ble.BLECheckHelper;
import com.lanbero.operator.service.BleService;

import io.reactivex.subjects.PublishSubject;

import java.util.List;

public class BleSeachVM implements IBaseVM {

    BLECheckHelper bluetoothCheckHelper;
    BluetoothAdapter bluetoothAdapter;
    BluetoothLeScanner bluetoothLeScanner;
    BluetoothManager bluetoothManager;
    String searchMac;
    Context context;
    /**
     * PublishSubject does not replay, so anything emitted before a subscriber attaches is lost.
     */
    PublishSubject<BluetoothDevice> searchResult = PublishSubject.create();
    /**
     * Set only when a match is emitted; the timeout task reads it to decide whether to report
     * failure.
     */
    boolean scanResult = false;
    public BleSeachVM(Context context,String mac){
        this.context = context;
        searchMac = mac;
        init();
    }


    private void init(){
        bluetoothCheckHelper = new BLECheckHelper();
        bluetoothManager =
                (BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE);
        bluetoothAdapter = bluetoothManager.getAdapter();
        // Null when the device has no Bluetooth adapter.
        bluetoothLeScanner = bluetoothAdapter == null ? null : bluetoothAdapter.getBluetoothLeScanner();
    }


    public void startSearch(){
        //判断当前是否处于连接状态
        if (BleService.getInstance() != null && BleService.getInstance().bluetoothDevice != null && searchMac.replace(":","").equalsIgnoreCase(BleService.getInstance().bluetoothDevice.getAddress().replace(":",""))){
            searchResult.onNext(BleService.getInstance().bluetoothDevice);
            return;
        }

        try {
            Log.d("Operator.scan","蓝牙扫描前的检查");
            // check throws instead of returning false, so the catch below turns each failed check
            // into onError with that message.
            if (check()){
                Log.d("Operator.scan","启动扫描");
                // Fetched again after check confirms the adapter is enabled, since
                // getBluetoothLeScanner returns null while Bluetooth is off.
                bluetoothLeScanner = bluetoothAdapter.getBluetoothLeScanner();
                // A null filter list lets every nearby advertiser reach the callback; the MAC
                // matching is done in onScanResult.
                bluetoothLeScanner.startScan(null,buildScanSetting(),scanCallback);
                //启动定时器
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (!scanResult){
                            Log.d("Operator.scan","扫描超时，未检索到蓝牙设备");
                            bluetoothLeScanner.stopScan(scanCallback);
                            searchResult.onError(new Exception("没找到设备，请确保蓝牙设备已打开"));
                        }
                    }
                },15000);
            }
        }catch (Exception e){
            e.printStackTrace();
            searchResult.onError(e);
            Log.e("Operator.scan",String.valueOf(e.getMessage()));
        }
    }


    ScanCallback scanCallback = new ScanCallback() {
        @Override
        public void onScanResult(int callbackType, ScanResult result) {
            super.onScanResult(callbackType, result);
            BluetoothDevice bluetoothDevice = result.getDevice();
            if (bluetoothDevice.getAddress() != null && bluetoothDevice.getAddress().replace(":","").equalsIgnoreCase(searchMac.replace(":",""))){
                Log.d("Operator.scan","找到指定设备");
                // CALLBACK_TYPE_ALL_MATCHES can report the same device many times, and the timeout
                // may already have failed the subject. This guard makes sure only one value and
                // one completion are emitted.
                if (!searchResult.hasComplete() && !searchResult.hasThrowable()){
                    scanResult = true;
                    searchResult.onNext(bluetoothDevice);
                    searchResult.onComplete();
                }
                // Scanning stops on any match, even when the subject has already ended.
                bluetoothLeScanner.stopScan(scanCallback);
            }
        }

        @Override
        public void onBatchScanResults(List<ScanResult> results) {
            super.onBatchScanResults(results);
        }

        @Override
        public void onScanFailed(int errorCode) {
            super.onScanFailed(errorCode);
        }
    };

    ScanSettings buildScanSetting(){
        ScanSettings.Builder builder = new ScanSettings.Builder();
        // Balanced mode with sticky matching means a device is reported only after it is seen
        // again.
        builder.setScanMode(ScanSettings.SCAN_MODE_BALANCED);
        builder.setCallbackType(ScanSettings.CALLBACK_TYPE_ALL_MATCHES);
        builder.setMatchMode(ScanSettings.MATCH_MODE_STICKY);
        return builder.build();
    }

    private boolean check() throws Exception{
        if (!bluetoothCheckHelper.isSupport(context)){
            throw new Exception("该设备不支持BLE");
        }
        if (!bluetoothCheckHelper.checkPermission(context)){
            throw new Exception("您未允许App使用蓝牙");
        }
        if (!bluetoothCheckHelper.isEnable(bluetoothAdapter)){
            throw new Exception("手机蓝牙没打开");
        }
        return true;
    }

    @Override
    public void onCreate() {

    }

    @Override
    public void onDestory() {
        try{
            // Completes the subject on teardown so subscribers finish. Any exception from that is
            // ignored.
            if (searchResult != null && !searchResult.hasComplete()){
                searchResult.onComplete();
            }
        }catch (Exception e){

        }
    }
}
