/*
 * Shows all markers of one SolrotraMarkerType on a map, with a side bar listing them. setVM builds
 * a MarkerTypeMapVM from the arguments. afterInitComplete builds the overlay, a side bar with base
 * map and marker sections and a hidden bottom info panel, then loads the markers as Style3VO items
 * into the marker list. Tapping a map marker or a list item shows its SolrotraMarker in the bottom
 * panel; a list item first goes through vm.onSelect and also closes the side bar. Base map choices
 * switch the shared mAMap between normal, satellite and a custom white style.
 */
package com.lanbero.operator.element.marker;

import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.DataBindingUtil;

import com.lanbero.base.MyItemClickListener;
import com.lanbero.solrotra_rx.core.SolrotraMarker;
import com.lanbero.solrotra_rx.core.SolrotraMarkerType;
import com.lanbero.operator.R;
import com.lanbero.operator.common.CommonViewObserver;
import com.lanbero.operator.common.adapter.Style3Adapter;
import com.lanbero.operator.common.adapter.Style3VO;
import com.lanbero.operator.common.map.BaseMapFragment;
import com.lanbero.operator.common.map.BaseMapType;
import com.lanbero.operator.common.map.CommonMapBottomViewFragment;
import com.lanbero.operator.common.map.IBaseMapVM;
import com.lanbero.operator.common.map.IHandlerBaseMap2;
import com.lanbero.operator.common.map.sidebar.SelectBaseMapAdapter;
import com.lanbero.operator.common.map.sidebar.SelectBaseMapVO;
import com.lanbero.operator.common.map.sidebar2.Apartment;
import com.lanbero.operator.common.map.sidebar2.ApartmentFactory;
import com.lanbero.operator.common.map.sidebar2.MapSideBarManager2;
import com.lanbero.operator.common.utils.BaseMapUtil;
import com.lanbero.operator.databinding.MapCoatingCommonBinding;
import com.amap.api.maps.AMap;
import com.amap.api.maps.model.CustomMapStyleOptions;
import com.amap.api.maps.model.Marker;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class MarkerTypeMapFragment extends BaseMapFragment implements IHandlerBaseMap2 {

    MarkerTypeMapVM vm;

    Style3Adapter markerAdapter;

    Apartment markerApartment;

    SelectBaseMapAdapter baseMapAdapter;

    CommonMapBottomViewFragment markerInfoFragment;

    /**
     * Returns null after showing an error if the MarkerTypeMapVM constructor throws.
     */
    @Override
    public IBaseMapVM setVM() {
        try {
            vm=new MarkerTypeMapVM(getContext(),getArguments());
            return vm;
        }catch (Exception e){
            loadError("获取不到类型数据");
            e.printStackTrace();
        }
        return null;
    }

    /**
     * initSideBarMenu must run before the load below, because the loaded items are written into
     * markerApartment and markerAdapter, which that method creates. initBottomView likewise
     * creates markerInfoFragment before any tap can use it.
     */
    @Override
    public void afterInitComplete() {
        setTitle("类型地图");
        setVisibleOfDefaultLocationBtn(false);
        setVisisbleIfDefaultLayerChangeBtn(false);
        initCoatingView();
        initSideBarMenu();
        initBottomView();
        // Unlike the single marker screen, this one shows the user's location.
        vm.showMyLocation(true);
        // Markers must carry a SolrotraMarker as their object or the cast fails. Returning false
        // lets the map's default click handling continue.
        mAMap.setOnMarkerClickListener(new AMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                SolrotraMarker solrotraMarker= (SolrotraMarker) marker.getObject();
                markerInfoFragment.show(solrotraMarker);
                return false;
            }
        });

        // The VM's load runs on the io scheduler and its result is delivered on the main thread,
        // where the views are updated.
        vm.loadData().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new CommonViewObserver<List<Style3VO>>(getContext()) {
            @Override
            public void onNext1(List<Style3VO> VOs) {
                // The section title carries the item count: three items give "标记 (3 个)".
                markerApartment.setSection("标记 ("+VOs.size()+" 个)");
                markerAdapter.onRefreshData(VOs);
            }
        });
    }

    /**
     * Adds the info panel to the bottom frame hidden; both click handlers later call show on it.
     */
    private void initBottomView(){
        markerInfoFragment = CommonMapBottomViewFragment.newInstance();
        getFragmentManager().beginTransaction()
                .add(getBottomFrameLayout().getId(),markerInfoFragment)
                .hide(markerInfoFragment)
                .commit();
    }

    /**
     * Any exception while building the sections is only printed, and the header is added either
     * way. A failure before the marker section leaves markerApartment and markerAdapter unset.
     */
    private void initSideBarMenu() {
        MapSideBarManager2 manager2=new MapSideBarManager2(getContext());
        try {
            //添加底图
            Apartment apartmentBaseMap = manager2.addApartment(ApartmentFactory.createBaseMapApartment(getContext()));
            baseMapAdapter = new SelectBaseMapAdapter(getContext());
            List<SelectBaseMapVO> selectBaseMapVOList = new ArrayList<>();
            selectBaseMapVOList.add(new SelectBaseMapVO(BaseMapType.Normal));
            selectBaseMapVOList.add(new SelectBaseMapVO(BaseMapType.Satellite));
            selectBaseMapVOList.add(new SelectBaseMapVO(BaseMapType.White));
            baseMapAdapter.onRefreshData(selectBaseMapVOList);
            baseMapAdapter.setOnCheckChangedListener(vo -> {
                // Satellite turns the tile overlay on, while White and Normal turn it off. White
                // applies the custom style from BaseMapUtil. Normal and any other value turn
                // custom styling off and go back to the normal map type.
                switch (vo.index){
                    case Satellite:
                        showTileOverlay(true);
                        mAMap.setMapType(AMap.MAP_TYPE_SATELLITE);
                        break;
                    case White:
                        showTileOverlay(false);
                        CustomMapStyleOptions options= new CustomMapStyleOptions();
                        options.setEnable(true)
                                .setStyleData(BaseMapUtil.getWhiteBaseMapStyleData(getContext()))
                                .setStyleExtraData(BaseMapUtil.getWhiteBaseMapStyleExtralData(getContext()));
                        mAMap.setCustomMapStyle(options);
                        break;
                    case Normal:
                    default:
                        showTileOverlay(false);
                        mAMap.setCustomMapStyle(new CustomMapStyleOptions().setEnable(false));
                        mAMap.setMapType(AMap.MAP_TYPE_NORMAL);
                        break;
                }
            });
            apartmentBaseMap.recyclerView.setAdapter(baseMapAdapter);
            //添加标记
            markerApartment = manager2.addApartment(ApartmentFactory.createMarkerApartment(getContext()));
            markerAdapter=new Style3Adapter(getContext());
            markerApartment.recyclerView.setAdapter(markerAdapter);
            markerAdapter.setMyItemClickListener(new MyItemClickListener() {
                @Override
                public void onItemClick(Object o, int position) {
                    // The cast holds because this adapter is filled only with the Style3VO list
                    // from vm.loadData().
                    Style3VO VO= (Style3VO) o;
                    vm.onSelect(VO).observeOn(AndroidSchedulers.mainThread()).subscribe(new CommonViewObserver<SolrotraMarker>(getContext(),false) {
                        @Override
                        public void onNext1(SolrotraMarker solrotraMarker) {
                            markerInfoFragment.show(solrotraMarker);
                            // Closes the side bar once the marker is shown in the bottom panel.
                            sideBarManager.showSideBar(false);
                        }
                    });
                }
            });
        }catch (Exception e){
            e.printStackTrace();
        }
        sideBarManager.addHeaderView(manager2.getRootView());
    }

    private void initCoatingView(){
        MapCoatingCommonBinding coatingCommonBinding=DataBindingUtil.inflate(LayoutInflater.from(getContext()),R.layout.map_coating_common,null,false);
        coatingCommonBinding.setHandler(this);
        setCoatingView(coatingCommonBinding.getRoot());
    }

    /**
     * Stores the type under "type" in the arguments, which setVM hands to MarkerTypeMapVM.
     */
    public static MarkerTypeMapFragment newInstance(SolrotraMarkerType solrotraMarkerType) {
        
        Bundle args = new Bundle();
        args.putSerializable("type",solrotraMarkerType);
        MarkerTypeMapFragment fragment = new MarkerTypeMapFragment();
        fragment.setArguments(args);
        return fragment;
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
    public void moveDefaultPosition() {
        // Delegates to the VM to move the camera.
        vm.moveToDefaultPosition();
    }

    @Override
    public void showSideBar() {
        sideBarManager.showOrHideSideBar();
    }

}
