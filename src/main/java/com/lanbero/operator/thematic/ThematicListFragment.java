/*
 * Shows a list of thematic entries whose length is capped by the "maxItems" argument and reloads
 * it from the view model on every onStart. After each refresh, the "load more" button is shown
 * only when the adapter's isShowLoadMore says so, and tapping it opens MoreThematicActivity.
 * Tapping a row sends the row position to the view model, which emits a SolrotraMap.
 * ThematicMapActivity is then opened with that map on the main thread. The view model made in
 * setVM is the same instance that initAdapter and loadData call.
 */
package com.lanbero.operator.thematic;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.lanbero.base.BaseFragment;
import com.lanbero.base.IBaseVM;
import com.lanbero.base.MyItemClickListener;
import com.lanbero.solrotra_rx.core.SolrotraMap;
import com.lanbero.operator.R;
import com.lanbero.operator.common.CommonViewObserver;
import com.lanbero.operator.common.adapter.Style3VO;
import com.lanbero.operator.databinding.FragmentThematicList2Binding;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.List;

/**
 * 专题列表
 */
public class ThematicListFragment extends BaseFragment{

    FragmentThematicList2Binding binding;
    IThematicListVM thematiListVM;
    ThematicListAdapter2 adapter;

    @Override
    public IBaseVM setVM() {
        // Assigns the field and returns the same object, so the base class and this fragment work
        // with one view model.
        return thematiListVM = new ThematiListVM();
    }

    @Override
    protected View onCreateView(LayoutInflater inflater) {
        // Inflated without a parent; the returned root is attached by the caller of onCreateView.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_thematic_list2,null,false);
        binding.btnLoadMoreType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               MoreThematicActivity.startActivity(getContext());
            }
        });
        // The adapter must exist before onStart calls loadData, because loadData's callback writes
        // into it.
        initAdapter();
        return binding.getRoot();
    }

    private void initAdapter(){
        // getArguments() is only non-null when the fragment was made through one of the
        // newInstance factories, so creating it any other way fails here.
        Bundle bundle = getArguments();
        // A missing key gives -1, which the factory documentation defines as "query all";
        // newInstance() with no argument produces exactly that case.
        int maxItems = bundle.getInt("maxItems",-1);
        adapter = new ThematicListAdapter2(getContext(),maxItems);
        adapter.setMyItemClickListener(new MyItemClickListener<Style3VO>() {
            @Override
            public void onItemClick(Style3VO data, int position) {
                // Only the row position goes to the view model, which turns it into a SolrotraMap.
                // The map screen is then opened on the main thread.
                thematiListVM.onItemClick(position)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new CommonViewObserver<SolrotraMap>(getContext(),false) {
                            @Override
                            public void onNext1(SolrotraMap map) {
                                ThematicMapActivity.startActivity(getContext(),map);
                            }
                        });
            }
        });
        binding.setAdapter(adapter);
    }

    private void loadData(){
        thematiListVM.loadThematic()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CommonViewObserver<List<Style3VO>>(getContext(),false) {
                    @Override
                    public void onNext1(List<Style3VO> list) {
                        // Replaces the adapter's data; the button visibility is read afterwards so
                        // it reflects the new list.
                        adapter.onRefreshData(list);
                        binding.btnLoadMoreType.setVisibility(adapter.isShowLoadMore() ? View.VISIBLE :View.GONE);
                    }
                });
    }

    @Override
    public void onStart() {
        super.onStart();
        // Loading here instead of once in onCreateView means returning from MoreThematicActivity
        // or the map screen refreshes the list.
        loadData();
    }

    /**
     * 默认查询全部
     */
    public static ThematicListFragment newInstance(){
        // The bundle is left empty on purpose so that initAdapter reads maxItems as -1.
        Bundle bundle = new Bundle();
        ThematicListFragment fragment = new ThematicListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * 传入参数
     * @param maxItems -1 查询全部,其他查询指定数量
     */
    public static ThematicListFragment newInstance(int maxItems){
        Bundle bundle = new Bundle();
        bundle.putInt("maxItems",maxItems);
        ThematicListFragment fragment = new ThematicListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }
}
