/*
 * Shows one layer on a map. setVM builds LayerMapVM from the arguments and subscribes to its
 * marker taps. afterInitComplete then sets the title and location display, adds the coating
 * controls, the hidden bottom detail view and the sidebar, and finally asks the view model to
 * draw. Marker taps flow from the view model's subject on the main thread into the bottom view,
 * and that subscription is disposed in onDestroy.
 */
package com.lanbero.operator.thematic;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.lanbero.solrotra_rx.core.SolrotraLayer;
import com.lanbero.solrotra_rx.core.SolrotraMarker;
import com.lanbero.operator.R;
import com.lanbero.operator.common.DisposeObserver;
import com.lanbero.operator.common.map.BaseMapFragment;
import com.lanbero.operator.common.map.CommonMapBottomViewFragment;
import com.lanbero.operator.common.map.IBaseMapVM;
import com.lanbero.operator.common.map.sidebar.MapSideBarManager;
import com.lanbero.operator.common.map.sidebar.SelectBaseMapVO;
import com.lanbero.operator.common.map.sidebar.SelectThematicVO;
import com.lanbero.operator.common.utils.BaseMapUtil;
import com.lanbero.operator.databinding.MapCoatingLayerMapBinding;
import com.amap.api.maps.AMap;
import com.amap.api.maps.model.CustomMapStyleOptions;

import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * Map screen for the single layer passed under "solrotraLayer". Marker taps open the bottom detail
 * view, and the sidebar offers only base-map switching.
 */
public class LayerMapFragment extends BaseMapFragment implements IHandlerLayerMap {

    ILayerMapVM layerMapVM;
    MapSideBarManager mapSideBarManager;

    /**
     * Held so onDestroy can dispose the marker-tap subscription.
     */
    DisposeObserver<SolrotraMarker> onMarkerClick;
    CommonMapBottomViewFragment commonMapBottomViewFragment;

    @Override
    public IBaseMapVM setVM() {
        try {
            // The view model is built from the arguments that newInstance filled; if that throws,
            // an error message is shown and the hosting activity is finished.
            layerMapVM = new LayerMapVM(getArguments());
        } catch (Exception e) {
            loadError("获取数据异常");
            getActivity().finish();
            e.printStackTrace();
        }
        onMarkerClick = new DisposeObserver<SolrotraMarker>() {
            @Override
            public void onNext1(SolrotraMarker solrotraMarker) {
                commonMapBottomViewFragment.show(solrotraMarker);
            }
        };
        // Switched to the main thread because the observer drives a fragment's UI.
        layerMapVM.onMarkerClick()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onMarkerClick);
        return layerMapVM;
    }

    @Override
    public void onDestroy() {
        if (onMarkerClick != null) {
            // Disposing before super stops marker taps from reaching the bottom view once the
            // fragment is going away.
            onMarkerClick.dispose();
        }
        super.onDestroy();
    }

    @Override
    public int setMapViewMode() {
        return 0;
    }

    @Override
    public void afterInitComplete() {
        setTitle(layerMapVM.getTitle());
        showMyLocation(true);
        setVisibleOfDefaultLocationBtn(false);
        setVisisbleIfDefaultLayerChangeBtn(false);
        initCoatingView();
        initBottomView();
        initSideBarMenu();
        // Drawing comes last, after the bottom view that marker taps reveal has been created.
        layerMapVM.drawElement();
    }

    private void initSideBarMenu() {
        // 地图侧拉界面
        mapSideBarManager = new MapSideBarManager(getContext());
        View sideBar = mapSideBarManager.create();
        mapSideBarManager.setCallBack(new MapSideBarManager.CallBack() {

            // Left empty: the thematic and layer sections are hidden below, so only base-map
            // selection needs handling.
            @Override
            public void onThematicSelect(SelectThematicVO vo) {

            }

            @Override
            public void onLayerToggleChange(int layerIndex, boolean toggle) {

            }

            @Override
            public void onBaseMapSelect(SelectBaseMapVO vo) {
                // default resets to the plain normal map with the custom style off; Satellite
                // switches the map type and turns the tile overlay on; White keeps the map type
                // but applies the white custom style with the tile overlay off.
                switch (vo.index) {
                    default:
                        showTileOverlay(false);
                        mAMap.setCustomMapStyle(new CustomMapStyleOptions().setEnable(false));
                        mAMap.setMapType(AMap.MAP_TYPE_NORMAL);
                        break;
                    case Satellite:
                        mAMap.setMapType(AMap.MAP_TYPE_SATELLITE);
                        showTileOverlay(true);
                        break;
                    case White:
                        showTileOverlay(false);
                        mAMap.setCustomMapStyle(new CustomMapStyleOptions()
                                .setEnable(true)
                                .setStyleData(BaseMapUtil.getWhiteBaseMapStyleData(getContext()))
                                .setStyleExtraData(BaseMapUtil.getWhiteBaseMapStyleExtralData(getContext())));
                        break;
                }
            }
        });
        mapSideBarManager.hideLayer();
        mapSideBarManager.hideThematic();
        // The sidebar view joins the base class's side bar as a header, which showLayerlist opens
        // and closes.
        sideBarManager.addHeaderView(sideBar);
    }

    private void initBottomView() {
        commonMapBottomViewFragment = CommonMapBottomViewFragment.newInstance();
        // Added hidden. The marker-click observer reveals it through show(solrotraMarker).
        getFragmentManager().beginTransaction()
                .add(getBottomFrameLayout().getId(), commonMapBottomViewFragment)
                .hide(commonMapBottomViewFragment)
                .commit();
    }

    private void initCoatingView() {
        MapCoatingLayerMapBinding binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.map_coating_layer_map, null, false);
        // The coating view's actions call back into defaultLoc and showLayerlist on this fragment.
        binding.setHandler(this);
        setCoatingView(binding.getRoot());
    }

    @Override
    public void defaultLoc() {
        layerMapVM.moveToDefaultLoc();
    }

    @Override
    public void showLayerlist() {
        sideBarManager.showOrHideSideBar();
    }


    public static LayerMapFragment newInstance(SolrotraLayer solrotraLayer) {
        Bundle args = new Bundle();
        // Same key LayerMapActivity uses for its extra.
        args.putSerializable("solrotraLayer", solrotraLayer);
        LayerMapFragment fragment = new LayerMapFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public boolean autoMoveDefaultPosition() {
        // No automatic move to the default position; defaultLoc moves there only on request,
        // through the view model.
        return false;
    }
}
