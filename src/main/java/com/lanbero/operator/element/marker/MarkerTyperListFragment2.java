/*
 * Lists all marker types and reloads them on every onStart, with buttons that add a type and open
 * the full type list. loadData builds one row per type in the loaded order and, on the main
 * thread, swaps in both the rows and the matching type list. The row click handler relies on that
 * pairing to turn a row position into a type for the edit screen. maxItems from the arguments is
 * passed to the adapter, and the load-more button is shown only when the adapter reports that it
 * needs one.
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
import com.lanbero.operator.common.CommonViewObserver;
import com.lanbero.operator.common.adapter.LoadMoreStyle3Adapter;
import com.lanbero.operator.common.adapter.Style3VO;
import com.lanbero.operator.common.adapter.Style3VOFactory;
import com.lanbero.operator.common.data.ResDataManager;
import com.lanbero.operator.databinding.FragmentMarkerTypeListBinding;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

public class MarkerTyperListFragment2 extends BaseFragment {

    FragmentMarkerTypeListBinding binding ;
    LoadMoreStyle3Adapter adapter;

    List<SolrotraMarkerType> solrotraMarkerTypeList ;

    @Override
    protected View onCreateView(LayoutInflater inflater) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_marker_type_list, null, false) ;

        binding.btnAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AddMarkerTypeActivity2.startActivity(getContext());
            }
        });

        binding.btnLoadMoreType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MoreMarkerTypeListActivity.startActivity(getContext());
            }
        });

        initRecycleView() ;
        return binding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();

        // Reloading on each start means types added or edited in the activities opened from this
        // screen appear when the user comes back.
        loadData() ;
    }

    private void initRecycleView(){
        // Defaults to -1 when no "maxItems" argument was given, as with the no-argument
        // newInstance.
        int maxItems = getArguments().getInt("maxItems",-1);
        adapter = new LoadMoreStyle3Adapter(getContext(),maxItems);
        adapter.setMyItemClickListener(new MyItemClickListener() {
            @Override
            public void onItemClick(Object o, int position) {
                // The position indexes the type list that was delivered together with the current
                // rows, because the map step makes exactly one row per type in the same order.
                SolrotraMarkerType solrotraMarkerType = solrotraMarkerTypeList.get(position) ;
                EditMarkerTypeActivity.startActivity(getContext(),solrotraMarkerType);
            }
        });
        binding.setAdapter(adapter);
    }

    private void loadData(){
        // A new list for each load, so the types gathered by one load never mix with those of
        // another load.
        final List<SolrotraMarkerType> loadedTypes = new ArrayList<>();
        ResDataManager.GpElement.MarkerType.load(0,0)
        .map(new Function<List<SolrotraMarkerType>, List<Style3VO>>() {
            @Override
            public List<Style3VO> apply(List<SolrotraMarkerType> solrotraMarkerTypes) throws Exception {
                List<Style3VO> _list = new ArrayList<>() ;

                // Kept here and stored when the rows are delivered, so the click handler maps a
                // row position back to the type of the list the rows came from.
                loadedTypes.addAll(solrotraMarkerTypes);

                for (SolrotraMarkerType type : solrotraMarkerTypes){
                    Style3VO style3VO = Style3VOFactory.createMarkerTypeList(type) ;
                    _list.add(style3VO);
                }
                return _list ;
            }
        })
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new CommonViewObserver<List<Style3VO>>(getContext()) {
            @Override
            public void onNext1(List<Style3VO> style3VOList) {
                // The type list is replaced in the same main-thread step as the rows, so a click
                // never sees rows and types from different loads.
                solrotraMarkerTypeList = loadedTypes;
                adapter.onRefreshData(style3VOList);
                // Read after onRefreshData so the button follows the count the adapter now holds.
                binding.btnLoadMoreType.setVisibility(adapter.isShowLoadMore()?View.VISIBLE : View.GONE) ;

            }
        });
    }

    @Override
    public IBaseVM setVM() {
        return null;
    }

    public static MarkerTyperListFragment2 newInstance(){
        Bundle arg = new Bundle();
        MarkerTyperListFragment2 fragment = new MarkerTyperListFragment2();
        fragment.setArguments(arg);
        return fragment;
    }

    public static MarkerTyperListFragment2 newInstance(int maxItems){
        Bundle arg = new Bundle();
        arg.putInt("maxItems",maxItems) ;
        MarkerTyperListFragment2 fragment = new MarkerTyperListFragment2();
        fragment.setArguments(arg);
        return fragment;
    }
}
