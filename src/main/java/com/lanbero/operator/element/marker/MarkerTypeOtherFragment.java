/*
 * Shows a two-row menu for one marker type: one row opens the map of that type's markers and the
 * other starts creating a marker of that type. The type arrives through the arguments under
 * "markerType", which newInstance sets. Each row carries an index string, and the click handler
 * picks the action by comparing that string rather than the row position.
 */
package com.lanbero.operator.element.marker;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.lanbero.base.BaseFragment;
import com.lanbero.base.IBaseVM;
import com.lanbero.base.MyItemClickListener;
import com.lanbero.solrotra_rx.core.SolrotraMarkerType;
import com.lanbero.operator.R;
import com.lanbero.operator.common.adapter.Style2Adapter;
import com.lanbero.operator.common.adapter.Style2VO;
import com.lanbero.operator.common.adapter.Style2VOFactory;
import com.lanbero.operator.databinding.FragmentMarkerTypeOtherBinding;

import java.util.ArrayList;
import java.util.List;

//1、地图位置分布 ,2、添加标记

public class MarkerTypeOtherFragment extends BaseFragment {

    FragmentMarkerTypeOtherBinding binding ;

    Style2Adapter adapter;

    /**
     * These two strings are the only link between a row and its action; the click handler matches
     * them with equals, so a row carrying any other index does nothing.
     */
    private final String Index_Map = "Index_Map" ;  private final String Index_AddMarker = "Index_AddMarker" ;

    SolrotraMarkerType solrotraMarkerType ;


    @Override
    protected View onCreateView(LayoutInflater inflater) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_marker_type_other, null, false);
        try {
            // Missing arguments or a wrong type are swallowed, which leaves solrotraMarkerType
            // null; that null is then passed on to whichever activity is started.
            solrotraMarkerType = (SolrotraMarkerType) getArguments().getSerializable("markerType");
        }catch (Exception e){} 

        initAdapter();
        return binding.getRoot();
    }

    private void initAdapter(){
        adapter = new Style2Adapter(getContext()) ;
        binding.setAdapter(adapter) ;

        List<Style2VO> style2VOList = new ArrayList<>();

        Style2VO style2VO = Style2VOFactory.createEmptyVO() ;
        style2VO.title = "位置分布" ;
        style2VO.goText = "在地图上查看" ;
        style2VO.icon = getString(R.string.icon_map) ;
        style2VO.iconColor = getResources().getColor(R.color.common_seablue) ;
        style2VO.iconBgColor = getResources().getColor(R.color.common_seablue_shallow) ;
        style2VO.index = Index_Map;
        style2VOList.add(style2VO) ;

        style2VO = Style2VOFactory.createEmptyVO() ;
        style2VO.title = "添加标记" ;
        style2VO.goText = "添加该类型标记" ;
        style2VO.icon = getString(R.string.icon_marker) ;
        style2VO.iconColor = getResources().getColor(R.color.common_azure) ;
        style2VO.iconBgColor = getResources().getColor(R.color.common_azure_shallow) ;
        style2VO.index = Index_AddMarker;
        style2VOList.add(style2VO);

        // The map row is added first and the add row second, which sets their order on screen;
        // clicks do not depend on that order.
        adapter.onRefreshData(style2VOList);
        adapter.setMyItemClickListener(new MyItemClickListener() {
            @Override
            public void onItemClick(Object o, int position) {
                Style2VO style2VO = (Style2VO) o ;
                if (style2VO.index.equals(Index_Map)){
                    MarkerTypeMapActivity.startActivity(getContext(),solrotraMarkerType);
                }else if (style2VO.index.equals(Index_AddMarker)){
                    AddOrEditMarkerActivity.startActivityToCreateMarker(getContext(), solrotraMarkerType);
                }
            }
        });

    }


    /**
     * Use this factory so the type is stored under the "markerType" key that onCreateView reads.
     */
    public static MarkerTypeOtherFragment newInstance(SolrotraMarkerType solrotraMarkerType){
        Bundle arg = new Bundle();
        arg.putSerializable("markerType", solrotraMarkerType);
        MarkerTypeOtherFragment fragment = new MarkerTypeOtherFragment();
        fragment.setArguments(arg);
        return fragment;
    }

    @Override
    public IBaseVM setVM() {
        // This fragment has no view model.
        return null ;
    }
}
