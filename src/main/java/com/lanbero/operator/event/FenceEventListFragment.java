/*
 * Shows the fence event list and refreshes it each time the screen starts. `setVM` creates the
 * view model, and `setAdapter` routes row taps back to it by position. `onStart` calls `loadData`,
 * which subscribes to the view model's list and updates the adapter and the empty view on the main
 * thread. The empty view appears at subscription and is hidden only when a non-empty list arrives.
 * An empty list or an error leaves it visible with a tip instead.
 */
package com.lanbero.operator.event;

import android.os.Bundle;

import com.lanbero.base.BaseBindViewHolder;
import com.lanbero.base.BaseBindingAdapter;
import com.lanbero.base.IBaseVM;
import com.lanbero.base.MyItemClickListener;
import com.lanbero.operator.common.BaseListFragment2;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.List;

public class FenceEventListFragment extends BaseListFragment2<FenceEventItemVO> {

    /**
     * Assigned in `setVM`. Both the click listener and `loadData` dereference it, so they rely on
     * `setVM` having run first.
     */
    IFenceEventListVM vm;
    FenceEventAdapter adapter;
    @Override
    public BaseBindingAdapter<FenceEventItemVO,BaseBindViewHolder> setAdapter() {
        adapter = new FenceEventAdapter(getContext());
        adapter.setItemClickListener(new MyItemClickListener<FenceEventItemVO>() {
            @Override
            public void onItemClick(FenceEventItemVO fenceEventItemVO, int i) {
                // Only the position is passed; the view model maps it back to the raw event cached
                // during its last load.
                vm.onItemClick(i);
            }
        });
        return adapter;
    }

    @Override
    public void initInOnCreate() {
        setTitle("事件");
    }

    @Override
    public IBaseVM setVM() {
        vm = new FenceEventListVM();
        return vm;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Reloading here refreshes the list whenever the screen becomes visible again, for example
        // after returning from another activity.
        loadData();
    }

    public void loadData(){
        // `observeOn` moves the callbacks to the main thread because they touch the adapter and
        // the views.
        vm.loadFenceList().observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<FenceEventItemVO>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // The empty view shows while loading and stays up unless `onNext` receives
                        // at least one item.
                        showEmptyView();
                    }

                    @Override
                    public void onNext(List<FenceEventItemVO> list) {
                        if(list.size()>0) {
                            adapter.onRefreshData(list);
                            hideEmptyView();
                        }
                        else {
                            setEmptyTips("暂无围栏事件");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        setEmptyTips("获取围栏事件失败");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Creates the fragment with an empty argument bundle.
     */
    public static FenceEventListFragment newInstance(){
        Bundle bundle = new Bundle();
        FenceEventListFragment fragment = new FenceEventListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }
}
