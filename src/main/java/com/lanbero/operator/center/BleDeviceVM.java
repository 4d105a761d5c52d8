/*
 * View model that looks up the MAC bound to the current user and, when there is one, scans for it
 * over Bluetooth LE for up to 15 seconds. Results reach the fragment as MyDeviceVO states through
 * a PublishSubject, and reach the host activity through a weak callback. A timer ends the scan and
 * reports the device missing if no match arrived, and onDestory completes the subject and stops
 * scanning.
 */
package com.lanbero.operator.center;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.content.Context;
import android.util.Log;

import com.lanbero.solrotra_rx.core.SolrotraUser;
import com.lanbero.operator.ICallBackMyDeviceActivity;
import com.lanbero.operator.common.MyApplication;

import io.reactivex.Observable;
import io.reactivex.functions.Function;
import io.reactivex.subjects.PublishSubject;

import java.lang.ref.WeakReference;
import java.util.Timer;
import java.util.TimerTask;

public class BleDeviceVM implements IBleDeviceVM {
    /**
     * Weak so that the view model does not keep the activity alive. It is null when the
     * no-argument constructor is used.
     */
    WeakReference<ICallBackMyDeviceActivity> callbackReference;
    /**
     * A PublishSubject only delivers to current subscribers, so states emitted while the fragment
     * is stopped are lost.
     */
    PublishSubject<MyDeviceVO> deviceStatePS;

    BluetoothLeScanner bluetoothLeScanner;
    ScanCallback scanCallback;
    BluetoothDevice mBlueToothDevice;
    Timer stopScanTimer;
    TimerTask stopScanTask;
    /**
     * Set by loadMyAssociateDevice and reported in the timeout state.
     */
    String boundMac;
    /**
     * Milliseconds.
     */
    private final int STOP_SCAN_TIME = 15 * 1000;

    public BleDeviceVM() {
        deviceStatePS = PublishSubject.create();
    }

    public BleDeviceVM(ICallBackMyDeviceActivity callback) {
        this();
        callbackReference = new WeakReference<>(callback);
    }

    @Override
    public void onCreate() {
    }

    @Override
    public PublishSubject<MyDeviceVO> deviceState() {
        return deviceStatePS;
    }

    @Override
    public Observable<MyDeviceVO> checkHasBoundDevice() {
        return loadMyAssociateDevice()
                .map(new Function<String, MyDeviceVO>() {
                    @Override
                    public MyDeviceVO apply(String mac) throws Exception {
                        // An empty string, which stands for a missing or null bound MAC, shows the
                        // no-device state. Otherwise the scan is started as a side effect and the
                        // searching state is shown.
                        if(mac.isEmpty()){
                            return new MyDeviceVO.BuildFactory().noAssociateDevice();
                        }else{
                            searchBleDevice(mac);
                            return new MyDeviceVO.BuildFactory().searchingDevice(mac);
                        }
                    }
                });
    }

    @Override
    public void connectDevice() {

    }

    @Override
    public void disconnectDevice() {

    }

    private void searchBleDevice(final String mac) {
        BluetoothManager manager = (BluetoothManager) MyApplication.getInstance().getSystemService(Context.BLUETOOTH_SERVICE);
        BluetoothAdapter bluetoothAdapter=manager.getAdapter();
        bluetoothLeScanner = bluetoothAdapter.getBluetoothLeScanner();

        ScanSettings.Builder settingBuilder = new ScanSettings.Builder();
        settingBuilder.setScanMode(ScanSettings.SCAN_MODE_BALANCED);
        settingBuilder.setCallbackType(ScanSettings.CALLBACK_TYPE_ALL_MATCHES);
        settingBuilder.setMatchMode(ScanSettings.MATCH_MODE_STICKY);
        ScanSettings settings = settingBuilder.build();

        // The callback is created only once and keeps the mac from that first call, so later calls
        // reuse it with the same address to match.
        if(scanCallback == null){
            scanCallback = new ScanCallback() {
                @Override
                public void onScanResult(int callbackType, ScanResult result) {
                    super.onScanResult(callbackType, result);
                    BluetoothDevice device = result.getDevice();
                    // The scan runs without filters, so every advertisement arrives here, and
                    // matching is by address, ignoring case.
                    if(device.getAddress() != null
                            && device.getAddress().equalsIgnoreCase(mac)){
                        //发现关联的设备
                        mBlueToothDevice = device;
                        if(callbackReference != null && callbackReference.get() != null){
                            callbackReference.get().onBleDeviceFind(mBlueToothDevice);
                        }
                        if(deviceStatePS != null){
                            deviceStatePS.onNext(new MyDeviceVO.BuildFactory().findDevice(mBlueToothDevice));
                        }
                        try{
                            // Stopping with this same callback ends the scan once the device is
                            // found.
                            bluetoothLeScanner.stopScan(this);
                        }catch (Exception e){
                            Log.w("Operator.scan","MyDeviceVM.searchBleDevice()-->stopScan Exception:"+e.getMessage());
                        }
                    }
                }
            };
        }

        // Cancels the timeout of any earlier scan, so only the latest timeout fires.
        if(stopScanTimer != null){
            stopScanTimer.cancel();
        }
        final Timer timer = new Timer();
        stopScanTimer = timer;
        stopScanTask = new TimerTask() {
            @Override
            public void run() {
                try{
                    // mBlueToothDevice stays null only when no match was seen, so the missing
                    // state is emitted only in that case.
                    if(mBlueToothDevice == null){
                        deviceStatePS.onNext(new MyDeviceVO.BuildFactory().canNotFindDevice(boundMac));
                    }
                    bluetoothLeScanner.stopScan(scanCallback);
                }catch (Exception e){

                }finally {
                    // Cancelling in finally makes the periodic schedule run once, 15000 ms after
                    // the scan starts.
                    timer.cancel();
                }
            }
        };
        stopScanTimer.schedule(stopScanTask,STOP_SCAN_TIME,STOP_SCAN_TIME);

        // With null filters, every device is reported to the callback.
        bluetoothLeScanner.startScan(null, settings,scanCallback);
    }

    private Observable<String> loadMyAssociateDevice() {
        return MyApplication.getInstance()
                .getUser_2()
                .map(new Function<SolrotraUser, String>() {
                    @Override
                    public String apply(SolrotraUser user) throws Exception {
                        boundMac = user.getMacid();
                        // A user without a macid gets "", so the map never emits null, which
                        // RxJava does not allow.
                        if(boundMac == null){
                            boundMac = "";
                        }
                        return boundMac;
                    }
                });
    }



    /**
     * Stops both the scan and the timeout. Exceptions are swallowed so that teardown continues.
     */
    private void stopScan(){
        try{
            if(bluetoothLeScanner != null && scanCallback != null){
                bluetoothLeScanner.stopScan(scanCallback);
            }
            if(stopScanTimer != null){
                stopScanTimer.cancel();
            }
        }catch (Exception e){

        }
    }

    @Override
    public void onDestory() {
        // After onComplete the subject ignores further onNext calls, so a late scan or timeout
        // result is dropped.
        deviceStatePS.onComplete();
        stopScan();
    }
}
