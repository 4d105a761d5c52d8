/*
 * Supplies the home screen's section streams by delegating to five list view models it creates.
 * onCreate and onDestory are forwarded to each of the five in the same order. Most loads map a
 * sub-VM's stream to card or row objects, while the module list is built locally from a fixed set
 * of module types. loadMap writes the fetched maps onto mapVM, and loadEvent reads its rows back
 * from eventVM's own list. This keeps row positions aligned with the lists the fragment indexes
 * when a row is clicked.
 */
package com.lanbero.operator.home;

import android.content.Context;

import com.lanbero.solrotra_rx.core.SolrotraEvent;
import com.lanbero.solrotra_rx.core.SolrotraGroup;
import com.lanbero.solrotra_rx.core.SolrotraMap;
import com.lanbero.operator.app.AppItemVO;
import com.lanbero.operator.app.AppListVM;
import com.lanbero.operator.common.adapter.Style3VO;
import com.lanbero.operator.common.data.ResDataManager;
import com.lanbero.operator.common.data.RxLoadListResult;
import com.lanbero.operator.equipment.EquListVM;
import com.lanbero.operator.event.EventDetailVO;
import com.lanbero.operator.event.EventVM;
import com.lanbero.operator.member.MemberVM;
import com.lanbero.operator.thematic.ThematiListVM;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

public class HomePageVM implements IHomePageVM {
    /**
     * These fields are package-private so that HomePageFragment can read the sub-VMs' model lists
     * when a row is clicked.
     */
    AppListVM appVM;
    MemberVM groupVM;
    EquListVM equVM;
    ThematiListVM mapVM;
    EventVM eventVM;

    /**
     * Used only by initModule, which passes it to every ModuleItemVO.
     */
    Context context;

    public HomePageVM(Context context) {
        this.context = context;
        appVM = new AppListVM();
        groupVM = new MemberVM();
        equVM = new EquListVM();
        mapVM = new ThematiListVM();
        eventVM = new EventVM();
    }

    @Override
    public void onCreate() {
        appVM.onCreate();
        groupVM.onCreate();
        equVM.onCreate();
        mapVM.onCreate();
        eventVM.onCreate();
    }

    @Override
    public void onDestory() {
        appVM.onDestory();
        groupVM.onDestory();
        equVM.onDestory();
        mapVM.onDestory();
        eventVM.onDestory();
    }

    @Override
    public Observable<List<AppItemVO>> loadApps() {

        return appVM.loadApp();
    }

    @Override
    public Observable<List<ModuleItemVO>> loadModules() {
        // Each subscription runs this block again and builds a fresh list. Any exception from
        // initModule goes to onError instead of being thrown to the subscriber.
        return Observable.create(new ObservableOnSubscribe<List<ModuleItemVO>>() {
            @Override
            public void subscribe(ObservableEmitter<List<ModuleItemVO>> emitter) throws Exception {
                try {
                    emitter.onNext(initModule());
                    emitter.onComplete();
                } catch (Exception ex) {
                    emitter.onError(ex);
                }
            }
        });
    }

    @Override
    public Observable<List<CommonCardVO>> loadGroup() {
        // One card per group, in the list's order, which the fragment's group click lookup relies
        // on.
        return groupVM.loadGroups().map(new Function<List<SolrotraGroup>, List<CommonCardVO>>() {
            @Override
            public List<CommonCardVO> apply(List<SolrotraGroup> solrotraGroups) throws Exception {
                List<CommonCardVO> list = new ArrayList<>();
                for (SolrotraGroup solrotraGroup : solrotraGroups) {
                    list.add(new CommonCardVO(solrotraGroup));
                }
                return list;
            }
        });
    }

    @Override
    public Observable<List<CommonCardVO>> loadDevice() {
        // equVM already emits cards, so they are passed through unchanged.
        return equVM.loadEquList();
    }

    @Override
    public Observable<List<MapCardVO>> loadMap() {
        return ResDataManager.GpThematicMap.LayerGroup.load().map(new Function<RxLoadListResult<SolrotraMap>, List<MapCardVO>>() {
            @Override
            public List<MapCardVO> apply(RxLoadListResult<SolrotraMap> solrotraMapRxLoadListResult) throws Exception {
                List<MapCardVO> list = new ArrayList<>();
                // On failure the subscriber gets an empty list, and mapVM keeps whatever maps it
                // held before.
                if (solrotraMapRxLoadListResult.isSuccess()) {
                    // Stored before the cards are built from the same list, so card index n and
                    // mapVM's map n are the same map.
                    mapVM.solrotraMaps = solrotraMapRxLoadListResult.data;
                    for (SolrotraMap map : solrotraMapRxLoadListResult.data) {
                        list.add(new MapCardVO(map));
                    }
                }
                return list;
            }
        });
    }

    @Override
    public Observable<List<EventDetailVO>> loadEvent() {
        return eventVM.loadEventList().map(new Function<List<Style3VO>, List<EventDetailVO>>() {
            @Override
            public List<EventDetailVO> apply(List<Style3VO> style3VOS) throws Exception {
                List<EventDetailVO> list = new ArrayList<>();
                // The emitted Style3VO list is ignored. Rows are rebuilt from eventVM's event list
                // after loadEventList emits, so each row index equals the index the fragment uses
                // on click.
                for (SolrotraEvent event : eventVM.getSolrotraEventList()) {
                    list.add(new EventDetailVO(event));
                }
                return list;
            }
        });
    }

    /**
     * A fixed grid of eight modules in display order; the same list comes back on every call.
     */
    private List<ModuleItemVO> initModule() {
        List<ModuleItemVO> list = new ArrayList<>();
        list.add(new ModuleItemVO(context, ModuleType.data));
        list.add(new ModuleItemVO(context, ModuleType.Equipment));
        list.add(new ModuleItemVO(context, ModuleType.SOS));
        list.add(new ModuleItemVO(context, ModuleType.Message));
        list.add(new ModuleItemVO(context, ModuleType.EventReport));
        list.add(new ModuleItemVO(context, ModuleType.Task));
        list.add(new ModuleItemVO(context, ModuleType.Coorperation));
        list.add(new ModuleItemVO(context, ModuleType.More));
        return list;
    }
}
