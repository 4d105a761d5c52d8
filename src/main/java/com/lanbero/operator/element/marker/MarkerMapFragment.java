/*
 * Shows one SolrotraMarker, passed in through the arguments, on a map screen. setVM builds a
 * MarkerMapVM from the arguments. afterInitComplete then sets the title from the marker's name and
 * builds the overlay, a side bar with base map choices and a hidden bottom info panel, before
 * having the VM draw the marker. Tapping a marker reads the SolrotraMarker back from the map
 * marker and shows it in the bottom panel. The side bar listener switches the shared mAMap between
 * normal, satellite and a custom white style.
 */
package com.lanbero.operator.element.marker;

import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.DataBindingUtil;

import com.lanbero.solrotra_rx.core.SolrotraMarker;
import com.lanbero.operator.R;
import com.lanbero.operator.common.adapter.Style2Adapter;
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

import java.util.ArrayList;
import java.util.List;

public class MarkerMapFragment extends BaseMapFragment implements IHandlerBaseMap2 {

    MarkerMapVM vm;

    Style2Adapter markerAdapter;

    Apartment markerApartment;

    SelectBaseMapAdapter baseMapAdapter;

    CommonMapBottomViewFragment markerInfoFragment;

    /**
     * Returns null if building the VM throws, for example when getArguments() is null, after
     * showing an error through loadError.
     */
    @Override
    public IBaseMapVM setVM() {
        try {
            vm=new MarkerMapVM(getContext(),getArguments());
            return vm;
        }catch (Exception e){
            loadError("获取不到类型数据");
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Runs setup in an order later steps rely on: initBottomView creates markerInfoFragment before
     * any marker can be tapped, and the click listener is registered before drawElement puts the
     * marker on the map. It uses vm, so setVM must have returned a VM.
     */
    @Override
    public void afterInitComplete() {
        setTitle(vm.solrotraMarker.getName());
        setVisibleOfDefaultLocationBtn(false);
        setVisisbleIfDefaultLayerChangeBtn(false);
        initCoatingView();
        initSideBarMenu();
        initBottomView();
        // Unlike the type map screen, this one turns the user's location display off.
        vm.showMyLocation(false);
        // Every marker on this map must carry a SolrotraMarker as its object, as set in
        // MarkerMapVM.drawMarkers. Otherwise the cast below fails.
        mAMap.setOnMarkerClickListener(new AMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                SolrotraMarker solrotraMarker= (SolrotraMarker) marker.getObject();
                markerInfoFragment.show(solrotraMarker);
                return false;
            }
        });

        vm.drawElement();
    }

    /**
     * Adds the info panel to the bottom frame but hides it at once; the marker click listener
     * later calls show on it.
     */
    private void initBottomView(){
        markerInfoFragment = CommonMapBottomViewFragment.newInstance();
        getFragmentManager().beginTransaction()
                .add(getBottomFrameLayout().getId(),markerInfoFragment)
                .hide(markerInfoFragment)
                .commit();
    }

    /**
     * Builds a side bar header with one base map section offering Normal, Satellite and White. Any
     * exception while building it is only printed, and the header view is added either way.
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
                // applies the custom style data from BaseMapUtil. Normal and any other value
                // switch custom styling off and return to the normal map type.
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
     * Stores the marker under the "marker" key, which the MarkerMapVM constructor reads back.
     */
    public static MarkerMapFragment newInstance(SolrotraMarker solrotraMarker) {
        
        Bundle args = new Bundle();
        args.putSerializable("marker", solrotraMarker);
        MarkerMapFragment fragment = new MarkerMapFragment();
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
        // Delegates to the VM, which centers the camera on the marker's point.
        vm.moveToDefaultPosition();
    }

    @Override
    public void showSideBar() {
        sideBarManager.showOrHideSideBar();
    }

}
