/*
 * Shows one Bluetooth device's details and connection state, and starts or stops BleService to
 * connect or disconnect it. The device comes from the arguments under "ble". View creation builds
 * the view model, observes the shared cellBoxInfo data and BleService.connStateSubject, and then
 * calls connect. Each connection event updates and rebinds the view model and shows a dialog only
 * when the state differs from the last one. On CONNECTED it also notifies the host through
 * IHandlerDeviceDetail.
 */
package com.lanbero.operator.center.device;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.lanbero.base.BaseFragment;
import com.lanbero.base.IBaseVM;
import com.lanbero.operator.R;
import com.lanbero.operator.business.CellBoxBusiness;
import com.lanbero.operator.common.CommonViewObserver;
import com.lanbero.operator.databinding.FragmentBleDeviceInfoBinding;
import com.lanbero.operator.service.BleService;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

public class BleDeviceInfoFragment extends BaseFragment implements IBleDeviceHandler {

    BluetoothDevice bluetoothDevice;
    FragmentBleDeviceInfoBinding binding;
    IHandlerDeviceDetail handlerDeviceDetail;
    /**
     * Starts as disconnected, so a first DISCONNECTED event shows no dialog and a first CONNECTED
     * event does.
     */
    int bleConnLastState = BluetoothProfile.STATE_DISCONNECTED;
    /**
     * Captured in doOnSubscribe so onDestroyView can end the connection-state subscription. The
     * LiveData observer is tied to the view lifecycle instead.
     */
    Disposable connStateDisposable;
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException if the host activity does not implement
        // IHandlerDeviceDetail.
        handlerDeviceDetail = (IHandlerDeviceDetail) context;
    }

    @Override
    protected View onCreateView(LayoutInflater inflater) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_ble_device_info,null,false);
        bluetoothDevice = getArguments().getParcelable("ble");
        BleDeviceInfoVO vo = new BleDeviceInfoVO(bluetoothDevice);
        binding.setVo(vo);
        binding.setHandler(this);
        // The view model must be bound before this call, because initBle calls connect, which
        // reads binding.getVo().
        initBle();
        subcriseCellInfo();
        return binding.getRoot();
    }


    private void subcriseCellInfo(){
        // The same view model object is changed and set again, which makes the binding refresh
        // with the new values.
        CellBoxBusiness.getInstance().cellBoxInfo.observe(getViewLifecycleOwner(),cellBoxInfo -> {
            BleDeviceInfoVO vo = binding.getVo();
            vo.onChange(cellBoxInfo);
            binding.setVo(vo);
        });
    }

    private void initBle(){
        BleService.connStateSubject.observeOn(AndroidSchedulers.mainThread()).doOnSubscribe(d -> connStateDisposable = d).subscribe(new CommonViewObserver<Integer>(getContext(),false){

            @Override
            public void onNext1(Integer integer) {
                // Example: CONNECTING then CONNECTED shows no dialog for the first event and the
                // success dialog for the second; a repeated CONNECTED shows nothing more.
                if (integer == BluetoothProfile.STATE_CONNECTED && bleConnLastState != integer){
                    loadFinish();
                    loadSuccessDialog("设备连接成功");
                }else if (integer == BluetoothProfile.STATE_DISCONNECTED && bleConnLastState != integer){
                    loadFinish();
                    loadFailDialog("设备已断开连接");
                }
                bleConnLastState = integer;
                BleDeviceInfoVO vo = binding.getVo();
                vo.onConnStateChange(integer);
                binding.setVo(vo);
                // Unlike the dialogs, this runs on every CONNECTED event, repeats included.
                if (handlerDeviceDetail != null && integer == BluetoothProfile.STATE_CONNECTED){
                    handlerDeviceDetail.onDeviceConnect();
                }
            }
        });
        connect();
    }


    @Override
    public void connect() {
        if (bluetoothDevice == null) {
            loadError("没有可连接的设备");
            return;
        }
        // If the service is already connected or connecting, its state is copied into the view
        // model and no new service start is made.
        if (BleService.getInstance() != null && (BleService.getInstance().connectStatus == BluetoothProfile.STATE_CONNECTED || BleService.getInstance().connectStatus == BluetoothProfile.STATE_CONNECTING)) {
            binding.getVo().onConnStateChange(BleService.getInstance().connectStatus);
            if (handlerDeviceDetail != null){
                handlerDeviceDetail.onDeviceConnect();
            }
            loadSuccessDialog("当前设备已处于连接状态");
            return;
        }


        loading();
        Bundle bundle = new Bundle();
        // The device is handed to BleService under the key "device". The result arrives later
        // through connStateSubject, whose handler clears the loading state.
        bundle.putParcelable("device",bluetoothDevice);
        Intent i = new Intent();
        i.putExtras(bundle);
        i.setClass(getContext(), BleService.class);
        getActivity().startService(i);

    }

    @Override
    public void disconnect() {
        loading();
        if (BleService.getInstance() != null){
            BleService.getInstance().disconnect();
            Intent i =new Intent(getActivity(), BleService.class);
            getActivity().stopService(i);
        }
        // Loading is cleared after a fixed 1000 ms, whether or not a DISCONNECTED event has
        // arrived by then.
        new Handler(getContext().getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                loadFinish();
            }
        },1000);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onDestroyView() {
        // Ends the subscription before the view is destroyed, so later events do not reach a
        // binding that is gone.
        if (connStateDisposable != null) {
            connStateDisposable.dispose();
            connStateDisposable = null;
        }
        super.onDestroyView();
    }

    @Override
    public IBaseVM setVM() {
        return null;
    }

    /**
     * Stores the device under "ble", the key onCreateView reads.
     */
    public static BleDeviceInfoFragment newInstance(BluetoothDevice bluetoothDevice){
        Bundle bundle = new Bundle();
        bundle.putParcelable("ble",bluetoothDevice);
        BleDeviceInfoFragment fragment = new BleDeviceInfoFragment();
        fragment.setArguments(bundle);
        return fragment;
    }



}
