/*
 * Shows a single-column list of devices held as a JSON string in shared preferences. onCreate
 * wires the toolbar and RecyclerView, deserializes the stored JSON with Gson into SolrotraDevice
 * objects, hands that list to DeviceAdapter and asks it to refresh. It then starts BLEScanService
 * and makes a further call on this activity. The other lifecycle overrides only call through to
 * the superclass.
 */
package com.lanbero.operator.center.device;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanbero.solrotra_rx.core.CellsyFriends;
import com.lanbero.solrotra_rx.core.SolrotraDevice;
import com.lanbero.operator.R;
import com.lanbero.operator.common.MyApplication;
import com.lanbero.operator.service.BLEScanService;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import e.BaseToolbarActivity;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class DeviceListActivity extends BaseToolbarActivity {

    private Toolbar toolbar;
    public DeviceAdapter adapter;
    private TextView tv_title;
    public RecyclerView recyclerView;
    private List<CellsyFriends> members = new ArrayList<>();
    private List<CellsyFriends> temDevs = new ArrayList<>();
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_device);

        Intent intent =getIntent();
        tv_title = findViewById(R.id.txt_title);
        toolbar = findViewById(R.id.toobars);
        // The toolbar is registered with the base activity before its helper is set up.
        setToolbar(toolbar);
        getToolbarHelper().setup();
        recyclerView = findViewById(R.id.rv);

        // 创建单列的 GridLayoutManager
        GridLayoutManager layoutManager = new GridLayoutManager(this, 1);
        // 将布局管理器设置给 RecyclerView
        recyclerView.setLayoutManager(layoutManager);
        MyApplication app = MyApplication.instance;
        Context context = app.getApplicationContext();
        SharedPreferences sharedPreferences = context.getSharedPreferences("permission", Context.MODE_PRIVATE);
        // The device list is read as a JSON array of SolrotraDevice from key "humidity" in the
        // "permission" preferences file.
        String devices = sharedPreferences.getString("humidity", "");

        // TypeToken keeps the generic element type, so Gson builds SolrotraDevice objects rather
        // than maps.
        Type type = new TypeToken<ArrayList<SolrotraDevice>>(){}.getType();
        // 创建 Gson 实例
        Gson gson = new Gson();
        // If the key is absent, the default empty string makes Gson return null, so the adapter is
        // built with a null list.
        ArrayList<SolrotraDevice> devicesList = gson.fromJson(devices, type);
        adapter = new DeviceAdapter(devicesList,this);
        // 将适配器设置给 RecyclerView
        recyclerView.setAdapter(adapter);

        // refresh runs right after the adapter is attached to the RecyclerView.
        adapter.refresh();

        Intent bleScanIntent = new Intent(this, BLEScanService.class);
        // The scan service is started on every creation of this screen; if it is already running,
        // Android delivers another start command to the same instance.
        startService(bleScanIntent);
        oa.d_2.b().i(this);

    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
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
    public final void onResume() {
        super.onResume();
    }

}
