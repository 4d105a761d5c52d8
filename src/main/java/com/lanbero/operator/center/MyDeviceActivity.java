/*
 * Hosts the device-detail screen in two frame slots: the upper one always holds a
 * BleDeviceFragment, and the lower one switches between a device-info fragment and a create-device
 * form. When onBleDeviceFind is called through the callback interface, the Bluetooth MAC is looked
 * up in the organisation's device list. The result comes back on the main thread and picks which
 * lower fragment to show. A successful creation later switches the lower slot to the info
 * fragment. Each lower fragment is built at most once and then reused by show/hide, so the two
 * fields are the only record of what has been added.
 */
package com.lanbero.operator.center;

import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentTransaction;

import com.lanbero.base.BaseActivity;
import com.lanbero.base.IBaseVM;
import com.lanbero.solrotra_rx.core.SolrotraDevice;
import com.lanbero.solrotra_rx.core.SolrotraOrg;
import com.lanbero.operator.ICallBackMyDeviceActivity;
import com.lanbero.operator.R;
import com.lanbero.operator.common.CommonViewObserver;
import com.lanbero.operator.common.MyApplication;

import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;

import java.util.List;

public class MyDeviceActivity extends BaseActivity implements ICallBackMyDeviceActivity {


    FrameLayout flBleDevice;
    FrameLayout flSolrotraDevice;
    /**
     * Added once in initFragments and never removed, so it lives as long as the activity.
     */
    BleDeviceFragment bleDeviceFragment;
    /**
     * Null until the first showSolrotraDeviceInfo call; a non-null value means it is already
     * added, so later calls only show it.
     */
    SolrotraDeviceFragment solrotraDeviceFragment;
    /**
     * Null until the first showCreateSolrotraDevice call; the same add-once-then-show rule applies
     * here.
     */
    CreateDeviceFragment createDeviceFragment;



    @Override
    public View onCreate(Bundle savedInstanceState, LayoutInflater inflater) {
        setTitle("设备详情");
        View view = inflater.inflate(R.layout.activity_my_device, null);
        flBleDevice = view.findViewById(R.id.fl_ble_device_layout);
        flSolrotraDevice = view.findViewById(R.id.fl_solrotra_device_layout);
        // Must run after the findViewById calls, because the transaction uses the frame's id as
        // its container.
        initFragments();
        return view;
    }

    private void initFragments(){
        bleDeviceFragment = BleDeviceFragment.newInstance();
        getSupportFragmentManager().beginTransaction().add(flBleDevice.getId(), bleDeviceFragment).commit();
    }

    /**
     * Both lower fragments share flSolrotraDevice and are each created once, then reused via
     * show/hide. The other one is hidden in the same transaction so only one is visible.
     */
    private void showSolrotraDeviceInfo(SolrotraDevice solrotraDevice){
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (solrotraDeviceFragment == null){
            solrotraDeviceFragment = SolrotraDeviceFragment.newInstance(solrotraDevice);
            transaction.add(flSolrotraDevice.getId(),solrotraDeviceFragment);
        }else{
            solrotraDeviceFragment.show(solrotraDevice);
            transaction.show(solrotraDeviceFragment);
        }
        if (createDeviceFragment != null){
            transaction.hide(createDeviceFragment);
        }
        transaction.commit();
    }

    /**
     * Mirrors showSolrotraDeviceInfo for the creation form. The first call adds a fragment built
     * from the device; later calls pass it the device's name and address and show it again. The
     * info fragment is hidden in the same commit.
     */
    private void showCreateSolrotraDevice(BluetoothDevice bluetoothDevice){
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (createDeviceFragment == null){
            createDeviceFragment = CreateDeviceFragment.newInstance();
            createDeviceFragment = CreateDeviceFragment.newInstance(bluetoothDevice);
            transaction.add(flSolrotraDevice.getId(),createDeviceFragment);
        }else{
            createDeviceFragment.show(bluetoothDevice.getName(),bluetoothDevice.getAddress());
            transaction.show(createDeviceFragment);
        }
        if (solrotraDeviceFragment != null){
            transaction.hide(solrotraDeviceFragment);
        }
        transaction.commit();
    }




    /**
     * Starts the screen with no extras; the device is found later through onBleDeviceFind.
     */
    public static void startActivity(Context context){
        Intent i = new Intent(context, MyDeviceActivity.class);
        context.startActivity(i);
    }


    /**
     * 蓝牙连接成功后，会通过回调返回连接上的蓝牙设备，页面需要根据
     * 蓝牙mac，再次去空天云中查询，是否有关于该设备的绑定关系
     * 如果有绑定关系，显示设备信息，如果没有绑定关系，则显示创建设备页面
     */
    @Override
    public void onBleDeviceFind(BluetoothDevice bluetoothDevice) {
        // flatMap chains getting the organisation into the query keyed by the device's MAC
        // address, so there is one subscription for both steps.
        MyApplication.getInstance().getOrg().flatMap(new Function<SolrotraOrg, ObservableSource<List<SolrotraDevice>>>() {
            @Override
            public ObservableSource<List<SolrotraDevice>> apply(SolrotraOrg org) throws Exception {
                return org.queryDevice(bluetoothDevice.getAddress());
            }
        }).observeOn(AndroidSchedulers.mainThread()).subscribe(new CommonViewObserver<List<SolrotraDevice>>(mContext) {
            @Override
            public void onNext1(List<SolrotraDevice> solrotraDevices) {
                // An empty list leads to the create form. If several devices match, only the first
                // one is shown.
                boolean hasEextraInfo = solrotraDevices.size() > 0;
                if (hasEextraInfo){
                    SolrotraDevice solrotraDevice = solrotraDevices.get(0);
                    showSolrotraDeviceInfo(solrotraDevice);
                }else{
                    showCreateSolrotraDevice(bluetoothDevice);
                }
            }
        });

    }


    /**
     * 空天设备创建成功
     * 显示当前设备的详细信息
     */
    @Override
    public void onCreateDeviceSuccess(SolrotraDevice solrotraDevice) {
        // showSolrotraDeviceInfo also hides createDeviceFragment, so the finished form gives way
        // to the new device's details.
        showSolrotraDeviceInfo(solrotraDevice);

    }

    @Override
    public void onBindeviceSuccess() {
        loadSuccess("绑定成功");
    }

    @Override
    public IBaseVM setVM() {
        return null;
    }
}
