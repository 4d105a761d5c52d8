/*
 * Shows the list of offline imagery packages and drives their download and delete through
 * OfflinePolygonVM. setVM creates the view model, loads the list on the IO scheduler and fills the
 * adapter on the main thread, or shows the empty view for an empty list. It also listens to the
 * view model's download-state subject and refreshes the row whose index matches each update. The
 * button handlers from setAdapter call vm only when tapped, but the load callback uses adapter, so
 * setAdapter must have run before the list arrives.
 */
package com.lanbero.operator.center.offlinepolygon;

import android.os.Bundle;

import com.lanbero.base.BaseBindViewHolder;
import com.lanbero.base.BaseBindingAdapter;
import com.lanbero.base.IBaseVM;
import com.lanbero.base.MyItemClickListener;
import com.lanbero.operator.common.BaseListFragment2;
import com.lanbero.operator.common.CommonViewObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class OfflinePolygonFragment extends BaseListFragment2<OfflinePolygonVO> {
    OfflinePolygonAdapter adapter;
    OfflinePolygonVM vm;
    @Override
    public BaseBindingAdapter<OfflinePolygonVO, BaseBindViewHolder> setAdapter() {
        adapter = new OfflinePolygonAdapter(getContext());
        adapter.setOnDownLoadClick(new MyItemClickListener() {
            @Override
            public void onItemClick(Object bean, int position) {
                // Runs on the IO scheduler; only a failure is shown here. The row changes only
                // when a DownLoadState with its index arrives on the state subject.
                vm.onDownLoad((OfflinePolygonVO) bean).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new CommonViewObserver<Boolean>(getContext(), false) {
                    @Override
                    public void onNext1(Boolean aBoolean) {
                    }
                });
            }
        });
        adapter.setOnDeleteBtnClick(new MyItemClickListener() {
            @Override
            public void onItemClick(Object bean, int position) {
                vm.onDelete((OfflinePolygonVO) bean).subscribeOn(Schedulers.io()).subscribe();
            }
        });
        return adapter;
    }

    @Override
    public void initInOnCreate() {
        setTitle("离线影像");
        binding.layoutEmpty.txtEmpty.setText("当前没有离线影像数据");
    }

    @Override
    public IBaseVM setVM() {
        vm = new OfflinePolygonVM();
        vm.loadDatas().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new CommonViewObserver<List<OfflinePolygonVO>>(getContext()){

            @Override
            public void onNext1(List<OfflinePolygonVO> list) {
                // A non-empty list replaces the adapter data; an empty one only shows the empty
                // view and leaves any earlier rows in the adapter.
                if (list.size()>0) {
                    hideEmptyView();
                    adapter.onRefreshData(list);
                }else {
                    showEmptyView();
                }
            }

        });
        // No subscribeOn: the subject emits on whatever thread pushes the state, and observeOn
        // moves the row update to the main thread.
        vm.getDownloadStateSubject().observeOn(AndroidSchedulers.mainThread()).subscribe(new CommonViewObserver<DownLoadState>(getContext(),false) {
            @Override
            public void onNext1(DownLoadState o) {
                try {
                    int i = 0;
                    List<OfflinePolygonVO> offlines = adapter.mDataList;
                    // Linear scan that stops at the first row whose index equals the update's
                    // index; an update for an index not in the list changes nothing. A null
                    // vo.index throws, and the catch drops that update.
                    for(OfflinePolygonVO vo:offlines){
                        if (vo.index.equals(o.index)){
                            vo.notifyDownLoadState(o);
                            // i counts rows in mDataList order, so it equals the adapter position,
                            // and only that row is rebound.
                            adapter.notifyItemChanged(i);
                            return;
                        }
                        i++;
                    }
                }catch (Exception e){}
            }
        });
        return vm;
    }

    public static OfflinePolygonFragment newInstance() {
        Bundle args = new Bundle();
        OfflinePolygonFragment fragment = new OfflinePolygonFragment();
        // The bundle is empty; nothing in this class reads arguments.
        fragment.setArguments(args);
        return fragment;
    }

}
