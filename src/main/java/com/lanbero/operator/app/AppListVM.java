/*
 * Loads the app list for display and keeps the raw SolrotraApp list so that a selected item can be
 * mapped back to its source app. loadApp converts each loaded app into an AppItemVO and stores the
 * source list as a side step of that mapping.
 */
package com.lanbero.operator.app;

import com.lanbero.base.IBaseVM;
import com.lanbero.solrotra_rx.core.SolrotraApp;
import com.lanbero.operator.common.data.ResDataManager;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

public class AppListVM implements IBaseVM {
    /**
     * Null until loadApp has emitted once, and replaced on every emission.
     */
    private List<SolrotraApp> solrotraApps;

    public List<SolrotraApp> getSolrotraApps() {
        return solrotraApps;
    }

    @Override
    public void onCreate() {

    }

    /**
     * Each list maps one-for-one and in order, so item i corresponds to getSolrotraApps().get(i).
     */
    public Observable<List<AppItemVO>> loadApp() {
        return ResDataManager.App.load()
                .map(new Function<List<SolrotraApp>, List<AppItemVO>>() {
                    @Override
                    public List<AppItemVO> apply(List<SolrotraApp> solrotraApps) throws Exception {
                        // Stored inside the map step, so it is set only when a subscriber actually
                        // runs the observable.
                        AppListVM.this.solrotraApps = solrotraApps;
                        List<AppItemVO> appItemVOS = new ArrayList<>();
                        for (SolrotraApp app : solrotraApps) {
                            appItemVOS.add(new AppItemVO(app));
                        }
                        return appItemVOS;
                    }
                });
    }

    @Override
    public void onDestory() {

    }
}
