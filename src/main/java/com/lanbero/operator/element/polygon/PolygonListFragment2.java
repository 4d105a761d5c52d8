/*
 * Shows every polygon in a list, with a button to create a new one. Each onStart reloads the
 * polygons and converts them to Style2VO rows in the map step. On the main thread it then swaps in
 * both the polygon list and the adapter rows. Tapping a row opens the edit screen for its polygon,
 * and tapping its go text opens that polygon on the map. Row position is the only link between a
 * row and its polygon.
 */
package com.lanbero.operator.element.polygon;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.lanbero.base.BaseFragment;
import com.lanbero.base.IBaseVM;
import com.lanbero.base.MyItemClickListener;
import com.lanbero.solrotra_rx.core.SolrotraPolygon;
import com.lanbero.operator.R;
import com.lanbero.operator.common.CommonViewObserver;
import com.lanbero.operator.common.adapter.Style2Adapter;
import com.lanbero.operator.common.adapter.Style2VO;
import com.lanbero.operator.common.adapter.Style2VOFactory;
import com.lanbero.operator.common.data.ResDataManager;
import com.lanbero.operator.databinding.FragmentPolygonListBinding;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

public class PolygonListFragment2 extends BaseFragment {
    FragmentPolygonListBinding binding;
    Style2Adapter adapter;
    /**
     * Null until the first load delivers; replaced as a whole on each load rather than changed in
     * place.
     */
    List<SolrotraPolygon> solrotraPolygonList;
    @Override
    public IBaseVM setVM() {
        return null;
    }

    @Override
    protected View onCreateView(LayoutInflater inflater) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_polygon_list, null, false);
        binding.btnAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the add screen in create mode, with no polygon passed.
                AddOrEditPolygonActivity.startActivityToCreateMarker(getContext());
            }
        });
        initRecycleView();
        return binding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every start, so returning from the add or edit screen shows the updated list.
        loadData();
    }

    private void initRecycleView() {
        adapter = new Style2Adapter(this.getContext());
        adapter.setMyItemClickListener(new MyItemClickListener() {
            @Override
            public void onItemClick(Object data, int position) {
                // The adapter's position is used as an index into solrotraPolygonList, which
                // loadData builds in the same order as the rows.
                SolrotraPolygon solrotraMarker = solrotraPolygonList.get(position);
                AddOrEditPolygonActivity.startActivityToEditPolygon(getContext(), solrotraMarker);
            }
        });

        // Same position lookup as the row click, but opens the polygon on the map.
        adapter.setGoTxtClickListener(new MyItemClickListener() {
            @Override
            public void onItemClick(Object data, int position) {
                SolrotraPolygon solrotraMarker = solrotraPolygonList.get(position);
                PolygonMapActivity.startActivity(getContext(), solrotraMarker);
            }
        });
        // Hands the adapter to the layout through data binding.
        binding.setAdapter(adapter);
    }

    private void loadData() {
        // A fresh list per call, so a load that finishes late cannot add into a list that an
        // earlier load already published.
        final List<SolrotraPolygon> loadedPolygons = new ArrayList<>();
        ResDataManager.GpElement.Polygon
                .load(0, 0)
                .map(new Function<List<SolrotraPolygon>, List<Style2VO>>() {
                    @Override
                    public List<Style2VO> apply(List<SolrotraPolygon> solrotraMarkers) throws Exception {
                        // Kept aside here and published on the main thread together with the
                        // matching rows.
                        loadedPolygons.addAll(solrotraMarkers);
                        List<Style2VO> list = new ArrayList<>();
                        for (SolrotraPolygon solrotraMarker : solrotraMarkers) {
                            // One Style2VO per polygon, in the same order, so row positions match
                            // solrotraPolygonList.
                            list.add(Style2VOFactory.createPolygonList(solrotraMarker));
                        }
                        return list;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CommonViewObserver<List<Style2VO>>(getContext()) {
                    @Override
                    public void onNext1(List<Style2VO> style2VOS) {
                        // Both assignments happen together on the main thread, so the click
                        // handlers never pair rows from one load with polygons from another.
                        solrotraPolygonList = loadedPolygons;
                        adapter.onRefreshData(style2VOS);
                    }
                });
    }

    public static PolygonListFragment2 newInstance() {
        Bundle args = new Bundle();
        PolygonListFragment2 fragment = new PolygonListFragment2();
        fragment.setArguments(args);
        return fragment;
    }
}
