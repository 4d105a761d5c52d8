/*
 * Shows devices from a LAN scan in a single-column list and lets the user pick one to add.
 * onCreate binds a DeviceAdapter over the devices list, registers this activity as its click
 * listener, and starts a LanScanner with three SearchScanListener callbacks that are told apart by
 * index. confirmAddDevice marks the tapped item selected, refreshes the list, and asks for
 * confirmation in a dialog before DialogClickListener takes over. When request code 1 returns, the
 * Wi-Fi state is checked and reported to wifiController as a start or a failure.
 */
package com.lanbero.operator.login;

import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.widget.Button;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanbero.operator.R;
import com.lanbero.operator.center.friends.DeviceAdapter;

import java.util.ArrayList;
import java.util.List;

import base.BaseActivity;
import base.BasePresenter;
import dialog.CommonDialogBuilder;
import listeners.DialogClickListener;
import scan.LanScanner;
import wifi.WifiController;

public class SearchNetworkActivity extends BaseActivity implements OnDeviceClickListener {

    public Button confirmButton;
    public RecyclerView recyclerView;
    public List deviceList;
    /**
     * Handed to DeviceAdapter at construction as its backing list.
     */
    public final ArrayList devices = new ArrayList<>();
    public DeviceAdapter adapter;
    /**
     * Self-reference that is passed to each scan listener.
     */
    public SearchNetworkActivity activity;
    public LanScanner scanner;
    /**
     * Not assigned in this class, yet onActivityResult calls start or fail on it, so it has to be
     * set before request code 1 returns.
     */
    public WifiController wifiController;
    public Boolean isChecked = Boolean.FALSE;
    public WifiManager wifiManager;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_search_network);

        activity = this;

        wifiManager = (WifiManager) getSystemService(Context.WIFI_SERVICE);

        // 获取RecyclerView和Adapter
        recyclerView = findViewById(R.id.rv);
        confirmButton = findViewById(R.id.jc_btn);

        // A grid with span count 1 lays items out as a single column.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 1));
        adapter = new DeviceAdapter(this, 1, devices);
        recyclerView.setAdapter(adapter);
        // Item clicks reach this activity through OnDeviceClickListener, which leads to
        // confirmAddDevice.
        adapter.listener = this;

        confirmButton.setOnClickListener(new ActivityClickListener(1, this));

        // 局域网扫描回调
        scanner = new LanScanner();
        scanner.addListener(new SearchScanListener(activity, 0));
        scanner.addListener(new SearchScanListener(activity, 1));
        scanner.addListener(new SearchScanListener(activity, 2));
        // All three listeners are added before start, so each one is in place before the scan
        // begins.
        scanner.start();
    }

    @Override
    public final Fragment createFragment() {
        // This screen uses neither a fragment nor a presenter, so both factory methods return
        // null.
        return null;
    }

    @Override
    public final BasePresenter createPresenter() {
        return null;
    }

    //IP扫描_添加设备
    public final void confirmAddDevice(int position) {
        ((DeviceItem) adapter.items.get(position)).selected = true;
        // Items that pass DeviceFilter, which is built from this activity and the chosen position,
        // are then handed to DeviceAction.
        adapter.items.stream().filter(new DeviceFilter(this, position)).forEach(new DeviceAction(0));

        // A full refresh is used because selection flags may have changed on several items, not
        // only the tapped one.
        adapter.notifyDataSetChanged(); // 通知Adapter更新数据
        // 自定义弹窗
        CommonDialogBuilder dialogBuilder = new CommonDialogBuilder(context);
        dialogBuilder.message = "是否添加并连接至服务器？";
        // Cancel only closes the dialog, while Confirm carries the chosen position into
        // DialogClickListener.
        dialogBuilder.addButton("取消", 1, new DialogDismissListener(0));
        dialogBuilder.addButton("确定", 2, new DialogClickListener(position, 6, this));
        dialogBuilder.create().show();
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1) {
            // The Wi-Fi state is read again from the system service here, not from the cached
            // wifiManager field.
            if (((WifiManager) getSystemService(Context.WIFI_SERVICE)).isWifiEnabled()) {
                showSuccess("Wi-Fi打开成功");
                wifiController.start();
            } else {
                showError("打开失败");
                wifiController.fail("打开失败");
            }
        }
    }

    // 重写Activity的生命周期方法
    @Override
    public final void onStart() {
        // These lifecycle overrides only delegate to the superclass.
        super.onStart();
    }

    @Override
    public final void onResume() {
        super.onResume();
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
