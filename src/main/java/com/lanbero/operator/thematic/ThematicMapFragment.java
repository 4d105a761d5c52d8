/*
 * Shows one thematic map and its layers. setVM builds ThematicMapVM from the fragment arguments
 * and subscribes to marker clicks, which show a bottom detail panel. Once the base map is ready,
 * afterInitComplete sets the title and location display, then adds the overlay buttons, the hidden
 * bottom panel and the sidebar, and last loads the layers. Sidebar callbacks switch the base map
 * style directly on mAMap and pass layer visibility toggles to the view model. The marker-click
 * observer is kept in a field so that onDestroy can dispose it.
 */
package com.lanbero.operator.thematic;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.lanbero.solrotra_rx.core.SolrotraMap;
import com.lanbero.solrotra_rx.core.SolrotraMarker;
import com.lanbero.operator.R;
import com.lanbero.operator.common.CommonViewObserver;
import com.lanbero.operator.common.DisposeObserver;
import com.lanbero.operator.common.map.BaseMapFragment;
import com.lanbero.operator.common.map.CommonMapBottomViewFragment;
import com.lanbero.operator.common.map.IBaseMapVM;
import com.lanbero.operator.common.map.sidebar.MapSideBarManager;
import com.lanbero.operator.common.map.sidebar.SelectBaseMapVO;
import com.lanbero.operator.common.map.sidebar.SelectThematicVO;
import com.lanbero.operator.common.utils.BaseMapUtil;
import com.lanbero.operator.databinding.MapCoatingThematicMapBinding;
import com.amap.api.maps.AMap;
import com.amap.api.maps.model.CustomMapStyleOptions;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;

public class ThematicMapFragment extends BaseMapFragment implements IHandlerThematicMap {


    ThematicMapVM thematicMapVM;
    MapSideBarManager mapSideBarManager;
    CommonMapBottomViewFragment commonMapBottomViewFragment;
    DisposeObserver<SolrotraMarker> onMarkerClick;

    @Override
    public IBaseMapVM setVM() {
        try {
            // The view model reads the map from the arguments. If that fails, the error is
            // reported, the host activity is finished and null is returned, so no marker
            // subscription is made.
            thematicMapVM = new ThematicMapVM(getArguments());
        }catch (Exception e){
            loadError("获取数据异常");
            getActivity().finish();
            e.printStackTrace();
            return null;
        }

        // This handler uses commonMapBottomViewFragment, which is only created in
        // afterInitComplete, so it relies on marker clicks arriving after map setup.
        onMarkerClick = new DisposeObserver<SolrotraMarker>() {
            @Override
            public void onNext1(SolrotraMarker solrotraMarker) {
                commonMapBottomViewFragment.show(solrotraMarker);
            }
        };
        thematicMapVM.onMarkerClick()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onMarkerClick);
        return thematicMapVM;
    }

    @Override
    public void onDestroy() {
        // The observer is null when setVM returned early on failure.
        if (onMarkerClick!=null){
            onMarkerClick.dispose();
        }
        super.onDestroy();
    }

    @Override
    public void afterInitComplete() {
        // Order matters: the sidebar must exist before loadLayers, because loadLayers fills
        // mapSideBarManager.layerAdapter.
        setTitle(thematicMapVM.getTitle());
        showMyLocation(true);
        setVisibleOfDefaultLocationBtn(false);
        setVisisbleIfDefaultLayerChangeBtn(false);
        initCoatingView();
        initBottomView();
        initSideBarMenu();
        loadLayers();
    }

    @Override
    public boolean autoMoveDefaultPosition() {
        // Returning false keeps the base class from moving the camera to its default position.
        return false;
    }

    @Override
    public int setMapViewMode() {
        return 0;
    }


    private void initBottomView(){
        commonMapBottomViewFragment = CommonMapBottomViewFragment.newInstance();
        // The panel is added and hidden in the same transaction, so it stays invisible until a
        // marker click calls show.
        getFragmentManager()
                .beginTransaction()
                .add(getBottomFrameLayout().getId(),commonMapBottomViewFragment)
                .hide(commonMapBottomViewFragment)
                .commit();
    }

    private void initSideBarMenu(){
        mapSideBarManager = new MapSideBarManager(getContext());
        View header = mapSideBarManager.create();
        mapSideBarManager.setCallBack(new MapSideBarManager.CallBack() {
            @Override
            public void onThematicSelect(@NonNull SelectThematicVO thematicVO) {

            }

            @Override
            public void onBaseMapSelect(@NonNull SelectBaseMapVO baseMapVO) {
                // White turns off the tile overlay and applies the white custom style data.
                // Satellite switches the map type and turns the tile overlay on. Every other
                // choice turns off the overlay and the custom style and returns to the normal map
                // type.
                switch (baseMapVO.index){
                    case White:
                        showTileOverlay(false);
                        mAMap.setCustomMapStyle(new CustomMapStyleOptions()
                                .setEnable(true)
                                .setStyleData(BaseMapUtil.getWhiteBaseMapStyleData(getContext()))
                                .setStyleExtraData(BaseMapUtil.getWhiteBaseMapStyleExtralData(getContext()))
                        );
                        break;
                    case Satellite:
                        mAMap.setMapType(AMap.MAP_TYPE_SATELLITE);
                        showTileOverlay(true);
                        break;
                    default:
                        showTileOverlay(false);
                        mAMap.setCustomMapStyle(new CustomMapStyleOptions().setEnable(false));
                        mAMap.setMapType(AMap.MAP_TYPE_NORMAL);
                        break;
                }
            }

            @SuppressLint("CheckResult")
            @Override
            public void onLayerToggleChange(int postion, boolean isChecked) {
                // The emitted value is ignored; the subscription is only there to run the
                // visibility change.
                thematicMapVM.onLayerVisibleChange(postion,isChecked)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new CommonViewObserver<Boolean>(getContext()) {
                            @Override
                            public void onNext1(Boolean s) {

                            }
                        });
            }
        });
        // The thematic section is hidden, and its list gets only the current map, so this screen
        // offers no switch to another thematic map.
        mapSideBarManager.hideThematic();
        initSideBarDatas();
        // sideBarManager is the base class's sidebar; the manager's header view is placed inside
        // it.
        sideBarManager.addHeaderView(header);
    }

    private void initSideBarDatas(){
        List<SelectThematicVO> list = new ArrayList<>();
        list.add(new SelectThematicVO(thematicMapVM.getSolrotraMap()));
        mapSideBarManager.thematicAdapter.onRefreshData(list);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    private void initCoatingView(){
        MapCoatingThematicMapBinding coatingThematicMapBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.map_coating_thematic_map,null,false);
        // This fragment is the handler for the overlay buttons, which call showLayerlist and
        // fenceLoc below.
        coatingThematicMapBinding.setHandler(this);
        setCoatingView(coatingThematicMapBinding.getRoot());
    }

    @Override
    public void showLayerlist() {
        // Opens the sidebar whose header holds the layer list filled by loadLayers.
        sideBarManager.showSideBar(true);
    }

    @Override
    public void fenceLoc() {
        thematicMapVM.moveToFenceLoc();
    }

    @SuppressLint("CheckResult")
    private void loadLayers(){
        thematicMapVM.loadLayers()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CommonViewObserver<List<ThematicItemVO>>(getContext(),false) {
                    @Override
                    public void onNext1(List<ThematicItemVO> list) {
                        // Loaded layers go into the same adapter whose toggles lead to
                        // onLayerToggleChange.
                        mapSideBarManager.layerAdapter.onRefreshData(list);
                    }
                });
    }

    /**
     * The map is stored under "solrotraMap" in the arguments that setVM passes to ThematicMapVM.
     */
    public static ThematicMapFragment newInstance(SolrotraMap solrotraMap){
        Bundle bundle = new Bundle();
        bundle.putSerializable("solrotraMap",solrotraMap);
        ThematicMapFragment fragment = new ThematicMapFragment();
        fragment.setArguments(bundle);
        return fragment;
    }
}
