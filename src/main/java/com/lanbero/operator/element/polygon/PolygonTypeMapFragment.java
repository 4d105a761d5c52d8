/*
 * Shows every polygon of one polygon type on a map, with a sidebar that lists base-map choices and
 * those polygons. setVM builds the view model from the fragment arguments. afterInitComplete then
 * sets up the overlay, the sidebar and a hidden bottom panel before it asks the view model for
 * data, so the adapters exist when the rows arrive. Tapping a polygon row makes the view model fit
 * the camera to that polygon, then shows its details in the bottom panel and closes the sidebar.
 * The view model, the polygon adapter and the bottom panel are shared through fields across these
 * callbacks.
 */
package com.lanbero.operator.element.polygon;

import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.DataBindingUtil;

import com.lanbero.base.MyItemClickListener;
import com.lanbero.solrotra_rx.core.SolrotraPolygon;
import com.lanbero.solrotra_rx.core.SolrotraPolygonType;
import com.lanbero.operator.R;
import com.lanbero.operator.common.CommonViewObserver;
import com.lanbero.operator.common.adapter.Style2Adapter;
import com.lanbero.operator.common.adapter.Style2VO;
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

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class PolygonTypeMapFragment extends BaseMapFragment implements IHandlerBaseMap2 {

    /**
     * Sidebar section holding the polygon rows; its header is rewritten with the row count once
     * loading finishes.
     */
    Apartment polygonApartment;
    SelectBaseMapAdapter baseMapAdapter;
    Style2Adapter polygonAdapter;
    PolygonTypeMapVM vm;
    /**
     * Added hidden by initBottomView and filled with a polygon only when a row is tapped.
     */
    SolrotraPolygonBottomViewFragment solrotraPolygonInfoFragment;

    @Override
    public IBaseMapVM setVM() {
        // Any exception from the view model constructor, such as missing arguments, is reported
        // through loadError and null is returned instead of a view model.
        try {
            vm = new PolygonTypeMapVM(getContext(), getArguments());
            return vm;
        }catch (Exception e){
            loadError("获取不到类型数据");
            e.printStackTrace();
            return null;
        }
    }

    @Override
    public void afterInitComplete() {
        setTitle("类型地图");
        setVisibleOfDefaultLocationBtn(false);
        setVisisbleIfDefaultLayerChangeBtn(false);
        // The sidebar must be built before loadData is subscribed, because its onNext1 writes into
        // polygonApartment and polygonAdapter.
        initCoatingView();
        initSideBarMenu();
        initBottomView();
        vm.showMyLocation(true);
        // Loading is subscribed on the io scheduler and the rows are delivered on the main thread;
        // with 3 matching polygons the section header reads "区域 (3 个)".
        vm.loadData()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CommonViewObserver<List<Style2VO>>(getContext()) {
                    @Override
                    public void onNext1(List<Style2VO> style2VOS) {
                        polygonApartment.setSection("区域 ("+style2VOS.size()+" 个)");
                        polygonAdapter.onRefreshData(style2VOS);
                    }
                });
    }

    /****************************************************************************
     * 上层遮罩界面
     ****************************************************************************/
    private void initCoatingView(){
        // The layout is inflated without a parent, and its binding handler is this fragment, so
        // bound actions reach the IHandlerBaseMap2 methods below.
        MapCoatingCommonBinding binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.map_coating_common, null, false);
        binding.setHandler(this);
        setCoatingView(binding.getRoot());
    }

    private void initBottomView(){
        solrotraPolygonInfoFragment = SolrotraPolygonBottomViewFragment.newInstance();
        // Adding the panel and hiding it in one transaction places it in the bottom frame without
        // showing it until a polygon is selected.
        getFragmentManager().beginTransaction()
                .add(getBottomFrameLayout().getId(), solrotraPolygonInfoFragment)
                .hide(solrotraPolygonInfoFragment)
                .commit();
    }

    /****************************************************************************
     * 侧边栏
     ****************************************************************************/
    private void initSideBarMenu(){
        // Two sections are built in order, base maps first and then polygons. If anything throws,
        // the trace is printed and the header is still added with whatever sections were built.
        MapSideBarManager2 manager = new MapSideBarManager2(getContext());
        try {
            Apartment apartment = manager.addApartment(ApartmentFactory.createBaseMapApartment(getContext()));
            baseMapAdapter = new SelectBaseMapAdapter(getContext());
            List<SelectBaseMapVO> baseMapVOS = new ArrayList<>();
            baseMapVOS.add(new SelectBaseMapVO(BaseMapType.Normal));
            baseMapVOS.add(new SelectBaseMapVO(BaseMapType.Satellite));
            baseMapVOS.add(new SelectBaseMapVO(BaseMapType.White));
            baseMapAdapter.onRefreshData(baseMapVOS);
            // White hides the tile overlay and applies the custom style from BaseMapUtil.
            // Satellite shows the overlay and switches the map type. Every other value disables
            // the custom style and returns to the normal map type.
            baseMapAdapter.setOnCheckChangedListener(currentVO -> {
                switch (currentVO.index){
                    case White:
                        showTileOverlay(false);
                        mAMap.setCustomMapStyle(new CustomMapStyleOptions()
                                .setEnable(true)
                                .setStyleData(BaseMapUtil.getWhiteBaseMapStyleData(getContext()))
                                .setStyleExtraData(BaseMapUtil.getWhiteBaseMapStyleExtralData(getContext())));
                        break;
                    case Satellite:
                        showTileOverlay(true);
                        mAMap.setMapType(AMap.MAP_TYPE_SATELLITE);
                        break;
                    default:
                        showTileOverlay(false);
                        mAMap.setCustomMapStyle(new CustomMapStyleOptions().setEnable(false));
                        mAMap.setMapType(AMap.MAP_TYPE_NORMAL);
                        break;
                }
            });
            apartment.recyclerView.setAdapter(baseMapAdapter);

            // Its adapter starts empty and is filled by the loadData subscriber in
            // afterInitComplete.
            polygonApartment = manager.addApartment(ApartmentFactory.createMarkerApartment(getContext()));
            polygonAdapter = new Style2Adapter(getContext());
            polygonApartment.recyclerView.setAdapter(polygonAdapter);
            polygonAdapter.setMyItemClickListener(new MyItemClickListener() {
                @Override
                public void onItemClick(Object vo, int position) {
                    // The row's index carries the polygon id as text, which onSelect parses.
                    // onSelect moves the camera before it returns, and the emitted polygon then
                    // opens the panel on the main thread.
                    Style2VO styleVO = (Style2VO) vo;
                    vm.onSelect(styleVO)
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new CommonViewObserver<SolrotraPolygon>(getContext(), false) {
                                @Override
                                public void onNext1(SolrotraPolygon solrotraPolygon) {
                                    solrotraPolygonInfoFragment.show(solrotraPolygon);
                                    sideBarManager.showSideBar(false);
                                }
                            });
                }
            });
        }catch (Exception e){
            e.printStackTrace();
        }
        sideBarManager.addHeaderView(manager.getRootView());
    }

    /**
     * Stored under "type", the key the view model constructor reads back.
     */
    public static PolygonTypeMapFragment newInstance(SolrotraPolygonType solrotraPolygonType){
        Bundle args = new Bundle();
        args.putSerializable("type", solrotraPolygonType);

        PolygonTypeMapFragment fragment = new PolygonTypeMapFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void moveDefaultPosition() {
        vm.moveToDefaultPosition();
    }

    @Override
    public void showSideBar() {
        sideBarManager.showOrHideSideBar();
    }

    @Override
    public boolean autoMoveDefaultPosition() {
        // Camera placement is left to the view model, which fits the first stored polygon after
        // loading.
        return false;
    }

    @Override
    public int setMapViewMode() {
        return 0;
    }
}
