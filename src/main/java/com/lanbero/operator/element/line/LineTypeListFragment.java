/*
 * Shows line types in a list fragment. The first onStart queries them through LineManagerDO and
 * hands the result to the adapter on the main thread. addLineType appends one type after the rows
 * already shown. The adapter created in setAdapter is kept in a field so that both the load
 * callback and addLineType can reach it.
 */
package com.lanbero.operator.element.line;

import com.lanbero.base.BaseBindingAdapter;
import com.lanbero.base.BaseListFragment;
import com.lanbero.base.IBaseVM;
import com.lanbero.solrotra_rx.core.SolrotraLineType;
import com.lanbero.operator.common.CommonViewObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;

public class LineTypeListFragment extends BaseListFragment<SolrotraLineType>
{

    LineTypeListAdapter adapter;

    @Override
    public IBaseVM setVM()
    {
        return null;
    }

    @Override
    public void initInOnCreate()
    {
    }

    @Override
    public BaseBindingAdapter setAdapter()
    {
        return adapter = new LineTypeListAdapter(getContext());
    }

    /**
     * Set before the query starts, so later onStart calls skip reloading; load() can still be
     * called directly to refresh.
     */
    boolean hasLoadData = false;

    @Override
    public void onStart()
    {
        super.onStart();
        if (!hasLoadData)
        {
            load();
        }
    }

    public void load()
    {
        hasLoadData = true;
        new LineManagerDO(getContext()).queryLineTypes()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CommonViewObserver<List<SolrotraLineType>>(getContext())
                {
                    @Override
                    public void onNext1(List<SolrotraLineType> list)
                    {
                        adapter.onRefreshData(list);
                    }
                });
    }

    public void addLineType(SolrotraLineType solrotraLineType)
    {
        // Wrapped in a one-item list because the adapter takes lists; onLoadMoreData adds it after
        // the existing rows instead of replacing them.
        List<SolrotraLineType> list = new ArrayList<>();
        list.add(solrotraLineType);
        adapter.onLoadMoreData(list);
    }

    public static LineTypeListFragment newInstance()
    {
        return new LineTypeListFragment();
    }
}
