/*
 * Lists fence types with a FenceTypeListAdapter. On the first onStart it loads all types through
 * FenceManagerDO and replaces the adapter's data on the main thread. addFenceType appends a single
 * type to the end without reloading.
 */
package com.lanbero.operator.element.polygon;

import com.lanbero.base.BaseBindingAdapter;
import com.lanbero.base.BaseListFragment;
import com.lanbero.base.IBaseVM;
import com.lanbero.solrotra_rx.core.SolrotraPolygonType;
import com.lanbero.operator.common.CommonViewObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;

public class FenceTypeListFragment extends BaseListFragment<SolrotraPolygonType> {

    /**
     * Set at the start of load, before the request returns, so a later onStart does not start a
     * second query even if the first one fails.
     */
    boolean hasLoadData = false;
    FenceTypeListAdapter adapter;

    @Override
    public IBaseVM setVM() {
        return null;
    }

    @Override
    public BaseBindingAdapter setAdapter() {
        // Kept in a field because load and addFenceType call this adapter directly, so it must
        // exist before either runs.
        adapter = new FenceTypeListAdapter(getContext());
        return adapter;
    }

    @Override
    public void onStart() {
        super.onStart();
        if (!hasLoadData) {
            load();
        }
    }

    @Override
    public void initInOnCreate() {

    }

    public void load() {
        hasLoadData = true;
        new FenceManagerDO(getContext())
                .queryPolygonTypes()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CommonViewObserver<List<SolrotraPolygonType>>(getContext()) {
                    @Override
                    public void onNext1(List<SolrotraPolygonType> data) {
                        adapter.onRefreshData(data);
                    }
                });
    }

    /**
     * Wraps the one type in a list because onLoadMoreData takes a list; the type goes after the
     * rows already shown.
     */
    public void addFenceType(SolrotraPolygonType typeId) {
        List<SolrotraPolygonType> list = new ArrayList<>();
        list.add(typeId);
        adapter.onLoadMoreData(list);
    }

    public static FenceTypeListFragment newInstance() {
        FenceTypeListFragment fragment = new FenceTypeListFragment();
        return fragment;
    }
}
