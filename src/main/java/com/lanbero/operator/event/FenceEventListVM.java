/*
 * Loads fence events through `ResDataManager` and maps each raw event into a `FenceEventItemVO`
 * row. While mapping, it caches the raw list. That cache lets `onItemClick` positions line up with
 * raw events, but only after a load has emitted and while the adapter shows that same list.
 */
package com.lanbero.operator.event;

import com.lanbero.solrotra_rx.core.SolrotraFenceEvent;
import com.lanbero.operator.common.data.ResDataManager;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

public class FenceEventListVM implements IFenceEventListVM {
    @Override
    public void onCreate() {

    }

    @Override
    public void onDestory() {

    }

    /**
     * Holds the last non-null list received from `load()`; adapter positions index into it.
     */
    List<SolrotraFenceEvent> solrotraFenceEvents;

    @Override
    public Observable<List<FenceEventItemVO>> loadFenceList() {
        return ResDataManager.GpEvent.FenceEvent.load()
                .map(new Function<List<SolrotraFenceEvent>, List<FenceEventItemVO>>() {
                    @Override
                    public List<FenceEventItemVO> apply(List<SolrotraFenceEvent> solrotraFenceEvents) throws Exception {
                        List<FenceEventItemVO> vos = new ArrayList<>();
                        // A null source list yields an empty row list instead of an error, and the
                        // previous cache is left unchanged.
                        if (solrotraFenceEvents != null){

                            FenceEventListVM.this.solrotraFenceEvents = solrotraFenceEvents;
                            // Rows are built in source order, so row i always corresponds to raw
                            // event i.
                            for (SolrotraFenceEvent event : solrotraFenceEvents){
                                vos.add(new FenceEventItemVO(event));
                            }
                        }
                        return vos;
                    }
                });
    }

    @Override
    public void onItemClick(int i) {
        SolrotraFenceEvent event = solrotraFenceEvents.get(i);

    }
}
