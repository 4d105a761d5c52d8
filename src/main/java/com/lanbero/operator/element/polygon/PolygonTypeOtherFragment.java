/*
 * Shows a two-row menu for one polygon type: one row opens the map of that type's polygons and the
 * other opens the screen for adding a polygon of that type. newInstance stores the type under
 * "polygonType", onCreateView reads it back, and each row's index string decides which activity a
 * click starts.
 */
package com.lanbero.operator.element.polygon;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.lanbero.base.BaseFragment;
import com.lanbero.base.IBaseVM;
import com.lanbero.base.MyItemClickListener;
import com.lanbero.solrotra_rx.core.SolrotraPolygonType;
import com.lanbero.operator.R;
import com.lanbero.operator.common.adapter.Style2Adapter;
import com.lanbero.operator.common.adapter.Style2VO;
import com.lanbero.operator.common.adapter.Style2VOFactory;
import com.lanbero.operator.databinding.FragmentMarkerTypeOtherBinding;

import java.util.ArrayList;
import java.util.List;

public class PolygonTypeOtherFragment extends BaseFragment {
    FragmentMarkerTypeOtherBinding binding;
    Style2Adapter adapter;

    /**
     * Row index values, matched with equals in the click handler below.
     */
    private final String Index_Map = "Index_Map";
    private final String Index_AddMarker = "Index_AddMarker";

    SolrotraPolygonType solrotraPolygonType;

    @Override
    protected View onCreateView(LayoutInflater inflater) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_marker_type_other, null, false);
        // Any failure here leaves solrotraPolygonType null, and it is then passed on unchanged to
        // both activities.
        try {
            solrotraPolygonType = (SolrotraPolygonType) getArguments().getSerializable("polygonType");
        }catch (Exception e){}
        // Runs after the type is read, so the click handler captures the field only at click time,
        // by which point it is set.
        initAdapter();
        return binding.getRoot();
    }

    private void initAdapter(){
        adapter = new Style2Adapter(getContext());
        binding.setAdapter(adapter);
        List<Style2VO> style2VOS = new ArrayList<>();
        // Each row sets a title, a button text, an icon glyph from string resources and a pair of
        // colors; the index is set last to route clicks.
        Style2VO vo1 = Style2VOFactory.createEmptyVO();
        vo1.title = "位置分布";
        vo1.goText = "在地图上查看";
        vo1.icon = getString(R.string.icon_map);
        vo1.iconColor = getResources().getColor(R.color.common_seablue);
        vo1.iconBgColor = getResources().getColor(R.color.common_seablue_shallow);
        vo1.index = Index_Map;
        style2VOS.add(vo1);

        Style2VO vo2 = Style2VOFactory.createEmptyVO();
        vo2.title = "添加区域";
        vo2.goText = "添加该类型区域";
        vo2.icon = getString(R.string.icon_marker);
        vo2.iconColor = getResources().getColor(R.color.common_azure);
        vo2.iconBgColor = getResources().getColor(R.color.common_azure_shallow);
        vo2.index = Index_AddMarker;
        style2VOS.add(vo2);

        adapter.onRefreshData(style2VOS);

        adapter.setMyItemClickListener(new MyItemClickListener() {
            @Override
            public void onItemClick(Object vo, int position) {
                Style2VO style2VO = (Style2VO) vo;
                // Rows with any other index do nothing.
                if (style2VO.index.equals(Index_Map)){
                    PolygonTypeMapActivity.startActivity(
                            getContext(),
                            solrotraPolygonType
                    );
                }else if (style2VO.index.equals(Index_AddMarker)){
                    // Passes the type so the new polygon is created with it.
                    AddOrEditPolygonActivity.startActivityToCreateMarker(
                            getContext(),
                            solrotraPolygonType
                    );
                }
            }
        });
    }

    public static PolygonTypeOtherFragment newInstance(SolrotraPolygonType polygonType){
        Bundle args = new Bundle();
        args.putSerializable("polygonType", polygonType);

        PolygonTypeOtherFragment fragment = new PolygonTypeOtherFragment();
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public IBaseVM setVM() {
        // This fragment has no view model.
        return null;
    }
}
