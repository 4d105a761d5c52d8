/*
 * Shows one line on an AMap map inside the shared base map screen. setVM builds a LineMapVM from
 * the fragment arguments. afterInitComplete then sets up the overlay controls, the side-bar
 * base-map picker and a hidden bottom panel, and only after that asks the view model to show the
 * user location and draw the line. The base-map listener changes the base class's mAMap directly,
 * while camera moves go through the view model.
 */
package com.lanbero.operator.element.line;

import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.DataBindingUtil;

import com.lanbero.solrotra_rx.core.SolrotraLine;
import com.lanbero.operator.R;
import com.lanbero.operator.common.map.BaseMapFragment;
import com.lanbero.operator.common.map.BaseMapType;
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

import java.util.ArrayList;
import java.util.List;

/**
 * Map screen for a single SolrotraLine passed in through newInstance. It draws the line, offers
 * base-map switching in the side bar, and keeps a bottom panel that starts hidden.
 */
public class LineMapFragment extends BaseMapFragment implements IHandlerBaseMap2 {

    /**
     * Bottom info panel. initBottomView adds it to the base class's bottom container and hides it
     * in the same transaction.
     */
    SolrotraLineBottomViewFragment solrotraLineInfoFragment;
    SelectBaseMapAdapter baseMapAdapter;
    /**
     * Set only by setVM. afterInitComplete and moveDefaultPosition call into it, so they depend on
     * setVM having built it.
     */
    LineMapVM vm;

    @Override
    public IBaseMapVM setVM() {
        try {
            // LineMapVM reads the "line" argument written by newInstance. Any failure is reported
            // through loadError, and null is returned as the view model.
            vm = new LineMapVM(getContext(),getArguments());
            return vm;
        }catch (Exception e){
            loadError("获取不到类型数据");
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public void afterInitComplete() {
        setTitle("类型地图");
        setVisibleOfDefaultLocationBtn(false);
        setVisisbleIfDefaultLayerChangeBtn(false);
        initCoatingView();
        initSideBarMenu();
        initBottomView();
        vm.showMyLocation(true);
        // Draws the single line from the arguments. LineMapVM keeps the resulting polyline so that
        // onSelect can later frame the camera on the drawn points.
        vm.drawElement();
    }

    private void initCoatingView(){
        // The coating layout gets this fragment as its handler, so views bound in that layout can
        // reach the IHandlerBaseMap2 methods implemented here.
        MapCoatingCommonBinding binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()),R.layout.map_coating_common, null, false);
        binding.setHandler(this);
        setCoatingView(binding.getRoot());
    }

    private void initBottomView(){
        solrotraLineInfoFragment = SolrotraLineBottomViewFragment.newInstance();
        // Adding and hiding the panel in one transaction means it never appears until something
        // explicitly shows it.
        getFragmentManager().beginTransaction().add(getBottomFrameLayout().getId(),solrotraLineInfoFragment).hide(solrotraLineInfoFragment).commit();
    }

    private void initSideBarMenu(){
        MapSideBarManager2 sideBarManager2 = new MapSideBarManager2(getContext());
        try {
            //初始化 底图管理
            Apartment baseMapApartment = sideBarManager2.addApartment(ApartmentFactory.createBaseMapApartment(getContext()));

            baseMapAdapter = new SelectBaseMapAdapter(getContext());
            // The order of this list is the order shown in the picker: Normal, then Satellite,
            // then White.
            List<SelectBaseMapVO> datas = new ArrayList<>();
            datas.add(new SelectBaseMapVO(BaseMapType.Normal));
            datas.add(new SelectBaseMapVO(BaseMapType.Satellite));
            datas.add(new SelectBaseMapVO(BaseMapType.White));
            baseMapAdapter.onRefreshData(datas);
            baseMapAdapter.setOnCheckChangedListener(item -> {
                // Satellite switches the map type and shows the tile overlay. White turns on the
                // custom style built from BaseMapUtil data and hides the overlay, without changing
                // the map type. Normal and any other value hide the overlay, turn the custom style
                // off and return to the normal map type.
                switch (item.index){
                    case Satellite:
                        mAMap.setMapType(AMap.MAP_TYPE_SATELLITE);
                        showTileOverlay(true);
                        break;
                    case White:
                        mAMap.setCustomMapStyle(new CustomMapStyleOptions().setEnable(true).setStyleData(BaseMapUtil.getWhiteBaseMapStyleData(getContext()))
                                .setStyleExtraData(BaseMapUtil.getWhiteBaseMapStyleExtralData(getContext())));
                        showTileOverlay(false);
                        break;
                    case Normal:
                    default:
                        showTileOverlay(false);
                        mAMap.setCustomMapStyle(new CustomMapStyleOptions().setEnable(false));
                        mAMap.setMapType(AMap.MAP_TYPE_NORMAL);
                }
            });
            baseMapApartment.recyclerView.setAdapter(baseMapAdapter);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // This call sits outside the try, so the side-bar header is still added when building the
        // base-map section throws.
        sideBarManager.addHeaderView(sideBarManager2.getRootView());
    }



    public static LineMapFragment newInstance(SolrotraLine line){
        Bundle bundle = new Bundle();
        // The "line" key must match the key that LineMapVM reads in its constructor.
        bundle.putSerializable("line",line);
        LineMapFragment fragment = new LineMapFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public boolean autoMoveDefaultPosition() {
        return true;
    }

    @Override
    public int setMapViewMode() {
        return 0;
    }

    @Override
    public void moveDefaultPosition() {
        // Frames the camera on the first polyline of the line. See LineMapVM.moveToDefaultPosition
        // for what happens when the geometry is missing.
        vm.moveToDefaultPosition();
    }

    @Override
    public void showSideBar() {
        sideBarManager.showOrHideSideBar();
    }
}
