/*
 * Shows every line as a row and sends taps either to editing or to a map of that line.
 * onCreateView inflates the layout, wires the add button to the create screen and builds the
 * adapter. onStart calls loadData, which converts each loaded line to a Style2VO inside the Rx
 * chain. It then replaces solrotraLineList and the adapter rows in the same main-thread callback.
 * The go-text click uses solrotraLineList to open LineMapActivity for the row's line.
 */
package com.lanbero.operator.element.line;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.lanbero.base.BaseFragment;
import com.lanbero.base.IBaseVM;
import com.lanbero.base.MyItemClickListener;
import com.lanbero.solrotra_rx.core.SolrotraLine;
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

/**
 * 线路列表
 */
public class LineListFragment2 extends BaseFragment {
    FragmentPolygonListBinding binding;
    Style2Adapter adapter;
    List<SolrotraLine> solrotraLineList;

    /**
     * The Bundle is empty and nothing reads it back, so every instance starts the same way.
     */
    public static LineListFragment2 newInstance() {
        Bundle args = new Bundle();
        LineListFragment2 fragment = new LineListFragment2();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected View onCreateView(LayoutInflater inflater) {
        // The view is inflated with no parent and not attached; BaseFragment receives the root
        // returned below.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_polygon_list, null, false);
        binding.btnAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AddOrEditLineActivity.startActivityToCreateLine(getContext());
            }
        });
        // The adapter must exist before loadData runs in onStart, which the fragment lifecycle
        // places after view creation.
        initRecycleView();
        return binding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
        // The list reloads on every start, so coming back from the create or edit screen shows the
        // changes.
        loadData();
    }

    private void initRecycleView() {
        adapter = new Style2Adapter(getContext());
        adapter.setMyItemClickListener(new MyItemClickListener() {
            @Override
            public void onItemClick(Object data, int position) {
                Style2VO vo = (Style2VO) data;
                // Integer.parseInt throws NumberFormatException if the row's index is not a
                // decimal integer.
                AddOrEditLineActivity.startActivityToEditLine(getContext(), Integer.parseInt(vo.index));
            }
        });
        adapter.setGoTxtClickListener(new MyItemClickListener() {
            @Override
            public void onItemClick(Object data, int position) {
                // The adapter position indexes solrotraLineList directly. This works because
                // loadData builds exactly one VO per line, in the same order.
                SolrotraLine solrotraLine = solrotraLineList.get(position);
                LineMapActivity.startActivity(getActivity(),solrotraLine);
            }
        });
        binding.setAdapter(adapter);
    }

    private void loadData() {
        // Each call fills its own list, so two overlapping loads never add to the same list.
        final List<SolrotraLine> loadedLines = new ArrayList<>();
        ResDataManager.GpElement.Line.load(0,0)
                .map(new Function<List<SolrotraLine>, List<Style2VO>>() {
                    @Override
                    public List<Style2VO> apply(List<SolrotraLine> solrotraLineList) throws Exception {
                        // The raw lines are kept so the go-text click can get back the SolrotraLine
                        // behind a row. The list is swapped in on the main thread together with
                        // the VOs, which keeps the two aligned.
                        loadedLines.addAll(solrotraLineList);
                        List<Style2VO> vos = new ArrayList<>();
                        for (SolrotraLine solrotraLine : solrotraLineList) {
                            vos.add(Style2VOFactory.createLineList(solrotraLine));
                        }
                        return vos;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CommonViewObserver<List<Style2VO>>(getContext()) {
                    @Override
                    public void onNext1(List<Style2VO> data) {
                        LineListFragment2.this.solrotraLineList = loadedLines;
                        adapter.onRefreshData(data);
                    }
                });
    }

    /**
     * This fragment has no view model and hands null to the base class.
     */
    @Override
    public IBaseVM setVM() {
        return null;
    }

}
