/*
 * Loads the device list from the shared data manager and emits it as a list of cards, one card per
 * device in the same order. The mapping also keeps the raw device list in a field as a side
 * effect.
 */
package com.lanbero.operator.equipment;

import com.lanbero.base.IBaseVM;
import com.lanbero.solrotra_rx.core.SolrotraDevice;
import com.lanbero.operator.common.data.ResDataManager;
import com.lanbero.operator.home.CommonCardVO;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

public class EquListVM implements IBaseVM {
    List<SolrotraDevice> solrotraDevices;

    public Observable<List<CommonCardVO>> loadEquList() {
        return ResDataManager.GpDevice.Device
                .load()
                .map(new Function<List<SolrotraDevice>, List<CommonCardVO>>() {
                    @Override
                    public List<CommonCardVO> apply(List<SolrotraDevice> solrotraDevices) throws Exception {
                        // The field is only assigned when the stream emits. It stays null until
                        // something subscribes, and afterwards it holds the most recent successful
                        // load.
                        EquListVM.this.solrotraDevices = solrotraDevices;
                        List<CommonCardVO> result = new ArrayList<>();
                        for (SolrotraDevice device : EquListVM.this.solrotraDevices) {
                            result.add(new CommonCardVO(device));
                        }
                        return result;
                    }
                });
    }

    @Override
    public void onCreate() {

    }

    @Override
    public void onDestory() {

    }
}
