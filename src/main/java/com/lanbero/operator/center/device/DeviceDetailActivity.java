/*
 * Shows the details of one Bluetooth device, picked by the mac passed in the launch intent. setVM
 * wires up two view models. Scan results from BleSeachVM put a BleDeviceInfoFragment in place and
 * hide the searching view. Auto-bind results from SolrotraDeviceVM end the loading state and
 * either show the unbind button or open a retry dialog. The scan restarts on each onStart, and the
 * first onDeviceConnect starts auto-binding unless the intent marked the device as already bound,
 * in which case a TempDeviceInfoFragment placeholder and the unbind button show from the start.
 */
package com.lanbero.operator.center.device;

import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.lanbero.base.BaseActivity;
import com.lanbero.base.IBaseVM;
import com.lanbero.operator.R;
import com.lanbero.operator.common.CommonViewObserver;
import com.lanbero.operator.databinding.ActivityDeviceDetailBinding;
import com.lanbero.util.EmptyUtil;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Device detail screen for one mac. BleSeachVM scans and connects, and SolrotraDeviceVM binds the
 * device to the account on the first connect.
 */
public class DeviceDetailActivity extends BaseActivity implements IHandlerDeviceDetail {

    /**
     * Inflated in onCreate. Its layoutDeviceInfo container holds whichever info fragment is
     * current, and its searching and btnUnbind views are toggled by the callbacks below.
     */
    ActivityDeviceDetailBinding binding;

    /**
     * Set only once a scan result arrives, so it stays null while only the placeholder fragment is
     * shown; the unbind click checks for that before disconnecting.
     */
    BleDeviceInfoFragment bleDeviceInfoFragment;
    TempDeviceInfoFragment tempDeviceInfoFragment;

    /**
     * Scans for and connects to the device with mac, and is also the view model that setVM hands
     * back.
     */
    BleSeachVM vm;
    /**
     * Runs the bind checks and the unbind for mac; it is created in setVM, so the unbind click
     * checks it for null.
     */
    SolrotraDeviceVM deviceVM;
    String mac;

    /**
     * True when the activity was launched with the bind extra set; it suppresses both the
     * searching view in searchBle and the auto-bind on first connect.
     */
    boolean hasBind = false;
    /**
     * Makes auto-bind run at most once per activity instance, even if the device connects again
     * later.
     */
    boolean firstConnect = true;

    @Override
    public IBaseVM setVM() {
        // An empty mac shows an error and asks the activity to finish.
        mac = getIntent().getStringExtra("mac");
        if (EmptyUtil.isEmpty(mac)) {
            loadError("mac地址不能为空");
            finish();
        }
        vm = new BleSeachVM(mContext, mac);
        // Each device found replaces the info fragment with a new BleDeviceInfoFragment and hides
        // the searching view; a scan error shows its message and also hides it.
        vm.searchResult
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BluetoothDevice>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BluetoothDevice bluetoothDevice) {
                        initFragment(bluetoothDevice);
                        searchFinish();
                    }

                    @Override
                    public void onError(Throwable e) {
                        loadError(e.getMessage());
                        searchError();
                    }

                    @Override
                    public void onComplete() {

                    }
                });

        deviceVM = new SolrotraDeviceVM();
        // Stores the mac that every check, create and bind step in SolrotraDeviceVM looks up.
        deviceVM.init(mac);
        // getAutoBindResult creates a new subject on each call, so this subscription sees only
        // results from autoBind calls made after it, including retries from the failure dialog.
        deviceVM.getAutoBindResult()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Boolean result) {
                        loadFinish();
                        if (result) {
                            onBindSuccess();
                        } else {
                            onBindFail();
                        }
                    }

                    // Each result, error and complete end the loading state. Only a false result
                    // shows the failure dialog.
                    @Override
                    public void onError(Throwable e) {
                        loadFinish();
                    }

                    @Override
                    public void onComplete() {
                        loadFinish();
                    }
                });


        // Only the scanning view model is handed back; deviceVM is kept just in its field.
        return vm;
    }

    /**
     * A scan error is treated like a finished scan so the searching view does not stay visible.
     */
    private void searchError() {
        searchFinish();
    }

    @Override
    public View onCreate(Bundle savedInstanceState, LayoutInflater inflater) {
        setTitle("设备详情");
        binding = DataBindingUtil.inflate(inflater, R.layout.activity_device_detail, null, false);

        // When launched as already bound, a placeholder fragment showing the mac fills the info
        // area until a scan result replaces it, and the unbind button is visible at once.
        hasBind = getIntent().getBooleanExtra("bind", false);
        if (hasBind) {
            mac = getIntent().getStringExtra("mac");
            tempDeviceInfoFragment = TempDeviceInfoFragment.newInstance(mac);
            getSupportFragmentManager().beginTransaction()
                    .replace(binding.layoutDeviceInfo.getId(), tempDeviceInfoFragment)
                    .commit();
            binding.btnUnbind.setVisibility(View.VISIBLE);
        }

        // Disconnects any connected device fragment first, then asks deviceVM to unbind; the
        // CommonViewObserver's onNext1 runs on the main thread, shows the success message and
        // closes the screen.
        binding.btnUnbind.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (bleDeviceInfoFragment != null) {
                    bleDeviceInfoFragment.disconnect();
                }
                if (deviceVM != null) {
                    deviceVM.unbindDevice()
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new CommonViewObserver<Boolean>(mContext) {
                                @Override
                                public void onNext1(Boolean aBoolean) {
                                    loadSuccess("解绑成功");
                                    finish();
                                }
                            });
                }
            }
        });

        return binding.getRoot();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The scan restarts each time the activity becomes visible, not only when it is first
        // created.
        searchBle();
    }

    /**
     * Runs when auto-bind reports true, so the unbind option appears once the account holds the
     * device.
     */
    public void onBindSuccess() {
        binding.btnUnbind.setVisibility(View.VISIBLE);
    }

    /**
     * Retry reruns autoBind, whose result reaches the subscription made in setVM. Touches outside
     * cannot dismiss the dialog, so the user must choose retry or cancel.
     */
    public void onBindFail() {
        new QMUIDialog.MessageDialogBuilder(mContext)
                .setTitle("设备绑定失败")
                .setMessage("绑定失败将影响部分功能的使用，其他用户无法试别当前设备mac地址的归属人，从而导致目前版本无法使用聊天功能。" +
                        "建议保证网络情况良好的情况下先进行设备的绑定。" +
                        "\n" +
                        "而如果不进行绑定，也可使用部分设备功能，如获取其他设备用户的位置等。"
                )
                .addAction("重试", new QMUIDialogAction.ActionListener() {
                    @Override
                    public void onClick(QMUIDialog dialog, int index) {
                        autoBind();

                        dialog.dismiss();
                    }
                })
                .addAction("取消", new QMUIDialogAction.ActionListener() {
                    @Override
                    public void onClick(QMUIDialog dialog, int index) {
                        dialog.dismiss();
                    }
                })
                .setCanceledOnTouchOutside(false)
                .create().show();
    }

    /**
     * Shows the loading state first; loadFinish in the autoBindResult observer clears it on any
     * result or error.
     */
    private void autoBind() {
        this.loading();
        deviceVM.autoBind();
    }

    /**
     * The searching view is skipped for already-bound devices, whose placeholder fragment shows
     * its own search state.
     */
    public void searchBle() {
        if (!hasBind) {
            onSearching();
        }
        vm.startSearch();
    }

    /**
     * Each call builds a new fragment for the found device and replaces whatever the container
     * held, the placeholder included.
     */
    private void initFragment(BluetoothDevice device) {
        bleDeviceInfoFragment = BleDeviceInfoFragment.newInstance(device);
        getSupportFragmentManager().beginTransaction()
                .replace(binding.layoutDeviceInfo.getId(), bleDeviceInfoFragment)
                .commit();
    }

    /**
     * Sets bind to false, so the detail screen tries to auto-bind on first connect.
     */
    public static void startActivity(Context context, String mac) {
        startActivity(context, mac, false);
    }

    /**
     * Both extras are read back: mac in setVM and onCreate, bind in onCreate.
     */
    public static void startActivity(Context context, String mac, boolean bind) {
        Intent intent = new Intent(context, DeviceDetailActivity.class);
        intent.putExtra("mac", mac);
        intent.putExtra("bind", bind);

        context.startActivity(intent);
    }

    @Override
    public void onDeviceConnect() {
        // Example: connect, disconnect, then connect again calls autoBind only on the first
        // connect, and never when hasBind is true.
        if (firstConnect) {
            firstConnect = false;
            if (!hasBind) {
                autoBind();
            }
        }
    }

    @Override
    public void onSearching() {
        binding.searching.setVisibility(View.VISIBLE);
    }

    @Override
    public void searchFinish() {
        binding.searching.setVisibility(View.GONE);
    }

}
