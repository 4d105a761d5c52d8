/*
 * Shows the announcement list: setAdapter supplies the adapter, and setVM creates the VM and
 * subscribes at once to its loaded list on the main thread. The empty view is shown on subscribe
 * and hidden only when a non-empty list arrives; an empty list or an error keeps it up with a tip.
 */
package com.lanbero.operator.message;

import android.os.Bundle;

import com.lanbero.base.BaseBindingAdapter;
import com.lanbero.base.IBaseVM;
import com.lanbero.operator.common.BaseListFragment2;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.List;

/**
 * 模块:公告推送列表
 */

public class AnnoucementListFragment extends BaseListFragment2<AnnoucementItemVO> {
    /**
     * onNext calls this, so setAdapter must have assigned it before the list is delivered.
     */
    AnnoucementListAdater adapter;
    IAnnoucementListVM vm;

    @Override
    public BaseBindingAdapter setAdapter() {
        adapter = new AnnoucementListAdater(getContext());
        return adapter;
    }


    @Override
    public void initInOnCreate() {
        setTitle("公告消息");
    }

    @Override
    public IBaseVM setVM() {
        vm = new AnnoucementListVM();
        vm.loadAnnoucementList()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<AnnoucementItemVO>>() {
                               @Override
                               public void onSubscribe(Disposable d) {
                                   // The empty view stays up until onNext or onError decides.
                                   showEmptyView();
                               }

                               @Override
                               public void onNext(List<AnnoucementItemVO> annoucementItemVOS) {
                                   // Zero items keep the empty view and only change its tip; one
                                   // or more items fill the adapter and hide it.
                                   if(annoucementItemVOS.size()>0){
                                       adapter.onRefreshData(annoucementItemVOS);
                                       hideEmptyView();
                                   }else {
                                       setEmptyTips("暂无公告消息");
                                   }
                               }

                               @Override
                               public void onError(Throwable e) {
                                   // Any failure in the chain, such as the user lookup or the
                                   // table query, ends here.
                                   setEmptyTips("获取公告失败");
                               }

                               @Override
                               public void onComplete() {

                               }
                           }

                );
        return vm;
    }

    public static AnnoucementListFragment newInstance() {
        Bundle args = new Bundle();
        AnnoucementListFragment fragment = new AnnoucementListFragment();
        fragment.setArguments(args);
        return fragment;
    }
}
