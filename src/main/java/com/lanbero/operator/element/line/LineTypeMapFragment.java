/*
 * Shows all lines of one type on an AMap map, with a side bar and a bottom panel. setVM builds
 * LineTypeMapVM from the fragment arguments. afterInitComplete then sets up the coating view, the
 * side bar and the hidden bottom panel before loading lines, so the load callback finds the line
 * section and adapter ready. The side bar offers a base-map choice and the list of lines; tapping
 * a line asks the VM to fit the camera to it, then shows the line in the bottom panel and closes
 * the side bar. The fragment also serves as the coating view binding's handler through
 * IHandlerBaseMap2.
 */
package com.lanbero.operator.element.line;

import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.DataBindingUtil;

import com.lanbero.base.MyItemClickListener;
import com.lanbero.solrotra_rx.core.SolrotraLine;
import com.lanbero.solrotra_rx.core.SolrotraLineType;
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

public class LineTypeMapFragment extends BaseMapFragment implements IHandlerBaseMap2
{

    /**
     * Added hidden in initBottomView and shown with a line's data when a row in the line list is
     * tapped.
     */
    SolrotraLineBottomViewFragment solrotraLineInfoFragment;

    //单个元素选择列表
    Style2Adapter lineAdapter;
    /**
     * Side-bar section that holds the line list; its title is rewritten with the row count once
     * loading finishes.
     */
    Apartment lineApartment;

    //地图选择
    SelectBaseMapAdapter baseMapAdapter;

    LineTypeMapVM vm;

    @Override
    public IBaseMapVM setVM()
    {
        try
        {
            // The VM reads the line type from the "type" argument set by newInstance; if that
            // throws, an error message is shown and null is returned.
            vm = new LineTypeMapVM(getContext(), getArguments());
            return vm;
        } catch (Exception e)
        {
            loadError("获取不到类型数据");
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public void afterInitComplete()
    {
        setTitle("类型地图");
        setVisibleOfDefaultLocationBtn(false);
        setVisisbleIfDefaultLayerChangeBtn(false);
        initCoatingView();
        initSideBarMenu();
        initBottomView();
        vm.showMyLocation(true);
        // Loading runs on the io scheduler and results arrive on the main thread. The VM draws
        // each matching line and fits the camera while mapping, so this callback only fills the
        // side bar.
        vm.loadData().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CommonViewObserver<List<Style2VO>>(getContext())
                {
                    @Override
                    public void onNext1(List<Style2VO> list)
                    {
                        // The title carries the number of rows, so three matching lines put a
                        // count of 3 in it.
                        lineApartment.setSection("路线 (" + list.size() + " 个)");
                        lineAdapter.onRefreshData(list);
                    }
                });
    }

    private void initCoatingView()
    {
        MapCoatingCommonBinding binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.map_coating_common, null, false);
        binding.setHandler(this);
        setCoatingView(binding.getRoot());
    }

    private void initBottomView()
    {
        solrotraLineInfoFragment = SolrotraLineBottomViewFragment.newInstance();
        // Added to the bottom frame and hidden in the same transaction, so nothing shows there
        // until a line is chosen.
        getFragmentManager().beginTransaction().add(getBottomFrameLayout().getId(), solrotraLineInfoFragment).hide(solrotraLineInfoFragment).commit();
    }

    private void initSideBarMenu()
    {
        // Its root view is added as a header of sideBarManager at the end, whether or not the
        // setup inside the try succeeded.
        MapSideBarManager2 baseMapSideBarManager = new MapSideBarManager2(getContext());
        //基础地图
        try
        {
            Apartment baseMapList = baseMapSideBarManager.addApartment(ApartmentFactory.createBaseMapApartment(getContext()));
            baseMapAdapter = new SelectBaseMapAdapter(getContext());
            List<SelectBaseMapVO> baseMapVOS = new ArrayList<>();
            baseMapVOS.add(new SelectBaseMapVO(BaseMapType.Normal));
            baseMapVOS.add(new SelectBaseMapVO(BaseMapType.Satellite));
            baseMapVOS.add(new SelectBaseMapVO(BaseMapType.White));

            baseMapAdapter.onRefreshData(baseMapVOS);
            // Satellite shows the tile overlay. White keeps the normal map type but turns on the
            // custom style built from BaseMapUtil. Any other choice, which here is Normal, hides
            // the overlay and turns the custom style off.
            baseMapAdapter.setOnCheckChangedListener(vo ->
            {
                switch (vo.index)
                {
                    case Satellite:
                        mAMap.setMapType(AMap.MAP_TYPE_SATELLITE);
                        showTileOverlay(true);
                        break;
                    case White:
                        mAMap.setMapType(AMap.MAP_TYPE_NORMAL);
                        mAMap.setCustomMapStyle(new CustomMapStyleOptions().setEnable(true)
                                .setStyleData(BaseMapUtil.getWhiteBaseMapStyleData(getContext()))
                                .setStyleExtraData(BaseMapUtil.getWhiteBaseMapStyleExtralData(getContext())));
                        showTileOverlay(false);
                        break;
                    default:
                        showTileOverlay(false);
                        mAMap.setCustomMapStyle(new CustomMapStyleOptions().setEnable(false));
                        mAMap.setMapType(AMap.MAP_TYPE_NORMAL);
                        break;
                }
            });
            baseMapList.recyclerView.setAdapter(baseMapAdapter);


            //路线
            lineApartment = baseMapSideBarManager.addApartment(ApartmentFactory.createMarkerApartment(getContext()));
            lineAdapter = new Style2Adapter(getContext());
            lineApartment.recyclerView.setAdapter(lineAdapter);
            lineAdapter.setMyItemClickListener(new MyItemClickListener()
            {
                @Override
                public void onItemClick(Object data, int position)
                {
                    // onSelect moves the camera before it returns, so the map is already fitted
                    // when the emitted line reaches the bottom panel.
                    vm.onSelect((Style2VO) data)
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new CommonViewObserver<SolrotraLine>(getContext(), false)
                            {
                                @Override
                                public void onNext1(SolrotraLine solrotraLine)
                                {
                                    solrotraLineInfoFragment.show(solrotraLine);
                                    sideBarManager.showSideBar(false);
                                }
                            });
                }
            });
        } catch (Exception e)
        {
            e.printStackTrace();
        }
        sideBarManager.addHeaderView(baseMapSideBarManager.getRootView());
    }

    public static LineTypeMapFragment newInstance(SolrotraLineType lineType)
    {
        Bundle bundle = new Bundle();
        // The key "type" must match what LineTypeMapVM's constructor reads.
        bundle.putSerializable("type", lineType);
        LineTypeMapFragment fragment = new LineTypeMapFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void moveDefaultPosition()
    {
        vm.moveToDefaultPosition();
    }

    @Override
    public void showSideBar()
    {
        sideBarManager.showOrHideSideBar();
    }


    @Override
    public int setMapViewMode()
    {
        return 0;
    }

    @Override
    public boolean autoMoveDefaultPosition()
    {
        // Returns false; LineTypeMapVM.loadData fits the camera to a loaded line by itself once
        // the lines are in.
        return false;
    }
}
