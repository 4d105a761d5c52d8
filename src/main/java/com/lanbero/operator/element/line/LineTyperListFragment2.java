/*
 * Lists line types, with add and load-more buttons. Every onStart reloads the types from
 * ResDataManager and turns each one into a Style2VO row. On the main thread it then swaps both the
 * shown rows and the backing type list, so a tapped row's position picks the matching type to
 * edit. maxItems from the arguments is passed to LoadMoreStyle2Adapter, and the load-more button,
 * which opens MoreLineTypeActivity, is shown only when isShowLoadMore says so.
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

public class LineTyperListFragment2 extends BaseFragment
{

    FragmentMarkerTypeListBinding binding;
    /**
     * In the same order as the adapter rows, so a row position indexes it directly; null until the
     * first load delivers.
     */
    List<SolrotraLineType> solrotraLineTypeList;

    @Override
    public IBaseVM setVM()
    {
        return null;
    }

    @Override
    protected View onCreateView(LayoutInflater inflater)
    {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_marker_type_list, null, false);
        binding.btnAdd.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                AddLineTypeActivity2.startActivity(getContext());
            }
        });
        binding.btnLoadMoreType.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                MoreLineTypeActivity.startActivity(getContext());
            }
        });
        initRecycleView();
        return binding.getRoot();
    }

    @Override
    public void onStart()
    {
        super.onStart();
        // Reloads on each start, unlike the once-only flag in LineTypeListFragment, so returning
        // from the add or edit screen shows the current types.
        loadData();
    }

    LoadMoreStyle2Adapter adapter;

    private void initRecycleView()
    {

        Bundle bundle = getArguments();
        // -1 when the key is absent, as with the no-argument newInstance that MoreLineTypeActivity
        // uses.
        int maxItems = bundle.getInt("maxItems", -1);

        adapter = new LoadMoreStyle2Adapter(getContext(), maxItems);
        adapter.setMyItemClickListener(new MyItemClickListener()
        {
            @Override
            public void onItemClick(Object data, int position)
            {
                // The position maps straight into the list because each row was built from the
                // type at the same index.
                SolrotraLineType solrotraLineType = solrotraLineTypeList.get(position);
                EditLineTypeActivity.startActivity(getContext(), solrotraLineType);
            }
        });
        binding.setAdapter(adapter);
    }

    private void loadData()
    {
        // A fresh list for each call, so a later load never adds into the list an earlier load
        // handed over.
        final List<SolrotraLineType> loadedTypes = new ArrayList<>();
        ResDataManager.GpElement.LineType.load(0, 0).map(new Function<List<SolrotraLineType>, List<Style2VO>>()
        {
            @Override
            public List<Style2VO> apply(List<SolrotraLineType> solrotraLineTypes) throws Exception
            {
                List<Style2VO> result = new ArrayList<>();
                // Kept for the click lookup and stored on the main thread together with the rows.
                loadedTypes.addAll(solrotraLineTypes);

                for (SolrotraLineType type : solrotraLineTypes)
                    result.add(Style2VOFactory.createLineTypeList(type));

                return result;
            }
        }).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CommonViewObserver<List<Style2VO>>(getContext())
                {
                    @Override
                    public void onNext1(List<Style2VO> list)
                    {
                        // Set in the same main-thread callback as the adapter refresh, so the list
                        // and the rows change together.
                        solrotraLineTypeList = loadedTypes;
                        adapter.onRefreshData(list);
                        binding.btnLoadMoreType.setVisibility(adapter.isShowLoadMore() ? View.VISIBLE : View.GONE);
                    }
                });
    }

    public static LineTyperListFragment2 newInstance()
    {
        Bundle bundle = new Bundle();
        LineTyperListFragment2 fragment = new LineTyperListFragment2();
        fragment.setArguments(bundle);
        return fragment;
    }

    public static LineTyperListFragment2 newInstance(int maxItems)
    {
        Bundle bundle = new Bundle();
        bundle.putInt("maxItems", maxItems);
        LineTyperListFragment2 fragment = new LineTyperListFragment2();
        fragment.setArguments(bundle);
        return fragment;
    }
}
