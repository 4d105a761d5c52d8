/*
 * Lists the locally stored marker edit records and lets the user push one to the server or discard
 * it. Each time the fragment starts, loadData reads the records, turns each into an
 * ItemEditRecordVO and hands the list to EditRecordAdapter. A sync click reads the record again by
 * uid, passes it to CollectionMarkerVM.sycn, then shows the resulting message and reloads the
 * list. A delete click asks for confirmation, erases the marker's records and rolls its
 * current-state row back. The click handlers use the vm and adapter fields, so both must be set
 * before any row is shown.
 */
package com.lanbero.operator.home;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanbero.base.BaseFragment;
import com.lanbero.base.IBaseVM;
import com.lanbero.base.MyItemClickListener;
import com.lanbero.solrotra_rx.core.SolrotraMarker;
import com.lanbero.operator.R;
import com.lanbero.operator.common.CommonViewObserver;
import com.lanbero.operator.common.data.res.SolrotraMarkerTableHelper;
import com.lanbero.operator.common.data.res.CurrentBean;
import com.lanbero.operator.common.data.res.EditRecordBean;
import com.lanbero.operator.common.data.res.MarkerCurrentTableHelper;
import com.lanbero.operator.common.data.res.MarkerEditRecordTableHelper;
import com.lanbero.operator.databinding.FragmentCollectionMarkerBinding;
import com.lanbero.util.DateTimeUtil;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class CollectionMarkerFragment extends BaseFragment {
    FragmentCollectionMarkerBinding binding;
    /**
     * Created in setVM and used only by the sync handler, which returns the Observable that the
     * handler subscribes to.
     */
    CollectionMarkerVM vm;
    EditRecordAdapter adapter;
    @Override
    public IBaseVM setVM() {
        vm = new CollectionMarkerVM();
        return vm;
    }

    @Override
    protected View onCreateView(LayoutInflater inflater) {
        // Inflated with no parent and attachToParent false; the root is handed back to the caller,
        // which places it.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_collection_marker,null,false);
        // Creates the adapter that loadData later fills, so it has to run before the first
        // loadData.
        initRecycleView();
        return binding.getRoot();
    }

    private void initRecycleView() {
        binding.recycleView.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.recycleView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                // Each row gets the interval_m spacing on the left, right and bottom but none on
                // top, so two neighbouring rows are exactly one margin apart.
                int margin=getResources().getDimensionPixelOffset(R.dimen.interval_m);
                outRect.set(margin,0,margin,margin);
            }
        });
        adapter = new EditRecordAdapter(getContext());
        //同步元素到服务器
        adapter.setOnSyncClick(new MyItemClickListener() {
            @Override
            public void onItemClick(Object data, int position) {
                ItemEditRecordVO vo = (ItemEditRecordVO) data;
                // The row carries only the uid, so the full record, including protogenesis, is
                // read again from the table; if it no longer exists the bean is null, and sycn
                // answers with a message instead of an error.
                EditRecordBean<SolrotraMarker> bean = MarkerEditRecordTableHelper.queryByUid(vo.uid);
                // For the server paths, sycn already subscribes on io, so only observeOn is needed
                // here before views are touched.
                vm.sycn(bean)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new CommonViewObserver<String>(getContext()) {
                            @Override
                            public void onNext1(String msg) {
                                // Every message from sycn arrives here, including the early ones
                                // for a missing or already committed record. Each is shown through
                                // loadSuccess, and the list is reloaded so that changed commit
                                // states are redrawn.
                                loadSuccess(msg);
                                loadData();
                            }
                        });
            }
        });
        //删除本地编辑纪录
        adapter.setOnDeleteClick(new MyItemClickListener() {
            @Override
            public void onItemClick(Object data, int position) {
                QMUIDialog.MessageDialogBuilder builder = new QMUIDialog.MessageDialogBuilder(getContext());
                // The dialog gets two actions: the first only dismisses it, the second runs the
                // deletion below.
                builder.setMessage("\u662f\u5426\u786e\u5b9a\u5220\u9664\u672c\u5730\u7684\u7f16\u8f91\u7eaa\u5f55\uff1f\u5220\u9664\u540e\u65e0\u6cd5\u6062\u590d");
                builder.addAction("\u53d6\u6d88", new QMUIDialogAction.ActionListener() {
                    @Override
                    public void onClick(QMUIDialog dialog, int index) {
                        dialog.dismiss();
                    }
                });
                builder.addAction("\u5220\u9664", new QMUIDialogAction.ActionListener() {
                    @Override
                    public void onClick(QMUIDialog dialog, int index) {
                        // Any exception from the table helpers ends in the catch, which shows an
                        // error; the dialog is dismissed in both cases.
                        try{
                            ItemEditRecordVO vo = (ItemEditRecordVO) data;
                            // Removes every edit record of this marker, not only the row that was
                            // clicked.
                            MarkerEditRecordTableHelper.deleteByMarkerId(vo.markerId);
                            // The marker table still holds the marker as it was before the local
                            // edits; a null result means it has no entry there, so there is
                            // nothing to restore.
                            SolrotraMarker marker = SolrotraMarkerTableHelper.queryById(vo.markerId);
                            //在CellsysMarkerTableHelper中找到原有的标注数据，使数据回退到编辑前的状态
                            if (marker != null) {
                                CurrentBean<SolrotraMarker> currentElementBean = new CurrentBean();
                                currentElementBean.protogenesis = marker;
                                currentElementBean.time = DateTimeUtil.getCurrentTimeStamp();
                                // actionType 0 is the same value the view model writes after a
                                // successful sync, so the restored current-state row looks like
                                // synced data again.
                                currentElementBean.actionType = 0;
                                MarkerCurrentTableHelper.update(currentElementBean);
                            }else {
                                // With no original to restore, the current-state row is dropped
                                // entirely and the marker disappears locally.
                                MarkerCurrentTableHelper.deleteByMarkerId(vo.markerId);
                            }
                            // The row is removed from memory instead of reloading from the table.
                            // The listeners hold positions captured at bind time, so
                            // notifyDataSetChanged rebinds every row to give the later rows their
                            // shifted positions.
                            adapter.mDataList.remove(position);
                            adapter.notifyDataSetChanged();
                            loadSuccess("\u5220\u9664\u6210\u529f");
                        }catch (Exception e){
                            loadError("\u5220\u9664\u5931\u8d25");
                        }
                       dialog.dismiss();
                    }
                });
                builder.show();
            }
        });
        binding.recycleView.setAdapter(adapter);
    }

    /**
     * Observable.just receives the list that queryGroupById has already returned, so the query
     * runs on the calling thread and subscribeOn(io) moves only the mapping. Each record becomes
     * one row through ItemEditRecordVOFactory, in the same order, and the result reaches the
     * adapter on the main thread.
     */
    private void loadData() {
        //加载所有离线上报的元素本地编辑纪录
        Observable.just(MarkerEditRecordTableHelper.queryGroupById())
                /* 将纪录转换为前台的列表item数据 */
                .map(new Function<List<EditRecordBean<SolrotraMarker>>, List<ItemEditRecordVO>>() {
                    @Override
                    public List<ItemEditRecordVO> apply(List<EditRecordBean<SolrotraMarker>> editRecordBeans) throws Exception {
                        List<ItemEditRecordVO> returnList=new ArrayList<>();
                        for (EditRecordBean<SolrotraMarker> editRecordBean : editRecordBeans) {
                            ItemEditRecordVO itemEditRecordVO = ItemEditRecordVOFactory.createForSolrotraMarker(editRecordBean);
                            returnList.add(itemEditRecordVO);
                        }
                        return returnList;
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CommonViewObserver<List<ItemEditRecordVO>>(getContext()) {
                    @Override
                    public void onNext1(List<ItemEditRecordVO> editRecordBeans) {
                        adapter.onRefreshData(editRecordBeans);
                    }
                });
    }
    /**
     * The arguments Bundle is empty; nothing in this fragment reads arguments.
     */
    public static CollectionMarkerFragment newInstance(){
        Bundle args = new Bundle();
        CollectionMarkerFragment fragment = new CollectionMarkerFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every onStart, so coming back to the screen picks up records written elsewhere
        // in the meantime.
        loadData();
    }
}
