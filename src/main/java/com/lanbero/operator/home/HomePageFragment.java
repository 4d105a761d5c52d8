/*
 * Builds the home screen from one data-bound layout and fills its sections from HomePageVM. setVM
 * creates that VM, and the fragment keeps it for loading data and for looking up clicked items.
 * onCreateView inflates the layout, binds the org name as the title and wires six adapters, all
 * empty at first. onStart then calls loadData, which fills the module grid from its own stream and
 * the other five sections from one combined stream. The app, group, map and event click handlers
 * turn a row position back into a model by indexing a list held in a sub-VM of homePageVM, so each
 * adapter's rows must keep that list's order.
 */
package com.lanbero.operator.home;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanbero.base.BaseFragment;
import com.lanbero.base.IBaseVM;
import com.lanbero.base.MyItemClickListener;
import com.lanbero.solrotra_rx.core.SolrotraApp;
import com.lanbero.solrotra_rx.core.SolrotraDevice;
import com.lanbero.solrotra_rx.core.SolrotraEvent;
import com.lanbero.solrotra_rx.core.SolrotraGroup;
import com.lanbero.solrotra_rx.core.SolrotraMap;
import com.lanbero.solrotra_rx.core.SolrotraOrg;
import com.lanbero.operator.R;
import com.lanbero.operator.app.AppActivity;
import com.lanbero.operator.app.AppAdapter;
import com.lanbero.operator.app.AppItemVO;
import com.lanbero.operator.app.AppListActivity;
import com.lanbero.operator.common.CommonViewObserver;
import com.lanbero.operator.common.MyApplication;
import com.lanbero.operator.common.data.ResDataManager;
import com.lanbero.operator.common.data.RxLoadListResult;
import com.lanbero.operator.common.widget.MainToolsBar;
import com.lanbero.operator.databinding.FragmentHomepageBinding;
import com.lanbero.operator.event.EventDetailVO;
import com.lanbero.operator.event.EventMainActivity;
import com.lanbero.operator.event.EventMapActivity;
import com.lanbero.operator.member.GroupDetailActivity;
import com.lanbero.operator.thematic.ThematicMainActivity;
import com.lanbero.operator.thematic.ThematicMapActivity;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.functions.Function5;

import java.util.ArrayList;
import java.util.List;

/**
 * Home tab fragment. It shows a module grid, an app list, horizontal group, device and map card
 * rows, and an event list. All sections reload every time the fragment starts.
 */
public class HomePageFragment extends BaseFragment {
    /**
     * Set in onCreateView. Every init method and the title callback reach views through it, so
     * they must run after inflation, in the order onCreateView calls them.
     */
    FragmentHomepageBinding binding;
    /**
     * Created by setVM. Besides producing the load streams, its appVM, groupVM, mapVM and eventVM
     * hold the model lists that the click handlers index by row position.
     */
    HomePageVM homePageVM;
    ModuleAdapter moduleAdapter;
    MainToolsBar layout_toolbar;
    AppAdapter appAdapter;
    CommonCardAdapter deviceAdapter;
    MapCardAdapter mapAdapter;
    /**
     * Same adapter type as deviceAdapter; the two differ only in which RecyclerView they are set
     * on and which stream fills them.
     */
    CommonCardAdapter groupAdapter;
    HomeEventAdapter eventAdapter;

    /**
     * Keeps the new VM in homePageVM as well as returning it, because loadData and the click
     * handlers call it directly.
     */
    @Override
    public IBaseVM setVM() {
        homePageVM = new HomePageVM(getContext());
        return homePageVM;
    }

    @Override
    protected View onCreateView(LayoutInflater inflater) {
        // Inflated with a null parent and without attaching, so the root comes back detached and
        // onCreateView returns it for the caller to attach.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_homepage, null, false);
        // The org name arrives asynchronously and is applied on the main thread, so the title
        // stays unset until this stream emits.
        MyApplication.getInstance().getOrg().observeOn(AndroidSchedulers.mainThread()).subscribe(new CommonViewObserver<SolrotraOrg>(getContext(), false) {
            @Override
            public void onNext1(SolrotraOrg solrotraOrg) {
                binding.setMyTitle(solrotraOrg.getName());
            }
        });
        // Adapters are created once per view here, while their data only arrives later through
        // loadData in onStart.
        initFunAdapter();
        initAppAdapter();
        initGroupAdapter();
        initDeviceAdapter();
        initMapAdapter();
        initEventAdapter();
        test(binding.getRoot());
        return binding.getRoot();
    }

    private void initEventAdapter() {
        binding.layoutEvent.setLayoutManager(new LinearLayoutManager(getContext()));
        eventAdapter = new HomeEventAdapter(getContext());
        binding.layoutEvent.setAdapter(eventAdapter);
        eventAdapter.setMyItemClickListener(new MyItemClickListener() {
            @Override
            public void onItemClick(Object vo, int position) {
                // Indexes eventVM's event list instead of using the clicked row object.
                // HomePageVM.loadEvent builds one EventDetailVO per entry of that same list in
                // order, so for example row 3 opens event 3.
                SolrotraEvent solrotraEvent = homePageVM.eventVM.getSolrotraEventList().get(position);
                EventMapActivity.startActivity(getContext(), solrotraEvent);
            }
        });
        // The "more" label opens the full event screen, whatever the list currently holds.
        binding.labelMoreEvent.setOnClickListener(v -> EventMainActivity.startActivity(getContext()));
    }

    private void initMapAdapter() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        // Adds interval_m of right spacing after every card, the last one included, and reads the
        // dimension each time offsets are measured.
        binding.layoutMap.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                outRect.right = getContext().getResources().getDimensionPixelOffset(R.dimen.interval_m);
            }
        });
        binding.layoutMap.setLayoutManager(linearLayoutManager);
        mapAdapter = new MapCardAdapter(getContext());
        mapAdapter.setMyItemClickListener(new MyItemClickListener<CommonCardVO>() {
            @Override
            public void onItemClick(CommonCardVO vo, int position) {
                // mapVM.getSolrotraMaps is filled by HomePageVM.loadMap on a successful load. The
                // card at a position corresponds to the map at the same index.
                SolrotraMap solrotraMap = homePageVM.mapVM.getSolrotraMaps().get(position);
                ThematicMapActivity.startActivity(getContext(), solrotraMap);
            }
        });
        binding.layoutMap.setAdapter(mapAdapter);
        // Opens the full thematic screen, separate from the per-card clicks above.
        binding.labelMoreMap.setOnClickListener(v -> ThematicMainActivity.startActivity(getContext()));
    }

    private void initGroupAdapter() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        // Same right-spacing rule as the map row.
        binding.layoutGroup.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                outRect.right = getContext().getResources().getDimensionPixelOffset(R.dimen.interval_m);
            }
        });
        binding.layoutGroup.setLayoutManager(linearLayoutManager);
        groupAdapter = new CommonCardAdapter(getContext());
        groupAdapter.setMyItemClickListener(new MyItemClickListener<CommonCardVO>() {
            @Override
            public void onItemClick(CommonCardVO vo, int position) {
                // Looks the group up by row position in groupVM's list, so the cards from
                // HomePageVM.loadGroup must keep that list's order for a click to open the
                // matching group.
                SolrotraGroup solrotraGroup = homePageVM.groupVM.getSolrotraGroupList().get(position);
                GroupDetailActivity.startActivity(getContext(), solrotraGroup);
            }
        });
        binding.layoutGroup.setAdapter(groupAdapter);
    }

    private void initDeviceAdapter() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        // Same right-spacing rule as the map and group rows.
        binding.layoutDevice.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                outRect.right = getContext().getResources().getDimensionPixelOffset(R.dimen.interval_m);
            }
        });
        binding.layoutDevice.setLayoutManager(linearLayoutManager);
        // No click listener is set on this adapter, so tapping a device card does nothing here.
        deviceAdapter = new CommonCardAdapter(getContext());
        binding.layoutDevice.setAdapter(deviceAdapter);
    }

    private void initAppAdapter() {
        appAdapter = new AppAdapter(getContext(), 2);
        appAdapter.setMyItemClickListener(new MyItemClickListener<AppItemVO>() {
            @Override
            public void onItemClick(AppItemVO vo, int position) {
                // Uses the row position as an index into appVM's app list, so rows must stay in
                // the same order as that list.
                SolrotraApp app = homePageVM.appVM.getSolrotraApps().get(position);
                AppActivity.startActivity(getContext(), app);
            }
        });
        // Handed to the layout through a binding variable rather than set on a RecyclerView here,
        // so the layout decides which view shows the apps.
        binding.setAppAdapter(appAdapter);
        binding.labelMoreApp.setOnClickListener(v -> AppListActivity.startActivity(getContext()));

    }

    private void initFunAdapter() {
        moduleAdapter = new ModuleAdapter(getContext());
        // Like the app adapter, the module adapter reaches its view through the binding.
        binding.setModuleAdapter(moduleAdapter);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every start, so coming back from any screen opened by a click reloads every
        // section.
        loadData();
    }

    private void loadData() {
        // The module grid has its own stream, so it fills even when the combined load fails.
        // HomePageVM builds the grid synchronously when this subscribes.
        homePageVM.loadModules().observeOn(AndroidSchedulers.mainThread()).subscribe(new CommonViewObserver<List<ModuleItemVO>>(getContext(), false) {
            @Override
            public void onNext1(List<ModuleItemVO> moduleItemVOS) {
                moduleAdapter.onRefreshData(moduleItemVOS);
            }
        });

        // combineLatest waits until each of the five streams has emitted once, so no section
        // updates before the slowest one arrives. After that, any new emission rebuilds LoadData
        // with the latest values of the other four. An error from any source ends the combined
        // stream, and all five sections keep what they showed. The streams must be listed in the
        // Function5 parameter order: apps, groups, maps, events, devices.
        Observable.combineLatest(
                homePageVM.loadApps(), homePageVM.loadGroup(), homePageVM.loadMap(), homePageVM.loadEvent(), homePageVM.loadDevice()
                , new Function5<List<AppItemVO>, List<CommonCardVO>, List<MapCardVO>, List<EventDetailVO>, List<CommonCardVO>, LoadData>() {
                    @Override
                    public LoadData apply(List<AppItemVO> appItemVOS, List<CommonCardVO> commonCardVOS, List<MapCardVO> mapCardVOS, List<EventDetailVO> events, List<CommonCardVO> devices) throws Exception {
                        LoadData loadData = new LoadData();
                        loadData.apps = appItemVOS;
                        loadData.groups = commonCardVOS;
                        loadData.maps = mapCardVOS;
                        loadData.events = events;
                        loadData.devices = devices;
                        return loadData;
                    }
                }
        ).observeOn(AndroidSchedulers.mainThread()).subscribe(new CommonViewObserver<LoadData>(getContext()) {

            @Override
            public void onNext1(HomePageFragment.LoadData loadData) {
                // Delivered on the main thread by observeOn, which the adapter refreshes need
                // because they touch views.
                appAdapter.onRefreshData(loadData.apps);
                groupAdapter.onRefreshData(loadData.groups);
                mapAdapter.onRefreshData(loadData.maps);
                eventAdapter.onRefreshData(loadData.events);
                deviceAdapter.onRefreshData(loadData.devices);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        });

    }

    private Observable<List<CommonCardVO>> loadDevice() {
        // Wraps each device in a card, keeping the order of the list.
        return ResDataManager.GpDevice.Device.load().map(new Function<List<SolrotraDevice>, List<CommonCardVO>>() {
            @Override
            public List<CommonCardVO> apply(List<SolrotraDevice> solrotraDevices) throws Exception {
                List<CommonCardVO> list = new ArrayList<>();
                for (SolrotraDevice solrotraDevice : solrotraDevices) {
                    list.add(new CommonCardVO(solrotraDevice));
                }
                return list;
            }
        });

    }

    private Observable<List<EventDetailVO>> loadEvent() {
        // Converts each event to a detail row, in the same order as the list.
        return ResDataManager.GpEvent.Event.load().map(new Function<List<SolrotraEvent>, List<EventDetailVO>>() {
            @Override
            public List<EventDetailVO> apply(List<SolrotraEvent> solrotraEvents) throws Exception {
                List<EventDetailVO> list = new ArrayList<>();
                for (SolrotraEvent solrotraEvent : solrotraEvents) {
                    list.add(new EventDetailVO(solrotraEvent));
                }
                return list;
            }
        });

    }

    private Observable<List<AppItemVO>> loadApp() {
        return homePageVM.loadApps();
    }

    private Observable<List<ModuleItemVO>> loadModule() {
        return homePageVM.loadModules();
    }

    private Observable<List<CommonCardVO>> loadGroup() {
        // Wraps each group in a card, keeping the order of the list.
        return ResDataManager.GpPerson.Group.load().map(new Function<List<SolrotraGroup>, List<CommonCardVO>>() {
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

    private Observable<List<CommonCardVO>> loadMap() {
        return ResDataManager.GpThematicMap.LayerGroup.load().map(new Function<RxLoadListResult<SolrotraMap>, List<CommonCardVO>>() {
            @Override
            public List<CommonCardVO> apply(RxLoadListResult<SolrotraMap> solrotraMapRxLoadListResult) throws Exception {
                List<CommonCardVO> list = new ArrayList<>();
                // A failed map result yields an empty card list rather than an error, so the
                // stream still emits.
                if (solrotraMapRxLoadListResult.isSuccess()) {
                    for (SolrotraMap solrotraMap : solrotraMapRxLoadListResult.data) {
                        list.add(new CommonCardVO(solrotraMap));
                    }
                }
                return list;
            }
        });

    }

    /**
     * Creates the fragment with an empty arguments Bundle; everything it shows comes from the
     * loads started in onStart.
     */
    public static HomePageFragment newInstance() {
        Bundle args = new Bundle();
        HomePageFragment fragment = new HomePageFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private void test(View root) {
    }

    /**
     * Carries one combined emission, so the five lists reach the main thread together and are
     * applied in a single onNext1.
     */
    class LoadData {
        List<ModuleItemVO> modules;
        List<AppItemVO> apps;
        List<CommonCardVO> groups;
        List<MapCardVO> maps;
        List<EventDetailVO> events;
        List<CommonCardVO> devices;
    }
}
