/*
 * Device map screen built on the base map fragment. afterInitComplete builds a side bar with
 * base-map choices and a track list, a coating overlay and a hidden bottom info panel, then
 * applies the white custom style. It also subscribes to two EquVM streams. Marker clicks open the
 * bottom panel with the clicked device. A Bluetooth check either starts position requests or shows
 * a tip dialog. refresh fills the track list from the keys of the VM's marker map, and picking a
 * row draws that device's history line and starts its smooth move.
 */
package com.lanbero.operator.equipment;

import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.DataBindingUtil;

import com.lanbero.base.MyItemClickListener;
import com.lanbero.operator.R;
import com.lanbero.operator.common.CommonViewObserver;
import com.lanbero.operator.common.adapter.Style2Adapter;
import com.lanbero.operator.common.adapter.Style2VO;
import com.lanbero.operator.common.adapter.Style2VOFactory;
import com.lanbero.operator.common.map.BaseMapFragment;
import com.lanbero.operator.common.map.BaseMapType;
import com.lanbero.operator.common.map.IBaseMapVM;
import com.lanbero.operator.common.map.sidebar.SelectBaseMapAdapter;
import com.lanbero.operator.common.map.sidebar.SelectBaseMapVO;
import com.lanbero.operator.common.map.sidebar2.Apartment;
import com.lanbero.operator.common.map.sidebar2.ApartmentFactory;
import com.lanbero.operator.common.map.sidebar2.MapSideBarManager2;
import com.lanbero.operator.common.utils.BaseMapUtil;
import com.lanbero.operator.databinding.MapCoatingEquBinding;
import com.amap.api.maps.model.CustomMapStyleOptions;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class EquMapFragment extends BaseMapFragment implements IHandlerEquMap {

    public static EquMapFragment newInstance() {
        Bundle args = new Bundle();
        EquMapFragment fragment = new EquMapFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * 侧边栏底图选择适配器
     */
    SelectBaseMapAdapter baseMapAdapter;
    /**
     * Created in setVM; every handler below reads it without a null check.
     */
    EquVM vm;
    /**
     * 侧边栏轨迹选择适配器
     */
    Style2Adapter guijiAdapter;
    Apartment guijiApartment;
    /**
     * 底部设备信息
     */
    EquInfoFragment equInfoFragment;

    /**
     * Most recent dialog built by tipDialog; onDestroy dismisses it if it is still showing.
     */
    QMUIDialog tipDialog;

    @Override
    public IBaseMapVM setVM() {
        vm = new EquVM();
        return vm;
    }

    @Override
    public int setMapViewMode() {
        return 0;
    }

    @Override
    public boolean autoMoveDefaultPosition() {
        return false;
    }

    @Override
    public void afterInitComplete() {
        setTitle("设备地图");
        showMyLocation(true);
        setVisibleOfDefaultLocationBtn(false);
        setVisisbleIfDefaultLayerChangeBtn(false);
        // refresh fills guijiAdapter, which only exists after initSideBarMenu has run.
        initSideBarMenu();
        initCoatingView();
        // Runs before the marker-click subscription, so equInfoFragment is already assigned when a
        // click arrives.
        initBottomView();
        // Starts on the white style, the same settings the White side-bar option applies.
        mAMap.setCustomMapStyle(new CustomMapStyleOptions()
                .setEnable(true)
                .setStyleData(BaseMapUtil.getWhiteBaseMapStyleData(getContext()))
                .setStyleExtraData(BaseMapUtil.getWhiteBaseMapStyleExtralData(getContext())));

        // Clicks are handled on the main thread because show commits fragment transactions and
        // updates bound views.
        vm
                .onEquMarkerClick()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CommonViewObserver<UserDeviceVO>(getContext(), false) {
                    @Override
                    public void onNext1(UserDeviceVO vo) {
                        equInfoFragment.show(vo);
                    }
                });

        // The check runs on an io thread, and its result comes back on the main thread, where
        // dialogs and position requests are started.
        vm
                .checkBleAbout()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CommonViewObserver<Integer>(getContext(), false) {
                    @Override
                    public void onNext1(Integer state) {
                        // State 0 starts position requests and state 1 asks the user to connect a
                        // device. Any other value does nothing.
                        switch (state) {
                            case 0://不需开启后续操作
                                vm.beginRequestPosition();
                                break;
                            case 1://提示用户去连接设备
                                tipDialog("您没有连接设备，请前往'个人中心-设备'界面连接设备");
                                break;
                        }

                    }
                });
    }

    @Override
    public void autoRefresh() {
        sideBarManager.showOrHideSideBar();
    }

    @Override
    public void refresh() {
        // Rebuilds the whole track list with one row per key in the VM's marker map; keys A and B
        // give two rows. Any exception, including one from an adapter that has not been created
        // yet, is reported as a marker-data error.
        try {
            List<Style2VO> guijiVOs = new ArrayList<>();
            for (String s : vm.markerMap.keySet()) {
                guijiVOs.add(Style2VOFactory.createTestEqu(s));
            }
            guijiAdapter.onRefreshData(guijiVOs);
        } catch (Exception e) {
            loadError("获取marker数据异常");
        }
    }

    /**
     * Adds two sections in order, base-map choices and then the track list, and then attaches the
     * combined view as a side-bar header.
     */
    private void initSideBarMenu() {
        MapSideBarManager2 manager2 = new MapSideBarManager2(getContext());

        try {
            Apartment baseMapApartment = manager2.addApartment(ApartmentFactory.createBaseMapApartment(getContext()));
            baseMapAdapter = new SelectBaseMapAdapter(getContext());
            List<SelectBaseMapVO> maps = new ArrayList<>();
            maps.add(new SelectBaseMapVO(BaseMapType.Normal));
            maps.add(new SelectBaseMapVO(BaseMapType.Satellite));
            maps.add(new SelectBaseMapVO(BaseMapType.White));
            baseMapAdapter.onRefreshData(maps);
            // Normal, and any type not listed, turns tiles off, disables the custom style and sets
            // map type 1. Satellite turns tiles on and sets type 2 but leaves the custom style as
            // it is. White turns the white style back on without changing the map type.
            baseMapAdapter.setOnCheckChangedListener(vo -> {
                switch (vo.index) {
                    default:
                        showTileOverlay(false);
                        mAMap.setCustomMapStyle(new CustomMapStyleOptions().setEnable(false));
                        mAMap.setMapType(1);
                        break;
                    case Satellite:
                        showTileOverlay(true);
                        mAMap.setMapType(2);
                        break;
                    case White:
                        showTileOverlay(false);
                        mAMap.setCustomMapStyle(new CustomMapStyleOptions()
                                .setEnable(true)
                                .setStyleData(BaseMapUtil.getWhiteBaseMapStyleData(getContext()))
                                .setStyleExtraData(BaseMapUtil.getWhiteBaseMapStyleExtralData(getContext())));
                        break;
                }
            });
            baseMapApartment.recyclerView.setAdapter(baseMapAdapter);

            guijiApartment = manager2.addApartment(ApartmentFactory.createMarkerApartment(getContext()));
            guijiAdapter = new Style2Adapter(getContext());
            guijiApartment.recyclerView.setAdapter(guijiAdapter);
            // The row's index drives both calls in order: first the history line, then the smooth
            // move.
            guijiAdapter.setMyItemClickListener(new MyItemClickListener() {
                @Override
                public void onItemClick(Object vo, int position) {
                    Style2VO v = (Style2VO) vo;
                    vm.drawHistoryLine(v.index);
                    vm.startSmoothMove(v.index);
                }
            });
        } catch (Exception e) {
            // A failure is only logged; sections created before it stay, and the header is still
            // attached below.
            e.printStackTrace();
        }

        sideBarManager.addHeaderView(manager2.getRootView());
    }

    private void initBottomView() {
        equInfoFragment = EquInfoFragment.newInstance();
        // Added and hidden in one transaction, which matches EquInfoFragment starting with isShow
        // set to false.
        getFragmentManager().beginTransaction().add(getBottomFrameLayout().getId(), equInfoFragment).hide(equInfoFragment).commit();
    }

    private void initCoatingView() {
        MapCoatingEquBinding binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.map_coating_equ, null, false);
        binding.setHandler(this);
        setCoatingView(binding.getRoot());
    }

    private void tipDialog(String tip) {
        // A dialog still on screen is dismissed before the new one replaces it, so visible tips
        // never stack.
        if (tipDialog != null) {
            if (tipDialog.isShowing()) {
                tipDialog.dismiss();
                tipDialog = null;
            }
        }
        tipDialog = new QMUIDialog.MessageDialogBuilder(getContext()).setMessage(tip).setCanceledOnTouchOutside(false).create();
        tipDialog.show();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (tipDialog != null) {
            if (tipDialog.isShowing()) {
                tipDialog.dismiss();
                tipDialog = null;
            }
        }
    }
}
