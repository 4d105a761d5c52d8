/*
 * Shows devices found by a background search in a single-column list. onCreate inflates the layout
 * and attaches a DeviceAdapter over the devices list, with this activity as the adapter's
 * listener. It then shows a loading message and starts a DeviceSearchThread, which is given this
 * activity, a message and a state code. The join button and the EventCenter registration are wired
 * last.
 */
package com.lanbero.operator.center.friends;

import android.os.Bundle;
import android.widget.Button;

import androidx.appcompat.widget.s2_2;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanbero.operator.R;

import base.BaseActivity;
import base.BasePresenter;

import event.EventCenter;

import java.util.ArrayList;

public class AddFriendsActivity extends BaseActivity implements FriendsContract {

    public RecyclerView recyclerView;
    public Button joinButton;
    public final Boolean flag = false;
    public DeviceAdapter adapter;
    public final static int DEFAULT_VALUE = 0;
    /**
     * Raw list handed to the adapter in onCreate; it is final, so the reference itself never
     * changes.
     */
    public final ArrayList devices = new ArrayList();

    public AddFriendsActivity() {
        new ArrayList<>();
    }

    @Override
    public final BasePresenter createPresenter() {
        return null;
    }

    public final void startScan(int state, String msg) {
        // Every call builds and starts a fresh thread, so two calls run two searches side by side.
        DeviceSearchThread deviceSearchThread = new DeviceSearchThread(this, msg, state);
        deviceSearchThread.start();
    }

    @Override
    public final Fragment createFragment() {
        return null;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_friends);
        recyclerView = findViewById(R.id.rv);
        joinButton = findViewById(R.id.jc_btn);
        // A span count of 1 makes the grid lay out one item per row.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 1));
        adapter = new DeviceAdapter(this, 0, devices);
        recyclerView.setAdapter(adapter);
        adapter.listener = this;
        showLoading("等待路由中...");
        startScan(1, "没有发现其他设备");
        joinButton.setOnClickListener(new s2_2(7, this));
        EventCenter.getInstance().register(this);
    }

    @Override
    public final void onStart() {
        super.onStart();
    }

    @Override
    public final void onStop() {
        super.onStop();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }

    @Override
    public final void onPointerCaptureChanged(boolean hasCapture) {
        super.onPointerCaptureChanged(hasCapture);
    }

    @Override
    public final void onResume() {
        super.onResume();
    }
}
