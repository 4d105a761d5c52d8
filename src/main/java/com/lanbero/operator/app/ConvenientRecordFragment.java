/*
 * Shows the events of one convenient-record SolrotraApp as map markers and as a sidebar list,
 * backed by a view model rebuilt from the fragment arguments. setVM builds the view model and
 * routes its marker clicks to a hidden bottom panel. afterInitComplete then adds the coating
 * buttons, the sidebar list with a base-map picker and the panel, and loads events to fill the
 * list adapter and draw markers. Creating or editing an event opens another activity. A RESULT_OK
 * return under request code 5 or 6 hides the panel and reloads.
 */
package com.lanbero.operator.app;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.lanbero.solrotra_rx.core.SolrotraApp;
import com.lanbero.solrotra_rx.core.SolrotraEvent;
import com.lanbero.operator.R;
import com.lanbero.operator.common.CommonItemVO;
import com.lanbero.operator.common.CommonViewObserver;
import com.lanbero.operator.common.DisposeObserver;
import com.lanbero.operator.common.MyGridItemDecoration;
import com.lanbero.operator.common.map.BaseMapFragment;
import com.lanbero.operator.common.map.BaseMapType;
import com.lanbero.operator.common.map.IBaseMapVM;
import com.lanbero.operator.common.map.sidebar.SelectBaseMapAdapter;
import com.lanbero.operator.common.map.sidebar.SelectBaseMapVO;
import com.lanbero.operator.common.utils.BaseMapUtil;
import com.lanbero.operator.databinding.MapCoatingAppConvenientRecordBinding;
import com.lanbero.operator.databinding.SidebarHeaderAppConvenientRecordBinding;
import com.amap.api.maps.AMap;
import com.amap.api.maps.model.CustomMapStyleOptions;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * Map screen for a convenient-record SolrotraApp. It shows the app's events as markers and as a
 * sidebar list, and lets the user create and edit them.
 */
public class ConvenientRecordFragment extends BaseMapFragment implements IHandlerConvenientRecord{
    /**
     * Stays null when setVM fails to build it from the arguments.
     */
    IConvenientRecordVM vm;   
    /**
     * Subscription to the view model's marker clicks, disposed in onDestroy.
     */
    DisposeObserver<SolrotraEvent> onMarkerClick;   

    @Override
    public int setMapViewMode() {
        return 0;
    }

    @Override
    public boolean autoMoveDefaultPosition() {
        return false;
    }

    @Override
    public IBaseMapVM setVM() {
        try{
            vm = new ConvenientRecordVM(getArguments());
        }catch (Exception ex){
            // With an unreadable argument bundle, the activity is finished, an error message is
            // shown and null is returned in place of a view model.
            getActivity().finish();
            loadError("获取应用数据异常");
            ex.printStackTrace();
            return null;
        }
        onMarkerClick = new DisposeObserver<SolrotraEvent>() {
            @Override
            public void onNext1(SolrotraEvent solrotraEvent) {
                showEventInfo(solrotraEvent);
            }
        };
        // Marker clicks from the view model arrive on the main thread and open the event in the
        // bottom panel.
        vm.onMarkerClick().observeOn(AndroidSchedulers.mainThread()).subscribe(onMarkerClick);
        return vm;
    }

    @Override
    public void afterInitComplete() {
        setTitle(vm.getTitle());
        //固定显示我的位置
        showMyLocation(true);
        setVisibleOfDefaultLocationBtn(false);
        setVisisbleIfDefaultLayerChangeBtn(false);
        initCoatingView();
        initSideBarMenu();
        initBottomView();
        // Runs last because its callback refreshes the adapter that initSideBarMenu creates.
        loadEvents();
    }

    /**
     * Bottom panel for a single event. It is created hidden in initBottomView and shown by
     * showEventInfo.
     */
    EventMapBottomViewFragment eventInfoFragment;
    private void initBottomView() {
        eventInfoFragment = EventMapBottomViewFragment.newInstance();
        // Adding and hiding in one transaction keeps the panel attached to the bottom frame but
        // invisible until an event is chosen.
        getFragmentManager().beginTransaction().add(getBottomFrameLayout().getId(),eventInfoFragment).hide(eventInfoFragment).commit();
    }

    @Override
    public void onDestroy() {
        if(onMarkerClick!=null) onMarkerClick.dispose();
        super.onDestroy();
    }

    private void initCoatingView() {
        MapCoatingAppConvenientRecordBinding binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.map_coating_app_convenient_record, null, false);
        binding.setHandler(this);
        setCoatingView(binding.getRoot());
    }

    private void loadEvents(){
        // Each call makes the view model clear the map and redraw markers. The callback then
        // replaces the whole adapter list on the main thread.
        vm.loadEventList().observeOn(AndroidSchedulers.mainThread()).subscribe(new CommonViewObserver<List<CommonItemVO>>(getContext()) {
            @Override
            public void onNext1(List<CommonItemVO> list) {
                adapter.onRefreshData(list);
            }
        });
    }

    /**
     * Sidebar header binding. It is inflated before initSelectBaseMapAdapter, which reads its
     * base-map recycler view.
     */
    SidebarHeaderAppConvenientRecordBinding binding;
    ConvenientRecordAdapter adapter;
    private void initSideBarMenu() {
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.sidebar_header_app_convenient_record, null, false);
        adapter = new ConvenientRecordAdapter(getContext());
        binding.setAdapter(adapter);
        initSelectBaseMapAdapter();
        adapter.setOnItemClick(new ConvenientRecordAdapter.onItemClick() {
            @Override
            public void onEventClick(int position) {
                // Closes the sidebar, centers the camera on the tapped event and shows it in the
                // bottom panel. The row position indexes the view model's event list, which is
                // built in the same order as the rows.
                sideBarManager.showSideBar(false);
                vm.moveCameraToEvent(position);
                showEventInfo(vm.getSolrotraEvent(position));
            }

            @Override
            public void onEditEventClick(int position) {
                // Opens the edit screen with this fragment and the event at the tapped position.
                CreateEventInAppActivity.startActivityToEditEvent(ConvenientRecordFragment.this, vm.getSolrotraEvent(position));
            }

            @Override
            public void onDelEventClick(int position) {
                loadSuccess("onDel: " + position);
            }
        });
        sideBarManager.addHeaderView(binding.getRoot());
    }

    private SelectBaseMapAdapter baseMapAdapter;
    private void initSelectBaseMapAdapter() {
        // Spacing between the picker cells comes from the interval_m dimension.
        binding.recycleViewBasemap.addItemDecoration(new MyGridItemDecoration(getContext().getResources().getDimensionPixelOffset(R.dimen.interval_m)));
        baseMapAdapter = new SelectBaseMapAdapter(getContext());
        List<SelectBaseMapVO> sourceList = new ArrayList<>();
        // The picker lists Normal, Satellite and White, in that order.
        sourceList.add(new SelectBaseMapVO(BaseMapType.Normal));
        sourceList.add(new SelectBaseMapVO(BaseMapType.Satellite));
        sourceList.add(new SelectBaseMapVO(BaseMapType.White));
        baseMapAdapter.onRefreshData(sourceList);
        baseMapAdapter.setOnCheckChangedListener(new SelectBaseMapAdapter.OnCheckChangedListener() {
            @Override
            public void onChanged(SelectBaseMapVO vo) {
                // White turns tiles off and applies the custom style data from BaseMapUtil.
                // Satellite turns the tile overlay on and sets the satellite type. Normal, or
                // anything else, turns tiles off, disables the custom style and sets the normal
                // type.
                switch (vo.index) {
                    case White:
                        showTileOverlay(false);
                        mAMap.setCustomMapStyle(new CustomMapStyleOptions()
                                .setEnable(true)
                                .setStyleData(BaseMapUtil.getWhiteBaseMapStyleData(getContext()))//白色样式的data需要单独传进来
                                .setStyleExtraData(BaseMapUtil.getWhiteBaseMapStyleExtralData(getContext())));//白色样式的extraData需要单独传进来
                        break;
                    case Satellite:
                        showTileOverlay(true);
                        mAMap.setMapType(AMap.MAP_TYPE_SATELLITE);
                        break;
                    case Normal:
                    default:
                        showTileOverlay(false);
                        mAMap.setCustomMapStyle(new CustomMapStyleOptions().setEnable(false));
                        mAMap.setMapType(AMap.MAP_TYPE_NORMAL);
                        break;
                }
            }
        });
        binding.setBasemapAdapter(baseMapAdapter);
    }

    public static ConvenientRecordFragment newInstance(SolrotraApp app) {
        Bundle bundle = new Bundle();
        // ConvenientRecordVM reads the app back from the Bundle under the key "solrotraApp".
        bundle.putSerializable("solrotraApp", app);
        ConvenientRecordFragment fragment = new ConvenientRecordFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void moveDefaultPosition() {
        // Returns the camera to the center and zoom stored in the app options.
        vm.moveAppDefaultPosition();
    }

    @Override
    public void showEventList() {
        // Opens the sidebar that holds the event list.
        sideBarManager.showSideBar(true);
    }

    @Override
    public void createEvent() {
        // Starts the create screen for this app. onActivityResult reloads when it comes back with
        // RESULT_OK under request code 5 or 6.
        CreateEventInAppActivity.startActivityToCreateEvent(this, vm.getSolrotraApp());
    }

    public void showEventInfo(SolrotraEvent solrotraEvent){
        // Relies on initBottomView having run, since eventInfoFragment is created there.
        eventInfoFragment.show(solrotraEvent);
    }
    private void refreshDataAndMap(){
        // Hides the panel first so it does not keep showing an event from the list about to be
        // replaced.
        eventInfoFragment.hide();
        loadEvents();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // request codes of creating and editing an event in the app
        if ((requestCode == 6 || requestCode == 5)&& resultCode== Activity.RESULT_OK){
            refreshDataAndMap();
        }
    }
}
