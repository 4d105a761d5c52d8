/*
 * Shows the marker list and reloads it each time the fragment starts. A button opens the
 * add-marker screen. A row tap opens the edit screen, and a tap on the row's go text opens the
 * marker on a map. onCreateView inflates the layout and wires the adapter before onStart calls
 * loadData. loadData turns the loaded markers into one row each, then on the main thread swaps in
 * both the row list and the marker list, so the click handlers can use the adapter position to
 * index solrotraMarkerList.
 */
package com.lanbero.operator.element.marker;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.lanbero.base.BaseFragment;
import com.lanbero.base.IBaseVM;
import com.lanbero.base.MyItemClickListener;
import com.lanbero.solrotra_rx.core.SolrotraMarker;
import com.lanbero.operator.R;
import com.lanbero.operator.common.CommonViewObserver;
import com.lanbero.operator.common.adapter.Style3Adapter;
import com.lanbero.operator.common.adapter.Style3VO;
import com.lanbero.operator.common.adapter.Style3VOFactory;
import com.lanbero.operator.common.data.ResDataManager;
import com.lanbero.operator.databinding.FragmentMarkerListBinding;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

/**
 * 标记点列表
 */

public class MarkerListFragment2 extends BaseFragment {
    FragmentMarkerListBinding binding;
    Style3Adapter adapter;

    /**
     * Replaced as a whole on each successful load and null until the first load delivers; its
     * order matches the adapter rows one to one.
     */
    List<SolrotraMarker> solrotraMarkerList;

    @Override
    protected View onCreateView(LayoutInflater inflater) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_marker_list, null, false);
        binding.btnAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AddOrEditMarkerActivity.startActivityToCreateMarker(getContext());
            }
        });
        // Must run after the inflate, because initRecycleView hands the adapter to binding.
        initRecycleView();
        return binding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Reloading here rather than once means the list reflects the data source again after
        // returning from the add, edit or map screen.
        loadData();
    }

    private void initRecycleView() {
        adapter = new Style3Adapter(getContext());
        adapter.setMyItemClickListener(new MyItemClickListener() {
            @Override
            public void onItemClick(Object item, int position) {
                // Position indexes the marker list built in the same order as the rows, so tapping
                // the third row (position 2) edits the third loaded marker.
                SolrotraMarker solrotraMarker = solrotraMarkerList.get(position);
                AddOrEditMarkerActivity.startActivityToEditMarker(getContext(),solrotraMarker);
            }
        });
        adapter.setGoTxtClickListener(new MyItemClickListener() {
            @Override
            public void onItemClick(Object item, int position) {
                SolrotraMarker solrotraMarker = solrotraMarkerList.get(position);
                MarkerMapActivity.startActivity(getContext(),solrotraMarker);
            }
        });
        binding.setAdapter(adapter);
    }

    private void loadData() {
        // A fresh list per call, so two overlapping loads never fill the same list; the field is
        // only swapped in onNext1.
        final List<SolrotraMarker> loadedMarkers = new ArrayList<>();
        ResDataManager.GpElement.Marker.load(0, 0)
                .map(new Function<List<SolrotraMarker>, List<Style3VO>>() {
                    @Override
                    public List<Style3VO> apply(List<SolrotraMarker> solrotraMarkerList) throws Exception {
                        // Keeps the source list aside, published on the main thread together with
                        // the matching rows, so a clicked position can be resolved back to its
                        // marker. One view object is built per marker, in the same order.
                        loadedMarkers.addAll(solrotraMarkerList);
                        List<Style3VO> style3VOS = new ArrayList<>();
                        for (SolrotraMarker solrotraMarker : solrotraMarkerList) {
                            style3VOS.add(Style3VOFactory.createMarkerList(solrotraMarker));
                        }
                        return style3VOS;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CommonViewObserver<List<Style3VO>>(getContext()) {
                    @Override
                    public void onNext1(List<Style3VO> style3VOS) {
                        // Setting the markers and refreshing the rows in the same main-thread
                        // callback keeps the click lookup in step with what is displayed.
                        solrotraMarkerList = loadedMarkers;
                        adapter.onRefreshData(style3VOS);
                    }
                });
    }

    public static MarkerListFragment2 newInstance() {
        Bundle bundle = new Bundle();
        MarkerListFragment2 fragment = new MarkerListFragment2();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public IBaseVM setVM() {
        return null;
    }
}
