/*
 * Lists the locally stored edit records of events and lets the user sync or discard each one.
 * onStart calls loadData, which reads the records, maps each one to an ItemEditRecordVO and
 * refreshes EditRecordAdapter on the main thread. A sync tap looks the record up by uid and hands
 * it to CollectionEventVM.sycn; the returned message is shown and the list is reloaded. A delete
 * tap asks for confirmation, removes the event's edit records, restores or drops its current row,
 * and removes the item from the adapter directly instead of reloading.
 */
package com.lanbero.operator.home;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanbero.base.BaseFragment;
import com.lanbero.base.IBaseVM;
import com.lanbero.base.MyItemClickListener;
import com.lanbero.solrotra_rx.core.SolrotraEvent;
import com.lanbero.operator.R;
import com.lanbero.operator.common.CommonViewObserver;
import com.lanbero.operator.common.data.res.SolrotraEventTableHelper;
import com.lanbero.operator.common.data.res.CurrentBean;
import com.lanbero.operator.common.data.res.EditRecordBean;
import com.lanbero.operator.common.data.res.EventCurrentTableHelper;
import com.lanbero.operator.common.data.res.EventEditRecordTableHelper;
import com.lanbero.operator.databinding.FragmentCollectionEventBinding;
import com.lanbero.util.DateTimeUtil;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class CollectionEventFragment extends BaseFragment {

    FragmentCollectionEventBinding binding;
    /**
     * Set by setVM. The sync click handler calls sycn on it, so it must be set before any sync
     * tap.
     */
    CollectionEventVM vm;
    EditRecordAdapter adapter;

    @Override
    public IBaseVM setVM() {
        vm = new CollectionEventVM();
        return vm;
    }

    @Override
    protected View onCreateView(LayoutInflater inflater) {
        this.binding =
                DataBindingUtil.inflate(
                        inflater, R.layout.fragment_collection_event, null, false);
        initRecycleView();
        return binding.getRoot();
    }

    private void initRecycleView() {
        this.binding.recycleView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Each row gets interval_m on the left, right and bottom and nothing on top. The gap
        // between two rows is therefore one interval_m, for example 16px if the dimension resolves
        // to 16px.
        this.binding.recycleView.addItemDecoration(
                new RecyclerView.ItemDecoration() {
                    @Override
                    public void getItemOffsets(
                            Rect outRect,
                            View view,
                            RecyclerView parent,
                            RecyclerView.State state) {
                        int dimensionPixelOffset =
                                getResources().getDimensionPixelOffset(R.dimen.interval_m);
                        outRect.set(
                                dimensionPixelOffset, 0, dimensionPixelOffset, dimensionPixelOffset);
                    }
                });

        this.adapter = new EditRecordAdapter(getContext());
        this.adapter.setOnSyncClick(
                new MyItemClickListener() {
                    @Override
                    public void onItemClick(Object data, int position) {
                        // The lookup runs on the main thread, inside the click. If no record
                        // matches the uid, sycn still emits a not-found message through onNext.
                        ItemEditRecordVO vo = (ItemEditRecordVO) data;
                        EditRecordBean<SolrotraEvent> query =
                                EventEditRecordTableHelper.queryByUid(vo.uid);
                        vm.sycn(query)
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(
                                        new Observer<String>() {
                                            @Override
                                            public void onSubscribe(Disposable d) {}

                                            @Override
                                            public void onNext(String s) {
                                                // Every normal outcome of sycn arrives here as a
                                                // string, including "already synced" and "record not
                                                // found". loadSuccess shows that text, and loadData
                                                // refreshes the list so it reflects the new commit
                                                // status.
                                                loadSuccess(s);
                                                loadData();
                                            }

                                            @Override
                                            public void onError(Throwable e) {
                                                // Errors from the server call or the table writes
                                                // end here. The list is not reloaded, so the items
                                                // stay as they were.
                                                loadError("同步失败");
                                            }

                                            @Override
                                            public void onComplete() {}
                                        });
                    }
                });

        this.adapter.setOnDeleteClick(
                new MyItemClickListener() {
                    @Override
                    public void onItemClick(final Object data, final int position) {
                        // position is the adapter index at tap time, and it is used unchanged
                        // later, when the delete is confirmed.
                        QMUIDialog.MessageDialogBuilder builder =
                                new QMUIDialog.MessageDialogBuilder(getContext());
                        builder.setMessage("是否确定删除本地的编辑纪录？删除后无法恢复");
                        builder.addAction(
                                "取消",
                                new QMUIDialogAction.ActionListener() {
                                    @Override
                                    public void onClick(QMUIDialog dialog, int index) {
                                        dialog.dismiss();
                                    }
                                });
                        builder.addAction(
                                "删除",
                                new QMUIDialogAction.ActionListener() {
                                    @Override
                                    public void onClick(QMUIDialog dialog, int index) {
                                        try {
                                            ItemEditRecordVO vo = (ItemEditRecordVO) data;

                                            // Deletion goes by vo.markerId, the event id, while
                                            // the sync path looks records up by vo.uid.
                                            EventEditRecordTableHelper.deleteEventId(vo.markerId);

                                            SolrotraEvent solrotraEvent =
                                                    SolrotraEventTableHelper.queryById(vo.markerId);
                                            // The copy in SolrotraEventTable decides what happens.
                                            // If it exists, the current row is reset to it with
                                            // actionType 0. If it does not, the event existed only
                                            // locally, so its current row is dropped.
                                            if (solrotraEvent != null) {
                                                // 本地仍存在该事件，则还原
                                                CurrentBean currentBean = new CurrentBean();
                                                currentBean.protogenesis = solrotraEvent;
                                                currentBean.time =
                                                        DateTimeUtil.getCurrentTimeStamp();
                                                currentBean.actionType = 0;
                                                EventCurrentTableHelper.update(currentBean);
                                            } else {
                                                // 本地不存在该事件，则删除当前记录
                                                EventCurrentTableHelper.deleteByEventId(
                                                        vo.markerId);
                                            }
                                            // 列表更新
                                            adapter.mDataList.remove(position);
                                            // The item is taken out of mDataList directly, and
                                            // notifyDataSetChanged redraws every row. loadData is
                                            // not called, so the tables are not queried again.
                                            adapter.notifyDataSetChanged();
                                            loadSuccess("删除成功");
                                        } catch (Exception e) {
                                            // Any exception from the table helpers or from the
                                            // list removal shows the failure message. Steps
                                            // completed before the exception are not undone.
                                            loadError("删除失败");
                                        }
                                        // This runs after both success and failure, so the dialog
                                        // closes whenever the delete button is pressed.
                                        dialog.dismiss();
                                    }
                                });
                        builder.show();
                    }
                });
        this.binding.recycleView.setAdapter(adapter);
    }

    private void loadData() {
        // Observable.just receives an already-computed value, so queryGroupById runs at the moment
        // loadData is called, on the calling thread. Only the mapping to view objects runs on the
        // io scheduler.
        Observable.just(EventEditRecordTableHelper.queryGroupById())
                .map(
                        new Function<List<EditRecordBean<SolrotraEvent>>, List<ItemEditRecordVO>>() {
                            @Override
                            public List<ItemEditRecordVO> apply(
                                    List<EditRecordBean<SolrotraEvent>> editRecordBeans)
                                    throws Exception {
                                List<ItemEditRecordVO> tmps = new ArrayList<>();
                                for (EditRecordBean<SolrotraEvent> item : editRecordBeans) {
                                    tmps.add(ItemEditRecordVOFactory.createForSolrotraEvent(item));
                                }
                                return tmps;
                            }
                        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        new CommonViewObserver<List<ItemEditRecordVO>>(getContext()) {
                            @Override
                            public void onNext1(List<ItemEditRecordVO> itemEditRecordVOS) {
                                // The adapter is refreshed on the main thread with the full mapped
                                // list, which replaces what it showed before.
                                adapter.onRefreshData(itemEditRecordVOS);
                            }
                        });
    }

    @Override
    public void onStart() {
        super.onStart();
        // loadData runs each time the fragment starts, so records added or synced on other screens
        // appear when the user returns.
        loadData();
    }

    /**
     * The fragment gets an empty Bundle, and nothing in this class reads arguments.
     */
    public static CollectionEventFragment newInstance() {

        Bundle args = new Bundle();

        CollectionEventFragment fragment = new CollectionEventFragment();
        fragment.setArguments(args);
        return fragment;
    }
}
