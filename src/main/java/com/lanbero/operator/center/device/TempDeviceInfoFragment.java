/*
 * Placeholder device panel, shown while an already-bound device is being searched for. newInstance
 * stores the mac in the arguments, and onCreateView reads it back and binds a BleDeviceInfoVO
 * holding that mac, a search-state text and a dash placeholder name.
 */
package com.lanbero.operator.center.device;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.lanbero.base.BaseFragment;
import com.lanbero.base.IBaseVM;
import com.lanbero.operator.R;
import com.lanbero.operator.databinding.FragmentBleTempDeviceInfoBinding;

public class TempDeviceInfoFragment extends BaseFragment {

    FragmentBleTempDeviceInfoBinding binding;

    BleDeviceInfoVO vo;
    String mac;

    @Override
    protected View onCreateView(LayoutInflater inflater) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_ble_temp_device_info, null, false);

        // Depends on newInstance having set the arguments bundle.
        mac = getArguments().getString("mac");

        initVo();

        return binding.getRoot();
    }

    void initVo() {
        // Filled before the scan result is known, so only the mac is real; the state and name are
        // fixed placeholder texts.
        vo = new BleDeviceInfoVO();
        vo.connStateString = "设备搜寻中";
        vo.mac = mac;
        vo.name = "----";

        binding.setVo(vo);
    }

    public static TempDeviceInfoFragment newInstance(String mac) {
        Bundle bundle = new Bundle();
        bundle.putString("mac", mac);
        TempDeviceInfoFragment fragment = new TempDeviceInfoFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public IBaseVM setVM() {
        return null;
    }
}
