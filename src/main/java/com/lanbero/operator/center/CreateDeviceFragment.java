/*
 * Form for registering a new device with the current organization. A newInstance factory builds
 * the fragment and may prefill the MAC and name as arguments, which onCreateView applies through
 * show after binding a fresh CreateDeviceVO. selectDeviceType loads the types and records the pick
 * in both selectedDeviceType and the vo. addDevice validates the input, creates the device, looks
 * it up again by MAC and hands the first match to the host activity's callback.
 */
package com.lanbero.operator.center;

import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.lanbero.base.BaseFragment;
import com.lanbero.base.IBaseVM;
import com.lanbero.solrotra_rx.core.SolrotraDevice;
import com.lanbero.solrotra_rx.core.SolrotraDeviceType;
import com.lanbero.solrotra_rx.core.SolrotraOrg;
import com.lanbero.solrotra_rx.util.edit.EditItem;
import com.lanbero.operator.ICallBackMyDeviceActivity;
import com.lanbero.operator.R;
import com.lanbero.operator.business.AccountBusiness;
import com.lanbero.operator.common.CommonViewObserver;
import com.lanbero.operator.common.MyApplication;
import com.lanbero.operator.common.data.ResDataManager;
import com.lanbero.operator.databinding.FragmentCreateDeviceBinding;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;

import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

public class CreateDeviceFragment extends BaseFragment implements IHandlerCreateDevice {
    FragmentCreateDeviceBinding binding;
    CreateDeviceVO vo;
    /**
     * Rebuilt on every selectDeviceType load, and read by dialog position.
     */
    List<SolrotraDeviceType> solrotraDeviceTypeList;
    /**
     * Required by addDevice, and it is the type object passed to createDevice.
     */
    SolrotraDeviceType selectedDeviceType;
    /**
     * Set only when the host activity implements ICallBackMyDeviceActivity.
     */
    ICallBackMyDeviceActivity callback;

    @Override
    public IBaseVM setVM() {
        return null;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // If the host does not implement the interface, the cast exception is swallowed and
        // callback stays null. addDevice then shows only its success message.
        try {
            callback = (ICallBackMyDeviceActivity) context;
        } catch (Exception e) {

        }
    }


    @Override
    protected View onCreateView(LayoutInflater inflater) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_create_device, null, false);
        // The vo must exist before initArgumentDate, because show writes into it and rebinds.
        vo = new CreateDeviceVO();
        binding.setVo(vo);
        binding.setHandler(this);
        initArgumentDate();
        return binding.getRoot();
    }

    /**
     * A missing key yields null from getString. With the no-argument factory, show therefore
     * receives null for both the name and the MAC. With the MAC-only factory, the name is null.
     */
    private void initArgumentDate() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            String mac = bundle.getString("mac");
            String name = bundle.getString("name");
            show(name, mac);
        }
    }

    /**
     * The checks run in order (name, type, MAC, MAC format), and the first failure shows its error
     * and returns before any request starts.
     */
    @Override
    public void addDevice(final String deviceName, int deviceTypeId, String deviceDescription, final String mac, boolean enable) {
        if (deviceName.isEmpty()) {
            loadError("请输入设备名称");
            return;
        }
        if (selectedDeviceType == null) {
            loadError("请选择设备类型");
            return;
        }
        if (mac.isEmpty()) {
            loadError("请输入设备的Mac地址");
            return;
        }
        if (!checkMacFormat()) {
            loadError("Mac地址格式不对");
            return;
        }
        // The chain is: current org, then createDevice with the selected type, then a query by
        // MAC, then the first result delivered on the main thread.
        MyApplication.getInstance().getOrg().flatMap(new Function<SolrotraOrg, ObservableSource<EditItem>>() {
            @Override
            public ObservableSource<EditItem> apply(SolrotraOrg solrotraOrg) throws Exception {
                return solrotraOrg.createDevice(selectedDeviceType, mac, deviceName, deviceDescription, enable);
            }
        }).flatMap(new Function<EditItem, ObservableSource<List<SolrotraDevice>>>() {
            @Override
            public ObservableSource<List<SolrotraDevice>> apply(EditItem editItem) throws Exception {
                // createDevice yields only an EditItem, so the new device object is fetched again
                // through the account's org by its MAC.
                return AccountBusiness.getSolrotraAccount().getSolrotraOrg().queryDevice(mac);
            }
        }).map(new Function<List<SolrotraDevice>, SolrotraDevice>() {
            @Override
            public SolrotraDevice apply(List<SolrotraDevice> solrotraDevices) throws Exception {
                // Takes the first device returned for that MAC as the one just created.
                return solrotraDevices.get(0);
            }
        }).observeOn(AndroidSchedulers.mainThread()).subscribe(new CommonViewObserver<SolrotraDevice>(getContext()) {
            @Override
            public void onNext1(SolrotraDevice solrotraDevice) {
                CreateDeviceFragment.this.loadSuccess("添加设备成功");
                if (callback != null) {
                    callback.onCreateDeviceSuccess(solrotraDevice);
                }
            }
        });

    }

    /**
     * Loads the device types each time the picker opens and rebuilds solrotraDeviceTypeList, so
     * dialog positions map directly onto list indexes.
     */
    @Override
    public void selectDeviceType() {
        ResDataManager.GpDevice.DeviceType.load().map(new Function<List<SolrotraDeviceType>, String[]>() {
            @Override
            public String[] apply(List<SolrotraDeviceType> solrotraDeviceTypes) throws Exception {
                // Names and list entries are added in the same order, so str[i] is the name of
                // solrotraDeviceTypeList.get(i).
                String[] str = new String[solrotraDeviceTypes.size()];
                solrotraDeviceTypeList = new ArrayList<>();
                int i = 0;
                for (SolrotraDeviceType deviceType : solrotraDeviceTypes) {
                    solrotraDeviceTypeList.add(deviceType);
                    str[i] = deviceType.getName();
                    i++;
                }
                return str;
            }
        }).observeOn(AndroidSchedulers.mainThread()).subscribe(new CommonViewObserver<String[]>(getContext()) {
            @Override
            public void onNext1(String[] strings) {
                // The dialog lists the names built above, and which is a position in that array.
                // By construction it is the same index in solrotraDeviceTypeList.
                new QMUIDialog.CheckableDialogBuilder(CreateDeviceFragment.this.getContext()).addItems(strings, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        try {
                            // Any exception during the lookup or the binding shows a retry
                            // message. The finally block dismisses the dialog on both paths.
                            SolrotraDeviceType deviceType = solrotraDeviceTypeList.get(which);
                            vo.onDeveiceTypeSelected(deviceType);
                            // Both places are updated: the vo drives the displayed type name and
                            // id, and the field is what addDevice checks and sends.
                            selectedDeviceType = deviceType;
                            binding.setVo(vo);

                        } catch (Exception e) {
                            CreateDeviceFragment.this.loadError("选择设备类型异常，请重试");
                        } finally {
                            dialog.dismiss();
                        }
                    }
                }).show();
            }
        });
    }

    /**
     * Empty arguments, so initArgumentDate calls show with a null name and a null MAC.
     */
    public static CreateDeviceFragment newInstance() {
        Bundle bundle = new Bundle();
        CreateDeviceFragment fragment = new CreateDeviceFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    public static CreateDeviceFragment newInstance(String deviceMacAdress) {
        Bundle bundle = new Bundle();
        bundle.putString("mac", deviceMacAdress);
        CreateDeviceFragment fragment = new CreateDeviceFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Prefills both fields from a scanned Bluetooth device. BluetoothDevice.getName can return
     * null, which then reaches show.
     */
    public static CreateDeviceFragment newInstance(BluetoothDevice device) {
        Bundle bundle = new Bundle();
        bundle.putString("mac", device.getAddress());
        bundle.putString("name", device.getName());
        CreateDeviceFragment fragment = new CreateDeviceFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Dereferences vo and binding, so it must run only after onCreateView has created them.
     */
    public void show(String deviceName, String Mac) {
        vo.deviceMac = Mac;
        vo.deviceName = deviceName;
        binding.setVo(vo);
    }

    private boolean checkMacFormat() {
       return true;
    }
}
