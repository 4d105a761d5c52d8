/*
 * Fragment for the user's bound Bluetooth device. It binds a MyDeviceVO to the layout and replaces
 * it from three sources: the VM's one-time bound-device check when the view is built, the VM's
 * device-state stream while the fragment is started, and a device returned through
 * onActivityResult. Connect-button clicks are passed on to the VM.
 */
package com.lanbero.operator.center;

import android.app.Activity;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.lanbero.base.BaseFragment;
import com.lanbero.base.IBaseVM;
import com.lanbero.operator.ICallBackMyDeviceActivity;
import com.lanbero.operator.R;
import com.lanbero.operator.common.CommonViewObserver;
import com.lanbero.operator.common.DisposeObserver;
import com.lanbero.operator.databinding.FragmentMyDeviceBinding;

import io.reactivex.android.schedulers.AndroidSchedulers;

public class BleDeviceFragment extends BaseFragment implements IHandlerMyDevice {

    ICallBackMyDeviceActivity callback;
    IBleDeviceVM vm;
    FragmentMyDeviceBinding binding;

    DisposeObserver<MyDeviceVO> deviceStateObserver;

    @Override
    public IBaseVM setVM() {
        // The callback may be null when the host does not implement the interface; BleDeviceVM
        // checks for this before using it.
        vm = new BleDeviceVM(callback);
        return vm;
    }

    public static BleDeviceFragment newInstance(){
        Bundle args = new Bundle();
        BleDeviceFragment fragment = new BleDeviceFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try{
            // A host that does not implement ICallBackMyDeviceActivity leaves callback null
            // instead of crashing.
            callback = (ICallBackMyDeviceActivity)context;
        }catch (Exception e){

        }
    }

    @Override
    protected View onCreateView(LayoutInflater inflater) {
        binding = DataBindingUtil.inflate(inflater,R.layout.fragment_my_device,null,false);
        // Starts with an empty MyDeviceVO so the bindings have an object before any data arrives.
        binding.setVo(new MyDeviceVO());
        binding.setHandler(this);
        return binding.getRoot();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // The check may start a BLE scan inside the VM. Its result is delivered on the main thread
        // because it updates the binding.
        vm.checkHasBoundDevice()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CommonViewObserver<MyDeviceVO>(getContext(),false) {
                    @Override
                    public void onNext1(MyDeviceVO value) {
                        binding.setVo(value);
                    }
                });
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // A new observer is made on each start, because a disposed observer cannot subscribe
        // again. onStop disposes it, so updates stop while the fragment is not visible.
        deviceStateObserver = new DisposeObserver<MyDeviceVO>() {
            @Override
            public void onNext1(MyDeviceVO value) {
                binding.setVo(value);
            }
        };
        vm.deviceState().observeOn(AndroidSchedulers.mainThread()).subscribe(deviceStateObserver);
    }

    @Override
    public void searchBle() {
    }

    @Override
    public void onStop() {
        super.onStop();
        deviceStateObserver.dispose();
    }

    @Override
    public void onConnectBtnClick(boolean isConnect) {
        // isConnect is the current state, so a connected device is disconnected and an unconnected
        // one is connected.
        if(isConnect){
            vm.disconnectDevice();
        }else{
            vm.connectDevice();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(requestCode == 7){
            if(resultCode == Activity.RESULT_OK){
                // A missing intent or missing extras throws here and is reported through
                // loadError. Otherwise the found device goes to the host and to the view.
                try {
                    BluetoothDevice findedDevice = data.getExtras().getParcelable("device");
                    if(callback != null){
                        callback.onBleDeviceFind(findedDevice);
                    }
                    binding.setVo(new MyDeviceVO.BuildFactory().findDevice(findedDevice));
                }catch (Exception e){
                    loadError("获取蓝牙设备失败,请重试");
                }
            }
        }
    }

}
