/*
 * Shows one SolrotraPolygon on the base map screen; the polygon arrives under the "polygon"
 * argument set by newInstance. setVM builds a PolygonMapVM from those arguments, and
 * afterInitComplete then configures the screen and calls showMyLocation and drawElement on that
 * view model. The side bar's base map list switches mAMap between a normal map, a satellite map
 * and a custom white style. The base class calls back into moveDefaultPosition and showSideBar,
 * which forward to the view model and the side bar manager.
 */
package com.lanbero.operator.element.polygon;

import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.DataBindingUtil;

import com.lanbero.solrotra_rx.core.SolrotraPolygon;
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

public class PolygonMapFragment extends BaseMapFragment implements IHandlerBaseMap2 {


    PolygonMapVM vm;
    SolrotraPolygonBottomViewFragment solrotraPolygonInfoFragment;
    Apartment polygonApartment;
    SelectBaseMapAdapter baseMapAdapter;

    /**
     * Any exception from the PolygonMapVM constructor, such as null arguments, is reported through
     * loadError and printed. A null view model is returned in that case, so vm stays null.
     */
    @Override
    public IBaseMapVM setVM() {
        try {
            vm = new PolygonMapVM(getContext(), getArguments());
        } catch (Exception e) {
            loadError("\u83b7\u53d6\u4e0d\u5230\u7c7b\u578b\u6570\u636e");
            e.printStackTrace();
            return null;
        }
        return vm;
    }

    /**
     * Requires setVM to have produced vm, because showMyLocation and drawElement are called on it
     * after the coating view, the side bar and the bottom view are built. The two setters are
     * passed false, for the default location button and for the layer change button.
     */
    @Override
    public void afterInitComplete() {
        setTitle("\u7c7b\u578b\u5730\u56fe");
        setVisibleOfDefaultLocationBtn(false);
        setVisisbleIfDefaultLayerChangeBtn(false);
        initCoatingView();
        initSideBarMenu();
        initBottomView();
        vm.showMyLocation(true);
        vm.drawElement();
    }

    private void initCoatingView() {
        // Inflated with no parent and without attaching. This fragment is set as the layout's
        // handler before the root is handed to setCoatingView.
        MapCoatingCommonBinding binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.map_coating_common, null, false);
        binding.setHandler(this);
        setCoatingView(binding.getRoot());
    }


    private void initBottomView() {
        solrotraPolygonInfoFragment = SolrotraPolygonBottomViewFragment.newInstance();
        // The bottom fragment is added to the base's bottom frame layout and hidden in the same
        // committed transaction, so it starts out invisible.
        getFragmentManager().beginTransaction().add(getBottomFrameLayout().getId(), solrotraPolygonInfoFragment).hide(solrotraPolygonInfoFragment).commit();
    }


    /**
     * Builds one base map apartment, and its recycler view lists three choices: Normal, Satellite
     * and White. Any exception inside the try is printed and skipped.
     */
    private void initSideBarMenu() {
        MapSideBarManager2 mapSideBarManager = new MapSideBarManager2(getContext());
        try {
            Apartment apartment = mapSideBarManager.addApartment(ApartmentFactory.createBaseMapApartment(getContext()));
            baseMapAdapter = new SelectBaseMapAdapter(getContext());
            List<SelectBaseMapVO> list = new ArrayList<>();
            list.add(new SelectBaseMapVO(BaseMapType.Normal));
            list.add(new SelectBaseMapVO(BaseMapType.Satellite));
            list.add(new SelectBaseMapVO(BaseMapType.White));
            baseMapAdapter.onRefreshData(list);
            // Normal turns the tile overlay off, disables the custom style and sets the normal map
            // type. Satellite turns the overlay on and sets the satellite type, leaving the custom
            // style setting untouched. White enables a custom style built from BaseMapUtil data
            // and keeps the current map type. Any other value turns the overlay off and sets the
            // normal type.
            baseMapAdapter.setOnCheckChangedListener((vo) -> {
                switch (vo.index) {
                    case Normal:
                        showTileOverlay(false);
                        mAMap.setCustomMapStyle(new CustomMapStyleOptions().setEnable(false));
                        mAMap.setMapType(AMap.MAP_TYPE_NORMAL);
                        break;
                    case Satellite:
                        showTileOverlay(true);
                        mAMap.setMapType(AMap.MAP_TYPE_SATELLITE);

                        break;
                    case White:
                        showTileOverlay(false);
                        mAMap.setCustomMapStyle(new CustomMapStyleOptions().setEnable(true)
                                .setStyleData(BaseMapUtil.getWhiteBaseMapStyleData(getContext()))
                                .setStyleExtraData(BaseMapUtil.getWhiteBaseMapStyleExtralData(getContext())));
                        break;
                    default:
                        showTileOverlay(false);
                        mAMap.setMapType(AMap.MAP_TYPE_NORMAL);
                        break;
                }
            });
            apartment.recyclerView.setAdapter(baseMapAdapter);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Runs even when the try block failed. In that case the header still receives the
        // manager's root view, possibly without the apartment.
        sideBarManager.addHeaderView(mapSideBarManager.getRootView());
    }


    /**
     * The "polygon" key must match the key that PolygonMapVM's constructor reads.
     */
    public static PolygonMapFragment newInstance(SolrotraPolygon solrotraPolygon) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("polygon", solrotraPolygon);
        PolygonMapFragment elementMapFragment = new PolygonMapFragment();
        elementMapFragment.setArguments(bundle);
        return elementMapFragment;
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
        return true;
    }

    @Override
    public int setMapViewMode() {
        return 0;
    }

}
