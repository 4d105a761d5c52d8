/*
 * Shows two fixed action rows for one line type: one opens the type's map screen, and the other
 * starts creating a line of that type. initAdapter builds the rows from
 * Style2VOFactory.createEmptyVO. The click listener tells them apart by the index string each row
 * carries and passes the line type read from the arguments on to the chosen screen.
 */
package com.lanbero.operator.element.line;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.lanbero.base.BaseFragment;
import com.lanbero.base.IBaseVM;
import com.lanbero.base.MyItemClickListener;
import com.lanbero.solrotra_rx.core.SolrotraLineType;
import com.lanbero.operator.R;
import com.lanbero.operator.common.adapter.Style2Adapter;
import com.lanbero.operator.common.adapter.Style2VO;
import com.lanbero.operator.common.adapter.Style2VOFactory;
import com.lanbero.operator.databinding.FragmentMarkerTypeOtherBinding;

import java.util.ArrayList;
import java.util.List;

public class LineTypeOtherFragment extends BaseFragment
{
    FragmentMarkerTypeOtherBinding binding;

    SolrotraLineType solrotraLineType;
    Style2Adapter adapter;

    /**
     * Index values compared in the click listener; a row whose index matches neither constant does
     * nothing when tapped.
     */
    private final String Index_Map = "Index_Map";
    private final String Index_AddMarker = "Index_AddMarker";

    @Override
    protected View onCreateView(LayoutInflater inflater)
    {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_marker_type_other, null, false);

        try
        {
            // The key here is "lineType", unlike "type" on the map screens. If it is missing,
            // solrotraLineType stays null and is passed on as is.
            solrotraLineType = (SolrotraLineType) getArguments().getSerializable("lineType");
        } catch (Exception e)
        {
        }

        initAdapter();
        return binding.getRoot();
    }

    private void initAdapter()
    {
        adapter = new Style2Adapter(getContext());
        binding.setAdapter(adapter);

        List<Style2VO> adapterDataList = new ArrayList<>();
        // Index_Map row: opens LineTypeMapActivity, which hands the type on to LineTypeMapFragment
        // under the "type" key.
        Style2VO viewMap = Style2VOFactory.createEmptyVO();
        viewMap.title = "位置分布";
        viewMap.goText = "在地图上查看";
        viewMap.icon = this.getString(R.string.icon_map);
        viewMap.iconColor = getResources().getColor(R.color.common_seablue);
        viewMap.iconBgColor = getResources().getColor(R.color.common_seablue_shallow);
        viewMap.index = Index_Map;
        adapterDataList.add(viewMap);

        // Index_AddMarker row: opens AddOrEditLineActivity in create mode for this line type.
        Style2VO addMarker = Style2VOFactory.createEmptyVO();
        addMarker.title = "添加路线";
        addMarker.goText = "添加该类型路线";
        addMarker.icon = this.getString(R.string.icon_marker);
        addMarker.iconColor = getResources().getColor(R.color.common_azure);
        addMarker.iconBgColor = getResources().getColor(R.color.common_azure_shallow);
        addMarker.index = Index_AddMarker;
        adapterDataList.add(addMarker);

        adapter.onRefreshData(adapterDataList);
        adapter.setMyItemClickListener(new MyItemClickListener()
        {
            @Override
            public void onItemClick(Object data, int position)
            {
                Style2VO vo = (Style2VO) data;
                // equals is called on the row's index, so every row added in initAdapter must set
                // one; both rows here do.
                if (vo.index.equals(Index_Map))
                    LineTypeMapActivity.startActivity(getContext(), solrotraLineType);
                else if (vo.index.equals(Index_AddMarker))
                {
                    AddOrEditLineActivity.startActivityToCreateLine(getContext(), solrotraLineType);
                }
            }
        });
    }

    public static LineTypeOtherFragment newInstance(SolrotraLineType lineType)
    {
        Bundle bundle = new Bundle();
        // Stored under "lineType", the key onCreateView reads back.
        bundle.putSerializable("lineType", lineType);
        LineTypeOtherFragment otherFragment = new LineTypeOtherFragment();
        otherFragment.setArguments(bundle);
        return otherFragment;
    }

    @Override
    public IBaseVM setVM()
    {
        return null;
    }
}
