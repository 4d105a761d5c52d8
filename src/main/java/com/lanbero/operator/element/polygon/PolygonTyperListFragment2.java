/*
 * Lists polygon types, optionally capped, with buttons to add a type or to open the full list, and
 * opens a type's editor when a row is clicked. Data is reloaded in every onStart, so changes made
 * in the started activities show on return. loadData builds the rows and the matching type list in
 * one pass and stores both on the main thread, so a click's position indexes the list the rows
 * came from.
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
import com.lanbero.operator.common.CommonViewObserver;
import com.lanbero.operator.common.adapter.LoadMoreStyle2Adapter;
import com.lanbero.operator.common.adapter.Style2VO;
import com.lanbero.operator.common.adapter.Style2VOFactory;
import com.lanbero.operator.common.data.ResDataManager;
import com.lanbero.operator.databinding.FragmentMarkerTypeListBinding;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

public class PolygonTyperListFragment2 extends BaseFragment {

    FragmentMarkerTypeListBinding binding;
    /**
     * Replaced as a whole by each delivered load and never changed in place.
     */
    List<SolrotraPolygonType> solrotraMarkerTypeList;
    LoadMoreStyle2Adapter adapter;

    @Override
    protected View onCreateView(LayoutInflater inflater) {
        binding = DataBindingUtil.inflate(inflater, com.lanbero.operator.R.layout.fragment_marker_type_list, null, false);
        binding.btnAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the add screen; the new type appears when onStart reloads the list on
                // return.
                AddPolygonTypeActivity2.startActivity(getContext());
            }
        });
        binding.btnLoadMoreType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MorePolygonTypeActivity.startActivity(getContext());
            }
        });
        initRecycleView();
        return binding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
        // onStart runs on first display and again whenever the fragment comes back into view, so
        // each time reloads the list.
        loadData();
    }

    private void initRecycleView(){
        // The no-argument newInstance stores no "maxItems", so the adapter receives -1 in that
        // case.
        int maxLoadItem = getArguments().getInt("maxItems", -1);
        adapter = new LoadMoreStyle2Adapter(getContext(), maxLoadItem);
        adapter.setMyItemClickListener(new MyItemClickListener() {
            @Override
            public void onItemClick(Object vo, int position) {
                // The position indexes the type list directly; this relies on loadData making
                // exactly one row per type, in the same order.
                SolrotraPolygonType type = solrotraMarkerTypeList.get(position);
                EditPolygonTypeActivity.startActivity(getContext(), type);
            }
        });
        binding.setAdapter(adapter);
    }

    private void loadData(){
        // A new list for each call, so two overlapping loads never write into the same list.
        final List<SolrotraPolygonType> loadedTypes = new ArrayList<>();
        // map runs on whichever thread the load emits on; only the delivery to onNext1 is moved to
        // the main thread.
        ResDataManager.GpElement.PolygonType.load(0, 0)
                .map(new Function<List<SolrotraPolygonType>, List<Style2VO>>() {
                    @Override
                    public List<Style2VO> apply(List<SolrotraPolygonType> solrotraPolygonTypes) throws Exception {
                        List<Style2VO> style2VOS = new ArrayList<>();
                        // The list is kept here and stored when the rows are delivered, so a
                        // click always reads the list the rows came from.
                        loadedTypes.addAll(solrotraPolygonTypes);
                        for (SolrotraPolygonType polygonType : solrotraPolygonTypes){
                            style2VOS.add(Style2VOFactory.createPolygonTypeList(polygonType));
                        }
                        return style2VOS;
                    }
                }).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CommonViewObserver<List<Style2VO>>(getContext()) {
                    @Override
                    public void onNext1(List<Style2VO> style2VOS) {
                        solrotraMarkerTypeList = loadedTypes;
                        adapter.onRefreshData(style2VOS);
                        // Re-checked after each refresh, so the "more" button follows the
                        // adapter's isShowLoadMore for the new rows.
                        binding.btnLoadMoreType.setVisibility(adapter.isShowLoadMore()? View.VISIBLE : View.GONE);
                    }
                });
    }

    public static PolygonTyperListFragment2 newInstance(){
        Bundle args = new Bundle();

        PolygonTyperListFragment2 fragment = new PolygonTyperListFragment2();
        fragment.setArguments(args);

        return fragment;
    }

    public static PolygonTyperListFragment2 newInstance(int maxLoadItems){
        Bundle args = new Bundle();
        // For example, newInstance(5) stores 5, which initRecycleView passes to the adapter as its
        // maximum.
        args.putInt("maxItems", maxLoadItems);

        PolygonTyperListFragment2 fragment = new PolygonTyperListFragment2();
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public IBaseVM setVM() {
        return null;
    }
}
