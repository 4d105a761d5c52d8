/*
 * Shows the available marker types in a three-column grid. Tapping one opens
 * AddOrEditMarkerActivity to create a marker of that type and closes the host activity. The types
 * are reloaded on every onStart, fetched on an IO thread and delivered on the main thread. onNext
 * keeps the raw list and passes converted Style4VO rows to the adapter. Because the click handler
 * indexes the raw list by adapter position, the two lists must stay in the same order.
 */
package com.lanbero.operator.element.marker;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;

import com.lanbero.base.BaseFragment;
import com.lanbero.base.IBaseVM;
import com.lanbero.base.MyItemClickListener;
import com.lanbero.solrotra_rx.core.SolrotraMarkerType;
import com.lanbero.operator.R;
import com.lanbero.operator.common.MyGridItemDecoration;
import com.lanbero.operator.common.adapter.Style4Adapter;
import com.lanbero.operator.common.adapter.Style4VO;
import com.lanbero.operator.common.adapter.Style4VOFactory;
import com.lanbero.operator.common.data.ResDataManager;
import com.lanbero.operator.databinding.FragmentSelectMarkerTypeBinding;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class SelectMarkerTypeFragment extends BaseFragment {
    FragmentSelectMarkerTypeBinding binding;
    Style4Adapter adapter;
    /**
     * This is the raw list from the last successful load. It is null until onNext first runs, but
     * the adapter is empty until then as well, so no item can be tapped earlier.
     */
    List<SolrotraMarkerType> solrotraMarkerTypeList;

    @Override
    protected View onCreateView(LayoutInflater inflater) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_select_marker_type, null, false);
        // The grid setup must come after inflation because it reads binding.recycleView.
        initRecycleView();
        return binding.getRoot();
    }

    void initRecycleView() {
        binding.recycleView.setLayoutManager(new GridLayoutManager(getContext(), 3));
        adapter = new Style4Adapter(getContext());
        binding.recycleView.setAdapter(adapter);
        // The spacing between grid cells comes from the interval_m dimension.
        binding.recycleView.addItemDecoration(new MyGridItemDecoration(getResources().getDimensionPixelOffset(R.dimen.interval_m)));
        adapter.setMyItemClickListener(new MyItemClickListener() {
            @Override
            public void onItemClick(Object obj, int position) {
                // Relies on onNext building the adapter list in the same order as
                // solrotraMarkerTypeList.
                AddOrEditMarkerActivity.startActivityToCreateMarker(getContext(), solrotraMarkerTypeList.get(position));
                // Finishing the picker means leaving the editor does not land back on this grid.
                getActivity().finish();
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        // Loading in onStart refreshes the grid each time the fragment becomes visible again. Each
        // call starts a new subscription.
        loadData();
    }

    public static SelectMarkerTypeFragment newInstance() {
        // An empty Bundle is attached so that getArguments is non-null.
        Bundle args = new Bundle();
        SelectMarkerTypeFragment fragment = new SelectMarkerTypeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private void loadData() {
        ResDataManager.GpElement.MarkerType.load(0, 0)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<SolrotraMarkerType>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(List<SolrotraMarkerType> solrotraMarkerTypeList) {
                        // The raw list is stored before the adapter refresh, so taps on the new
                        // rows index the matching list.
                        SelectMarkerTypeFragment.this.solrotraMarkerTypeList = solrotraMarkerTypeList;
                        List<Style4VO> list = new ArrayList<>();
                        // One Style4VO is made per type, in the same order. An empty list gives an
                        // empty grid.
                        for (SolrotraMarkerType item : solrotraMarkerTypeList) {
                            list.add(Style4VOFactory.createMarkerType(item));
                        }
                        adapter.onRefreshData(list);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure the grid keeps whatever rows it had, and loadError receives
                        // the failure text.
                        loadError("加载标记类型失败");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    @Override
    public IBaseVM setVM() {
        return null;
    }
}
