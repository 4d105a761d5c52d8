/*
 * Map screen built on BaseMapFragment with no view model, no automatic move to the default
 * position, map view mode 0 and no work once initialisation completes. newInstance stores the
 * SolrotraApp in the fragment arguments.
 */
package com.lanbero.operator.app;

import android.os.Bundle;

import com.lanbero.solrotra_rx.core.SolrotraApp;
import com.lanbero.operator.common.map.BaseMapFragment;
import com.lanbero.operator.common.map.IBaseMapVM;

/**
 * 作业区设备地图页面
 */
public class EquipmentAppFragment extends BaseMapFragment {


    public static EquipmentAppFragment newInstance(SolrotraApp solrotraApp) {
        Bundle bundle = new Bundle();
        // The argument key "solrotraApp" follows the same convention as the other fragments in this
        // package.
        bundle.putSerializable("solrotraApp", solrotraApp);
        EquipmentAppFragment fragment = new EquipmentAppFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public IBaseMapVM setVM() {
        return null;
    }

    @Override
    public boolean autoMoveDefaultPosition() {
        return false;
    }

    @Override
    public int setMapViewMode() {
        return 0;
    }

    @Override
    public void afterInitComplete() {

    }
}
