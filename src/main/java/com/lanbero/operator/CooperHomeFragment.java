/*
 * Map home screen built on BaseMapFragment. afterInitComplete builds it in order: it hides the
 * default buttons, adds a coating overlay whose buttons call this class's handler methods,
 * subscribes to the device connection state, and builds a sidebar with sections for base map,
 * topic and layer. It then draws a marker for each posted position and loads the topic list.
 * Picking a topic loads that topic's layers into the layer section, and toggling a layer calls
 * vm.setLayerVisible. The adapters are fields shared between the sidebar setup and the load
 * callbacks, so the sidebar must exist before any data arrives. The static BLE subscription is
 * disposed in onDestroy.
 */
package com.lanbero.operator;

import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;

import com.lanbero.solrotra_rx.core.SolrotraUser;
import com.lanbero.operator.business.PersonalBusiness;
import com.lanbero.operator.center.device.DeviceDetailActivity;
import com.lanbero.operator.center.device.ScanBleCodeActivity;
import com.lanbero.operator.common.MyApplication;
import com.lanbero.operator.common.data.RxLoadListResult;
import com.lanbero.operator.common.map.AMapMakVOFactory;
import com.lanbero.operator.common.map.BaseMapFragment;
import com.lanbero.operator.common.map.BaseMapType;
import com.lanbero.operator.common.map.IBaseMapVM;
import com.lanbero.operator.common.map.OnCheckChangedListener;
import com.lanbero.operator.common.map.sidebar.SelectBaseMapAdapter;
import com.lanbero.operator.common.map.sidebar.SelectBaseMapVO;
import com.lanbero.operator.common.map.sidebar.SelectThematicAdapter;
import com.lanbero.operator.common.map.sidebar.SelectThematicVO;
import com.lanbero.operator.common.map.sidebar2.Apartment;
import com.lanbero.operator.common.map.sidebar2.ApartmentFactory;
import com.lanbero.operator.common.map.sidebar2.MapSideBarManager2;
import com.lanbero.operator.common.utils.BaseMapUtil;
import com.lanbero.operator.databinding.MapCoatingCooperHomeBinding;
import com.lanbero.operator.element.marker.SelectMarkerTypeActivity;
import com.lanbero.operator.model.Position;
import com.lanbero.operator.service.BleService;
import com.lanbero.operator.thematic.ThematicItemVO;
import com.lanbero.operator.thematic.ThematicMapSidebarAdapter;
import com.lanbero.util.DateTimeUtil;
import com.lanbero.util.EmptyUtil;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.CustomMapStyleOptions;
import com.amap.api.maps.model.LatLng;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * 主页
 */
public class CooperHomeFragment extends BaseMapFragment implements IHandlerCooperHome {

    /**
     * Created in setVM and used for location, markers, topic and layer loading.
     */
    CooperHomeVM vm;
    MapCoatingCooperHomeBinding coatingBinding;
    MapSideBarManager2 mapSideBarManager;
    SelectBaseMapAdapter baseMapAdapter;
    ThematicMapSidebarAdapter layerAdapter;
    SelectThematicAdapter selectThematicAdapter;
    /**
     * Subscription to the static connection-state subject; kept so it can be disposed on
     * resubscribe and in onDestroy.
     */
    Disposable bleStateDisposable;

    @Override
    public IBaseMapVM setVM() {
        vm = new CooperHomeVM(getContext());
        return vm;
    }


    /**
     * initCoatingView must run before the BLE subscription because each emission writes
     * coatingBinding.btnDevice. initSideBarView must run before loadData because the result
     * callback fills selectThematicAdapter.
     */
    @Override
    public void afterInitComplete() {
        //隐藏默认组件按钮
        setVisibleOfDefaultLocationBtn(false);
        //隐藏默认组件按钮
        setVisisbleIfDefaultLayerChangeBtn(false);
        //显示自己的坐标(本机的)
        vm.showMyLocation(true);
        //自定义涂层组件
        initCoatingView();
        //订阅设备连接状态
        subcriseBleDeviceState();
        //侧边栏UI
        initSideBarView();
        //监听位置变化并绘制标记
        PersonalBusiness.getInstance().positionMutableLiveData.observe(this, new Observer<Position>() {
            @Override
            public void onChanged(Position position) {
                vm.drawMarker(AMapMakVOFactory.createForPostion(position));
            }
        });
        //加载数据, 勿改顺序
        loadData();
    }


    /**
     * Failure results are shown through loadError. Errors that reach onError are also shown through loadError.
     */
    private void loadData() {
        //专题列表
        vm.loadThematicList().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new io.reactivex.Observer<RxLoadListResult<SelectThematicVO>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(RxLoadListResult<SelectThematicVO> selectThematicVORxLoadListResult) {
                        if (selectThematicVORxLoadListResult.isSuccess()) {
                            // Fills the topic section; picking an item there triggers loadLayers.
                            selectThematicAdapter.onRefreshData(selectThematicVORxLoadListResult.data);
                        } else {
                            loadError(selectThematicVORxLoadListResult.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        loadError("加载专题列表失败");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    //侧边栏UI
    private void initSideBarView() {
        // Sections are added in the order base map, topic, layers, which is the order they appear
        // in the sidebar.
        mapSideBarManager = new MapSideBarManager2(getContext());
        // An exception in any step skips the remaining sections, but the header view below is
        // still added.
        try {
            //添加:基础底图
            Apartment apartment = mapSideBarManager.addApartment(ApartmentFactory.createBaseMapApartment(getContext()));
            baseMapAdapter = new SelectBaseMapAdapter(getContext());
            List<SelectBaseMapVO> baseMapVOList = new ArrayList<>();
            baseMapVOList.add(new SelectBaseMapVO(BaseMapType.Normal));
            baseMapVOList.add(new SelectBaseMapVO(BaseMapType.Satellite));
            baseMapVOList.add(new SelectBaseMapVO(BaseMapType.White));
            baseMapAdapter.onRefreshData(baseMapVOList);
            // The switch works on the BaseMapType stored in the picked item.
            baseMapAdapter.setOnCheckChangedListener(basemap -> {
                switch (basemap.index) {
                    case Satellite:
                        // Satellite turns the tile overlay on and changes only the map type.
                        showTileOverlay(true);
                        mAMap.setMapType(AMap.MAP_TYPE_SATELLITE);
                        break;
                    case White:
                        showTileOverlay(false);
                        // White applies a custom style loaded through BaseMapUtil and keeps the
                        // current map type.
                        mAMap.setCustomMapStyle(new CustomMapStyleOptions().setEnable(true).
                                setStyleData(BaseMapUtil.getWhiteBaseMapStyleData(getContext())).setStyleExtraData(BaseMapUtil.getWhiteBaseMapStyleExtralData(getContext())));
                        break;
                    case Normal:
                    // Normal and any other value turn the tile overlay off, disable the custom
                    // style and set the normal map type.
                    default:
                        showTileOverlay(false);
                        mAMap.setCustomMapStyle(new CustomMapStyleOptions().setEnable(false));
                        mAMap.setMapType(AMap.MAP_TYPE_NORMAL);
                        break;
                }
            });
            apartment.recyclerView.setAdapter(baseMapAdapter);
            //添加:专题列表
            Apartment apartmentThemati = mapSideBarManager.addApartment(ApartmentFactory.createThematicApartment(getContext()));
            selectThematicAdapter = new SelectThematicAdapter(getContext());
            apartmentThemati.recyclerView.setAdapter(selectThematicAdapter);
            selectThematicAdapter.setOnCheckChangedListener(new OnCheckChangedListener<SelectThematicVO>() {
                @Override
                public void onSelect(SelectThematicVO thematicVO) {
                    loadLayers(thematicVO);
                }
            });
            //添加:图层列表
            Apartment apartment1 = mapSideBarManager.addApartment(ApartmentFactory.createLayerApartment(getContext()));
            layerAdapter = new ThematicMapSidebarAdapter(getContext());
            apartment1.recyclerView.setAdapter(layerAdapter);
            layerAdapter.setToggleItemChangeListener(new ThematicMapSidebarAdapter.ToggleItemChangeListener() {
                @Override
                public void onItemChange(int position, boolean check) {
                    // position is the adapter row; the map and layer ids for the toggle are read
                    // from that row of mDataList.
                    vm.setLayerVisible(layerAdapter.mDataList.get(position).mapId, layerAdapter.mDataList.get(position).layerId, check);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
        // sideBarManager comes from the base class; the whole custom sidebar becomes its header.
        sideBarManager.addHeaderView(mapSideBarManager.getRootView());
    }


    //自定义涂层组件
    private void initCoatingView() {
        // Inflated without a parent. Setting the handler to this lets the layout's buttons call
        // sos, mapData, device and the other handler methods.
        coatingBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.map_coating_cooper_home, null, false);
        coatingBinding.setHandler(this);
        setCoatingView(coatingBinding.getRoot());
    }


    //订阅设备连接状态
    private void subcriseBleDeviceState() {
        // The subject is static, so this subscription is disposed on resubscribe and in onDestroy.
        // Each emission reads coatingBinding and getContext(), which need the fragment attached.
        if (bleStateDisposable != null) {
            bleStateDisposable.dispose();
        }
        BleService.connStateSubject.subscribe(new io.reactivex.Observer<Integer>() {
            @Override
            public void onSubscribe(Disposable d) {
                bleStateDisposable = d;
            }

            @Override
            public void onNext(Integer integer) {
                // States 1 and 2 both show the enabled icon and any other value shows the disabled
                // one. For example, 0 gives the disabled icon.
                if (integer == 1) {
                    coatingBinding.btnDevice.setImageDrawable(getContext().getDrawable(R.drawable.ic_map_device_enable));
                } else if (integer == 2) {
                    coatingBinding.btnDevice.setImageDrawable(getContext().getDrawable(R.drawable.ic_map_device_enable));
                }else{
                    coatingBinding.btnDevice.setImageDrawable(getContext().getDrawable(R.drawable.ic_map_device_disable));
                }
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });
    }


    //加载专题下的图层列表
    private void loadLayers(SelectThematicVO vo) {
        // Uses the topic's index. On success the layer list replaces the previous topic's layers;
        // failures go to loadError.
        vm.onThematicSelected(vo.index).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new io.reactivex.Observer<RxLoadListResult<ThematicItemVO>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(RxLoadListResult<ThematicItemVO> thematicItemVORxLoadListResult) {
                        if (thematicItemVORxLoadListResult.isSuccess()) {
                            layerAdapter.onRefreshData(thematicItemVORxLoadListResult.data);
                        } else {
                            loadError(thematicItemVORxLoadListResult.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        loadError("加载图层列表失败");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    @Override
    public boolean autoMoveDefaultPosition() {
        //不自动跳转到默认位置
        return false;
    }

    @Override
    public int setMapViewMode() {
        return 0;
    }

    /**
     * The arguments bundle is empty; the fragment reads no arguments.
     */
    public static CooperHomeFragment newInstance() {

        Bundle args = new Bundle();

        CooperHomeFragment fragment = new CooperHomeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void sos() {
        // getValue() is null until a position has been posted, and then nothing is sent.
        Position position = (Position) PersonalBusiness.getInstance().positionMutableLiveData.getValue();
        if (position == null) {
            loadError("暂未获取到定位");
            return;
        }
        // The position's latitude and longitude are sent with the current time in seconds.
        LatLng latLng = new LatLng(position.latitude, position.longitude);
        //发送
        if (BleService.getInstance() != null) {
            BleService.getInstance().sendSOSToCommander(latLng.latitude, latLng.longitude, DateTimeUtil.getCurrentSecondTimeStamp());

        } else {
            loadError("发送SOS信号失败，请检查设备连接状态");
        }
    }


    @Override
    public void mapData() {
        sideBarManager.showOrHideSideBar();
    }

    @Override
    public void device() {
        // No schedulers are set, so the callbacks run on whatever thread getUser_2 emits on. The
        // Disposable is not kept.
        MyApplication.getInstance().getUser_2().subscribe(new io.reactivex.Observer<SolrotraUser>() {

            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(SolrotraUser user) {
                // A non-empty macid opens that device's detail screen; otherwise the user goes to
                // scan for a device.
                if (!EmptyUtil.isEmpty(user.getMacid())) {
                    DeviceDetailActivity.startActivity(getContext(), user.getMacid(), true);
                } else {
                    ScanBleCodeActivity.startActivity(getActivity());
                }
            }

            @Override
            public void onError(Throwable e) {
                loadError("获取用户信息失败,请重新登录");
            }

            @Override
            public void onComplete() {

            }
        });
    }

    @Override
    public void zoomIn() {
        // mAMap can be null before the map is ready, and then zooming does nothing.
        if (mAMap != null) {
            mAMap.animateCamera(CameraUpdateFactory.zoomIn());
        }
    }

    @Override
    public void zoomOut() {
        if (mAMap != null) {
            mAMap.animateCamera(CameraUpdateFactory.zoomOut());
        }
    }

    @Override
    public void myLocation() {
        vm.moveToMyLocation();
    }

    @Override
    public void createMarker() {
        SelectMarkerTypeActivity.startActivity(getContext());
    }

    @Override
    public void home() {
        CooperHomeNoMapActivity.startActivity(getContext());
    }

    @Override
    public void onDestroy() {
        // Disposed before super and set to null, so a later subcriseBleDeviceState call does not
        // dispose it a second time.
        if (bleStateDisposable != null) {
            bleStateDisposable.dispose();
            bleStateDisposable = null;
        }
        super.onDestroy();
    }
}
